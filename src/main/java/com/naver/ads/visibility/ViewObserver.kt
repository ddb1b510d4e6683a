/*
 * Creates observers that track a view's on-screen state and measures that state. Each factory
 * wraps the view in a new ContextualViewObserver, gives it a function that yields entries
 * (calculateEntry by default) and attaches one context holding the visibility rule and callback.
 * The with methods attach more contexts to an existing observer and return it for chaining.
 */
package com.naver.ads.visibility

import android.graphics.Rect
import android.view.View
import com.naver.ads.internal.AttachedObserverContext
import com.naver.ads.internal.ContextualViewObserver
import com.naver.ads.internal.RatioTimeObserverContext
import com.naver.ads.internal.VisibilityObserverContext
import com.naver.ads.internal.VisibleObserverContext
import com.naver.ads.util.DeviceUtils

abstract class ViewObserver {

    companion object {

        /**
         * Attaches only when the receiver is a ContextualViewObserver; for any other subclass the
         * context is dropped without error and the receiver is still returned. The unchecked cast
         * drops the out projection so addObserverContext will accept it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun ViewObserver.attachContext(observerContext: ViewObserverContext<out ViewObserverEntry>): ViewObserver {
            (this as? ContextualViewObserver<ViewObserverEntry>)?.addObserverContext(
                observerContext as ViewObserverContext<ViewObserverEntry>
            )
            return this
        }

        /**
         * Each call builds a new observer, so calling two factories on one view yields two
         * separate observers; use the with methods to put several rules on one observer.
         */
        fun View.addObserverContext(
            observerContext: ViewObserverContext<out ViewObserverEntry>,
            currentObserverEntry: (View, Boolean) -> ViewObserverEntry = { view, ignoreBackgroundState ->
                view.calculateEntry(ignoreBackgroundState)
            }
        ): ViewObserver {
            val viewObserver = ContextualViewObserver(this, currentObserverEntry)
            viewObserver.attachContext(observerContext)
            return viewObserver
        }

        /**
         * JvmStatic lets Java call this one directly, while the other factories must be reached
         * through the companion.
         */
        @JvmStatic
        fun View.observeView(callback: ViewObserverCallback<ViewObserverEntry>): ViewObserver {
            return addObserverContext(AttachedObserverContext(callback))
        }

        fun View.observeVisible(callback: ViewObserverCallback<ViewObserverEntry>): ViewObserver {
            return addObserverContext(VisibleObserverContext<ViewObserverEntry>(callback))
        }

        fun View.observePixelsForTime(
            visibilityPx: Int,
            visibilityTimeMillis: Long,
            callback: ViewObserverCallback<ViewObserverEntry>
        ): ViewObserver {
            // The single duration is wrapped in a one-element set for VisibilityObserverContext,
            // and the Int argument selects its pixel-based constructor.
            return addObserverContext(
                VisibilityObserverContext<ViewObserverEntry>(
                    visibilityPx, setOf(visibilityTimeMillis), callback
                )
            )
        }

        fun View.observeRatioAndTime(
            visibilityRatio: Double,
            visibilityTimeMillis: Long,
            callback: ViewObserverCallback<ViewObserverEntry>
        ): ViewObserver {
            return addObserverContext(
                RatioTimeObserverContext(
                    visibilityRatio, visibilityTimeMillis, callback
                )
            )
        }

        /**
         * Gives zero intersection when the view is hidden or the app is in background, when the
         * view has no size, or when getGlobalVisibleRect finds no visible part. Otherwise it
         * measures the visible rect against the view and the screen center.
         */
        fun View.calculateEntry(ignoreBackgroundState: Boolean): DefaultViewObserverEntry {
            // With ignoreBackgroundState the detector is skipped and inBackground is always false.
            val background = if (ignoreBackgroundState) false else BackgroundDetector.isInBackground()

            // attached is false here even when the view is attached and only the app is in
            // background.
            if (!isVisible() || background) {
                return DefaultViewObserverEntry(
                    intersectingRect = null,
                    intersectingRatio = 0.0,
                    intersectingPx = 0,
                    attached = false,
                    isFullyIntersectingCenterHorizontal = false,
                    isFullyIntersectingCenterVertical = false,
                    inBackground = background
                )
            }

            // Checked before the division by width * height below, so that division never has a
            // zero divisor.
            if (width <= 0 || height <= 0) {
                return DefaultViewObserverEntry(
                    intersectingRect = null,
                    intersectingRatio = 0.0,
                    intersectingPx = 0,
                    attached = true,
                    isFullyIntersectingCenterHorizontal = false,
                    isFullyIntersectingCenterVertical = false,
                    inBackground = background
                )
            }

            val rect = Rect()
            if (!getGlobalVisibleRect(rect)) {
                return DefaultViewObserverEntry(
                    intersectingRect = null,
                    intersectingRatio = 0.0,
                    intersectingPx = 0,
                    attached = true,
                    isFullyIntersectingCenterHorizontal = false,
                    isFullyIntersectingCenterVertical = false,
                    inBackground = background
                )
            }

            // A missing screen size falls back to 0, which puts the center at 0.
            val screenWidthCenter = (DeviceUtils.screenWidth(context) ?: 0) / 2f
            val screenHeightCenter = (DeviceUtils.screenHeight(context) ?: 0) / 2f

            val rectWidth = rect.width()
            val rectHeight = rect.height()

            // Bounds are inclusive: with a 1080-pixel-wide screen the center is 540, so a rect
            // from 0 to 540 counts as crossing it.
            val isFullyIntersectingCenterHorizontal = rect.left <= screenWidthCenter && rect.right >= screenWidthCenter
            val isFullyIntersectingCenterVertical = rect.top <= screenHeightCenter && rect.bottom >= screenHeightCenter
            // Example: a 200x100 view whose visible rect is 200x50 gives rectSize 10000, ratio
            // 10000 / 20000 = 0.5 and px 10000.
            val rectSize = rectWidth * rectHeight

            val ratio = (rectSize.toDouble() / (width * height)).coerceAtLeast(0.0)
            val px = rectSize.coerceAtLeast(0)

            return DefaultViewObserverEntry(
                intersectingRect = rect,
                intersectingRatio = ratio,
                intersectingPx = px,
                attached = true,
                isFullyIntersectingCenterHorizontal = isFullyIntersectingCenterHorizontal,
                isFullyIntersectingCenterVertical = isFullyIntersectingCenterVertical,
                inBackground = background
            )
        }

        /**
         * Checks if this view is attached to a window and shown.
         *
         * @return `true` if the view is visible, `false` otherwise.
         */
        fun View.isVisible(): Boolean {
            return isAttachedToWindow && isShown
        }
    }

