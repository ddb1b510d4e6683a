/*
 * Holds the content for a confirm button label as a composable lambda with RowScope as its
 * receiver. The lambda can be passed straight into a button's content slot. It draws fixed
 * centered text in Palette9 at 15sp, with slightly tightened letter spacing.
 */
package kr.co.draralia.webappalba.m.launcher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.Palette9

object LaunchScreenKt {
    val composableLambda: @Composable RowScope.() -> Unit =
        { confirmButtonContent() }

    @Composable
    private fun RowScope.confirmButtonContent() {
        // Turning off includeFontPadding drops the extra platform font padding, so the text sits
        // centered within the row.
        Text(
            text = "확인",
            color = Palette9,
            fontSize = 15.sp,
            letterSpacing = -0.05.em,
            textAlign = TextAlign.Center,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
