/*
 * Passes a successful deferred's result to the success callback on the given executor. onComplete
 * filters only on isSuccessful, then schedules dispatchSuccess. Both hold one lock, so the
 * callback is checked and invoked under the same monitor.
 */
package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.SuccessCallback
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

class SuccessDispatcher<TResult: Any>(
    private val executor: Executor,
    private var successCallback: SuccessCallback<TResult>?): DeferredListener<TResult> {

    private val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        // Canceled or failed completions fall through here, since only success is tested.
        if (!deferred.isSuccessful) {
            return
        }
        synchronized(lock) {
            if (successCallback != null) {
                executor.execute { dispatchSuccess(deferred) }
            }
        }
    }

    private fun dispatchSuccess(deferred: Deferred<TResult>) {
        synchronized(lock) {
            successCallback?.onSuccess(
                Validate.checkNotNull(deferred.result, "Result is null."))
        }
    }
}
