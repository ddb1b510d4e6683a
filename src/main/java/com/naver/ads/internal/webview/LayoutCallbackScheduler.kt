package com.naver.ads.internal.webview

import android.os.Handler
import android.os.Looper
import android.view.View
import com.naver.ads.util.ViewUtils

/**
 * Class that manages the execution timing of Runnables after views are laid out.
 * This utility ensures that certain actions are performed only after the views have been measured and rendered.
 */
internal class LayoutCallbackScheduler {

    /**
     * Handler associated with the main thread to post deferred layout checks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Currently managed pending layout check task.
     */
    private var pending: PendingLayoutTask? = null

    /**
     * Class that encapsulates the state of an ongoing layout check.
     *
     * @property views The views being checked.
     * @property pendingCount The number of views not yet processed.
     * @property successCallback The callback to run once all views are ready.
     */
    class PendingLayoutTask(
        private val handler: Handler,
        private vararg val views: View,
    ) {
        /**
         * Counts down once per view, and success fires when it reaches zero. With no views it
         * starts at zero, is never decremented, and the callback never runs.
         */
        private var pendingCount: Int = views.size
        private var successCallback: Runnable? = null

        /**
         * Posts the layout check to the handler.
         */
        fun start(successRunnable: Runnable) {
            successCallback = successRunnable
            // The check is posted rather than run now, so it runs on the main thread after the
            // current message finishes.
            handler.post(layoutCheck)
        }

        /**
         * Cancels the pending layout check and clears callbacks.
         */
        fun cancel() {
            // Pre-draw listeners that are already registered still call onViewDone, so clearing
            // the callback is what silences them.
            handler.removeCallbacks(layoutCheck)
            successCallback = null
        }

        /**
         * Called when a view has completed its layout.
         * When all views are done, executes the success callback.
         */
        fun onViewDone() {
            if (--pendingCount == 0) {
                successCallback?.run()
                // Cleared so the callback runs at most once.
                successCallback = null
            }
        }

        /**
         * Checks each view for layout completion.
         * If a view hasn't completed layout, waits for its pre-draw pass.
         */
        private val layoutCheck = Runnable {
            views.forEach { view ->
                if (view.width > 0 || view.height > 0) {
                    onViewDone()
                } else {
                    ViewUtils.runOnPreDraw(view) { onViewDone() }
                }
            }
        }
    }

    /**
     * Starts a pending callback that waits for all provided views to complete layout.
     *
     * @param views A list of [View]s to monitor.
     * @return A [PendingLayoutTask] object that tracks the state of this request.
     */
    fun waitForLayout(vararg views: View): PendingLayoutTask =
        PendingLayoutTask(handler, *views).also {
            // Cancel any previous pending task.
            cancel()
            // Only the newest task is tracked. The returned task does nothing until start is
            // called.
            pending = it
        }

    /**
     * Cancels the current pending layout check if any.
     */
    fun cancel() {
        pending?.cancel()
        pending = null
    }
}
