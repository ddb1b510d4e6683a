/*
 * Wraps compute() in a FutureTask that a DeferredQueue runs through asRunnable. When the task
 * finishes, done() sends the value to succeed or the root cause to fail. Both remove the node from
 * the queue, mark it completed and post onResponse or onFailure to the main thread. A cancellation
 * token, if given, cancels the task with interruption. await and awaitTimeout block on the same
 * future and remove the node whether they return or throw.
 */
package com.naver.ads.deferred

import android.os.Handler
import android.os.Looper
import com.naver.ads.util.ExceptionUtils
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class CallableDeferredNode<T>(
    private val queue: DeferredQueue,
    deferredNodeItem: DeferredNodeItem
) : DeferredNode, Callable<T> {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val futureTask by lazy {
        object : FutureTask<T>(this) {
            override fun done() {
                try {
                    succeed(get())
                } catch (e: Exception) {
                    // A cancelled task makes get() throw, so cancellation also ends in fail and
                    // onFailure.
                    fail(ExceptionUtils.rootCause(e, ExecutionException::class.java))
                }
            }
        }
    }

    private val completed = AtomicBoolean(false)

    init {
        // If the token is already cancelled, register runs this at once, cancelling the task
        // during construction.
        deferredNodeItem.cancellationToken?.register(Runnable { futureTask.cancel(true) })
    }

    @Throws(IOException::class)
    public override fun call(): T = compute()

    @Throws(IOException::class)
    abstract fun compute(): T

    abstract fun onResponse(response: T)
    abstract fun onFailure(exception: Exception)

    fun succeed(response: T) {
        queue.remove(this)
        completed.set(true)
        mainHandler.post {
            onResponse(response)
        }
    }

    fun await(): T {
        return try {
            val response = futureTask.get()
            queue.remove(this)
            response
        } catch (e: Exception) {
            queue.remove(this)
            throw ExceptionUtils.rootCause(e, ExecutionException::class.java)
        }
    }

    fun awaitTimeout(timeout: Long, unit: TimeUnit): T {
        return try {
            val response = futureTask.get(timeout, unit)
            queue.remove(this)
            response
        } catch (e: Exception) {
            queue.remove(this)
            throw ExceptionUtils.rootCause(e, ExecutionException::class.java)
        }
    }

    override fun isCompleted(): Boolean = completed.get()
    override fun asRunnable(): Runnable = futureTask

    override fun fail(exception: Exception) {
        queue.remove(this)
        completed.set(true)
        mainHandler.post {
            onFailure(exception)
        }
    }
}
