/*
 * Passes a failed deferred's exception to the failure callback on the given executor. Successful
 * and canceled completions are ignored. onComplete and dispatchFailure both hold the same lock, so
 * the callback is read and invoked under it.
 */
package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.FailureCallback
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

class FailureDispatcher<TResult: Any>(
    private val executor: Executor,
    private var failureCallback: FailureCallback?): DeferredListener<TResult> {

    private val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        if (deferred.isSuccessful || deferred.isCanceled) {
            return
        }
        synchronized(lock) {
            if (failureCallback != null) {
                executor.execute { dispatchFailure(deferred) }
            }
        }
    }

    private fun dispatchFailure(deferred: Deferred<TResult>) {
        synchronized(lock) {
            // The exception is read only when the task runs on the executor, after onComplete has
            // returned.
            failureCallback?.onFailure(
                Validate.checkNotNull(deferred.exception, "Exception is null."))
        }
    }
}
