package com.naver.ads.deferred

import android.os.Handler
import android.os.Looper
import com.naver.ads.NasLogger
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Contains the default Executors for running Deferred tasks.
 */
internal object DeferredExecutors {

    private val LOG_TAG = DeferredExecutors::class.java.simpleName
    private lateinit var backupExecutorQueue: LinkedBlockingQueue<Runnable>
    private var backupExecutor: ThreadPoolExecutor? = null

    private val threadFactory: ThreadFactory = object : ThreadFactory {
        private val threadNumber = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            // The counter starting at 1 is shared by both pools, so thread names never repeat
            // across them.
            return Thread(r, "WorkQueue Thread #" + threadNumber.andIncrement)
        }
    }

    // Runs rejected tasks on a lazily created backup pool.
    private val rejectedHandler =
        RejectedExecutionHandler { r, _ ->
            NasLogger.i(LOG_TAG, "Exceeded ThreadPoolExecutor pool size")

            // In this lambda, this is DeferredExecutors, so concurrent rejections create only one
            // backup pool.
            synchronized(this) {
                if (backupExecutor == null) {
                    backupExecutorQueue = LinkedBlockingQueue<Runnable>()
                    // Five fixed threads with an unbounded queue, so the backup pool takes every
                    // rejected task; idle threads exit after 60 seconds.
                    backupExecutor = ThreadPoolExecutor(
                        5, 5, 60L, TimeUnit.SECONDS,
                        backupExecutorQueue, threadFactory
                    ).apply {
                        allowCoreThreadTimeOut(true)
                    }
                }
            }
            backupExecutor?.execute(r)
        }

    /** The thread pool executor that is used for heavyweight tasks  */
    val BACKGROUND_EXECUTOR_FOR_QUEUE: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            5, 128, 1, TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory, rejectedHandler
        ).apply {
            // Core threads also time out after 1 second idle, so the pool can shrink to no
            // threads.
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * An [Executor] that executes tasks on the UI thread.
     */
    @JvmStatic
    val UI_THREAD_EXECUTOR: Executor by lazy<Executor> {
        DeferredExecutors.UiThreadExecutor()
    }

    /**
     * An [Executor] that executes a [Runnable] immediately in the current thread.
     */
    @JvmStatic
    val IMMEDIATE_EXECUTOR: Executor by lazy {
        DeferredExecutors.ImmediateExecutor()
    }

    /**
     * An [Executor] that executes a [Runnable] with Deferred tasks.
     */
    @JvmStatic
    val BACKGROUND_EXECUTOR: Executor by lazy {
        DeferredExecutors.BackgroundExecutor()
    }

    /**
     * An [Executor] that executes a [Runnable] with Deferred tasks.
     */
    class BackgroundExecutor : Executor {
        /**
         * The command is not run here; it becomes a node on the shared DeferredQueue.
         */
        override fun execute(command: Runnable) {
            val queue = DeferredQueue.instance
            queue.enqueue(BackgroundDeferredNode(queue, command))
        }
    }

    class BackgroundDeferredNode(
        private val queue: DeferredQueue,
        private val command: Runnable
    ) : DeferredNode, Callable<Any?> {

        private val futureTask by lazy {
            object : FutureTask<Any?>(this) {
                /**
                 * Runs after success, exception or cancel; every path removes the node and marks
                 * it completed. get() is never called, so a failure thrown by the command is not
                 * reported.
                 */
                override fun done() {
                    try {
                        this@BackgroundDeferredNode.cancel()
                    } catch (e: Exception) {
                        fail(e)
                    }
                }
            }
        }

        private val completed = AtomicBoolean(false)

        override fun call(): Any? {
            command.run()
            // A Runnable has no result, so null stands in.
            return null
        }

        override fun isCompleted(): Boolean = completed.get()
        override fun asRunnable(): Runnable = futureTask

        override fun fail(exception: Exception) {
            queue.remove(this)
            completed.set(true)
        }

        fun cancel() {
            queue.remove(this)
            completed.set(true)
        }
    }

    /**
     * An [Executor] that executes a [Runnable] immediately in the current thread.
     */
    class ImmediateExecutor : Executor {
        /**
         * Runs synchronously; anything the command throws reaches the caller.
         */
        override fun execute(command: Runnable) = command.run()
    }

    /**
     * An [Executor] that executes tasks on the UI thread.
     */
    class UiThreadExecutor : Executor {
        private val handler = Handler(
            Looper.getMainLooper()
        )

        override fun execute(command: Runnable) {
            // Always posted, so it runs later even when called on the main thread.
            handler.post(command)
        }
    }
}
