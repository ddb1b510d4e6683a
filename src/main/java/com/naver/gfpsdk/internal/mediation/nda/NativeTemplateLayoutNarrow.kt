/*
 * Fixed dimension set for the narrow native template layout, which is 414 wide with 19 padding on
 * each axis. Only the header height depends on whether a call-to-action is shown.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NativeTemplateLayoutNarrow(context: Context, hasCta: Boolean) :
    NativeAdLayout(context, hasCta) {

    override val width = 414F

    override val horizontalPadding = 19F

    override val verticalPadding = 19F

    /**
     * A call-to-action adds 34 to the header, which is 257 with one and 223 without.
     */
    override val headerHeight: Float
        get() = if (hasCta) 257F else 223F

    override val iconSize = 16F

    override val titleHeight: Float
        get() = 47F

    override val mediaHeight: Float
        get() = 114F

    override val ctaHeight: Float
        get() = 58F

    override val ctaMargin = 16F

    override val bodyWidth = 203F

    override val bodyHeight = 58F

    override val footerWidth = 187F

    override val contentHeight: Float
        get() = 211F

    override val totalHeight: Float
        get() = 211F

    override val widthDp = 414

}
