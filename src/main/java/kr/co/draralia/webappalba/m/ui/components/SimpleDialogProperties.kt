/*
 * Holds a dialog's title, message, button labels and callbacks. Both callbacks default to doing
 * nothing, so either may be left out.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.ui.graphics.Color

data class SimpleDialogProperties(
    val message: String = "",
    val title: String = "",
    val messageColor: Color = Color.Black,
    val textCancel: String = "취소",
    val textConfirm: String = "확인",
    val onCancel: () -> Unit = {},
    val onConfirm: () -> Unit = {},
)
