/*
 * Holds the settings the badge composables read: the count, the text size and color, the fill
 * color, the padding and the height.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.Palette61

/**
 * With the defaults, a 16.dp badge shows 9, which both badge shapes display unchanged.
 */
data class BadgeProperties(
    val count: Int = 9,
    val fontSize: TextUnit = 10.sp,
    val fontColor: Color = Color.Black,
    val background: Color = Palette61,
    val horizontalPadding: Dp = 5.dp,
    val height: Dp = 16.dp,
)
