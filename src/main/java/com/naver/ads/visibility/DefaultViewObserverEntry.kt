/*
 * Immutable snapshot of how much of a view is on screen, as built by calculateEntry. EMPTY
 * describes a detached foreground view with nothing visible.
 */
package com.naver.ads.visibility

import android.graphics.Rect

data class DefaultViewObserverEntry(

    val intersectingRect: Rect?,

    val intersectingRatio: Double,

    val intersectingPx: Int,

    val attached: Boolean,

    val isFullyIntersectingCenterHorizontal: Boolean,

    val isFullyIntersectingCenterVertical: Boolean,

    val inBackground: Boolean

) : ViewObserverEntry {

    companion object {
        val EMPTY: DefaultViewObserverEntry = DefaultViewObserverEntry(
            null, 0.0, 0, false, false, false, false
        )
    }

    /**
     * Based on the pixel count alone, so a zero-area visible rect counts as not intersecting.
     */
    val isIntersecting: Boolean
        get() = intersectingPx > 0
}
