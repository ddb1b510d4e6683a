/*
 * Bundles the label, size, corner radius, font and colors for a rounded button into one immutable
 * value that callers can copy with changes. Unset fields default to zero size and radius, 12 sp
 * normal black text, and a transparent fill and border.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

data class RoundButtonProperties(
    val text: String = "",
    val modifier: Modifier? = null,
    val cornerRadius: Dp = 0.dp,
    val width: Dp = 0.dp,
    val height: Dp = 0.dp,
    val fontSize: TextUnit = 12.sp,
    val fontFamily: FontFamily? = null,
    val fontWeight: FontWeight = FontWeight.Normal,
    val textColor: Color = Color.Black,
    val backgroundColor: Color = Color.Transparent,
    val borderColor: Color = Color.Transparent
)
