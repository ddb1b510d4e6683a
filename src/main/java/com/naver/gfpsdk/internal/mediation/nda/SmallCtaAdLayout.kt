/*
 * Gives NativeAdLayout fixed sizes for the smaller call-to-action variant, with a 250-unit width
 * and 15-unit padding. It also sets a 24-unit bottom padding, which the large variant does not
 * override.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class SmallCtaAdLayout(context: Context, hasCta: Boolean) :
    NativeAdLayout(context, hasCta) {

    override val width: Float = 250f
    override val paddingStart: Float = 15f
    override val paddingTop: Float = 15f
    override val mediaWidth: Float = 124f
    override val mediaHeight: Float = 64f
    override val iconSize: Float = 43f
    override val bodyHeight: Float = 54f
    override val ctaWidth: Float = 132f
    override val ctaHeight: Float = 56f
    override val titleMarginStart: Float = 12f
    override val ctaMargin: Float = 12f
    override val layoutHeight: Float
        get() {
            // An expandable ad adds 34 units of height, giving 200 instead of 166.
            return if (hasExpandableAd) {
                200f
            } else {
                166f
            }
        }
    override val paddingBottom: Float = 24f

    override val expandedHeight: Float = 176f
    override val collapsedHeight: Float = 176f
    /**
     * This is the same value as width, given as an Int.
     */
    override val adWidthPx: Int = 250
}
