/*
 * Bridges asynchronous Deferred values and blocking callers. submit and submitToDefault run a
 * Callable on an executor and record its value or exception in a new DeferredImpl, while completed
 * makes one that already holds a value. await and awaitWithTimeout block the calling thread unless
 * the Deferred is already complete. They register one AwaitListener for success, failure and
 * cancellation through addWaitListener and wait on its latch. Then getResult reads the outcome and
 * turns failure and cancellation into thrown exceptions.
 */
package com.naver.ads.deferred

import androidx.annotation.VisibleForTesting
import com.naver.ads.internal.deferred.DeferredImpl
import com.naver.ads.util.Validate
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Deferrer {

    @JvmStatic
    @Throws(
        InterruptedException::class,
        ExecutionException::class
    )
    /**
     * Blocks with no time limit; checkNotMainThread runs before the Deferred is looked at, so it
     * applies even when the result is already available.
     */
    fun await(deferred: Deferred<Any>): Any? {
        Validate.checkNotMainThread()
        if (deferred.isComplete) {
            return getResult(deferred)
        }
        AwaitListener<Any>().also { deferredWaitListener ->
            addWaitListener(deferred, deferredWaitListener)
            deferredWaitListener.await()
        }
        return getResult(deferred)
    }

    /**
     * The timeout is in milliseconds, as AwaitListener.awaitTimeout reads it; unlike await, this
     * makes no checkNotMainThread call.
     */
    @JvmStatic
    fun awaitWithTimeout(deferred: Deferred<Any>, timeout: Long): Any? {
        if (deferred.isComplete) {
            return getResult(deferred)
        }
        AwaitListener<Any>().also { deferredWaitListener ->
            addWaitListener(deferred, deferredWaitListener)
            if (!deferredWaitListener.awaitTimeout(timeout)) {
                throw TimeoutException("Timed out waiting for Deferred.")
            }
        }
        return getResult(deferred)
    }

    /**
     * The Deferred is returned as soon as execute returns, usually before the callable has run; an
     * executor that runs tasks inline hands it back already complete.
     */
    @JvmStatic
    fun submit(callable: Callable<Any>, executor: Executor): Deferred<Any> {
        val deferred = DeferredImpl<Any>()
        executor.execute {
            try {
                deferred.setResult(callable.call())
            } catch (ex: Exception) {
                deferred.setException(ex)
            } catch (ex: Throwable) {
                // Throwables that are not Exceptions, such as Errors, are wrapped in a
                // RuntimeException before being stored as the failure.
                deferred.setException(RuntimeException(ex))
            }
        }
        return deferred
    }

    @JvmStatic
    fun submitToDefault(callable: Callable<Any>): Deferred<Any> {
        return submit(callable, DeferredExecutors.getBackgroundExecutor())
    }

    @JvmStatic
    fun completed(result: Any?): Deferred<Any> {
        return DeferredImpl<Any>().also { deferred -> deferred.setResult(result) }
    }

    @Throws(ExecutionException::class)
    fun getResult(deferred: Deferred<Any>): Any? {
        // Success is tested first, then cancellation; every other state is reported as an
        // ExecutionException wrapping deferred.exception, including a Deferred not yet complete,
        // so call this only after completion.
        return when {
            deferred.isSuccessful -> deferred.result
            deferred.isCanceled -> throw CancellationException("Deferred is already canceled.")
            else -> throw ExecutionException(deferred.exception)
        }
    }

    fun addWaitListener(
        deferred: Deferred<Any>,
        deferredWaitListener: AwaitListener<Any>
    ) {
        // The same listener and immediate executor serve all three outcomes, so whichever happens
        // first releases the waiting thread.
        deferred.addSuccessCallbackExecutor(deferredWaitListener, DeferredExecutors.getImmediateExecutor())
        deferred.addFailureCallbackExecutor(deferredWaitListener, DeferredExecutors.getImmediateExecutor())
        deferred.addCanceledCallbackExecutor(deferredWaitListener, DeferredExecutors.getImmediateExecutor())
    }

    @VisibleForTesting
    class AwaitListener<TResult : Any?> : SuccessCallback<TResult>,
        FailureCallback, CanceledCallback {

        /**
         * Starts at one, so the first callback opens it, and any later countDown calls leave it at
         * zero.
         */
        val latch = CountDownLatch(1)

        @Throws(InterruptedException::class)
        fun await() {
            latch.await()
        }

        @Throws(InterruptedException::class)
        fun awaitTimeout(timeout: Long): Boolean{
            // Returns false when the timeout passes before any callback fires; awaitWithTimeout
            // turns that into a TimeoutException.
            return latch.await(timeout, TimeUnit.MILLISECONDS)
        }

        override fun onSuccess(result: TResult) {
            latch.countDown()
        }

        override fun onFailure(e: Exception) {
            latch.countDown()
        }

        override fun onCanceled() {
            latch.countDown()
        }
    }
}
