package com.naver.ads.deferred

import java.util.concurrent.ExecutionException
import org.json.JSONException

/**
 * The callback interface to run some code after a [Deferred] task completes.
 *
 * @param <TResult> Type of value returned by the first [Deferred].
 * @param <TContinuationResult> Type of value returned by this [Continuation].
 */
interface Continuation<TResult, TContinuationResult> {
    /**
     * Invoked when the [Deferred] task for which this continuation is added completes.
     * Returns a value which will be the result of the continued `Deferred` task.
     *
     * @param deferred the completed [Deferred]
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    fun apply(deferred: Deferred<TResult>): TContinuationResult

}
