/*
 * Draws three popup layers for the business home screen, each fed by the layer data that
 * BizHomeViewModel publishes on layerFlow and collected with lifecycle awareness. Every layer
 * shares one contract with its caller: it never removes itself, it only writes false into the
 * visible state it was given, and the caller decides what to do with that flag. User actions go
 * back to the view model, with taps reported through trackCategories, chosen links through
 * submitLinkPack, and the opt-out choice through fetchMainLayerSetCookie. The web sheet works in
 * two passes: a hidden WebView loads the page to measure its height, then the sheet opens with a
 * second WebView of that height.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.ui.components.ImageCheckBox
import kr.co.draralia.webappalba.m.ui.components.RoundButtonProperties
import kr.co.draralia.webappalba.m.ui.components.RoundedTextButton
import kr.co.draralia.webappalba.m.ui.components.toSingleAnnotatedString
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.AppUtils
import com.pelnono.android.library.core.utils.DLog

/**
 * Message dialog: a title with a close icon, a divider, the main message with an emphasized part,
 * then a scrolling list of sections, each a bold heading over bullet lines. Back press reaches
 * onDismissRequest and clears visible, while taps outside are ignored because
 * dismissOnClickOutside is false. When no visible state is passed in, the default is a remembered
 * state private to this call, so clearing it has no effect outside this function.
 */
