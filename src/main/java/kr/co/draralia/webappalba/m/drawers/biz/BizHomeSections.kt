/*
 * These composables draw the sections of the employer home. Most of them read state flows from
 * BizHomeViewModel through collectAsStateWithLifecycle, so they only collect while the lifecycle
 * is at least STARTED. Each one defaults to hiltViewModel(), which returns the ViewModel held by
 * the nearest ViewModelStoreOwner, so all sections in that owner share one instance. A tap passes
 * two things to submitLinkPack: an array of labels that names where the tap came from, and the
 * LinkPack to open. Sections whose data is empty return before drawing anything, including their
 * title. Failed image loads go to ImageErrorLogger.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

// The sections of the employer home's list (ComposableSingletonsBizHomeActivity.homeItemContent)
// and its top bar, written from their callers. Every tap goes through BizHomeViewModel.submitLinkPack,
// which the activity's LinkPackCollector hands to runScript.

private val sectionTitleColor = Color(0xFF222222)
private val subTextColor = Color(0xFF777E8C)
/**
 * Used as the logo's background and as the divider between job rows.
 */
private val lineColor = Color(0xFFEAEEF3)

/**
 * Draws a section header. The "더보기" link appears only when moreLink is non-null and its url is
 * non-empty, and tapping it passes that same pack to onMore. The default onMore does nothing.
 */
@Composable
private fun SectionTitle(title: String, moreLink: LinkPack? = null, onMore: (LinkPack) -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = sectionTitleColor,
            fontSize = 18.sp,
            fontFamily = secondaryFontFamily
        )
        if (moreLink != null && moreLink.url.isNotEmpty()) {
            Text(
                text = "더보기",
                modifier = Modifier.clickable { onMore(moreLink) },
                color = subTextColor,
                fontSize = 14.sp
            )
        }
    }
}

/** The top bar: the screen's title and a close button that leaves the employer home. */
@Composable
fun TopStatusBarContent(listState: LazyListState) {
    // The close tap uses as?, so a context that is not an Activity makes the tap do nothing
    // instead of throwing.
    val context = LocalContext.current
    // The title shows the company name once the list has scrolled past the profile.
    val scrolled = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    val model: BizHomeViewModel = hiltViewModel()
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, firstVisibleItemIndex 0 with offset 0 shows "기업홈". Scrolling by even one
        // pixel, or moving past the first item, swaps in userInfo.comnm.
        Text(
            text = if (scrolled) info.userInfo.comnm else "기업홈",
            modifier = Modifier.weight(1f),
            color = sectionTitleColor,
            fontSize = 17.sp,
            fontFamily = secondaryFontFamily,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Box(
            modifier = Modifier
                .size(56.dp)
                .clickable { (context as? Activity)?.finish() },
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(R.drawable.ic_close_black), contentDescription = "닫기")
        }
    }
}

/** The company's logo, name, profile link and account states. */
@Composable
fun BizHomeProfile(model: BizHomeViewModel = hiltViewModel()) {
    // Reads bizHomeInfoFlow. Each tap's label array starts with "프로필", and its second element
    // names the part that was tapped.
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    val user = info.userInfo
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = user.comLogo.strLogo,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .background(lineColor, RoundedCornerShape(12.dp))
                    .clickable { model.submitLinkPack(arrayOf("프로필", "로고"), user.comLogo.link) },
                placeholder = painterResource(R.drawable.default_empty_img),
                onError = ImageErrorLogger
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = user.comnm, color = sectionTitleColor, fontSize = 18.sp, fontFamily = secondaryFontFamily)
                // The edit link is hidden when modifyLink has an empty url.
                if (user.modifyLink.url.isNotEmpty()) {
                    Text(
                        text = "기업정보 수정",
                        modifier = Modifier.clickable { model.submitLinkPack(arrayOf("프로필", "기업정보 수정"), user.modifyLink) },
                        color = subTextColor,
                        fontSize = 14.sp
                    )
                }
            }
        }
        // Each account state gets one tappable line whose tracking label is its own trackName. An
        // empty list adds nothing below the logo row.
        user.userState.forEach { state ->
            Spacer(Modifier.height(8.dp))
            Text(
                text = state.msg,
                modifier = Modifier.clickable { model.submitLinkPack(arrayOf("프로필", state.trackName), state.link) },
                color = Color(0xFF4D5260),
                fontSize = 14.sp
            )
        }
    }
}

