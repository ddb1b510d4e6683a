package com.naver.ads.deferred

import com.naver.ads.internal.deferred.DeferredImpl

/**
 * DeferredCompletionSource is responsible for creating a Deferred and managing its state.
 * Deferred task states can be changed using it.
 *
 * @param [T] Deferred task type associated with [DeferredCompletionSource] object.
 */
class DeferredCompletionSource<T>(cancellationToken: CancellationToken? = null) {
    private val deferredImpl = DeferredImpl<T>()

    init {
        // Cancelling the token cancels the task; a token that is already cancelled cancels it
        // during construction.
        cancellationToken?.register(Runnable {
            deferredImpl.cancel()
        })
    }

    val task: Deferred<T>
        get() = deferredImpl

    /**
     * Completes the Deferred task with an exception.
     *
     * @param error The exception to complete the task with.
     */
    fun trySetFailure(error: Exception) {
        // Unlike trySetResult, this reports no outcome to the caller.
        deferredImpl.setException(error)
    }

    /**
     * Completes the Deferred task with a result.
     *
     * @param result The result to complete the task with.
     */
    fun setResult(result: T) {
        deferredImpl.setResult(result)
    }

    /**
     * Completes the Deferred task with a result.
     *
     * @param result The result to complete the task with.
     */
    fun trySetResult(result: T): Boolean = deferredImpl.trySetResult(result)
}
