/*
 * Holds one composable lambda that draws a notice banner: a full-width box 29dp tall with a 1dp
 * rounded border and a filled background, with one line of text centred in it. The text is an
 * annotated string built from three spans, so only the middle phrase is bold and the words around
 * it stay at normal weight. All three spans share one colour, one font family, and a 12dp size
 * converted to sp, with font padding turned off. Because the lambda is a val on an object, it is
 * created once and every caller reuses that same instance.
 */
package kr.co.draralia.webappalba.m.detail.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette15
import kr.co.draralia.webappalba.m.ui.theme.Palette18
import kr.co.draralia.webappalba.m.ui.theme.Palette5

object ComposableSingletonsDetailSummaryHeaderKt {
    // 교육생/연수생 모집 공고 안내 배너
    val headerLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(29.dp)
                .border(1.dp, Palette15, RoundedCornerShape(4.dp))
                .background(Palette18, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buildAnnotatedString {
                    // Each withStyle call applies its span style only to the text appended inside
                    // its block, so one segment's weight never carries into the next.
                    withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                        append("본 공고는 채용 공고가 아닌 ")
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("교육생/연수생")
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                        append(" 모집 공고입니다.")
                    }
                },
                style = TextStyle(
                    color = Palette5,
                    fontSize = CommonComponent.dpToSp(12.dp),
                    fontFamily = multiWeightFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}
