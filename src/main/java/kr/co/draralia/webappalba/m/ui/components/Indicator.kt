/*
 * Draws two page indicators for a pager: a row of dots where the current page is a wider rounded
 * bar, and a boxed "current / total" label whose current number gets its own colour. Both take the
 * page count and current page as plain values and read sizes and colours from a properties object.
 * Neither holds state of its own, so the caller must recompose them when the page changes.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

@Composable
fun PagerDotsIndicator(
    count: Int = 10,
    currentPage: Int = 0,
    properties: DotsIndicatorProperties = DotsIndicatorProperties(),
) {
    // Every dot is sized from properties.height: the current page is a 12dp-wide bar filling that
    // height, and the others are circles with that diameter. With count 0 the row is empty, and a
    // currentPage outside 0 until count highlights no dot.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(properties.height),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until count).forEach { i ->
            Box(
                modifier = if (i == currentPage)
                    Modifier
                        .width(12.dp)
                        .fillMaxHeight()
                        .background(properties.currentPageColor, RoundedCornerShape(2.dp))
                else {
                    Modifier
                        .size(properties.height)
                        .background(properties.nonePageColor, CircleShape)
                }
            )
            // Spacers go only between dots, so count 3 yields dot, gap, dot, gap, dot, and the
            // group stays centred without a trailing gap.
            if (i < count - 1) {
                Spacer(Modifier.width(properties.horizontalPadding))
            }
        }
    }
}

@Composable
fun PagerNumberIndicator(
    count: Int = 10,
    currentPage: Int = 0,
    properties: TextIndicatorProperties = TextIndicatorProperties()
) {
    Box(
        modifier = Modifier.background(
            properties.backgroundColor,
            RoundedCornerShape(properties.radius)
        ),
        contentAlignment = Alignment.Center
    ) {
        // currentPage is printed unchanged, so currentPage 3 and count 10 read "3 / 10". The span
        // style with currentPageColor is passed together with that number's text, while the
        // remaining characters use nonePageColor.
        Text(
            "$currentPage / $count".toSingleAnnotatedString(
                currentPage.toString(),
                SpanStyle(
                    color = properties.currentPageColor,
                    fontFamily = multiWeightFontFamily
                )
            ),
            modifier = Modifier.padding(properties.contentPaddingValues),
            color = properties.nonePageColor, fontSize = properties.fontSize,
            fontWeight = FontWeight(400),
            fontFamily = multiWeightFontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
