/*
 * Holds one composable lambda, built once as a property, that draws the fixed separator text. It
 * uses 11dp converted to sp, the getPalette79 color for both the text and the style, and the
 * multi-weight font family. Font padding is off, so the separator's height follows its glyphs
 * rather than the extra top and bottom padding. Any String argument leaves the output unchanged.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.getPalette79
import kr.co.draralia.webappalba.m.ui.theme.getMultiWeightFontFamily

internal object ComposableSingletonsSimilarApplyPopUpKt {
    // "  |  " separator text used by SimilarApplyPopUp
    internal val separatorLambda: @Composable (String) -> Unit = {
        Text(
            text = "  |  ",
            color = getPalette79(),
            style = TextStyle(
                color = getPalette79(),
                fontSize = CommonComponent.dpToSp(11.dp),
                fontWeight = FontWeight.a0.h(),
                fontFamily = getMultiWeightFontFamily(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
    }
}
