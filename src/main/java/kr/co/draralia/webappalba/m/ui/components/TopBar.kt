/*
 * Draws three header bars with Jetpack Compose: a home bar with a title and two icon buttons, a
 * back bar with an optional title, and a search bar with a back button, a text field, and clear
 * and go buttons. Apart from the search bar's focus requester, the bars hold no state of their
 * own. Colors, icons, title text and click handlers arrive through TitleProperties and
 * ButtonProperties, and each tap is passed straight to the matching callback. The search text
 * lives in the caller's State, so typed input flows up through onSearchText and comes back down as
 * text.value on the next recomposition.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette6
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

/**
 * 🎯 주요 기능:
 * - 홈 화면 상단 타이틀과 액션 버튼 두 개 노출
 * - 배경색/텍스트색/아이콘은 Properties를 통해 화면별로 차등 적용
 *
 * 🔄 상태 흐름:
 * - titleProperties.click: 타이틀 클릭 처리
 * - buttonProperties.clickFluid: 첫 번째 버튼 동작
 * - buttonProperties.clickClose: 두 번째 버튼 동작
 * - badgeCount > 0일 때 첫 번째 버튼 위에 뱃지 표기
 */
@Composable
fun TopHomeBar(
    badgeCount: Int = 0,
    titleProperties: TitleProperties = TitleProperties(),
    buttonProperties: ButtonProperties = ButtonProperties(),
) {

    // The Box stacks its children: the title button sits at the top-start corner and the button
    // Row is aligned center-end, so a long title can run underneath the right-hand buttons instead
    // of pushing them aside. Background is applied before padding, so the color also fills the 20
    // dp and 6 dp padding areas.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.headerHeight))
            .background(titleProperties.backgroundColor)
            .padding(start = 20.dp, end = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // 타이틀 버튼
        TextButton(
            onClick = {
                titleProperties.click()
            },
            modifier = Modifier
                .fillMaxHeight(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // 타이틀 텍스트
            titleProperties.run {
                // fillMaxHeight followed by wrapContentHeight(CenterVertically) lets the text take
                // the full bar height while its glyphs stay vertically centered, so the tappable
                // area spans the whole bar.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = titleColor,
                    fontSize = 18.sp,
                    fontFamily = secondaryFontFamily
                )
            }
        }
        // 우측 끝 버튼 영역
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // 첫 번째 버튼 + 알림 뱃지
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(44.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The IconButton fills its 44 dp wide, full-height Box, so the whole slot is
                // tappable. The badge below is drawn later in the same Box and therefore paints
                // over the icon.
                IconButton(
                    onClick = {
                        buttonProperties.clickFluid()
                    },
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Color.Unspecified turns off tinting, so the drawable keeps its own colors. A
                    // null contentDescription leaves the button without an accessibility label.
                    Icon(
                        painter = painterResource(id = buttonProperties.iconFluid),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                // Zero and negative counts both hide the badge. For example, badgeCount = 3 shows
                // it, while 0 or -1 does not.
                if (badgeCount > 0) {
                    // The badge goes in the Box's top-start corner and receives two dp values plus
                    // a BadgeProperties built from the count. CenterCapsuleCountBadge decides how
                    // those values place it.
                    CenterCapsuleCountBadge(
                        5.dp, 0.dp,
                        properties = BadgeProperties(
                            badgeCount
                        )
                    )
                }
            }
            // 두 번째 버튼
            IconButton(
                onClick = {
                    buttonProperties.clickClose()
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .width(44.dp)
            ) {
                Icon(
                    painter = painterResource(id = buttonProperties.iconClose),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Shows a back button followed by an optional title on a header-height strip colored by
 * titleProperties. Tapping the back icon only calls buttonProperties.clickBack.
 */
@Composable
fun TopBackBar(
    titleProperties: TitleProperties = TitleProperties(),
    buttonProperties: ButtonProperties = ButtonProperties(),
) {

    // Background is applied before padding, so the color also fills the start padding area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(titleProperties.backgroundColor)
            .height(dimensionResource(id = R.dimen.headerHeight))
            .padding(start = dimensionResource(id = R.dimen.start)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The image is a square as tall as the header, which gives a large touch target.
        // ContentScale.None draws the drawable at its intrinsic size, centered in that square,
        // instead of stretching it.
        Image(
            painter = painterResource(id = buttonProperties.iconBack), contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.headerHeight))
                .clickable {
                    buttonProperties.clickBack()
                }
            , contentScale = ContentScale.None
        )
     // A blank title such as "" or "   " skips the Text entirely, so only the back button remains.
     if (titleProperties.title.isNotBlank()) {
        // The Text has no fixed width, so TextAlign.Center only centers lines relative to each
        // other in a two-line title. The title still starts right after the back icon.
        Text(
            titleProperties.title,
            color = titleProperties.titleColor,
            fontSize = 18.sp,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }

    }

}

/**
 * 🔎 검색 바
 *
 * 📝 주의사항:
 * - 검색 화면 진입 시 포커스 자동 획득을 위해 FocusRequester를 remember로 유지하고 LaunchedEffect(Unit)에서 500ms 후 한 번만 requestFocus 수행.
 * - 길이 제한은 20자. 초과 입력은 무시(업데이트하지 않음).
 * - 완료(Done) 키 입력 시 검색 트리거.
 *
 * 🔄 상태 흐름:
 * - text: 검색 문자열을 들고 있어야 함(상위에서 전달/관리).
 * - 포커스 변화는 onFocus로 전달.
 * - 입력/삭제/검색 아이콘 클릭 → 상위 콜백으로 분리 전달.
 *
 */
@Composable
fun TopBackSearchBar(
    properties: ButtonProperties = ButtonProperties(),
    text: State<String>,
    hint: String = "검색어를 입력해주세요.",
    onSearchText: (String) -> Unit = {},
    onFocus: (Boolean) -> Unit = {},
) {
    // ⚠️ FocusRequester는 TextField를 고정적으로 유지 (recomposition에도 동일 인스턴스 필요)
    val focusRequester = remember { FocusRequester() }

    // Keying on Unit runs this block once each time the search bar enters composition, not on
    // recomposition. If the bar leaves composition within the 500 ms, the coroutine is cancelled
    // and no focus request is made.
    LaunchedEffect(Unit) {
        // 검색 화면 진입 후 자동 포커스 최초 1회
        delay(500) // 살짝 지연 시켜서 포커스잡히도록
        // Focus goes to the text field through the same requester attached in its modifier chain,
        // so the user can start typing without tapping the field.
        focusRequester.requestFocus()
    }

    // The 64 dp white Box vertically centers the header-height Row, leaving white space above and
    // below it when the header height is smaller.
    Box(Modifier.height(64.dp)
        .fillMaxWidth()
        .background(Color.White)
        , contentAlignment = Alignment.Center
    ) {
        // 입력 박스 + 좌측 뒤로가기 + 우측 실행 버튼
        Row(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.headerHeight))
                .fillMaxWidth()
                .padding(start= dimensionResource(id= R.dimen.start), end = 16.dp),

            verticalAlignment = Alignment.CenterVertically
        ) {
            // 좌측 뒤로가기
            Image(
                painter = painterResource(id = properties.iconBack),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.headerHeight))
                    .clickable{
                        // Only the back callback runs here. The search text and focus are left to
                        // the caller.
                        properties.clickBack()
                    }
                 , contentScale = ContentScale.None
            )
            // 테두리가 있는 입력 영역
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .border(1.dp, Color.Black, RoundedCornerShape(6.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 검색 입력 필드
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        // 길이 제한: 20자 초과 입력은 무시 (업데이트하지 않음)
                        if (it.length <= 20) {
                            // The check runs on the whole new value, so oversized input is dropped
                            // rather than cut. With 20 characters present, typing one more gives
                            // length 21 and nothing is forwarded; pasting 25 characters into an
                            // empty field also forwards nothing. Because the field shows
                            // text.value, it stays unchanged until the caller updates its State.
                            onSearchText(it)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .onFocusChanged { focusState ->
                            // 현재 포커스 상태를 상위로 전달
                            onFocus(focusState.hasFocus)
                        }
                        .focusable()
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = multiWeightFontFamily,
                        lineHeight = 16.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            // 키보드의 검색(Done) 동작 시에도 동일한 실행 콜백 호출
                            properties.clickGo(text.value)
                        }
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            Modifier
                                .background(Color.White)
                                .padding(top = 0.dp, bottom = 0.dp)
                        ) {
                            // 힌트 텍스트 (텍스트가 비었을 때만 표시)
                            if (text.value.isEmpty()) {
                                // The color argument overrides the color inside the TextStyle, so
                                // the hint is drawn in Palette6, not white.
                                Text(
                                    text = hint,
                                    color = Palette6,
                                    maxLines = 1,
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = multiWeightFontFamily
                                    )
                                )
                            }
                            // The inner text field is drawn after the hint in the same Box, so
                            // both start at the same top-left position. The hint disappears once
                            // text.value becomes non-empty.
                            innerTextField()
                        }
                    }
                )

                // 1. 초기화 버튼
                if (text.value.isNotEmpty()) {
                    // The clear button appears only while there is text, so an empty field shows
                    // just the go button at the end of the bordered area.
                    val base =  Modifier
                        .size(width = 44.dp, height = 38.dp)
                    Image(
                        painter = painterResource(id = properties.iconDel),
                        contentDescription = null,
                        modifier =
                            base
                                .clickable {
                                    // Focus is requested again after the delete callback, so the
                                    // field stays focused after clearing.
                                    properties.clickDel()
                                    // 입력 삭제 후 포커스 재요청
                                    focusRequester.requestFocus()
                                }
                        , contentScale = ContentScale.None
                    )
                }
                // 2. 검색 실행 버튼
                val base = Modifier
                    .size(width = 44.dp, height = 38.dp)



                // The go button is always shown and passes the current text.value to clickGo, the
                // same call the keyboard's Done action makes. Nothing here checks the text first,
                // so an empty string can be passed.
                Image(
                    painter = painterResource(id = properties.iconGo),
                    contentDescription = null,
                    modifier =
                        base
                            .clickable {
                                properties.clickGo(text.value)
                                }
                        ,
                    contentScale = ContentScale.None

                )
            }
        }
    }
}
