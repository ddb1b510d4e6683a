/*
 * Declares an internal singleton object with no members or state.
 */
package com.naver.gfpsdk.internal

internal object InstanceHolder
