/*
 * Draws the home screen's smart pick section in Jetpack Compose and sends its taps to web links.
 * layout is the entry point: when the sign-in value is empty it draws nothing, otherwise it asks
 * the view model to fetch data once and shows a header above smartPickUi. smartPickUi chooses one
 * of three states from the view model: a blank placeholder card, a prompt with a button for
 * setting conditions when the result list is empty, or a horizontal pager with one clickable card
 * per result. The click helpers log an event through CommonComponent and open a link in a new
 * window, reading the URLs from smartPicState.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.response.ResponseSmartPic.SmartPicData
import kr.co.draralia.webappalba.m.ui.theme.Palette58
import kr.co.draralia.webappalba.m.ui.theme.Palette80
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.utils.openLink

//홈의 스마트픽
class SmartPickSection {

    /**
     * One pager page per result entry, so 5 results give 5 pages. An empty list would give 0
     * pages, but smartPickUi shows the settings prompt in that case and never builds the pager.
     */
    private fun pageCount(pic: ResponseSmartPic): Int = pic.result.size

    /**
     * The click is logged every time. The link opens only when the view model holds a non-empty
     * "more" URL, so a tap with no URL logs the event and does nothing else.
     */
    private fun openMore(model: PersonHomeViewModel, context: Context){
        CommonComponent.logClickEvent(Pair("스마트픽","스마트픽 랜딩 공고번호 리스트"),model)
        if(model.smartPicState.value.more.isNotEmpty()) {
            context.openLink(
                "스마트픽",
                model.smartPicState.value.more,
                "NEW_WINDOW"
            )
        }
    }

    /**
     * Builds a relative job detail path from the card's adid, tagged with listmenucd=SMARTPICK.
     * For example, adid 123 gives /job/JobDetail.asp?adid=123&listmenucd=SMARTPICK. The window
     * title is passed as an empty string.
     */
    private fun openDetail(model: PersonHomeViewModel, context: Context, smartPicData: SmartPicData){
        CommonComponent.logClickEvent(Pair("스마트픽","공고 상세"),model)
        context.openLink(
            "",
            "/job/JobDetail.asp?adid=${smartPicData.adid}&listmenucd=SMARTPICK",
            "NEW_WINDOW"
        )
    }

    /**
     * Unlike openMore, the URL check comes before the log call, so nothing is logged when the
     * setting URL is empty.
     */
    private fun openSettings(model: PersonHomeViewModel, context: Context){
        if(model.smartPicState.value.setting.isNotEmpty()) {
            CommonComponent.logClickEvent(Pair("스마트픽", "조건 설정하기"), model)
            context.openLink(
                "스마트픽",
                model.smartPicState.value.setting,
                "NEW_WINDOW"
            )
        }
    }

    @Composable
    fun layout(
        model: PersonHomeViewModel = hiltViewModel(),
    ) {
        // run is inline, so the return below leaves layout itself and nothing is drawn.
        run {
            //토큰 없을때 X처리
            if(model.signStateFlow.collectAsState().value.isEmpty()){
                return
            }

            // 최초 1회 요청
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the fetch runs once each time this section enters composition,
                // not on every recomposition.
                model.fetchBanner()
            }
            // Read here while still in composition, because the header's click lambda runs outside
            // composition and cannot read LocalContext itself.
            val context = LocalContext.current
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The third argument is the header's click action, which opens the "more" list.
                CommonComponent.sectionHeader(
                    stringResource(R.string.smartpick),
                    stringResource(R.string.smartpick_title),
                    { openMore(model, context)}
                )
                // Called without a model, so smartPickUi gets its own view model through
                // hiltViewModel. Under the same ViewModelStoreOwner this is the same instance
                // layout uses.
                smartPickUi()
            }
        }
    }

    @Composable
    fun horizontalPager(model: PersonHomeViewModel = hiltViewModel()) {

        // The result list is captured once per composition and shared by the page count and by
        // every page's drawing.
        val smartPic = model.smartPicState.value
        // The page count is given as a lambda that reads the captured response, so it follows
        // result.size.
        val pagerState = rememberPagerState(pageCount = { pageCount(smartPic) })
        LaunchedEffect(pagerState) {
            // pagerState is remembered, so this key stays stable and the fetch runs once when the
            // pager first composes, in addition to the fetch started in layout.
            model.fetchBanner()
        }

        Box(modifier = Modifier) {
            // Each page is 116dp tall, the same height as the loading placeholder in smartPickUi,
            // so the section keeps its height when the pager replaces it. The 16dp horizontal
            // padding lets neighbouring cards show at the edges.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().height(116.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
            ) { page ->
                drawPagerPage(smartPic, this, page)
            }

            // 페이지 표시
            ConstraintLayout(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 32.dp, bottom = 16.dp)
                    .defaultMinSize(minWidth = 47.dp)
                    .height(20.dp)
                    .background(Color(0x0F343840), RoundedCornerShape(16.dp)),
            ) {
                // A single constraint reference, used only to center the counter text inside its
                // pill.
                val pageText = createRef()
                // Shows a 1-based page number. With 3 results on the first page, currentPage 0
                // displays "1 / 3".
                Text(
                    text = "${pagerState.currentPage + 1} / ${pagerState.pageCount}",
                    modifier = Modifier.constrainAs(pageText) { centerTo(parent) }
                )
            }
        }

    }

    @Composable
    private fun drawPagerPage(
        pic: ResponseSmartPic,
        scope: PagerScope,
        page: Int,
    ) {
        // page always lies between 0 and result.size - 1, because the pager's page count is
        // result.size.
        val item = pic.result[page]
        pickItem(item)
    }

    @Composable
    fun pickItem(
        smartPicData: SmartPicData,
        model: PersonHomeViewModel = hiltViewModel()
    ) {
        // Captured for the click lambda below, which runs outside composition.
        val context = LocalContext.current
        ConstraintLayout(
            modifier = CommonComponent.noRippleClickable(Modifier.fillMaxSize()) {
                // The whole card area is the tap target. Each tap logs the event and opens that
                // card's job detail.
                openDetail(model, context, smartPicData)
            }
                .background(Color.White, RoundedCornerShape(12.dp)),
        ) {

            val (summary, bookMarkIcon) = createRefs()

        }
    }


    @Composable
    fun smartPickUi(model: PersonHomeViewModel = hiltViewModel()) {
        // Debug log of the loading flag, written on every composition of this function.
        DLog.d("TEST", "viewModel.smartPickDataCheck.value : ${model.loadingState.value}")
        // When the flag is false, only an empty white 116dp card is drawn. The empty-result check
        // and the pager are reached only when the flag is true.
        if(!model.loadingState.value){
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(116.dp)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
        }
        else
        if(model.smartPicState.value.result.isEmpty()){

            // This prompt card is 140dp tall, taller than the 116dp pager and placeholder, to fit
            // the message and the button.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(140.dp)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {

                //스마트픽 조건 설정하기 버튼
                Column(
                    modifier = Modifier.heightIn(min = 92.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.smartpick_recommand),
                        modifier = Modifier
                            .padding(bottom = 14.dp),
                        style = TextStyle(
                            color = Palette80,
                            fontSize = CommonComponent.dpToSp(14.dp),
                            fontFamily = primaryFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 19.6.sp
                        )
                    )
                    // Captured for the button's click lambda, which runs outside composition.
                    val context = LocalContext.current
                    // A fixed 101×36dp outlined button. The border is drawn before the white
                    // background and the inner padding, and a tap calls openSettings.
                    Box(
                        modifier = CommonComponent.noRippleClickable(
                            Modifier
                                .padding(top = 4.dp)
                                .border(
                                    width = 1.dp,
                                    color = Palette58,
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .width(101.dp)
                                .height(36.dp)
                                .background(Color.White, RoundedCornerShape(6.dp))
                                .padding(
                                    start = 12.dp, end = 12.dp
                                )
                        ) { openSettings(model, context) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "조건 설정하기",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = CommonComponent.dpToSp(14.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = primaryFontFamily,
                                lineHeight = 19.6.sp
                            )
                        )
                    }
                }
            }
        }
        else {

            // Called without a model, so the pager resolves its view model through hiltViewModel
            // just as smartPickUi does.
            horizontalPager()

        }
    }
}