/** The event banners (couponsFlow), turning by themselves every few seconds. */
@Composable
fun BizHomeInfiniteAutoNoticeView(model: BizHomeViewModel = hiltViewModel()) {
    // Returning here when the list is empty means no pager state is created and no timer starts.
    val items by model.couponsFlow.collectAsStateWithLifecycle()
    if (items.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Keyed on the item count, so the timer restarts whenever the count changes. With one banner
    // the while condition is false at once, so the loop never starts.
    LaunchedEffect(items.size) {
        while (items.size > 1) {
            delay(3000)
            // The target page wraps around. With 3 banners on page 2, (2 + 1) % 3 = 0, so the
            // pager moves back to the first banner.
            NoticeAutoScroll(pagerState, (pagerState.currentPage + 1) % items.size).invoke()
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(72.dp)
    ) { page ->
        val item = items[page]
        // The view log fires each time a page enters composition, and fires again if that page's
        // ADID or IMGURL changes.
        LaunchedEffect(item.ADID, item.IMGURL) { model.bannerTrackingEvent("LOG_VIEW", item) }
        AsyncImage(
            model = item.IMGURL,
            contentDescription = item.IMGALT,
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clickable {
                    // The click is logged before the link is submitted. The LinkPack is built from
                    // the banner's URL, APP and APPTITLE fields.
                    model.bannerTrackingEvent("LOG_CLICK", item)
                    model.submitLinkPack(arrayOf("배너", item.IMGALT), LinkPack(item.URL, item.APP, item.APPTITLE))
                },
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.default_empty_img),
            onError = ImageErrorLogger
        )
    }
}

/** The menu shortcuts of the employer drawer (menus), two a row. */
@Composable
fun BizHomeMenus(model: BizHomeViewModel = hiltViewModel()) {
    val menus by model.menus.collectAsStateWithLifecycle()
    if (menus.isEmpty()) return
    // The height of each grid row in dp.
    val rowHeight = 44f
    // This rounds up to whole rows. For example, 5 menus give (5 + 1) / 2 = 3 rows, so the grid is
    // 3 × 44 = 132 dp tall and needs no scrolling of its own.
    val rows = (menus.size + 1) / 2
    SectionTitle("메뉴 바로가기")
    // The grid gets a fixed height and has user scrolling turned off, so every menu is shown at
    // once inside the surrounding list.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .height((rows * rowHeight).dp)
            .padding(horizontal = 20.dp),
        userScrollEnabled = false
    ) {
        // Each cell gets the grid item scope, its index, the whole list, the row height and the
        // model.
        items(menus.size) { i ->
            BizHomeMenuItemContent(this, i, menus, rowHeight, model)
        }
    }
}

/** The counts of the company's job postings by state. */
@Composable
fun BizHomeJobs(model: BizHomeViewModel = hiltViewModel()) {
    // There is no empty check here, so this section is always drawn, even when every count is
    // zero.
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    val state = info.jobState
    SectionTitle("공고 현황", state.link) { model.submitLinkPack(arrayOf("공고 현황", "더보기"), it) }
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Four fixed columns. Each label is also the second tracking label, and each tap opens
        // that state's own link.
        listOf("진행중" to state.live, "대기" to state.wait, "마감" to state.end, "미열람" to state.notRead).forEach { (label, value) ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { model.submitLinkPack(arrayOf("공고 현황", label), value.link) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = value.cnt.toString(), color = sectionTitleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(text = label, color = subTextColor, fontSize = 13.sp)
            }
        }
    }
}

/** The postings in progress (brand members), or the link to post one when there is none. */
@Composable
fun BizHomeJobList(model: BizHomeViewModel = hiltViewModel()) {
    val liveJob by model.liveJob.collectAsStateWithLifecycle()
    // The section is dropped only when there are no postings and also no link for posting one.
    if (liveJob.list.isEmpty() && liveJob.noList.url.isEmpty()) return
    SectionTitle("진행중인 공고", liveJob.more) { model.submitLinkPack(arrayOf("진행중인 공고", "더보기"), it) }
    // With no postings but a posting link, a single link is shown. Its text falls back to "공고
    // 등록하기" when noList.title is empty.
    if (liveJob.list.isEmpty()) {
        Text(
            text = liveJob.noList.title.ifEmpty { "공고 등록하기" },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clickable { model.submitLinkPack(arrayOf("진행중인 공고", "공고 등록"), liveJob.noList) },
            color = Color(0xFF3396FE),
            fontSize = 15.sp
        )
        return
    }
    // The row opens the posting's modifyLink, but the applicant line inside it has its own
    // clickable. A tap on that line therefore opens job.appicant.link instead.
    liveJob.list.forEach { job ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { model.submitLinkPack(arrayOf("진행중인 공고", job.title), job.modifyLink) }
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            Text(text = job.title, color = sectionTitleColor, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                text = "${job.state} · D-${job.dDay} · 지원자 ${job.appicant.totalCnt}",
                modifier = Modifier.clickable { model.submitLinkPack(arrayOf("진행중인 공고", "지원자"), job.appicant.link) },
                color = subTextColor,
                fontSize = 13.sp
            )
        }
        // A divider follows every job, including the last one.
        HorizontalDivider(thickness = 1.dp, color = lineColor)
    }
}

/** The bottom banner of the employer info. */
@Composable
fun showBizHomeBanner(model: BizHomeViewModel = hiltViewModel()) {
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    val banner = info.bottomBanner
    // With no image url the banner takes up no space at all.
    if (banner.img.isEmpty()) return
    AsyncImage(
        model = banner.img,
        contentDescription = banner.name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .height(80.dp)
            .clickable { model.submitLinkPack(arrayOf("배너", banner.name), banner.link) },
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.default_empty_img),
        onError = ImageErrorLogger
    )
}

