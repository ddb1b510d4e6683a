/*
 * Holds a label's text with an optional theme and style, and turns it into a LabelOption for
 * rendering.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdMediaInfo
import com.naver.gfpsdk.internal.DefaultLabelOption

data class LabelResource(
    override val key: String,
    override val link: AdMediaInfo.SourceType?,
    val text: String,
    val theme: GfpTheme? = null,
    val style: AdElement.LabelStyle? = null,
) : DataAsset {

    fun toLabelOption(): LabelOption {
        // Both theme and style must be set to get the styled option; if either is null, only the
        // text is kept, as a DefaultLabelOption.
        return if (theme != null && style != null) {
            StyledLabelOption(
                label = text,
                theme = theme,
                style = style,
            )
        } else {
            DefaultLabelOption(text)
        }
    }
}
