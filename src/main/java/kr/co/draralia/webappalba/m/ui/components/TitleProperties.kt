/*
 * Bundles a title string, its text and background colors and a click callback, each with a
 * default.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.ui.graphics.Color

data class TitleProperties(
    val title : String = "",
    val titleColor : Color = Color.Black,
    val backgroundColor : Color = Color.White,
    val click : () -> Unit = {}
)
