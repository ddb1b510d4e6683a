/*
 * Two row-scoped text lambdas, sign-up and login, held as object values so each is created once
 * and reused; both draw centered 13 sp text in the primary font without font padding.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

// Button labels of the left home screen, kept as shared single instances
object ComposableSingletonsLeftHomeScreen {
    /**
     * Palette5 sets this label apart from the black login label; turning off font padding removes
     * the extra space above and below the glyphs.
     */
    val signUpButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "회원가입",
            color = Palette5,
            fontSize = 13.sp,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            )
        )
    }

    /**
     * This matches the sign-up label except for its text and color, so a style change must be made
     * in both lambdas to keep the buttons alike.
     */
    val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "로그인",
            color = Color.Black,
            fontSize = 13.sp,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            )
        )
    }
}