    /**
     * Starts the observer.
     */
    abstract fun start()

    /**
     * Stops the observer.
     */
    abstract fun stop()

    /**
     * Checks the visibility of the target view that is being observed, using the given [changedTargetView].
     */
    abstract fun checkChangedTargetView(changedTargetView: View, ignoreBackgroundState: Boolean)

    /**
     * Checks to see the visibility of the target view that is being observed.
     *
     * @param ignoreBackgroundState If `true`, the background state is not taken into account.
     */
    abstract fun observe(ignoreBackgroundState: Boolean = false)

    /**
     * Observe if the view is visible with given callback.
     *
     * @param callback The observer callback.
     * @return A [ViewObserver].
     */
    fun withCallback(callback: ViewObserverCallback<ViewObserverEntry>): ViewObserver {
        // Same rule as observeVisible, but added to this observer next to its existing contexts.
        attachContext(VisibleObserverContext<ViewObserverEntry>(callback))
        return this
    }

    fun withRatioForTime(
        visibilityRatio: Double,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<ViewObserverEntry>
    ): ViewObserver {
        // Uses VisibilityObserverContext's ratio constructor with a one-element set, unlike
        // withRatioAndTime, which uses RatioTimeObserverContext.
        attachContext(
            VisibilityObserverContext<ViewObserverEntry>(
                visibilityRatio, setOf(visibilityTimeMillis), callback
            )
        )
        return this
    }

    /**
     * The only method that takes several durations at once; it reports through
     * ImpressionObserverCallback with ImpressionObserverEntry.
     */
    fun withRatioForTimes(
        visibilityRatio: Double,
        visibilityTimeMillisSet: Set<Long>,
        callback: ImpressionObserverCallback
    ): ViewObserver {
        attachContext(
            VisibilityObserverContext<ImpressionObserverEntry>(
                visibilityRatio, visibilityTimeMillisSet, callback
            )
        )
        return this
    }

    fun withPixelsForTime(
        visibilityPx: Int,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<ViewObserverEntry>
    ): ViewObserver {
        attachContext(
            VisibilityObserverContext<ViewObserverEntry>(
                visibilityPx, setOf(visibilityTimeMillis), callback
            )
        )
        return this
    }

    fun withRatioAndTime(
        visibilityRatio: Double,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<ViewObserverEntry>
    ): ViewObserver {
        attachContext(
            RatioTimeObserverContext(
                visibilityRatio, visibilityTimeMillis, callback
            )
        )
        return this
    }
}
