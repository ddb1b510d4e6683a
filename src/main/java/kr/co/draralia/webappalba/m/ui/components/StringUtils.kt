/*
 * Builds styled text for Compose. One helper styles a chosen substring inside one or more strings
 * and joins the results. Another measures how wide a string renders and returns that width in Dp.
 * Both styling helpers mark only the first match of the target text; any later matches stay plain.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

@Composable
fun makeMultiTargetAnnotatedString(
    styleTextEntries: List<Triple<String, String, SpanStyle>>
): AnnotatedString {
    return buildAnnotatedString {
        // Entries are appended one after another with no separator. For ("Pay 5 now", "5", bold),
        // "Pay " is plain, "5" is bold and " now" is plain. If the target is missing, the whole
        // origin text is appended unstyled.
        styleTextEntries.forEach { (originText, targetText, spanStyle) ->
            val startIndex = originText.indexOf(targetText)
            if (startIndex < 0) {
                append(originText)
            } else {
                if (startIndex > 0) {
                    val normalTextBefore = originText.substring(0, startIndex)
                    append(normalTextBefore)
                }
                withStyle(spanStyle) {
                    append(targetText)
                }
                if (startIndex != originText.length) {
                    // Appends everything after the match, which is an empty string when the target
                    // ends the origin text.
                    val normalTextAfter = originText.substring(startIndex + targetText.length)
                    append(normalTextAfter)
                }
            }
        }
    }
}

/**
 * Lays the string out with the given style and no width limit, then turns the pixel width into Dp
 * with the current screen density. It calls rememberTextMeasurer, so it must run inside
 * composition.
 */
@Composable
fun String.toDp(style: TextStyle): Dp {

    val textMeasurer = rememberTextMeasurer()

    val densityInstance = LocalDensity.current
    return densityInstance.run {
        textMeasurer.measure(AnnotatedString(this@toDp), style).size.width.toDp()
    }
}

/**
 * 1개의 스타일만 적용
 */
@Composable
fun String.toSingleAnnotatedString(
    styleString: String,
    style: SpanStyle
): AnnotatedString {

    // The whole string is appended first, and then the style is laid over the matching range. For
    // example, "Hello World" with "World" gets the style on characters 6 to 11.
    return buildAnnotatedString {
        withStyle(SpanStyle()) {
            append(this@toSingleAnnotatedString)
        }

        // The search is case-sensitive and starts at 0, so only the first exact match is styled.
        // If nothing matches, the text comes back unstyled.
        val startIndex = this@toSingleAnnotatedString.indexOf(styleString, 0, false)

        if (startIndex > -1) {
            addStyle(
                style = style,
                start = startIndex,
                end = startIndex + styleString.length
            )
        }
    }
}
