/*
 * Bundles the modifier and the two drawable resources that ImageCheckBox draws for its checked and
 * unchecked states, defaulting to the checkmark images.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import kr.co.draralia.webappalba.m.R

data class CheckBoxProperties(
    val modifier: Modifier = Modifier,
    @DrawableRes val checkedIcon: Int = R.drawable.checkmark_check,
    @DrawableRes val uncheckedIcon: Int = R.drawable.checkmark_uncheck
)
