/*
 * Declares the abstract base class shared by Cluster and Leaf.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

@WorkerThread
@Keep
public abstract class Node {}
