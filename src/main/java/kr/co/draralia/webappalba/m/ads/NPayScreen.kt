/*
 * Builds a Jetpack Compose screen where users watch ads to check in for attendance and earn Naver
 * Pay points, from six independent composables that a caller arranges and feeds.
 * renderAttendanceScreen and renderNPayButton read the same pair of counts (countCurrent of
 * countTotal), so the caller must pass matching values for the grid and the button to agree. Most
 * of these functions hold no state: clicks go back to the caller through the actionDialog and
 * dialogAction lambdas. Only bottomConnectDialog holds visibility, in a MutableState that it reads
 * to decide whether to compose the sheet and writes to false when closing.
 */
package kr.co.draralia.webappalba.m.ads

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.accentTextColor
import kr.co.draralia.webappalba.m.ui.theme.buttonBorderColor
import kr.co.draralia.webappalba.m.ui.theme.buttonColor
import kr.co.draralia.webappalba.m.ui.theme.buttonStrokeColor
import kr.co.draralia.webappalba.m.ui.theme.circleNumberColor
import kr.co.draralia.webappalba.m.ui.theme.disabledButtonColor
import kr.co.draralia.webappalba.m.ui.theme.Palette1 as palette1
import kr.co.draralia.webappalba.m.ui.theme.Palette3 as palette3
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryTextColor
import kr.co.draralia.webappalba.m.ui.theme.subTextColor

/**
 * Draws the attendance card: a header with the current and total counts, a disclaimer line, and a
 * grid of one cell per attendance, with a daily-reset note under the card. With the defaults (10
 * total, 0 done, 3 per row) it shows ten numbered circles and no reward icon.
 */
