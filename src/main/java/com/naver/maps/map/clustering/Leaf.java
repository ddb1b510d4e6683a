/*
 * Declares Leaf as an empty Node subclass annotated for worker-thread use.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

@WorkerThread
@Keep
public class Leaf extends Node {}
