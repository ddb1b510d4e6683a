/*
 * Declares app-wide Compose FontFamily values backed by bundled Roboto font resources. Each Font
 * pairs a resource with the FontWeight it is registered under, and a text style using a family
 * gets the font whose weight matches.
 */
package kr.co.draralia.webappalba.m.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kr.co.draralia.webappalba.m.R

/**
 * 앱 전체에서 사용할 커스텀 폰트 관리
 */

val primaryFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Medium)
)

/**
 * The font is registered as Bold, so a style that asks this family for FontWeight.Bold gets the
 * roboto_medium file.
 */
val secondaryFontFamily = FontFamily(
    Font(R.font.roboto_medium, FontWeight.Bold)
)

/**
 * Only the Normal weight is registered in this family.
 */
val tertiaryFontFamily = FontFamily(
    Font(R.font.roboto_mono_regular, FontWeight.Normal)
)

// 여러 폰트 웨이트를 포함하는 폰트 패밀리
val multiWeightFontFamily = FontFamily(
    Font(R.font.roboto_mono_light, FontWeight.Light),
    Font(R.font.roboto_mono_extra_light, FontWeight.ExtraLight),
    Font(R.font.roboto_mono_medium, FontWeight.Medium),
    Font(R.font.roboto_mono_black, FontWeight.Black)
)