@Composable
fun renderAttendanceScreen(
    countTotal: Int = 10,
    countCurrent: Int = 0,
    countMax: Int = 3,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // --------------------
        // 광고 블럭 영역
        // --------------------
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                .background(Color.White, RoundedCornerShape(12.dp)),
        ) {
            // Padding comes before background in the card's modifier, so the white rounded card
            // sits 20dp in from each side edge. This spacer is the card's top inset.
            Spacer(modifier = Modifier.height(20.dp))

            // The 48dp tinted header bar holds two texts pinned to opposite ends of the Box: the
            // title at CenterStart and the count at CenterEnd.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(1f)
                    .padding(start = 20.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(palette1, RoundedCornerShape(8.dp)),
            ) {
                Text(
                    text = "오늘의 출석체크",
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart),
                    color = palette3,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 19.2.sp,
                )

                // Shows the count as two styled parts. For example, countCurrent 3 and countTotal
                // 10 render "3번" in accentTextColor, then " / 10번" in secondaryTextColor at medium
                // weight.
                Text(
                    buildAnnotatedString {
                        append("${countCurrent}번")
                        withStyle(SpanStyle(color = secondaryTextColor, fontWeight = FontWeight.Medium)) {
                            append(" / ${countTotal}번")
                        }
                    },
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.CenterEnd),
                    color = accentTextColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Right,
                    lineHeight = 18.sp,
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // This note is styled through TextStyle with multiWeightFontFamily and
            // LineBreak.Simple, unlike the header texts, which set their style through direct
            // parameters.
            Text(
                "광고 영상 내용은 알바천국과 무관하며 '광고 시청' 만 완료해도 네이버 포인트 지급됩니다.",
                modifier = Modifier.padding(horizontal = 24.dp),
                style = TextStyle(
                    color = Color(0xFF9CA2AC),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = multiWeightFontFamily,
                    lineHeight = 16.8.sp,
                    lineBreak = LineBreak.Simple,
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // --------------------
            // 날짜 블럭 영역
            // --------------------
            // 출석을 모두 채우면 마지막 칸에 보상 아이콘이 오도록 줄 끝까지 칸을 늘린다
            val remainder = countTotal % countMax
            // Padding applies only when countCurrent equals countTotal. Example with countTotal 10
            // and countMax 3, all done: remainder is 1, so 2 cells are added and countItem is 12.
            // With countTotal 9, remainder is 0, so a full extra row of 3 is added and countItem
            // is 12 again. While attendance is incomplete, countItem is just countTotal.
            val countItem = (if (countCurrent != countTotal) 0 else if (remainder == 0) countMax else countMax - remainder) + countTotal
            // Rounds countItem / countMax up. Example: 10 cells in rows of 3 gives 3 + 1 = 4 rows,
            // and 12 cells gives exactly 4.
            val countRow = countItem / countMax + (if (countItem % countMax != 0) 1 else 0)
            // Each row reserves 96dp, so the grid's fixed height is 96 × countRow (384dp for 4
            // rows). Scrolling is disabled, so this height has to fit every row.
            val heightItem: Int = 96
            LazyVerticalGrid(
                columns = GridCells.Fixed(count = 3),
                modifier = Modifier
                    .fillMaxWidth()
                    .height((heightItem * countRow).dp)
                    .padding(start = 20.dp, end = 20.dp),
                state = rememberLazyGridState(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                userScrollEnabled = false,
            ) {
                // Picks each cell's content by index. Cells below countCurrent show the done icon.
                // Cells up to countTotal show a numbered circle. The last cell of a padded grid
                // shows the reward icon, and other padded cells stay empty.
                items(countItem) { index: Int ->
                    if (index < countCurrent) {
                        Icon(
                            painter = painterResource(R.drawable.icon_ads_clear),
                            contentDescription = null,
                            tint = Color.Unspecified,

                            )
                    } else if (index < countTotal) {
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.icon_ads_eclipse),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )

                            // The label is 1-based, so index 0 shows "1". graphicsLayer moves only
                            // the drawing, not the layout, so the cell and circle keep their size
                            // and position.
                            Text(
                                "${index + 1}", modifier = Modifier
                                    .graphicsLayer {
                                        // 아래로 11 px
                                        translationY = 11f
                                    },
                                color = circleNumberColor,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.ExtraBold,
                                textAlign = TextAlign.Center,
                            )
                        }
                    } else if (index == (countItem - 1)) {
                        // While attendance is incomplete, countItem equals countTotal, so the last
                        // index is already caught by the numbered-circle branch. The reward icon
                        // therefore appears only once countCurrent reaches countTotal.
                        Icon(
                            painter = painterResource(R.drawable.icon_ads_attendance),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        }

        // Aligned to the end of the outer column, outside the white card, with a 24dp right inset.
        Text(
            "출석체크 횟수는 매일 리셋돼요",
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 24.dp),
            fontSize = 11.sp,
            color = subTextColor,
            fontWeight = FontWeight.Bold,
            lineHeight = 13.2.sp,
        )
    }
}

/**
 * Draws the bottom action bar: a 75dp white strip with a one-pixel-wide light border around one
 * full-width button. The button's look and behaviour depend on countCurrent versus countTotal.
 */
@Composable
fun renderNPayButton(
    countTotal: Int = 10,
    countCurrent: Int = 0,
    actionDialog: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = Color(0xFFF0F2F5),
            )
            .fillMaxWidth()
            .height(75.dp)
            .background(Color.White)
            .padding(
                start = 16.dp,
                top = 11.dp,
                end = 16.dp,
                bottom = 10.dp,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The active button shows only while attendance remains and countTotal is positive. For
        // example, 3 of 10 is active, while 10 of 10 or a countTotal of 0 falls to the grey
        // branch.
        if ((countCurrent < countTotal) && countTotal > 0) {
            Button(
                onClick = { actionDialog() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp),
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(1.dp, buttonStrokeColor),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor
                )
            ) {
                // Before the first check-in (countCurrent 0) the label invites a first attendance;
                // after that it invites one more.
                Text(
                    text = if (countCurrent == 0) "광고 보고 출석체크하기" else "광고 보고 한번 더 출석체크하기",
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.4.sp,
                )
            }
        } else {
            // The finished state still uses a Button, but its onClick does nothing and its label
            // is blank, so taps have no effect and the grey container is all that shows.
            Button(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp),
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(1.dp, disabledButtonColor),
                colors = ButtonDefaults.buttonColors(
                    containerColor = disabledButtonColor
                )
            ) {
                Text(
                    text = "",
                    fontSize = 17.sp,
                )
            }
        }
    }
}

/**
 * Draws the two-line headline: a mostly green line, then a Naver Pay badge followed by black text.
 * Both lines are centred horizontally in a full-width column.
 */
@Composable
fun renderCopyWriteScreen() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The outer color paints "매일 출석체크" green; only the "하면" span overrides it to black.
        // Turning off font padding keeps the 26sp lines close together.
        Text(
            text = buildAnnotatedString {
                append("매일 출석체크")
                withStyle(SpanStyle(color = Color.Black)) {
                    append("하면")
                }
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF09AB49),
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is forced to 58 × 25dp on a green pill background. The 4dp padding insets
            // the drawn icon inside that pill.
            Icon(
                painter = painterResource(R.drawable.icon_airbadge_npay),
                contentDescription = null,
                modifier = Modifier
                    .width(58.dp)
                    .height(25.dp)
                    .background(Color(0xFF00DE5A), RoundedCornerShape(24.dp))
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = "포인트를 드려요!",
                color = Color.Black,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }

    }
}

/**
 * Lists notices from a string resource inside a fixed 340dp area. Any "LIMIT" token in a notice is
 * replaced by countMax.
 */
