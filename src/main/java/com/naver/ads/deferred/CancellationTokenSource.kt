package com.naver.ads.deferred

/**
 * CancellationTokenSource
 *   - A cancellation token source is an object that communicates a cancellation request out to one or more cancellable
 *     operations.
 */
class CancellationTokenSource {

    private val lock = Any()
    private val callbacks = ArrayList<Runnable>()

    private var cancelled = false

    private val cancellationToken by lazy {
        object : CancellationToken {
            override fun register(runnable: Runnable): CancellationToken {
                synchronized(lock) {
                    // Checked under the lock so a runnable registered after cancel() runs at once
                    // on the caller's thread instead of being lost.
                    if (cancelled) {
                        runnable.run()
                    } else {
                        callbacks.add(runnable)
                    }
                }
                return this
            }
        }
    }

    /**
     * A token that can be passed to cancellable operations to communicate a cancellation request.
     */
    val token: CancellationToken get() = cancellationToken

    /**
     * Requests cancellation on the token
     */
    fun cancel() {
        if (!cancelled) {
            synchronized(lock) {
                if (cancelled) return
                cancelled = true
                // Callbacks run on the cancelling thread, in registration order, while holding the
                // lock; the list is never cleared.
                for (callback in callbacks) {
                    callback.run()
                }
            }
        }
    }
}
