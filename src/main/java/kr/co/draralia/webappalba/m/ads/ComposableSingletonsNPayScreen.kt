/*
 * Supplies three ready-made composable content blocks for a payment screen: a bold white centred
 * label, an untinted arrow-style icon, and a regular black label.
 */
package kr.co.draralia.webappalba.m.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

object ComposableSingletonsNPayScreen {
    /**
     * The RowScope receiver lets this block be passed straight in as the content slot of a
     * Row-based composable such as a Material3 Button.
     */
    public val `laterButtonContent`: @Composable RowScope.() -> Unit = {
        Text(
            text = "내일 다시 만나요!", color = Color.White, fontSize = 17.sp,
            fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily,
            lineHeight = 20.4.sp, textAlign = TextAlign.Center
        )
    }

    /**
     * Color.Unspecified as the tint keeps the drawable's own colours, and a null
     * contentDescription makes accessibility services treat the icon as decorative.
     */
    public val `iconContent`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.go),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    /**
     * FontWeight(400) is the normal weight, so this label reads lighter than the bold one above.
     */
    public val `connectButtonContent`: @Composable RowScope.() -> Unit = {
        Text(
            text = "연결하기", color = Color.Black, fontSize = 15.sp,
            fontWeight = FontWeight(400), fontFamily = primaryFontFamily, lineHeight = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}
