/*
 * Lets a queue run a node, check completion and fail it.
 */
package com.naver.ads.deferred

interface DeferredNode {
    fun isCompleted(): Boolean
    fun asRunnable(): Runnable
    fun fail(exception: Exception)
}
