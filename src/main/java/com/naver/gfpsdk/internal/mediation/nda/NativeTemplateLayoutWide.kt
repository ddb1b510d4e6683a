/*
 * Fixed dimension set for the wide native template layout, which is 467 wide with 20 padding on
 * each axis. Only the header height changes with the call-to-action flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NativeTemplateLayoutWide(context: Context, hasCta: Boolean) :
    NativeAdLayout(context, hasCta) {

    override val width = 467F

    override val horizontalPadding = 20F

    override val verticalPadding = 20F

    /**
     * A call-to-action adds 33 to the header, which is 251 with one and 218 without.
     */
    override val headerHeight: Float
        get() = if (hasCta) 251F else 218F

    override val iconSize = 17F

    override val titleHeight: Float
        get() = 48F

    override val mediaHeight: Float
        get() = 112F

    override val ctaHeight
        get() = 59F

    override val ctaMargin: Float
        get() = 16F

    override val bodyWidth: Float
        get() = 198F

    override val bodyHeight: Float
        get() = 59F

    override val footerWidth: Float
        get() = 181F

    override val contentHeight: Float
        get() = 225F

    override val totalHeight: Float
        get() = 225F

    override val widthDp = 467
}
