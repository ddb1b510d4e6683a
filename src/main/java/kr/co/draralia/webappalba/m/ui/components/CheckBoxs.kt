/*
 * Draws a tappable image checkbox that picks the checked or unchecked drawable from
 * CheckBoxProperties and reports the flipped value when tapped.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Holds no state of its own: a tap on an unchecked box calls onCheckedChange(true), but the icon
 * changes only once the caller passes checked = true back in.
 */
@Composable
fun ImageCheckBox(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    properties: CheckBoxProperties = CheckBoxProperties()
) {
    // image
    val image = painterResource(if (checked) properties.checkedIcon else properties.uncheckedIcon)

    // remember 를 사용하여 매 recompose 마다 동일한 InteractionSource 사용
    val interactionSource = remember { MutableInteractionSource() }
    
    // indication = null removes the press ripple, and Color.Unspecified keeps the drawable's own
    // colours untinted.
    Icon(
        painter = image,
        contentDescription = null,
        modifier = properties.modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onCheckedChange(!checked) }
            ),
        tint = Color.Unspecified,
    )
}
