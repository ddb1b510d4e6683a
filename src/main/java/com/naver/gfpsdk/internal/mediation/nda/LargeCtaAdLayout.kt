/*
 * Gives the base NativeAdLayout fixed sizes for the larger call-to-action variant, with a 320-unit
 * width and 16-unit padding. Only the layout height depends on state.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class LargeCtaAdLayout(context: Context, hasCta: Boolean) :
    NativeAdLayout(context, hasCta) {

    override val width: Float = 320f
    override val paddingStart: Float = 16f
    override val paddingTop: Float = 16f
    override val mediaWidth: Float = 165f
    override val mediaHeight: Float = 96f
    override val iconSize: Float = 44f
    override val bodyHeight: Float = 55f
    override val ctaWidth: Float = 163f
    override val ctaHeight: Float = 55f
    override val titleMarginStart: Float = 13f
    override val ctaMargin: Float = 13f
    override val layoutHeight: Float
        get() {
            // An expandable ad adds 34 units of height, giving 233 instead of 199.
            return if (hasExpandableAd) {
                233f
            } else {
                199f
            }
        }

    override val expandedHeight: Float = 185f
    override val collapsedHeight: Float = 185f
    /**
     * This is the same value as width, given as an Int.
     */
    override val adWidthPx: Int = 320
}