/**
 * One service, cash or coupon line. An optional "구매" link appears after the value.
 */
@Composable
private fun CouponRow(coupon: BizHomeViewModel.Coupon, model: BizHomeViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { model.submitLinkPack(arrayOf("서비스 현황", coupon.label), coupon.link) }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(coupon.icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = coupon.label, modifier = Modifier.weight(1f), color = sectionTitleColor, fontSize = 15.sp, fontFamily = multiWeightFontFamily)
        // For example, value "3" and maxValue "10" show "3/10". A maxValue of "" or "0" shows just
        // "3".
        val value = if (coupon.maxValue.isNotEmpty() && coupon.maxValue != "0") "${coupon.value}/${coupon.maxValue}" else coupon.value
        Text(text = value, color = coupon.valueColor ?: sectionTitleColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // The purchase link appears only when goodsLink exists and has a non-empty url. Its
        // tracking label is the coupon label followed by " 구매".
        coupon.goodsLink?.takeIf { it.url.isNotEmpty() }?.let { goods ->
            Text(
                text = "구매",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { model.submitLinkPack(arrayOf("서비스 현황", "${coupon.label} 구매"), goods) },
                color = Color(0xFF3396FE),
                fontSize = 14.sp
            )
        }
    }
}

/** The company's services, cash and coupons, then the best-selling goods. */
@Composable
fun BizHomeGoods(model: BizHomeViewModel = hiltViewModel()) {
    val service by model.serviceCoupons.collectAsStateWithLifecycle()
    val cash by model.cashCoupons.collectAsStateWithLifecycle()
    val stamp by model.stampCoupons.collectAsStateWithLifecycle()
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    // The service section appears if any of the three lists has entries. Its rows are listed in
    // the order service, cash, then stamp.
    if (service.isNotEmpty() || cash.isNotEmpty() || stamp.isNotEmpty()) {
        SectionTitle("서비스 현황", info.serviceState.link) { model.submitLinkPack(arrayOf("서비스 현황", "더보기"), it) }
        (service + cash + stamp).forEach { CouponRow(it, model) }
    }
    // Best-selling goods have their own empty check, so they can appear even when the service
    // section is hidden.
    val goods = info.bestGoods
    if (goods.list.isNotEmpty()) {
        SectionTitle("인기 상품", goods.more) { model.submitLinkPack(arrayOf("인기 상품", "더보기"), it) }
        goods.list.forEach { good ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { model.submitLinkPack(arrayOf("인기 상품", good.productNm), good.link) }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = good.icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    placeholder = painterResource(R.drawable.default_empty_img),
                    onError = ImageErrorLogger
                )
                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = good.productNm, color = sectionTitleColor, fontSize = 15.sp)
                    Text(text = good.msg, color = subTextColor, fontSize = 13.sp)
                }
                Text(text = good.price, color = sectionTitleColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** The applicants the service recommends for the company's postings. */
@Composable
fun BizHomeHR(model: BizHomeViewModel = hiltViewModel()) {
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    val recommend = info.recommendResume
    // The whole section, including its title, is skipped when there are no recommended applicants.
    if (recommend.applicants.isEmpty()) return
    SectionTitle("추천 인재", recommend.link) { model.submitLinkPack(arrayOf("추천 인재", "더보기"), it) }
    // Empty criteria are dropped before joining. For example, "A", "", "B", "", "" becomes "A ·
    // B".
    Text(
        text = listOf(recommend.local, recommend.jobKind, recommend.gender, recommend.age, recommend.career)
            .filter { it.isNotEmpty() }.joinToString(" · "),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = subTextColor,
        fontSize = 13.sp
    )
    recommend.applicants.forEach { applicant ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { model.submitLinkPack(arrayOf("추천 인재", applicant.name), applicant.link) }
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = applicant.img,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                placeholder = painterResource(R.drawable.default_empty_img),
                onError = ImageErrorLogger
            )
            Spacer(Modifier.width(8.dp))
            Column {
                Text(text = applicant.name, color = sectionTitleColor, fontSize = 15.sp)
                Text(text = "${applicant.gender} ${applicant.age} · ${applicant.career}", color = subTextColor, fontSize = 13.sp)
            }
        }
    }
}

/** The foot of the employer home: the member's company and the sign-out button. */
@Composable
fun LoginView(model: BizHomeViewModel = hiltViewModel()) {
    // Always drawn, using the company name from bizHomeInfoFlow.
    val info by model.bizHomeInfoFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(Color(0xFFF8FAFC))
            .padding(20.dp)
    ) {
        Text(text = info.userInfo.comnm, color = subTextColor, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        Text(
            text = "로그아웃",
            modifier = Modifier.clickable { model.submitLinkPack(arrayOf("로그아웃"), LinkPack("", "LOGOUT", "로그아웃")) },
            color = sectionTitleColor,
            fontSize = 14.sp
        )
        // Leaves 90 dp of empty space below the sign-out button.
        Spacer(Modifier.height(90.dp))
    }
}
