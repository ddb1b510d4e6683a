// helpersHashCode of the layout scope is only published for ConstraintLayout's inline content.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette10
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.Palette59
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.toYN

/**
 * Builds one smart-pick posting card inside a ConstraintLayout scope supplied by the caller:
 * company name, title, salary line, an optional deadline and a scrap toggle button. Each call to
 * invoke resets the shared scope, creates fresh references and chains the texts top to bottom,
 * each one starting at its predecessor's start edge. Tapping the scrap button starts a
 * ScrapAddDelProc request, and its success callback writes the new flag back into both the data
 * object and local Compose state. After the layout is declared, the scope's helpers hash is
 * compared with its earlier value to decide whether onEffect must run.
 */
class SmartPickItemContent(
    private val state : MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onEffect: () -> Unit,
    private val data: ResponseSmartPic.SmartPicData,
    private val context: Context,
    private val model: PersonHomeViewModel
) {
    @Composable
    operator fun invoke() {

        // The shared state is written on every composition; whether writing the same Unit value
        // counts as a change depends on the equality policy chosen by whoever created the state.
        state.value = Unit

        // The hash must be read before reset, because reset clears the helpers it is computed
        // from; it is compared with the new hash at the end of invoke.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()

        with(scope) {
            // All five references are created on every pass, even when no deadline text is emitted
            // and refDeadline stays unused.
            val (refCompanyName, refScrap, refAnnounceTitle, refSalary, refDeadline) = createRefs()

            // The result of fromHtml is flattened with toString, so only its plain text reaches
            // Text and any styling it carried is dropped.
            val company = UIUtil.fromHtml(if(data.workcomnm.isNotEmpty()) data.workcomnm else "").toString()
            Text(
                text = company,
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 6.dp)
                    .height(20.dp)
                    .constrainAs(refCompanyName) {
                        // The company name anchors the chain at the parent's top-start corner; the
                        // padding supplies the actual 20dp and 16dp offsets.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                style = TextStyle(
                    color = Color.Black,
                    fontSize = CommonComponent.dpToSp(13.dp),
                    fontFamily = multiWeightFontFamily,
                    letterSpacing = (-0.04).em,
                    lineHeight = 7.em,
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                )
            )

            val title = UIUtil.fromHtml(if(data.title.isNotEmpty()) data.title else "").toString()
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 20.dp, top = 4.dp, end = 20.dp)
                    .constrainAs(refAnnounceTitle) {
                        // The title hangs below the company name, so moving or removing the
                        // company text shifts every row below it.
                        top.linkTo(refCompanyName.bottom)
                        start.linkTo(refCompanyName.start)
                    }
                    .height(21.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = CommonComponent.dpToSp(15.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = multiWeightFontFamily,
                    letterSpacing = (-0.03).em,
                    lineHeight = 6.em,
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                )
            )

            // The salary line is one annotated string so that its parts can have different colours
            // within a single Text.
            val builder = AnnotatedString.Builder()
            // A pay of exactly "0" replaces the whole line with a fixed trainee label in Palette5,
            // and the pay code name is not shown.
            if(data.pay == "0") {
                builder.withStyle(SpanStyle(color = Palette5)) {
                    append("교육생/연수생 0원")
                }
            } else {
                // Otherwise the pay code name is coloured per code by AppUtils.getPayCodeColor,
                // for example the code name followed by " " plus the formatted amount and "원" when
                // pay is "10000".
                builder.withStyle(SpanStyle(color = AppUtils.getPayCodeColor(data.paycd))) {
                    append(data.paycdnm)
                }
                builder.withStyle(SpanStyle(color = Palette5)) {
                    // An empty pay leaves only the coloured code name, with no amount or currency
                    // suffix.
                    if(data.pay.isNotEmpty()) {
                        append(" ${AppUtils.formatNumber(data.pay)}원")
                    }
                }
            }
            val textSalary = builder.toAnnotatedString()
            Text(
                text = textSalary,
                modifier = Modifier
                    .padding(start = 20.dp, top = 7.dp)
                    .constrainAs(refSalary) {
                        top.linkTo(refAnnounceTitle.bottom)
                        start.linkTo(refAnnounceTitle.start)
                    },
                style = TextStyle(
                    fontSize = CommonComponent.dpToSp(12.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = multiWeightFontFamily,
                    lineHeight = 2.em,
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                )
            )

            // With an empty endday no deadline row is emitted, so nothing is laid out below the
            // salary.
            if (data.endday.isNotEmpty()) {
                val textDday = data.endday
                // Only the exact text "내일 마감" gets Palette59 and Bold; any other deadline text
                // uses Palette10 and Medium.
                val ddayColor = if(data.endday != "내일 마감") Palette10 else Palette59
                Text(
                    text = textDday,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 4.dp)
                        .constrainAs(refDeadline) {
                            top.linkTo(refSalary.bottom)
                            start.linkTo(refSalary.start)
                        },
                    maxLines = 1,
                    style = TextStyle(
                        color = ddayColor,
                        fontSize = CommonComponent.dpToSp(11.dp),
                        fontWeight = if(data.endday != "내일 마감") FontWeight.Medium else FontWeight.Bold,
                        fontFamily = multiWeightFontFamily,
                        lineHeight = 2.em,
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    )
                )
            }

            DLog.d("TEST", "smartPicData.scrap : ${data.scrap}")
            // remember keeps the state object across recompositions, and the next line overwrites
            // it with data.scrap on every pass so that fresh data wins over the remembered value.
            val isScrap = remember { mutableStateOf(data.scrap) }
            isScrap.value = data.scrap

            Column(
                modifier = CommonComponent.customClickable(
                    Modifier
                        .padding(
                            end = 14.dp,
                            top = 10.dp
                        )
                        .size(32.dp)
                ) {
                    // A new request object is built on each tap with the current scrap flag and
                    // the chat count read at that moment.
                    val scrapAddDelProc = ScrapAddDelProc(
                        context,
                        data.adid,
                        isScrap.value,
                        model.getChatCountState().intValue
                    )
                    scrapAddDelProc.toggleScrap()
                    scrapAddDelProc.setScrapDataListener(object :
                        ScrapAddDelProc.ScrapDataListener {
                        // Success maps the response type to a flag: an add result of "1" gives
                        // toYN(true), and a delete result of "1" gives toYN(false), meaning the
                        // item is no longer scrapped.
                        override fun onScrapSuccess(response: Response) {
                            // Any other Response subtype leaves scrap as the empty string, which
                            // the icon treats as not scrapped.
                            var scrap = ""
                            when(response) {
                                is ResponseScrapProcResult -> { scrap = toYN(response.result == "1") }
                                is ResponseScrapDelResult -> { scrap = toYN(response.result != "1") }
                            }
                            data.scrap = scrap
                            isScrap.value = scrap

                            // A user-info reload event is broadcast after every successful add or
                            // delete.
                            EventBus.send("kr.co.draralia.webappalba.m.USERINFO_RELOAD")
                        }

                        // On failure neither data.scrap nor isScrap changes, so the icon keeps its
                        // previous state.
                        override fun onScrapFail(response: Response) {

                        }
                    })
                }
                    .constrainAs(refScrap) {
                        // The scrap button is pinned to the parent's top-end corner, independent
                        // of the text chain.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only "Y" selects the "on" drawable; every other value, including the empty
                // string, shows "off".
                Icon(
                    painter = painterResource(id = if(isScrap.value == "Y") R.drawable.ic_img_smart_scrap_on else R.drawable.ic_img_smart_scrap_off),
                    contentDescription = null,
                    tint = Color.LightGray
                )
            }
        }

        // onEffect is scheduled only when this pass produced different constraint helpers, and
        // SideEffect runs it after the composition is applied.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onEffect)
        }
    }
}
