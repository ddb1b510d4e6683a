package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.ui.theme.Palette13
import kr.co.draralia.webappalba.m.ui.theme.Palette37

/**
 * Defaults give 4dp-high dots with 3dp horizontal padding, and Palette37 marks the current page.
 */
data class DotsIndicatorProperties(
    val currentPageColor: Color = Palette37,
    val nonePageColor: Color = Palette13,
    val horizontalPadding: Dp = 3.dp,
    val height: Dp = 4.dp
)
