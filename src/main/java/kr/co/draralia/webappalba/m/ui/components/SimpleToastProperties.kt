/*
 * Groups a toast's colors, shape and size. The defaults give white text on a translucent dark 320
 * by 48 dp box with 8 dp rounded corners.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SimpleToastProperties(
    val fontColor: Color = Color.White,
    val backgroundColor: Color = Color(0x99000000),
    val shape: Shape = RoundedCornerShape(8.dp),
    val width: Dp = 320.dp,
    val height: Dp = 48.dp,
)
