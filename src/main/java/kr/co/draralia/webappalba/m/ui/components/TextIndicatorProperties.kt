/*
 * Holds the styling values for a text indicator: colours for the current page and other pages,
 * padding, corner radius, background colour and font size. Equality, hashing and string output are
 * written out by hand over all seven constructor values, including the private modifier. As a
 * result, two instances built from the same arguments compare equal and hash the same.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.Palette9

class TextIndicatorProperties(
    private val modifier: Modifier = Modifier,
    val currentPageColor: Color = Palette5,
    val nonePageColor: Color = Palette9,
    val contentPaddingValues: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    val radius: Dp = 10.dp,
    val backgroundColor: Color = Color(0x0F343840),
    val fontSize: TextUnit = 10.sp
) {
    /**
     * Compares field by field and stops at the first difference. Two instances with a different
     * Modifier chain are unequal even when every visible value matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndicatorProperties) return false

        if (modifier != other.modifier) return false
        if (currentPageColor != other.currentPageColor) return false
        if (nonePageColor != other.nonePageColor) return false
        if (contentPaddingValues != other.contentPaddingValues) return false
        if (radius != other.radius) return false
        if (backgroundColor != other.backgroundColor) return false
        if (fontSize != other.fontSize) return false

        return true
    }

    /**
     * Combines the same seven fields in the same order that equals checks, using a multiplier of
     * 31. This keeps equal instances hashing alike.
     */
    override fun hashCode(): Int {
        var result = modifier.hashCode()
        result = 31 * result + currentPageColor.hashCode()
        result = 31 * result + nonePageColor.hashCode()
        result = 31 * result + contentPaddingValues.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + fontSize.hashCode()
        return result
    }

    /**
     * The output also shows the private modifier, so two printed instances can be told apart by
     * it.
     */
    override fun toString(): String {
        return "TextIndicatorProperties(" +
            "modifier=$modifier, " +
            "currentPageColor=$currentPageColor, " +
            "nonePageColor=$nonePageColor, " +
            "contentPaddingValues=$contentPaddingValues, " +
            "radius=$radius, " +
            "backgroundColor=$backgroundColor, " +
            "fontSize=$fontSize" +
            ")"
    }
}
