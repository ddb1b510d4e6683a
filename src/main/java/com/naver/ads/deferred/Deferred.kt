package com.naver.ads.deferred

import java.util.concurrent.Executor

/**
 * Represents the result of an asynchronous operation.
 * A Deferred can complete in one of three states:
 * - Successful : Use  [isSuccessful] to check if a deferred completed successfully.
 * - Cancelled : Use  [isCanceled] to check if a deferred was cancelled.
 * - Failed : Use  [getException] to get the exception of a failed deferred. Completion callbacks such as those
 * added via [addCompleteCallback] run after any Deferred task completes.
 *
 *
 * Callbacks can be added to a deferred using [addSuccessCallback], [addFailureCallback], and [addCompleteCallback].
 *
 *
 * The [Deferred] provides methods to chain `Deferreds` together
 * so subsequent `Deferreds` begin only when the current `Deferred` completes.
 *
 * @param <TResult> Type of the result.
 */
interface Deferred<TResult> {

    /**
     * Adds a callback that will be run when the Deferred task associated with this Deferred task
     * completes unsuccessful for any reason.
     * If this Deferred has already completed unsuccessfully, the callback will be run immediately.
     *
     * @param callback Called back with the given throwable upon failure.
     * @param executor Executor that control callback run on. Defaults to the UI thread executor.
     */
    fun addFailureCallback(
        callback: FailureCallback,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult>

    /**
     * Adds a callback that will be run when the Deferred task associated with this Deferred task
     * is canceled.
     * If this Deferred has already been cancelled, the callback will be run immediately.
     *
     * @param callback Called back upon cancellation.
     *
     * @param executor Executor that control callback run on.
     */
    fun addCanceledCallbackExecutor(
        callback: CanceledCallback,
        executor: Executor
    ): Deferred<TResult>

    /**
     * Adds a callback that will be run when the Deferred task associated with this Deferred task
     * completes for any reason. If this Deferred has already completed, the callback will be run
     * immediately. In the given callback, it is safe to access the given Deferred task's [getResult]
     * method, since the given Deferred task is completed by the time the callback is run.
     *
     *
     * Whether the callback completes successfully and cancelled/failed status does not
     * affect the completion status of the Deferred task which registers the callback.
     *
     * @param callback Called back upon successful or unsuccessful completion.
     */
    fun addCompleteCallback(callback: CompleteCallback): Deferred<TResult>

    /**
     * Adds a callback that will be run when the Deferred task associated with this Deferred task
     * completes for any reason. If this Deferred has already completed, the callback will be run
     * immediately. In the given callback, it is safe to access the given Deferred task's [getResult]
     * method, since the given Deferred task is completed by the time the callback is run.
     *
     *
     * Whether the callback completes successfully and cancelled/failed status does not
     * affect the completion status of the Deferred task which registers the callback.
     *
     * @param callback Called back upon successful or unsuccessful completion.
     * @param executor Executor that control callback run on. Defaults to the UI thread executor.
     */
    fun addCompleteCallback(
        callback: CompleteCallback,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult>

    /**
     * Adds a [com.naver.ads.deferred.SuccessCallback] that will be run when the deferred task associated with this
     * Deferred task completes successfully. If this deferred has already completed successfully, the callback will be run immediately.
     *
     * @param callback Called back with the given value upon success.
     */
    fun addSuccessCallback(callback: SuccessCallback): Deferred<TResult>

    /**
     * Adds a [FailureCallback] that will be run when the deferred task associated with
     * this Deferred task completes unsuccessfully for any reason. If this deferred has
     * already completed unsuccessfully, the callback will be run immediately.
     *
     * @param callback Called back with the given value upon failure.
     */
    fun addFailureCallback(callback: FailureCallback): Deferred<TResult>

    /**
     * Makes the given [Continuation] execute on the given executor after the
     * current deferred task is completed.
     *
     * @param continuation [Continuation] to immediately run after the current deferred task is completed.
     * @param executor [Executor] that controls running the continuation.
     * @return Deferred task which completes with the return value of the given
     * continuation after the continuation has completed.
     *
     * @param <TContinuationResult> Type of value returned by the continuation.
     */
    fun <TContinuationResult> continueWithExecutor(
        continuation: Continuation<TResult, TContinuationResult>,
        executor: Executor
    ): Deferred<TContinuationResult>

    /**
     * @param continuation [Continuation] to immediately run after the current deferred task is completed.
     *
     * @return Deferred task which completes with the return value of the given
     * continuation after the continuation has completed.
     *
     * @param <TContinuationResult> Type of value returned by the continuation.
     */
    fun <TContinuationResult> continueWith(
        continuation: Continuation<TResult, TContinuationResult>
    ): Deferred<TContinuationResult>

    /**
     * return Whether this deferred task has completed successfully.
     */
    fun isSuccessful(): Boolean

    /**
     * return Whether this deferred task was canceled.
     */
    fun isCanceled(): Boolean

    /**
     * return Whether this deferred task has completed successfully, unsuccessfully, or was canceled.
     */
    fun isComplete(): Boolean

    /**
     * return The Exception that caused this deferred task to fail.
     */
    fun getException(): Exception?

    /**
     * return The result of the successfully completed Deferred task or null. If [isSuccessful]
     * is false, this value will be null.
     */
    fun getResult(): TResult

    /**
     * Adds a callback that will be run when the Deferred task associated with this Deferred task
     * completes successfully.
     * If this Deferred has already completed successfully, the callback will run immediately.
     *
     * @param callback Called back with the given value upon success
     * @param executor Executor that control callback run on.
     */
    fun addSuccessCallback(callback: SuccessCallback, executor: Executor): Deferred<TResult>
}
