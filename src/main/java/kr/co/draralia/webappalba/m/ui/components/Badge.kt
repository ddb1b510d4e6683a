/*
 * Renders a numeric count from BadgeProperties in one of two shapes: a capsule that shows counts
 * above 99 as "99+", or a fixed-size circle that shows counts above 9 as "9". A wrapper starts the
 * capsule at the horizontal midpoint of its parent and offsets it from there. The capsule and the
 * circle take size, colors and font size from the same properties, and both turn off font padding
 * so the digits sit centered vertically.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

/**
 * Draws the count in a capsule whose height is height and whose width is at least height; the
 * 50 percent corner radius makes it a circle when the width equals the height.
 */
@Composable
fun CapsuleCountBadge(properties: BadgeProperties = BadgeProperties()) {
    // Counts of 10 or more get horizontalPadding instead of 4.dp. Width grows from height to fit
    // the text and the padding.
    Box(
        modifier = Modifier
            .height(properties.height)
            .widthIn(min = properties.height)
            .background(
                color = properties.background,
                shape = RoundedCornerShape(50)
            )
            .border(
                width = 1.dp,
                color = properties.background,
                shape = RoundedCornerShape(50)
            )
            .padding(horizontal = if(properties.count > 9) {properties.horizontalPadding} else {4.dp}),
        contentAlignment = Alignment.Center,
    ) {
        // Counts above 99 collapse to "99+", so 100 and 250 both read "99+", while 99 still prints
        // as "99".
        Text(
            text = if (properties.count > 99) {
                "99+"
            } else {
                // For example, a count of 42 prints "42" and, being above 9, gets
                // horizontalPadding (5.dp by default) on each side instead of 4.dp.
                properties.count.toString()
            },
            color = properties.fontColor,
            fontSize = properties.fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = multiWeightFontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

/**
 * Fills the parent's width and starts the capsule at its horizontal midpoint, moved right by start
 * and down by top.
 */
@Composable
fun CenterCapsuleCountBadge(
    top: Dp = 5.dp,
    start: Dp = 0.dp,
    properties: BadgeProperties = BadgeProperties()
){
    Row (
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ){
        // This weighted empty spacer takes the left half of the row, which pushes the badge's box
        // to begin at the center.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // The padding applies inside this right half, so start and top are measured from the
        // midpoint and from the row's top edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = start, top = top),
            contentAlignment = Alignment.TopStart,
        ){
            CapsuleCountBadge(properties)
        }
    }

}

/**
 * Draws one digit in a circle whose diameter is height. Unlike the capsule, it has no border and
 * no horizontal padding, and it does not set multiWeightFontFamily.
 */
@Composable
fun CirCleBadge(properties: BadgeProperties = BadgeProperties()) {
    Box(
        modifier = Modifier
            .size(properties.height)
            .background(
                color = properties.background,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A count of 12 shows "9". Because size fixes both width and height, the circle does not
        // widen to fit the text.
        Text(
            text = if (properties.count > 9) "9" else properties.count.toString(),
            color = properties.fontColor,
            fontSize = properties.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}
