/*
 * Shows a horizontally paged event banner strip with a dot indicator, fed by the banner list in
 * PersonHomeViewModel. Layout builds a pager with an almost endless page count and maps each page
 * onto the list by modulo. It runs two effects: one jumps to a middle page once, and the other
 * moves forward one page every five seconds. Each page goes through renderPage to renderBanner,
 * which logs a view whenever visibility turns true and, on tap, logs an event and passes the
 * banner's link to the hosting activity. The indicator reads the same pager state.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner.EventItem
import kr.co.draralia.webappalba.m.ui.theme.MainColor

class BannerSection {

    @Composable
    fun Layout(
        model: PersonHomeViewModel = hiltViewModel(),
    ) {
        run {
            // Nothing is drawn when the list is empty, which also keeps every later modulo by the
            // list size away from zero.
            if (model.bannerEventItems.isNotEmpty()) {
                run {
                    // Holds the window-space center of the pager, updated on each layout pass and
                    // passed to every page for visibility tracking.
                    var position by remember { mutableStateOf(Offset(0f, 0f)) }
                    // Pager state
                    val pagerState = rememberPagerState(
                        initialPage = 0,
                        pageCount = { Int.MAX_VALUE }
                    )
                    // 무한 스크롤을 위해 가운데쯤에 있는 첫 번째 배너 위치로 이동
                    LaunchedEffect(Unit) {
                        // Starts near the middle so the user can swipe backward as well as
                        // forward. The loop moves up to the next multiple of the list size, so the
                        // first page shown maps to item 0. With 4 items, 1073741823 becomes
                        // 1073741824.
                        var i = Int.MAX_VALUE / 2
                        while (i % model.bannerEventItems.size != 0) { ++i }
                        pagerState.scrollToPage(i)
                    }
                    // 5초마다 자동 스크롤
                    LaunchedEffect(pagerState.currentPage) {
                        // Keyed on currentPage, so any page change, automatic or by swipe, cancels
                        // this loop and restarts the five-second countdown from zero.
                        delay(5000)
                        while (true) {
                            // The scroll animation runs as non-cancellable so that the restart
                            // caused by its own page change does not cut the animation off midway.
                            withContext(NonCancellable) {
                                if (pagerState.currentPage + 1 in 0..Int.MAX_VALUE) {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                            delay(5000)
                        }
                    }
                    val context = LocalContext.current

                    // 외부 Column 구성
                    Column(modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp).fillMaxSize().height(89.dp)) {
                        Box(
                            modifier = Modifier.fillMaxWidth().height(72.dp)
                        ) {
                            run {
                                // 배너 영역
                                HorizontalPager(
                                    state = pagerState,
                                    modifier = Modifier.fillMaxWidth().height(72.dp).onGloballyPositioned { coordinate -> position = coordinate.boundsInWindow().center }
                                ) { page -> renderPage(model, position, context, page) }
                                // Drawn after the pager in the same Box, so this drawable-backed
                                // view lies on top of the banner area as a frame.
                                AndroidView(
                                    factory = { createBackgroundView(it) },
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                        // 인디케이터 표시
                        Column(
                            modifier = Modifier.padding(top = 11.dp).fillMaxWidth().wrapContentHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // selected reduces the huge page index to an item index. For example,
                            // page 1073741825 with 4 items selects dot 1.
                            PagerIndicator(
                                modifier = Modifier.wrapContentSize(),
                                count = model.bannerEventItems.size,
                                spacing = 4.dp,
                                selected = pagerState.currentPage % model.bannerEventItems.size,
                                selectedColor = MainColor,
                                unselectedColor = Color(0xFFCED3DB)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun PagerScope.renderPage(model: PersonHomeViewModel, position: Offset, context: Context, index: Int) {
        // 배너 표시
        if (model.bannerEventItems.isNotEmpty()) {
            // Uses the same modulo as the indicator, so the page and the dot always refer to the
            // same item.
            val item: EventItem = model.bannerEventItems[index % model.bannerEventItems.size]
            // position goes to CommonComponent.TrackVisibility, whose boolean result reaches
            // renderBanner as visible.
            CommonComponent.TrackVisibility(position) { visible -> renderBanner(item, context, visible) }
        }
    }

    @Composable
    private fun renderBanner(item: EventItem, context: Context, visible: Boolean) {
        // 배너가 화면에 보이면 카운팅합니다.
        LaunchedEffect(visible) {
            // Keyed on visible, so a view is logged each time the banner becomes visible again,
            // not only the first time.
            if (visible) {
                // Changes the item object held in the view model list. The click handler
                // overwrites the same fields, so they are set right before each sendLog call.
                item.PRODUCTCD = "DRAW"
                item.LOGTYPE = "VIEW"
                CommonComponent.sendLog(item)
            }
        }

        with(CommonComponent) {
            // 배경 색상을 지정합니다.
            val bgcolor = item.BGCOLOR
            // An empty BGCOLOR falls back to white, which shows in any space ContentScale.Fit
            // leaves around the image.
            val backgroundColor = CommonComponent.parseHexColor(if (bgcolor.isEmpty()) "#FFFFFF" else bgcolor)

            // Box를 구성합니다.
            Box(
                modifier = Modifier.fillMaxSize().noRippleClickable { onBannerClick(item, context) }.background(backgroundColor)
            ) {
                // 배너 이미지를 표시합니다. (Compose GlideImage)
                GlideImage(
                    imageModel = { imageUrlOf(item) },
                    modifier = Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(contentScale = ContentScale.Fit)
                )
            }
        }
    }

    private fun onBannerClick(item: EventItem, context: Context) {
        item.PRODUCTCD = "DRAW"
        item.LOGTYPE = "EVENT"
    
        // The log is sent before navigation whether or not the context is a PersonHomeActivity.
        // With any other context, only the log is sent.
        CommonComponent.sendLog(item)
        (context as? PersonHomeActivity)?.runScript(
            item.APPTITLE,
            item.URL.let {
                // URLUtil.isValidUrl accepts strings that start with a recognized scheme. Anything
                // else is treated as a site-relative path and appended to the fixed base address.
                if(URLUtil.isValidUrl(it))
                    it
                else
                    "https://m.parttime.example$it"
            },
            item.APP
        )
    }

    /**
     * Returned as Any because GlideImage's imageModel lambda takes any model Glide can load.
     */
    private fun imageUrlOf(item: EventItem): Any = item.IMGURL

    private fun createBackgroundView(context: Context): ImageView {
        val background = ImageView(context)
        background.setBackgroundResource(R.drawable.rectangle_932_regular_5)
    
        return background
    }

    @Composable
    fun PagerIndicator(
        modifier: Modifier = Modifier,
        count: Int,
        spacing: Dp,
        selected: Int,
        selectedColor: Color,
        unselectedColor: Color,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // The selected dot is a 16 dp wide pill and the others are 6 dp circles. A selected
            // value outside 0 until count leaves every dot unselected.
            for (i in 0 until count) {
                Box(
                    modifier = Modifier
                        .width(if (i == selected) 16.dp else 6.dp)
                        .height(6.dp)
                        .background(
                            color = if (i == selected) selectedColor else unselectedColor,
                            shape = CircleShape
                        )
                )
            }
        }
    }

    companion object
}