@Composable
fun MsgDialogLayer(
    viewModel: BizHomeViewModel = hiltViewModel(),
    visible: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // 레이어 정보
    val layerPack = viewModel.layerFlow.collectAsStateWithLifecycle().value
    // 메시지 표시
    val msgTxt = layerPack.msg
    // 트래킹 코드
    viewModel.trackCategories("레이어팝업", layerPack.trackName)
    // 팝업
    Dialog(
        onDismissRequest = { visible.value = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // contentColor is white, but every Text below sets its own color and the icon uses its own
        // tint, so the white does not show in them.
        Surface(
            shape = RoundedCornerShape(16.dp),
            contentColor = Color.White
        ) {
            // With usePlatformDefaultWidth turned off, the window no longer caps the width, so
            // 0.88 of the window width applies directly; for example, a 360dp wide screen gives a
            // card about 316.8dp wide.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.88F)
                    .padding(top = 20.dp, bottom = 28.dp),
                verticalArrangement = Arrangement.Center
            ) {

                // 다이얼로그 타이틀
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // The title and the close icon share one Box, so the title is centered on the
                    // full row width rather than on the space left of the icon.
                    Text(
                        text = layerPack.title,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontFamily = secondaryFontFamily,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_close_black),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // The close tap is tracked first, and only then is visible
                                // cleared.
                                viewModel.trackCategories("레이어팝업", "닫기")
                                visible.value = false
                            }
                    )
                }

                // 여백
                Spacer(modifier = Modifier.height(18.dp))

                // 구분선
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xffeaeef3)
                )

                // 상단 텍스트
                Spacer(modifier = Modifier.height(20.dp))
                // The data carries line breaks as the two characters backslash and n, so they are
                // turned into real newlines before toSingleAnnotatedString receives the text along
                // with mainEm. mainColor goes through the function returned by
                // AppUtils.getColorParser(), and its result is wrapped in a Compose Color for the
                // span.
                Text(
                    text = msgTxt.main
                        .replace("\\n", "\n")
                        .toSingleAnnotatedString(
                            styleString = msgTxt.mainEm,
                            style = SpanStyle(
                                color = Color(AppUtils.getColorParser()(msgTxt.mainColor))
                            )
                        ),
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    color = Color(0xff4d5260),
                    fontSize = 15.sp
                )
                Spacer(modifier = Modifier.height(20.dp))
                // 중간 설명
                LazyColumn(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The index is ignored; each entry of msgTxt.sub becomes one section, and the
                    // 20dp spacedBy of the LazyColumn separates the sections.
                    itemsIndexed(
                        items = msgTxt.sub,
                        itemContent = { _, item ->
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = item.title,
                                    color = Color(0xff4d5260),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                                // This 8dp gap separates the heading from the first bullet, which
                                // is why the loop below adds its own 12dp gap only from the second
                                // bullet on.
                                Spacer(modifier = Modifier.height(8.dp))
                                // Each string in item.item becomes one bullet row. With one string
                                // there are no inner gaps; with three strings there are two 12dp
                                // gaps.
                                item.item.forEachIndexed { index, s ->
                                    if (index > 0) {
                                        Spacer(modifier = Modifier.height(12.dp))
                                    }
                                    Row {
                                        Text(
                                            text = "•",
                                            color = Color(0xff777e8c),
                                            fontSize = 15.sp,
                                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                        )
                                        // Bullet text also has backslash-n sequences turned into
                                        // newlines. The 6dp start padding keeps wrapped lines
                                        // aligned away from the bullet sign.
                                        Text(
                                            text = s.replace("\\n", "\n"),
                                            modifier = Modifier.padding(start = 6.dp),
                                            color = Color(0xff4d5260),
                                            fontSize = 15.sp,
                                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                        )
                                    }

                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Web bottom sheet. On the first composition sheetHeight is Unspecified, so only the invisible
 * measuring WebView is composed, and it loads layerPack.link.url. When that page finishes, its
 * scrollHeight is written to sheetHeight, and the next composition opens the sheet with a fresh
 * WebView that loads the same URL at exactly that height. If the page never finishes, or the
 * script result is null or empty, sheetHeight stays Unspecified and the sheet never appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebBottomSheetLayer(
    viewModel: BizHomeViewModel = hiltViewModel(),
    visible: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // Both factories ignore the Context passed to them by AndroidView and build their WebView from
    // this composition context.
    val context = LocalContext.current
    val layerPack = viewModel.layerFlow.collectAsStateWithLifecycle().value
    // Unspecified means the height has not been measured yet; this value is what decides which
    // branch of the when below is drawn.
    val sheetHeight: MutableState<Dp> = remember { mutableStateOf(Dp.Unspecified) }

    // 웹뷰 자바스크립트 인터페이스
    class LayerWeb {
        /**
         * Called by page script as webviewlink.getWebViewLink(menu, url, action). Only the sheet
         * WebView registers this object; the measuring WebView does not. CLOSE_WINDOW only hides
         * the sheet. CLOSE_WINDOW_LINK hides it and then submits a LinkPack built from url, the
         * fixed string NEW_WINDOW and menu, with an empty titles array.
         */
        @JavascriptInterface
        fun getWebViewLink(
            menu: String,
            url: String,
            action: String
        ) {
            // Any action value other than the two listed falls through the when and does nothing.
            when (action) {
                "CLOSE_WINDOW" -> {
                    visible.value = false
                }
                "CLOSE_WINDOW_LINK" -> {
                    // 바텀시트 닫기
                    visible.value = false
                    // 딥링크 변경
                    viewModel.submitLinkPack(
                        titles = arrayOf(),
                        pack = LinkPack(url, "NEW_WINDOW", menu)
                    )
                }
            }
        }
    }

    // 웹뷰 생성 팩토리
    val webViewFactory: (Context) -> WebView = {
        WebView(context).apply {
            // JavaScript and DOM storage are both turned on so the page script can run and can
            // reach the bridge registered on the next line.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(LayerWeb(), "webviewlink")
            // The URL is read once, when AndroidView calls the factory. The update lambda is
            // empty, so a later change to layerPack does not reload a WebView that already exists.
            loadUrl(layerPack.link.url)
        }
    }

    // 웹뷰 업데이트
    val webViewUpdate: (WebView) -> Unit = {}

    // 높이 찾기 전용 웹뷰 팩토리
    val webViewFactoryWithClient: (Context) -> WebView = {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Only this measuring WebView gets a client, and that client exists only to read the
            // page height once loading is done.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    try {
                        // evaluateJavascript returns its result JSON-encoded, so a page 812 units
                        // tall arrives as the string 812 wrapped in double quotes. The script's
                        // own catch yields undefined when body access fails, and that arrives as
                        // the text null, which the check below skips.
                        view?.evaluateJavascript("try{document.body.scrollHeight.toString();}catch(e){;}") {
                            if (it != null && it.isNotEmpty() && it != "null") {
                                // Removing the quotes from the 812 example leaves 812, which
                                // becomes 812f and then Dp(812f); the page number is used directly
                                // as dp.
                                val height = it.replace("\"", "").toFloat()
                                // Setting this state leaves Unspecified, so the next composition
                                // takes the first branch and drops the measuring WebView.
                                sheetHeight.value = Dp(height)
                            }
                        }
                    } catch (e: Throwable) {
                        // Errors thrown while issuing the script call are only logged, and the
                        // sheet stays closed.
                        DLog.d("debug", "onPageFinished error = $e")
                    }
                }
            }
            // This is the same URL the sheet WebView loads later, so the page is fetched twice:
            // once to measure and once to show.
            loadUrl(layerPack.link.url)
        }
    }

    // 바텀시트
    when {
        // The sheet is drawn only when it is wanted and the page height is known. If visible is
        // false, nothing is drawn, whether or not the height has been measured.
        visible.value && sheetHeight.value != Dp.Unspecified -> {
            // skipPartiallyExpanded opens the sheet fully. confirmValueChange accepts only the
            // Hidden value, so any other state change checked through it is refused.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = {
                    it == SheetValue.Hidden
                }
            )
            // Any dismissal of the sheet itself clears visible, which removes this branch on the
            // next composition. dragHandle is null, so the sheet has no grab bar.
            ModalBottomSheet(
                onDismissRequest = { visible.value = false },
                modifier = Modifier.fillMaxWidth(),
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp
                ),
                containerColor = Color.White,
                dragHandle = null
            ) {
                // The header row is 56dp high. A 56dp spacer on the left balances the 56dp close
                // button on the right, so SpaceBetween leaves the title in the middle.
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // 타이틀 영역
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 닫기 버튼과 같은 너비의 여백
                        Spacer(modifier = Modifier.size(56.dp))

                        // 타이틀
                        Text(
                            text = layerPack.title,
                            modifier = Modifier.wrapContentWidth(),
                            color = Color.Black,
                            fontSize = 17.sp,
                            fontFamily = secondaryFontFamily,
                            textAlign = TextAlign.Center
                        )

                        // 닫기 버튼
                        IconButton(
                            onClick = {
                                visible.value = false
                                viewModel.trackCategories("레이어팝업", "닫기")
                            },
                            modifier = Modifier.size(56.dp)
                        ) {
                            // The 24dp icon sits inside the 56dp IconButton, which keeps a larger
                            // tap area.
                            Icon(
                                painter = painterResource(R.drawable.ic_close_filled),
                                contentDescription = null,
                                tint = Color.Black,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }

                    // 구분선
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(0xffeaeaf3)
                    )

                    // 웹뷰
                    AndroidView(
                        factory = webViewFactory,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sheetHeight.value),
                        update = webViewUpdate
                    )
                }
            }
            // The page view is tracked by layerPack.title, while the dialogs use trackName; this
            // call runs each time this branch composes.
            viewModel.trackCategories("레이어팝업", layerPack.title)
        }
        else -> {
            // This check keeps the measuring WebView only until a height exists. While it is still
            // Unspecified, the measuring view loads even when visible is false.
            if (sheetHeight.value == Dp.Unspecified) {
                // alpha 0 hides the view but it still takes part in layout. fillMaxWidth makes the
                // page lay out at the full width, which matches the sheet WebView width.
                AndroidView(
                    factory = webViewFactoryWithClient,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0f)
                )
            }
        }
    }
}

