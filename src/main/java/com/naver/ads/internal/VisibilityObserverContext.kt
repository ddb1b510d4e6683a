package com.naver.ads.internal

import android.os.SystemClock
import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ImpressionObserverCallback
import com.naver.ads.visibility.ViewObserverCallback

/**
 * A class represents the continuous state in which the [intersectingPx] or the [intersectingRatio]
 * value of a visibility observer exceeds the threshold value.
 * It calculates the visibility time in milliseconds and triggers an event targeting some state
 * when the result of the visibility time wholly includes some state.
 * @param observerContextCallback notified when visibility times of the observed view are fulfilled.
 */
internal class VisibilityObserverContext : AbstractViewObserverContext<DefaultViewObserverEntry> {

    /**
     * A ratio the view threshold.
     */
    private val visibilityRatio: Double

    /**
     * The px threshold of the view.
     */
    private val visibilityPx: Int

    /**
     * Set of the visibility times that need to achieve. Each object in the set stands for the
     * milliseconds for the detecting.
     */
    private val visibilityTimeMillisSet: MutableSet<Long>

    override var oldObserverEntry = DefaultViewObserverEntry.empty

    /**
     * The elapsed visibility time in milliseconds.
     */
    private var elapsedVisibleMillis = 0L

    /**
     * Visibility state of the observee (target) view.
     */
    private var wasVisible = false

    /**
     * @param visibilityRatio ratio(0.0 - 1.0) of the visible area of the targeted view
     * @param visibilityTimeMillisSet Set of the visibility times that need to achieve. Each
     * object in the set stands for the milliseconds for the detecting.
     */
    constructor(
        visibilityRatio: Double,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ViewObserverCallback<DefaultViewObserverEntry>
    ) : super(observerContextCallback) {
        this.visibilityRatio = visibilityRatio
        // Int.MIN_VALUE marks ratio mode; internalCheck compares visibilityPx against it to choose
        // the ratio test over the px test.
        this.visibilityPx = Int.MIN_VALUE

        this.visibilityTimeMillisSet = filterValidTimes(visibilityTimeMillisSet)
    }

    /**
     * @param visibilityPx target px size of the visible area of the targeted view
     * @param visibilityTimeMillisSet Set of the visibility times that need to achieve. Each
     * object in the set stands for the milliseconds for the detecting.
     */
    constructor(
        visibilityPx: Int,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ViewObserverCallback<DefaultViewObserverEntry>
    ) : super(observerContextCallback) {
        // Only read when visibilityPx equals Int.MIN_VALUE, so in px mode this value takes no part
        // in the check.
        this.visibilityRatio = Double.MIN_VALUE
        this.visibilityPx = visibilityPx

        this.visibilityTimeMillisSet = filterValidTimes(visibilityTimeMillisSet)
    }

    /**
     * Filter only available (0 <=) times in the given [set].
     */
    private fun filterValidTimes(set: Set<Long>): MutableSet<Long> {
        // Negative times are dropped. If none remain, the set is empty and isInvalidated() is true
        // from the start.
        return set.filter {
            it >= 0L
        }.toMutableSet()
    }

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        val uptimeMillis = SystemClock.uptimeMillis()

        val availableForSendEvent = if (visibilityPx == Int.MIN_VALUE) {
            observerEntry.intersectingRatio >= visibilityRatio
        } else {
            observerEntry.intersectingPx >= visibilityPx
        }

        // Time only builds up across consecutive visible checks. A 0 ms target lets the first
        // visible check count without any earlier visible state.
        if ((wasVisible || visibilityTimeMillisSet.contains(0L)) && availableForSendEvent) {
            // Long.MIN_VALUE means no earlier visible sample, so the first visible check adds
            // nothing. For example, visible checks at 1000 and 1600 give 600 ms, which meets a 500
            // target.
            if (previousTimeMillis != Long.MIN_VALUE) {
                elapsedVisibleMillis += (uptimeMillis - previousTimeMillis)
            }
            val elapsedTimeTargets = visibilityTimeMillisSet.filter {
                elapsedVisibleMillis >= it
            }.toSet()

            if (elapsedTimeTargets.isNotEmpty()) {
                // Met targets are removed so each one is reported once. fire runs once per check
                // even when several targets are met together.
                visibilityTimeMillisSet.removeAll(elapsedTimeTargets)
                fire(observerEntry)
                (observerContextCallback as? ImpressionObserverCallback<DefaultViewObserverEntry>)?.onFulfilled(
                    elapsedTimeTargets
                )
            }

            previousTimeMillis = uptimeMillis
        } else {
            // Any check below the threshold restarts the count from zero.
            previousTimeMillis = if (availableForSendEvent) uptimeMillis else Long.MIN_VALUE
            elapsedVisibleMillis = 0L
        }
        wasVisible = availableForSendEvent
    }

    /**
     * True once every target has been met, or when no valid target was given.
     */
    override fun isInvalidated(): Boolean = visibilityTimeMillisSet.isEmpty()

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.empty
        elapsedVisibleMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
    }
}
