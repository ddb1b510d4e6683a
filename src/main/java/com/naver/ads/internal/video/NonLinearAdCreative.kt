/*
 * Wraps a resolved ad and one non-linear creative as an AdCreative. It exposes the creative's size
 * and a non-linear tracker, reports every linear property as zero and reports isLinear as false.
 */
package com.naver.ads.internal.video

import com.naver.ads.util.Validate
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedNonLinear

import kotlinx.parcelize.Parcelize

@Parcelize
internal class NonLinearAdCreative(
    private val ad: ResolvedAd,
    private val suggestedCreative: ResolvedNonLinear,
) : AdCreative<ResolvedNonLinear>(
    ad = ad,
) {
    /**
     * The tracker comes from the base class's createTracker. Validate.checkNotNull requires it to
     * be non-null, and the cast requires it to be a NonLinearTracker.
     */
    private val nonLinearTracker = Validate.checkNotNull(
        subject = createTracker(getCreative()),
        message = "Tracker of Non Linear creative is required.",
    ) as NonLinearTracker

    private val nonLinearWidth = getCreative().getWidth() ?: 0
    private val nonLinearHeight = getCreative().getHeight() ?: 0

    private val linearBitrate = 0
    private val linearWidth = 0
    private val linearHeight = 0

    private val linear = false

    override fun getTracker(): NonLinearTracker {
        return nonLinearTracker
    }

    override fun getCreative(): ResolvedNonLinear {
        return suggestedCreative
    }

    override fun getLinearBitrate(): Int {
        return linearBitrate
    }

    override fun getLinearWidth(): Int {
        return linearWidth
    }

    override fun getLinearHeight(): Int {
        return linearHeight
    }

    override fun getNonLinearWidth(): Int {
        return nonLinearWidth
    }

    override fun getNonLinearHeight(): Int {
        return nonLinearHeight
    }

    override fun isLinear(): Boolean {
        return linear
    }

    val resolvedAd: ResolvedAd get() = ad
}