/**
 * Layer dialog with a title, an optional description and image, a later button and a link button.
 * When 7일간 보지 않기 is ticked, the layer name is sent through fetchMainLayerSetCookie on each of the three
 * in-dialog close paths. Closing with the back key goes through onDismissRequest and sends
 * nothing.
 */
@Composable
fun ContentDialogLayer(
    viewModel: BizHomeViewModel = hiltViewModel(),
    visible: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // 레이어 정보
    val layerPack = viewModel.layerFlow.collectAsStateWithLifecycle().value
    // 컨텐츠 표시
    val textContent = layerPack.content
    // 레이어 이름
    val name = layerPack.name
    // 트래킹 코드
    val trackName = layerPack.trackName
    // 7일간 보지 않기 체크
    val doNotShowAgain = remember { mutableStateOf(false) }
    // 트래킹 처리
    viewModel.trackCategories("레이어팝업", trackName)
    // 팝업
    Dialog(
        onDismissRequest = { visible.value = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // This card is a Column with a white rounded background rather than a Surface, and it is
        // 0.88 of the window width, the same as the message dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.88F)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {

            // 다이얼로그 타이틀
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The main text fills the row through weight 1, so the close icon always keeps its
                // own width at the right edge. Its 32dp top padding places the text below the
                // icon's 16dp offset.
                Text(
                    text = textContent.main
                        .replace("\\n", "\n")
                        .toSingleAnnotatedString(
                            styleString = textContent.mainEm,
                            style = SpanStyle(
                                color = Color(
                                    AppUtils.getColorParser()(
                                        textContent.mainColor
                                    )
                                )
                            )
                        ),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .weight(1.0f),
                    fontFamily = secondaryFontFamily,
                    fontSize = 18.sp,
                    color = Color.Black,
                    textAlign = TextAlign.Start
                )
                // The close tap is always tracked; the opt-out call follows only when the box is
                // ticked, and the dialog is hidden last.
                Icon(
                    painter = painterResource(R.drawable.ic_close_black),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .clickable {
                            viewModel.trackCategories("레이어팝업", "닫기")
                            if (doNotShowAgain.value) {
                                viewModel.fetchMainLayerSetCookie(mapOf("name" to name))
                            }
                            visible.value = false
                        }
                )
            }

            // 여백
            Spacer(modifier = Modifier.height(8.dp))

            // 본문 컨텐츠
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
            ) {

                // 본문 설명
                if (textContent.description.isNotEmpty()) {
                    // The description and its 20dp gap are drawn only when the text is not empty,
                    // so an empty description leaves no extra space.
                    Text(
                        text = textContent.description.replace("\\n", "\n"),
                        color = Color(0xff777e8c),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // 본문 이미지
                if (textContent.image.isNotEmpty()) {
                    // The fixed 156dp box paints the light blue backdrop. ContentScale.Fit with
                    // 16dp padding keeps the whole image inside it, so the backdrop shows around
                    // any image that does not fill the box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(156.dp)
                            .background(
                                color = Color(0xffeaf3fe),
                                shape = RoundedCornerShape(16.dp)
                            )
                    ) {
                        // Coil loads the image from the textContent.image string through an
                        // ImageRequest bound to the current context.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(textContent.image)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // The 36dp gap comes with the image, so with no image the buttons follow the
                    // description gap directly.
                    Spacer(modifier = Modifier.height(36.dp))
                }

                // 버튼 레이아웃
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // 나중에 선택 시 -> 팝업 닫기
                    RoundedTextButton(
                        onClick = {
                            // 트래킹 처리
                            viewModel.trackCategories("레이어팝업", "나중에")
                            // 7일간 보지 않기가 체크 되어있으면 -> 레이어 이름 전달
                            if (doNotShowAgain.value) {
                                viewModel.fetchMainLayerSetCookie(mapOf("name" to name))
                            }
                            // 다이얼로그 닫기
                            visible.value = false
                        },
                        properties = RoundButtonProperties(
                            text = "나중에",
                            modifier = Modifier.defaultMinSize(minWidth = 90.dp, minHeight = 48.dp),
                            cornerRadius = 6.dp,
                            fontSize = 15.sp,
                            fontFamily = multiWeightFontFamily,
                            textColor = Color(0xff777e8c),
                            backgroundColor = Color(0xffd3dae6)
                        )
                    )

                    // 여백
                    Spacer(modifier = Modifier.width(8.dp))

                    // 버튼 선택 시 -> 팝업 닫기 & 딥링크 매칭
                    RoundedTextButton(
                        onClick = {
                            // 트래킹 처리 & 딥링크 변경
                            viewModel.submitLinkPack(
                                titles = arrayOf("레이어팝업", textContent.button.title),
                                pack = textContent.button.link
                            )
                            // 7일간 보지 않기가 체크 되어있으면 -> 레이어 이름 전달
                            if (doNotShowAgain.value) {
                                // On the link button, submitLinkPack runs before the opt-out call
                                // and before the dialog hides, so the link is handed over even
                                // though the layer then closes.
                                viewModel.fetchMainLayerSetCookie(mapOf("name" to name))
                            }
                            // 다이얼로그 닫기
                            visible.value = false
                        },
                        properties = RoundButtonProperties(
                            text = textContent.button.title,
                            modifier = Modifier
                                .weight(1.0F)
                                .defaultMinSize(minHeight = 48.dp),
                            cornerRadius = 6.dp,
                            fontSize = 15.sp,
                            fontFamily = multiWeightFontFamily,
                            textColor = Color.White,
                            backgroundColor = Color(0xff3396fe)
                        )
                    )
                }
            }

            // 여백
            Spacer(modifier = Modifier.height(24.dp))

            // 7일간 보지 않기
            if (textContent.doNotShowAgain) {

                // 상단 구분선
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xffeaeaf3)
                )

                // 체크 영역
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(
                            color = Color(0xfff8fafc),
                            shape = RoundedCornerShape(
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            )
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 여백
                    Spacer(modifier = Modifier.width(20.dp))

                    // 체크
                    ImageCheckBox(
                        doNotShowAgain.value,
                        {
                            // This row appears only when textContent.doNotShowAgain is true.
                            // Without it the tick never changes from false, so none of the close
                            // paths sends the opt-out.
                            doNotShowAgain.value = it
                        }
                    )

                    // 여백
                    Spacer(modifier = Modifier.width(4.dp))

                    // 텍스트
                    Text(
                        text = "7일간 보지 않기",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The label toggles the same state as the box, with no ripple because
                            // indication is null. Two taps on the label cancel each other out.
                            doNotShowAgain.value = !doNotShowAgain.value
                        },
                        color = Color(0xff777e8c),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}
