/*
 * Tracks the visibility of several child views by index and fires the callback when enough of them
 * have each been visible long enough. Each check adds the time since the previous check to a
 * running total for every child that meets the pixel or ratio threshold. A child counts as shown
 * once its total reaches visibilityTimeMillis. In one-time mode, shown children are left out of
 * later checks.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import com.naver.ads.visibility.ViewObserverCallback

internal class VisibilityObserver(
    callback: ViewObserverCallback<MultiViewObserverEntry>,
    internal val childViewCount: Int,
    internal val visibilityTimeMillis: Long,
    internal val visibilityPx: Int = Int.MIN_VALUE,
    @FloatRange
    internal val visibilityRatio: Double = 0.0,
    internal val oneTime: Boolean = true,
) : ViewObserver(callback) {

    override var oldObserverEntry: MultiViewObserverEntry = MultiViewObserverEntry(emptyList())

    private var lastFiredCount = 0

    @VisibleForTesting
    internal val accumulatedTimesMillis: MutableMap<Int, Long> = HashMap(childViewCount)

    /**
     * Values are only ever set to true, so the map's size is the number of shown children.
     */
    @VisibleForTesting
    internal val shownChildViews: MutableMap<Int, Boolean> = HashMap(childViewCount)

    // In one-time mode, the observer is done once every child view has been shown.
    override fun isInvalidated(): Boolean {
        // takeIf yields null until childViewCount indices are shown, and the elvis turns that into
        // false; without oneTime this is always false.
        return oneTime && shownChildViews.values.takeIf { it.size == childViewCount }?.all { it } ?: false
    }

    /**
     * Only the previous entry is cleared; accumulated times, shown flags and lastFiredCount carry
     * over.
     */
    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = MultiViewObserverEntry(emptyList())
    }

    @VisibleForTesting
    internal fun isEntryVisible(entry: ChildViewEntry): Boolean {
        // Int.MIN_VALUE marks "no pixel threshold", so the ratio test is used; with the default
        // ratio 0.0, any ratio of zero or more passes.
        return if (visibilityPx == Int.MIN_VALUE) {
            entry.getViewEntry().getVisibleRatio() >= visibilityRatio
        } else {
            entry.getViewEntry().getVisiblePx() >= visibilityPx
        } && (!oneTime || shownChildViews[entry.getIndex()] != true)
    }

    override fun internalCheck(observerEntry: MultiViewObserverEntry) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The first check adds no time because there is no previous timestamp yet.
        val timeDiff = if (previousTimeMillis > 0) {
            uptimeMillis - previousTimeMillis
        } else {
            0L
        }
        val visibleChildViews = observerEntry.filter {
            // Because of &&, time is added only for children that pass isEntryVisible. Totals are
            // not reset while a child is hidden, so visible periods add up across gaps.
            isEntryVisible(it) && accumulateTime(it, timeDiff)
        }
        previousTimeMillis = uptimeMillis
        // Fires only when some child qualified and the count differs from the count at the last
        // firing.
        if (visibleChildViews.isNotEmpty() && visibleChildViews.getCount() != lastFiredCount) {
            lastFiredCount = visibleChildViews.getCount()
            fire(visibleChildViews)
        }
    }

    @VisibleForTesting
    internal fun accumulateTime(entry: ChildViewEntry, timeDiff: Long): Boolean {
        // E.g. with visibilityTimeMillis 1000, four visible checks 250 ms apart after the first
        // check reach 1000 and mark the child shown.
        val newAccumulatedTimesMillis = accumulatedTimesMillis[entry.getIndex()]?.plus(timeDiff) ?: timeDiff
        accumulatedTimesMillis[entry.getIndex()] = newAccumulatedTimesMillis
        return if (newAccumulatedTimesMillis >= visibilityTimeMillis) {
            shownChildViews[entry.getIndex()] = true
            true
        } else {
            false
        }
    }
}