@Composable
fun renderNoticeScreen(
    countMax: Int = 10
) {
    val context = LocalContext.current
    // Resolves the string array through the current Context, so the notices follow the device's
    // resource configuration, such as locale.
    val list = context.resources.getStringArray(R.array.event_notice).toList()

    // The column's height is fixed at 340dp, so the LazyColumn below it scrolls when the notices
    // run longer than the space left under the heading row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(340.dp)
            .padding(
                start = 20.dp,
                end = 20.dp,
            ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_notice),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "꼭 읽어주세요",
                color = subTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.8.sp,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        LazyColumn (
            modifier = Modifier,
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            userScrollEnabled = true,
        ){
            // Every occurrence of "LIMIT" is replaced. With the default countMax 10, a notice
            // containing LIMIT shows 10 in its place. Notices without the token pass through
            // unchanged.
            items(list.size) { index ->
                val notice = list[index].replace(
                    oldValue = "LIMIT",
                    newValue = countMax.toString()
                )
                Text(
                    text = buildAnnotatedString {
                        // The paragraph style spans the whole notice (0 to notice.length), so the
                        // hanging indent applies to every wrapped line of that notice.
                        append(notice)
                        // 줄바꿈된 줄은 들여쓰기
                        addStyle(
                            ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 7.sp)),
                            0,
                            notice.length
                        )
                    },
                    color = subTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 16.8.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    )
                )
            }
        }
    }
}

/**
 * Draws a 40dp settings row with a gear icon, a label and a right arrow. A tap anywhere in the row
 * calls actionDialog.
 */
@Composable
fun renderSettingScreen(
    actionDialog: () -> Unit = {},
) {
    // Padding is applied before clickable, so the 20dp side margins are outside the tap target and
    // only the inner area reacts.
    Box(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp
            )
            .clickable(
                onClick = {
                    actionDialog()
                }
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(
                    start = 12.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 6.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_setting),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "네이버페이 포인트 적립 설정",
                color = subTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.8.sp,
            )
            // The weighted spacer takes all leftover width, which pushes the arrow icon to the far
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.icon_arrow_right),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Shows a modal bottom sheet asking the user to connect Naver Pay. The caller controls visibility
 * through isVisible. The default is a MutableState remembered inside this composable and starting
 * at true, so a caller that omits it cannot reopen the sheet after it closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomConnectDialog(
    isVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
    dialogAction: () -> Unit = {}
) {
    // The sheet is only composed while isVisible is true. Setting it to false removes the sheet,
    // and the sheet state below is recreated the next time it opens.
    if (isVisible.value) {
        // skipPartiallyExpanded is false, so the sheet can rest half-open as well as fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )

        // Swiping down or tapping outside the sheet triggers onDismissRequest, which clears
        // isVisible. dragHandle is null, so no handle bar is drawn above the content.
        ModalBottomSheet(
            onDismissRequest = {
                isVisible.value = false
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 24.dp,
                topEnd = 24.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            containerColor = Color.White,
            dragHandle = null,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The close button in the top-right corner clears the same flag as a dismiss, so
                // both ways of closing leave identical state.
                IconButton(
                    onClick = { isVisible.value = false },
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.TopEnd),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_v2),
                        contentDescription = "닫기"
                    )
                }


                // The content column shares the Box with the close button, so the two overlap. The
                // 40dp top spacer pushes the badges down from the top edge.
                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                ) {
                    Spacer(modifier = Modifier.height(40.dp))
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_airbadge_npay),
                            contentDescription = null,
                            modifier = Modifier
                                .background(Color(0xFF00DE5A), RoundedCornerShape(24.dp))
                                .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                            tint = Color.Unspecified,
                        )

                        Spacer(modifier = Modifier.width(18.dp))

                        Icon(
                            painter = painterResource(R.drawable.icon_naver_plus),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }


                    Spacer(modifier = Modifier.height(16.dp))
                    // The two-line message is centred, with a line height of 18 × 1.4 = 25.2sp.
                    Text(
                        "네이버페이 포인트 적립을 위해\n네이버페이를 연결해야 해요.",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = palette3,
                        fontSize = 18.sp,
                        lineHeight = (18 * 1.4).sp,
                        fontFamily = secondaryFontFamily,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(28.dp))

                    // Tapping connect only calls dialogAction and leaves isVisible as it is. The
                    // sheet stays open unless that action or the caller sets the flag to false.
                    Button(
                        onClick = { dialogAction() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(6.dp),
                        border = BorderStroke(1.dp, buttonBorderColor),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = buttonColor
                        ),
                    ) {
                        Text(
                            "연결하기",
                            fontFamily = secondaryFontFamily,
                        )
                    }
                }
            }
        }
    }
}
