/*
 * Shows one job posting's detail window. openWindow stores the activity, binding and view model,
 * registers a reload receiver, builds the views and sends the detail request. success and fail
 * handle the detail and like responses: they fill a RecyclerView of fixed cell layouts and set the
 * scrap and like icons and the bottom apply button. Scroll callbacks map scroll depth to one of
 * three tabs, using the tops of the cells at layout positions 1, 5 and 10, and show or hide a
 * sticky tab bar. Reloads and adult-cert completion send message 65480, whose handling re-requests
 * the detail. ON_DESTROY runs cleanup, which sets the destroyed flag so later responses are
 * ignored.
 */
package kr.co.draralia.webappalba.m.detail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.databinding.ViewDataBinding
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.NewWindowManager
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.customview.AdultCertWebViewDialog
import kr.co.draralia.webappalba.m.customview.CustomScrollView
import kr.co.draralia.webappalba.m.databinding.DetailMainViewLayoutBinding
import kr.co.draralia.webappalba.m.detail.adapter.DetailListAdapter
import kr.co.draralia.webappalba.m.detail.bottom.DetailBottomFactory
import kr.co.draralia.webappalba.m.detail.bottom.EndDayMessging
import kr.co.draralia.webappalba.m.detail.cell.CompanyInfo
import kr.co.draralia.webappalba.m.detail.cell.DetailWeb
import kr.co.draralia.webappalba.m.detail.cell.RecruitTerms
import kr.co.draralia.webappalba.m.detail.cell.SimilarJob
import kr.co.draralia.webappalba.m.detail.common.DetailCapture
import kr.co.draralia.webappalba.m.detail.common.DetailNutging
import kr.co.draralia.webappalba.m.detail.common.DetailTabBar
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseLikeJob
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.ui.theme.AiGradientEnd
import kr.co.draralia.webappalba.m.ui.theme.AiGradientStart
import kr.co.draralia.webappalba.m.ui.theme.AppFontFamily
import kr.co.draralia.webappalba.m.ui.theme.TooltipBackground
import kr.co.draralia.webappalba.m.ui.theme.TopButtonBackground
import kr.co.draralia.webappalba.m.ui.theme.TopButtonBorder
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.appendParams
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * mAdId is sent as "adid" in the detail request and used for scrap and cert calls. mProductCD is
 * sent as "productcd" and passed to the company-info cell. mRecommendYN is copied into the loaded
 * jobInfo as recomyn.
 */
class DetailJob(
    private var mAdId: String, private var mProductCD: String, private var mRecommendYN: String
) : NewWindowManager(), OnBackPressCompat,
    WebReloadBroadCastReceiver.WebReloadListener, AdultCertWebViewDialog.CertAfterViewRefreshListener,
    View.OnClickListener, CustomScrollView.OnScrollListener, DetailTabBar.TabPositionListener,
    RecruitTerms.CalendarRegScrapListener, DetailWeb.WebRefreshPos,
    LifecycleEventObserver {

    companion object

    /**
     * Stays null until openWindow runs. Until then, nearly every method that goes through
     * activity?.let does nothing.
     */
    private var activity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    private var webReloadReceiver: WebReloadBroadCastReceiver? = null
    private var binding: DetailMainViewLayoutBinding? = null
    private var certDialog: AdultCertWebViewDialog? = null
    private var viewModel: DetailViewModel? = null
    /**
     * Starts as an empty response, so the adapter built in initView and the share and chatbot
     * actions have an object to read before the load finishes. success replaces it with the server
     * response.
     */
    private var jobInfo : ResponseJobDetailInfo = ResponseJobDetailInfo()
    /**
     * Set by parseUrlParams. trackPageView, getJobUrl, like tracking and the capture action read
     * it, and success copies it into jobInfo.
     */
    private var jobUrl: String = ""
    /**
     * Taken from the "listmenucd" query parameter and copied into jobInfo on a successful load.
     */
    private var listMenuCd: String = ""
    /**
     * Holds the scrap state as "Y" or "N". It is seeded from jobInfo.scrap on load, changed by the
     * scrap callbacks and onScrapChanged, and passed to ScrapAddDelProc for the next toggle.
     */
    private var scrapYn : String = ""
    /**
     * The last tab index that updateTabPosition applied. It starts at -1, so the first call with
     * any position always takes effect.
     */
    private var scrollPosition = -1

    /**
     * onReload and onCertCompleted send message 65480 through this handler.
     */
    private val handler = WeakReferenceHandler<DetailJob>(this)
    /**
     * Records the last target of onPositionSelected. onRefresh repeats the jump only when this is
     * 10.
     */
    private var pendingScrollPosition = -1
    private val tabBar = DetailTabBar()

    /**
     * The order of this array fixes the layout positions used throughout: 1 is recruit terms, 5 is
     * the web view, 10 is company info and 11 is similar jobs. Its size, 12, is compared with
     * recyclerView.childCount to tell whether every cell is laid out. Reordering or adding layouts
     * shifts all of these lookups.
     */
    private val itemLayoutIds: Array<Int> = arrayOf(
        R.layout.detail_summary_cell_layout,
        R.layout.detail_recruit_term_cell_layout,
        R.layout.detail_foreign_cell_layout,
        R.layout.detail_work_place_cell_layout,
        R.layout.detail_work_term_cell_layout,
        R.layout.detail_webview_cell_layout,
        R.layout.detail_apply_way_cell_layout,
        R.layout.detail_match_ratio_cell_info,
        R.layout.detail_statics_cell_layout,
        R.layout.detail_alba_review_cell_layout,
        R.layout.detail_company_info_cell_layout,
        R.layout.detail_similar_job_cell_layout
    )

    // anchor Positions --------------------------------------------------------------------

    private var destroyed : Boolean = false
    /**
     * Set in openWindow to 93dp. At a density of 3 that is 279px, the scroll depth at which
     * isScrolled turns true.
     */
    private var headerHeightPx : Int = 0
    /**
     * Set to 44dp in openWindow. At a density of 3 that is 132px, so with cell 1's top at 900px
     * the sticky tab bar appears once scrollY passes 768.
     */
    private var tabBarOffsetPx : Int = 0
    /**
     * The topContainer visibility that was last applied. Starting at -1, which is no real
     * visibility value, makes the first onScrolled always set the tab listener.
     */
    private var tabBarVisibility = -1

    // -------------------------------------------------------------------------------------

    private var reRegParam = ""

    // -------------------------------------------------------------------------------------

    private var endDayMessaging: EndDayMessging? = null

    /**
     * Any value other than exactly "Y", including null or an empty string, shows the empty
     * bookmark.
     */
    private fun setScrapIcon(scrapYN : String) {
        binding?.let {
            it.titleBinding.fourthImage.setImageResource(  if ("Y" == scrapYN) {
                R.drawable.ic_detail_bookmark_on
            } else {
                R.drawable.ic_detail_bookmark_off
            })
        }
    }

    // --------------------------------------------------------------------------------------

    private fun updateTabPosition(position: Int) {
        // Scroll events arrive often. This guard keeps a repeated position from reselecting the
        // tab and posting again.
        if (scrollPosition != position) {
            scrollPosition = position
            DLog.d("TEST", "setScrollPositionState scrollPosition: $position")

            // Selects the tab in the sticky bar at once. The posted call below selects it again
            // once the recruit-terms holder can be looked up.
            tabBar.getTabLayout()?.let { tabLayout ->
                tabLayout.getTabAt(position)?.select()
            }

            // Posting defers the holder lookup until the RecyclerView has finished its current
            // work.
            binding?.let { mainBinding ->
                mainBinding.recyclerView.post {
                    scrollRecruitTermsTab(mainBinding, position)
                }
            }

        }
    }

    /**
     * Selects the tab only when the view holder at layout position 1 is a RecruitTerms. Otherwise this is a no-op.
     */
    private fun scrollRecruitTermsTab(binding: DetailMainViewLayoutBinding, position: Int) {
        // The cast yields null when position 1 is not laid out or holds another holder type.
        val recruitViewHolder = binding.recyclerView.findViewHolderForLayoutPosition(1) as? RecruitTerms
        recruitViewHolder?.run {
            tabBar.getTabLayout()?.getTabAt(position)?.select()
        }
    }

    /**
     * Any earlier tab bar is removed first, so calling this again leaves one tab bar in
     * topContainer.
     */
    private fun initTabBar() {
        binding?.let { mainBinding ->
            activity?.let { act ->
                if (mainBinding.topContainer.childCount != 0) {
                    mainBinding.topContainer.removeAllViews()
                }
                // Inflated with attachToRoot false so it can be handed to tabBar.setupTabs before
                // it is added.
                val bottomTabBar: View = LayoutInflater.from(act).inflate(R.layout.detail_tabbar_layout, mainBinding.topContainer, false)
                tabBar.setupTabs(act, bottomTabBar)
                mainBinding.topContainer.addView(bottomTabBar)
            }
        }
    }

    // --------------------------------------------------------------------------------------
    // renderAI + Top + Share

    @Composable
    private fun renderAiButton(model : DetailViewModel = hiltViewModel()){
        // The button renders only when the user type is empty or "P". Any other type gives no
        // content. boolState turns true in onScrolled once the scroll passes headerHeightPx, and
        // that collapses the button.
        if (model.stringState.value.isEmpty() || "P" == model.stringState.value) {
            val scrollOutput = model.boolState.value
            // When not scrolled the button is 118 by 40dp with 50dp corners. When scrolled it is
            // 40 by 40dp with 20dp corners, which is a circle. Each change animates over 300ms
            // with linear easing.
            val buttonWidth by animateDpAsState(
                if (scrollOutput) 40.dp else 118.dp,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
            val buttonHeight by animateDpAsState(40.dp)
            val cornerRadius by animateDpAsState(
                if (scrollOutput) 20.dp else 50.dp,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
            // Lifts the button by 50dp while it is collapsed and drops it back to the bottom when
            // expanded.
            val bottomPadding by animateDpAsState(
                if (scrollOutput) 50.dp else 0.dp,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
            // Collapsing fades the gradient to 0.7 and fades the tooltip out completely.
            val buttonAlpha by animateFloatAsState(if (scrollOutput) 0.7f else 1f, label = "AlphaAnimation")
            val tooltipAlpha by animateFloatAsState(if (scrollOutput) 0f else 1f, label = "tooltipAlpha")

            Column {
                val context = LocalContext.current
                // tooltip above the chatbot button
                if (!scrollOutput && !AlbaSharedPref.getInstance(context).hasAppProperty(1048576)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .graphicsLayer(alpha = tooltipAlpha)
                    ) {
                        with(CommonComponent) {
                            // The empty click handler makes taps on the tooltip do nothing.
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp, bottom = 9.dp)
                                    .align(Alignment.BottomEnd)
                                    .noRippleClickable { }
                                    .width(178.dp)
                                    .height(54.dp)
                                    .background(TooltipBackground, RoundedCornerShape(8.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "\uc9c0\uae08 \uacf5\uace0\uc5d0\uc11c \uad81\uae08\ud55c\uc810\nAI\uc5d0\uac8c \ubb3c\uc5b4\ubcf4\uba74 \ub2f5\ud574\ub4dc\ub824\uc694!",
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = CommonComponent.dpToSp(13.dp),
                                        fontFamily = AppFontFamily,
                                        textAlign = TextAlign.Center,
                                        lineHeight = CommonComponent.dpToSp(18.2.dp)
                                    )
                                )
                            }
                        }
                        // The tail image sits 73dp from the right edge, beneath the tooltip box.
                        Image(
                            painter = painterResource(id = R.drawable.detail_tooltip_tail),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 73.dp, bottom = 4.dp)
                                .wrapContentSize()
                                .align(Alignment.BottomEnd)
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // While collapsed, the inner content is aligned to the top end instead of the
                    // bottom end.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomEnd)
                            .padding(end = 12.dp, bottom = bottomPadding),
                        contentAlignment = if (scrollOutput) Alignment.TopEnd else Alignment.BottomEnd
                    ) {
                        with(CommonComponent) {
                            // Each tap opens the chatbot for the current adid, with the gradient
                            // alpha following the collapse state.
                            Box(
                                modifier = Modifier
                                    .size(buttonWidth, buttonHeight)
                                    .noRippleClickable { openChatbot(this@DetailJob) }
                                    .background(
                                        Brush.linearGradient(
                                            listOf(
                                                AiGradientStart.copy(alpha = buttonAlpha),
                                                AiGradientEnd.copy(alpha = buttonAlpha)
                                            )
                                        ),
                                        RoundedCornerShape(cornerRadius)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.detail_ai_agent_icon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .align(Alignment.CenterVertically)
                                    )
                                    // The text label shrinks away when the button collapses,
                                    // leaving only the icon.
                                    AnimatedVisibility(
                                        visible = !scrollOutput,
                                        enter = fadeIn() + expandHorizontally(),
                                        exit = fadeOut() + shrinkHorizontally()
                                    ) {
                                        Text(
                                            text = "AI\uc5d0\uc774\uc804\ud2b8",
                                            style = TextStyle(color = Color.White, fontFamily = AppFontFamily)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a tracking event for the chatbot page with the posting's adid, then opens the chatbot
     * URL through the activity with the "NATIVE" mode argument. Before the detail has loaded, adid
     * comes from the empty placeholder jobInfo.
     */
    private fun openChatbot(job : DetailJob) {
        val trackMap: HashMap<String, String> = HashMap()
        trackMap["category1"] = "AI\uacf5\uace0\uc5d0\uc774\uc804\ud2b8"
        trackMap["category2"] = "\ud50c\ub7ec\ud305\ub85c\uace0"
        trackMap["category3"] = "\ud074\ub9ad"
        AlbaTracker.getInstance().trackPageUrl("/chat/job/chatbot.asp?adid=" + job.jobInfo.adid, trackMap)
        job.activity.runScriptOnActivity(
            "\ucc57\ubd07", "app://chat/job/chatbot.asp".appendParams("adid="+job.jobInfo.adid), "NATIVE"
        )
    }

    /**
     * Only the top button's background, border and arrow depend on boolState. Its 40dp box and
     * click handler stay in place whether or not the list has scrolled.
     */
    @Composable
    private fun renderTopAndShareContent(model : DetailViewModel = hiltViewModel()) {
        Box {
            Column(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .wrapContentSize()
                    .align(Alignment.BottomEnd)
            ) {
                with(CommonComponent) {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .width(40.dp)
                            .height(40.dp)
                            .background(
                                if (model.boolState.value) TopButtonBackground else Color.Transparent,
                                CircleShape
                            )
                            .border(
                                1.dp,
                                if (model.boolState.value) TopButtonBorder else Color.Transparent,
                                CircleShape
                            )
                            .noRippleClickable { scrollToTop(this@DetailJob) },
                        contentAlignment = Alignment.Center
                    ) {
                        if (model.boolState.value) {
                            Image(
                                painter = painterResource(id = R.drawable.detail_top_arrow),
                                contentDescription = null,
                                modifier = Modifier.wrapContentSize()
                            )
                        }
                    }

                    // Share uses the single-click variant of the modifier, unlike the top button.
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .background(TopButtonBackground, CircleShape)
                            .border(1.dp, TopButtonBorder, CircleShape)
                            .noRippleSingleClick { shareJob(this@DetailJob) },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.detail_share_icon),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize()
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the tab to 0 before scrolling. fling(0) replaces any running fling with a
     * zero-velocity one, so the fling cannot carry the view away after scrollTo(0, 0).
     */
    private fun scrollToTop(job : DetailJob){
        job.updateTabPosition(0)
        job.binding?.let { mainBinding ->
            mainBinding.scrollContainer.fling(0)
            mainBinding.scrollContainer.scrollTo(0, 0)
        }

    }

    /**
     * The share link is a fixed detail-page address with the posting's adid appended, and the full
     * jobInfo goes along with it.
     */
    private fun shareJob(job : DetailJob){
        job.activity?.let {
            with(ShareUtils) { it.shareJobDetail("https://m.jobboard.example/job/JobDetail.asp?adid=" + job.jobInfo.adid, job.jobInfo) }
        }
    }

    // --------------------------------------------------------------------------------------


    private fun initView() {
        // Needs binding and viewModel, which openWindow sets just before this call. The lifecycle
        // owner is set only when the activity is one, which LiveData-backed bindings need in order
        // to update. Seeding stringState with the user type decides whether renderAiButton draws
        // anything.
        binding?.let { mainBinding ->
            viewModel?.let { vm ->
                mainBinding.preferJobPopup.setViewModel(vm)
                mainBinding.model = vm
                val owner = activity as? LifecycleOwner
                if (owner != null)
                    mainBinding.lifecycleOwner = owner
                val sign = Sign.signedInfo
                vm.stringState.value = sign.userType
            }

            // All five title icons share onClick, which dispatches on the view id.
            mainBinding.titleBinding.linearLayout.visibility = View.VISIBLE
            mainBinding.titleBinding.fourthImage.setOnClickListener(this)
            mainBinding.titleBinding.firstImage.setOnClickListener(this)
            mainBinding.titleBinding.windowLabel.iconView.setOnClickListener(this)
            mainBinding.titleBinding.thirdImage.setOnClickListener(this)
            mainBinding.titleBinding.secondImage.setOnClickListener(this)

            // The two ComposeViews host the floating AI button and the top and share column.
            mainBinding.bottomApplyBinding.composeBottom.setContent { renderAiButton() }
            mainBinding.bottomApplyBinding.composeTop.setContent { renderTopAndShareContent() }

            activity?.let { act ->
                mainBinding.titleBinding.windowLabel.labelText.setText(act.getResources().getString(R.string.detail_window_title))

                mainBinding.bottomContainer.run {
                    AppUtils.setPairedCornerBackground(8f, 8f, "#363e4d", "#00000000", 0f, this)
                }

                // The guide header is shown once. The shown flag is saved as soon as it appears,
                // so later windows hide it. It fades in over 3 seconds and then fadeOutLayout
                // removes it.
                mainBinding.listHeader.visibility = if (AlbaSharedPref.getInstance(act).isPhisingGuideShown()) View.GONE else View.VISIBLE
                if (mainBinding.listHeader.visibility == View.VISIBLE) {
                    AlbaSharedPref.getInstance(act).setPhisingGuideShown(true)
                    mainBinding.listHeader.animate().run {
                        setDuration(3000)
                        alphaBy(1f)
                        withEndAction { fadeOutLayout(mainBinding.listHeader) }
                    }
                }
            }

            // The adapter starts with the placeholder jobInfo. updateListAdapter later gives it
            // the loaded data.
            mainBinding.recyclerView.adapter = DetailListAdapter(itemLayoutIds, jobInfo)
            mainBinding.scrollContainer.setOnScrollListener(this)
        }

        // Runs after the binding setup because it reads mainBinding.topContainer.
        initTabBar()
    }

    /**
     * Missing query parameters become "". If parsing throws, the earlier values stay, but jobUrl
     * is still replaced. Page tracking in openWindow reads jobUrl, so this must be called before
     * openWindow.
     */
    fun parseUrlParams(url: String) {
        try {
            listMenuCd = Uri.parse(url).getQueryParameter("listmenucd") ?: ""
            reRegParam = Uri.parse(url).getQueryParameter("rereg") ?: ""
        } catch (ignored: Throwable) {
        }
        jobUrl = url
    }

    /**
     * Animates to transparent over 200ms, then sets the view to GONE so it no longer takes up
     * space.
     */
    private fun fadeOutLayout(view: View) {
        view.animate().run {
            setDuration(200)
            alphaBy(1f)
            alpha(0f)
            withEndAction { view.visibility = View.GONE }
        }
    }

    /**
     * The range is open at the start and closed at the end. With begin 600 and end 1500, a scroll
     * of 600 is out and 1500 is in, so neighbouring ranges never overlap.
     */
    private fun isInScrollRange(scrollYPos: Float, beginY: Float, endY: Float): Boolean {
        return (beginY < scrollYPos) && (scrollYPos <= endY)
    }

    // --------------------------------------------------------------------------------------

    private fun scrollToTabPosition(job : DetailJob) {
        // Always jumps to layout position 10, the company-info cell.
        job.onPositionSelected(10)
    }

    // --------------------------------------------------------------------------------------

    private fun requestJobDetail() {
        // Both requests share one params instance. The detail loader is always sent. The
        // member-activity insert is sent only for user type "P" with a non-empty userno. The
        // loading dialog opens after the requests are dispatched, and success, fail and cleanup
        // dismiss it.
        activity?.let { act ->

            val params = HttpParams.getInstance(act, Bundle())

            val user = Sign.signedInfo
            val usertype = user.userType

            DataUtil.putParam(params, "adid", mAdId)
            DataUtil.putParam(params, "servicenm", act.getPackageName())
            DataUtil.putParam(params, "usertype", usertype)
            DataUtil.putParam(params, "productcd", mProductCD)

            var provider: HttpProvider
            provider = HttpProvider(HttpHandlers.JobDetailDataLoader::class.java.name, params)
            executeRequest(provider)

            // 회원일때 히스토리 적재
            if ("P" == usertype && !params.userno.isEmpty()) {
                provider = HttpProvider(HttpHandlers.JobDetailMemberActivityInsProc::class.java.name, params)
                executeRequest(provider)
            }

            LoadingDialogCompat.showLoading(act)

        }
    }

    /**
     * Passes the current scrapYn to ScrapAddDelProc and updates the UI from whichever result type
     * comes back.
     */
    private fun toggleScrap() {
        activity?.let { act ->

            ScrapAddDelProc(act, mAdId, scrapYn)
                .apply {
                    toggleScrap()
                    setScrapDataListener(object : ScrapAddDelProc.ScrapDataListener {
                        override fun onScrapSuccess(response: Response) {
                            try {
                                var scrapStat = ""
                                if (response is ResponseScrapProcResult) {
                                    // For an add result, "1" means the posting is now scrapped;
                                    // any other value leaves it unscrapped. For a delete result,
                                    // "1" means removed. scrapStat follows the response type and
                                    // does not depend on the result value.
                                    scrapYn = if (TextUtils.equals(response.result, "1")) "Y" else "N"
                                    scrapStat = "on"
                                } else if (response is ResponseScrapDelResult) {
                                    scrapYn = if (TextUtils.equals(response.result, "1")) "N" else "Y"
                                    scrapStat = "off"
                                }

                                // The calendar cell's scrap state is updated on a post, after the
                                // holder lookup becomes possible.
                                this@DetailJob.binding?.let { mainBinding ->
                                    mainBinding.recyclerView.post {
                                        setCalendarScrap(
                                            mainBinding, this@DetailJob
                                        )
                                    }
                                }

                                setScrapIcon(scrapYn)

                                // Broadcasts the adid and "on" or "off" so other listeners of this
                                // action can update their scrap state.
                                this@DetailJob.activity?.let { fa ->
                                    val i = Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
                                        .putExtra("adid", mAdId)
                                        .putExtra("scrap_stat", scrapStat)
                                    i.sendBroadcast(fa)
                                    // Only a change to "Y" resets tabCountLiveData to 0, sends the
                                    // SCRAP message to the view model and fires the jobinfo_scrap
                                    // events.
                                    if ("Y" == scrapYn) {
                                        this@DetailJob.viewModel?.run {
                                            tabCountLiveData.value = 0
                                            messageControllerLiveData.value = DetailViewModel.MessageController.SCRAP.ordinal
                                        }
                                        ExternalSolutionTracker.sendToAppsFlyer(fa, "jobinfo_scrap", "")
                                        ExternalSolutionTracker.sendToAirBridge("jobinfo_scrap", "")
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        }

                        // Returns the state to what it was before the toggle: a failed add leaves
                        // "N" and a failed delete leaves "Y".
                        override fun onScrapFail(response: Response) {

                            if (response is ResponseScrapProcResult) {
                                scrapYn = "N"
                            } else if (response is ResponseScrapDelResult) {
                                scrapYn = "Y"
                            }

                            setScrapIcon(scrapYn)
                        }
                    })

                }
        }
    }

    /**
     * Passes the current scrap state to the recruit-terms cell, if that cell is laid out at
     * position 1.
     */
    private fun setCalendarScrap(binding: DetailMainViewLayoutBinding, job : DetailJob) {
        val calendarViewHolder: RecruitTerms? = binding.recyclerView.findViewHolderForLayoutPosition(1) as? RecruitTerms
        calendarViewHolder?.run {
            setScrap(job.scrapYn)
        }

    }

    // --------------------------------------------------------------------------------------

    private fun executeRequest(provider: HttpProvider) {
        provider.setCallback(this)
        HttpHandler.getInstance().request(provider)
    }

    /**
     * The footer is cleared first, so each call shows exactly one apply view. For a "P" user with
     * deadline "Y", a closed button with a click that only logs is added and the method returns
     * early. Otherwise DetailBottomFactory returns a pair: its second element is the layout to
     * inflate and its first element binds it.
     */
    private fun setupApplyButton() {
        binding?.let { mainBinding ->

            if (mainBinding.bottomApplyBinding.footerBtnLayout.childCount != 0) {
                mainBinding.bottomApplyBinding.footerBtnLayout.removeAllViews()
            }

            activity?.let { act ->
                val sign = Sign.signedInfo
                val usertype = sign.userType

                if ("P" == usertype && "Y" == jobInfo.deadline) {
                    val layoutView: View = LayoutInflater.from(act).inflate(R.layout.detail_apply_closed_layout, mainBinding.bottomApplyBinding.footerBtnLayout, false)
                    val btn: LinearLayout? = layoutView.findViewById(R.id.apply_btn_layout)
                    btn?.run {
                        setBackgroundResource(R.drawable.detail_apply_closed_bg)
                        setOnClickListener { view -> onDummyClick(view) }
                    }

                    val re : LinearLayout = layoutView.findViewById(R.id.rereg_layout)!!
                    re.visibility = View.GONE

                    val txt: TextView = layoutView.findViewById(R.id.label)!!
                    txt.run {
                        text = "지원마감"
                        setTextColor(android.graphics.Color.parseColor("#ffffff"))
                    }

                    mainBinding.bottomApplyBinding.footerBtnLayout.addView(layoutView)
                    return
                }

                // An end-day message is created for users other than "C", and only when endday
                // differs from the fixed literal.
                if ("C" != usertype && !TextUtils.equals("\uc0c1\uc2dc\ubaa8\uc9d1", jobInfo.endday)) {
                    endDayMessaging = EndDayMessging()
                    endDayMessaging?.createEndMessage(act, mainBinding.bottomApplyBinding.title, jobInfo)
                }

                // The re-registration flag is copied into jobInfo and then cleared. A later reload
                // therefore does not trigger the auto popup again.
                if (isReRegRequested()) {
                    jobInfo.freeRegAutoPopUp = reRegParam
                    reRegParam = ""
                }

                val applyViewInfo = DetailBottomFactory().createButton(usertype, jobInfo)
                val dataBinding = inflateBinding(
                    act, applyViewInfo.second, mainBinding.bottomApplyBinding.footerBtnLayout
                )

                applyViewInfo.first.bind(act, dataBinding, jobInfo)
                mainBinding.bottomApplyBinding.footerBtnLayout.addView(dataBinding.root)

            }
        }
    }

    /**
     * Matches "Y" or "y". An empty value is false.
     */
    private fun isReRegRequested(): Boolean = reRegParam.equals("Y", ignoreCase = true)

    private fun onDummyClick(view: View) {
        DLog.d("TEST", "click")
    }

    // --------------------------------------------------------------------------------------

    private fun success(response: Response) {
        if (!destroyed) {

            activity?.let { act ->
                LoadingDialogCompat.dismissForActivity(act)

                if (response is ResponseJobDetailInfo) {

                    jobInfo = response
                    jobInfo.recomyn = mRecommendYN

                    if ("success" != jobInfo.result) {
                        if (jobInfo.reason?.isNotEmpty() == true) {
                            when (jobInfo.reason.trim { it <= ' ' }) {
                                "CLOSE" -> AppToast.show(act, R.string.detail_close_reason_close)
                                "WAIT" -> AppToast.show(act, R.string.detail_close_reason_wait)
                                "DEL" -> AppToast.show(act, R.string.detail_close_reason_del)
                                else -> AppToast.show(act, R.string.detail_close_reason_other)
                            }
                        }

                        if (CoreAppUtil.isActivityAlive(act)) act.finish()
                        return
                    }

                    // These copies are made before the adapter and the apply button read jobInfo.
                    jobInfo.listmenucd = listMenuCd
                    jobInfo.jobUrl = getJobUrl()

                    // An adult-only posting stops rendering when a logged-in user has neither the
                    // stored cert flag nor adultYn at "Y", and the cert web view opens instead. A
                    // logged-out user stops when showConfirmPopup returns true. On a completed
                    // cert, onCertCompleted reloads the detail through message 65480.
                    if ("Y" == jobInfo.baryn) {
                        certDialog = AdultCertWebViewDialog(act, mAdId)
                        certDialog?.run {
                            setCertAfterViewRefreshListener(this@DetailJob)
                            val sign = Sign.signedInfo
                            if (sign.isLoggedIn) {
                                if ("Y" == AlbaSharedPref.getInstance(act).getAdultCertFlag() || "Y" == sign.adultYn) {
                                    // NOP
                                } else {
                                    showWebView { _ ->
                                        DLog.d("TEST", "dismiss")
                                    }
                                    return
                                }
                            } else {
                                // 비로그인 상태
                                if (showConfirmPopup()) {
                                    return
                                }
                            }
                        }
                    }

                    DLog.d("TEST", "isWork24 = : " + jobInfo.isWork24())
                    // Postings for which isWork24() is true hide the scrap and like icons.
                    binding?.let { mainBinding ->
                        mainBinding.titleBinding.fourthImage.visibility = if (jobInfo.isWork24()) View.GONE else View.VISIBLE
                        mainBinding.titleBinding.secondImage.visibility = if (jobInfo.isWork24()) View.GONE else View.VISIBLE
                    }

                    // Icons come first, then the list, then the apply button, and tracking runs
                    // last, once the page is built.
                    scrapYn = jobInfo.scrap
                    setScrapIcon(scrapYn)

                    updateLikeIcon(jobInfo.like)

                    updateListAdapter()
                    setupApplyButton()

                    adLogic(act, jobInfo)

                } else if (response is ResponseLikeJob) {

                    // A successful like response flips the state: "N", compared ignoring case,
                    // becomes "Y" with tracking and a LIKE message to the view model, and any
                    // other value becomes "N". When result is false, nothing changes.
                    if (response.result) {
                        if (jobInfo.like.equals("N", ignoreCase = true)) {
                            jobInfo.like = "Y"

                            val trackMap: HashMap<String, String> = HashMap()
                            trackMap["category1"] = "\uc88b\uc544\uc694"
                            trackMap["category2"] = jobInfo.adid
                            AlbaTracker.getInstance().trackPageUrl(jobUrl, trackMap)

                            viewModel?.run {
                                tabCountLiveData.value = 0
                                messageControllerLiveData.value = DetailViewModel.MessageController.LIKE.ordinal
                            }
                        } else {
                            jobInfo.like = "N"
                        }
                        updateLikeIcon(jobInfo.like)
                    }
                }
            }
        }
    }

    /**
     * The adapter gets the new jobInfo. The child binding is posted, so holders are looked up
     * after the RecyclerView has processed the change.
     */
    private fun updateListAdapter() {
        binding?.let { mainBinding ->
            mainBinding.emptyFrame.visibility = View.VISIBLE
            (mainBinding.recyclerView.adapter as? DetailListAdapter)?.setJobInfo(jobInfo);

            mainBinding.recyclerView.post { bindChildViews(mainBinding, this) }
        }
    }

    // 자식 VH 바인딩
    private fun bindChildViews(mainBinding: DetailMainViewLayoutBinding, job : DetailJob) {
        // 기업정보(맵)
        val corpViewHolder = mainBinding.recyclerView.findViewHolderForLayoutPosition(10) as? CompanyInfo
        corpViewHolder?.run {
            setProductCD(mProductCD)
            viewModel?.let { vm -> setViewModel(vm) }
        }

        // 모집조건 (탭바)
        val calendarViewHolder = mainBinding.recyclerView.findViewHolderForLayoutPosition(1) as? RecruitTerms
        calendarViewHolder?.run {
            tabBar?.setPositionListener(job)
        }
        val recruitViewHolder = mainBinding.recyclerView.findViewHolderForLayoutPosition(1) as? RecruitTerms
        recruitViewHolder?.run {
            setCalendarRegScrapListener(job)
        }

        // 상세설명 (웹뷰)
        val detailHolder = mainBinding.recyclerView.findViewHolderForLayoutPosition(5) as? DetailWeb
        detailHolder?.run {
            setRefreshPos(job)
        }
    }

    /**
     * Does nothing once destroyed is set. A failed detail load shows a long toast and finishes the
     * activity. A failed like only redraws the icon from the unchanged jobInfo.like.
     */
    private fun fail(response: Response) {
        if (!destroyed) {

            activity?.let { act ->
                LoadingDialogCompat.dismissForActivity(act)
            }

            if (response is ResponseJobDetailInfo) {
                Toast.makeText(activity, R.string.detail_load_fail, Toast.LENGTH_LONG).show();
                activity?.let { act -> if (CoreAppUtil.isActivityAlive(act)) act.finish() }
            } else if (response is ResponseLikeJob) {
                updateLikeIcon(jobInfo.like)
            }
        }
    }

    /**
     * Any value other than "Y", null included, shows the empty heart.
     */
    private fun updateLikeIcon(like: String?) {
        binding?.let {
            it.titleBinding.secondImage.setImageResource( if ("Y" == like)
                R.drawable.ic_detail_red_heart
            else
                R.drawable.ic_detail_empty_heart)
        }
    }

    // -------------------------------------------------------------------------------------

    private fun adLogic(act: Activity, jobInfo: ResponseJobDetailInfo) {
        DetailNutging(act, jobInfo).checkCustomSetPopup()

        jobInfo.braze?.run {
            try {
                ExternalSolutionTracker.sendBrazeOnly(act, this.attrAction, this.attrData)
                ExternalSolutionTracker.sendToBrazeApp(act, this.eventAction, DataUtil.toJson(this.eventData));
            } catch (throwable: Throwable) {
                DLog.e("TEST", "Braze log event Error !!!");
            }
        }
        ExternalSolutionTracker.sendToAppsFlyer(act, "jobinfo_view", jobInfo.adLinkData);
        ExternalSolutionTracker.sendToAirBridge("jobinfo_view", jobInfo.adLinkData);
    }

    // -------------------------------------------------------------------------------------

    private fun registerReloadReceiver() {
        webReloadReceiver = WebReloadBroadCastReceiver().also {
            it.addListener(this)
            activity?.let { act ->
                it.registerLocalReceiver(act, IntentFilter("kr.co.draralia.webappalba.m.RELOAD"))
            }
        }
    }

    // -------------------------------------------------------------------------------------

    override fun onScrapChanged(scrapYN: String) {
        scrapYn = scrapYN
        setScrapIcon(scrapYN)
        activity?.let { act ->
            AppToast.show(act, act.getString(R.string.detail_scrap_registered))
        }
    }

    /**
     * Finishes the hosting activity if it is still alive. The close icon in the title bar uses
     * this too.
     */
    override fun onCancelled() {
        activity?.let { act -> if (CoreAppUtil.isActivityAlive(act)) act.finish() }
    }
    /**
     * Works only when all 12 cells are children. It stops any fling and animates scrollY over
     * 100ms to the target cell's top minus 56dp for position 1, or minus 92dp otherwise. At
     * density 3, position 10 with its top at 4000px scrolls to 3724. Exceptions are swallowed.
     */
    override fun onPositionSelected(position: Int) {
        binding?.let { mainBinding ->
            try {
                if (mainBinding.recyclerView.childCount == itemLayoutIds.size) {
                    pendingScrollPosition = position
                    mainBinding.scrollContainer.fling(0)
                    mainBinding.recyclerView.findViewHolderForLayoutPosition(position)?.apply {
                        val animator = ObjectAnimator.ofInt(
                            mainBinding.scrollContainer,
                            "scrollY",
                            itemView.top - DPIUtil.dpToPx(
                                if (position == 1) 56f else 92f
                            ).toInt()
                        )
                        animator.setDuration(100).start()
                    }
                }
            } catch (ignored: Exception) {}
        }
    }
    /**
     * Only the exact string "true" counts as success and triggers the reload message. Any other
     * value, null included, finishes the activity.
     */
    override fun onCertCompleted(certValue: String?) {
        if ("true" == certValue) {
            handler.sendEmptyMessage(65480)
        } else {
            activity?.let { act -> if (CoreAppUtil.isActivityAlive(act)) act.finish() }
        }
    }

    /**
     * If the last jump went to company info, the jump is repeated 300ms later, so its target is
     * recomputed from the cell's top after the web cell's refresh.
     */
    override fun onRefresh() {
        if (pendingScrollPosition == 10) {
            try {
                Handler(Looper.getMainLooper()).postDelayed(
                    {scrollToTabPosition(this)}, 300)
            } catch (ignored: Exception) {}
        }
    }

    fun getJobUrl(): String {
        return jobUrl
    }

    /**
     * Order matters here. The activity must be stored before the receiver and view model use it.
     * The binding and view model must exist before initView. The activity must be an
     * AppCompatActivity and a ComponentActivity, or the casts throw. The pixel sizes are set after
     * the request and are only read by onScrolled. The lifecycle observer ensures cleanup runs on
     * ON_DESTROY.
     */
    override fun openWindow(
        activity: Activity, fragmentManager: FragmentManager, viewDataBinding: ViewDataBinding
    ) {
        this.activity = activity
        HttpParams.clear()
        HttpRepParams.clear()

        trackPageView()

        this.fragmentManager = fragmentManager

        registerReloadReceiver()

        binding = viewDataBinding as? DetailMainViewLayoutBinding

        activity?.let {
            viewModel = (it as AppCompatActivity).run { ViewModelProvider(this)[DetailViewModel::class.java] }

        }

        initView()

        requestJobDetail()

        Analytics.logPageView("채용공고 상세페이지")

        headerHeightPx = DPIUtil.dpToPx(93f).toInt()
        tabBarOffsetPx = DPIUtil.dpToPx(44f).toInt()

        // 생명주기 등록
        (this.activity as ComponentActivity).lifecycle.addObserver(this)

    }

    /**
     * For message 65480: if the cert dialog's web view is still showing, the dialog is dismissed
     * and the activity finishes. Otherwise stringState gets the current user type, which may have
     * changed after login, and the detail is requested again. All other messages are ignored.
     */
    fun handleMessage(msg: Message) {
        when (msg.what) {
            65480 -> {
                certDialog?.webViewDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        activity?.let { act -> if (CoreAppUtil.isActivityAlive(act)) act.finish() }
                        return
                    }
                }
                viewModel?.stringState?.value = Sign.signedInfo.userType
                requestJobDetail()
            }
            else -> {
                // Ignore
            }
        }
    }

    /**
     * Marks tab 2, the company-info tab, as current without scrolling.
     */
    fun onMoveToCompanyInfo() {
        updateTabPosition(2)
    }

    /**
     * Works only when all 12 cells are laid out. A holder that cannot be found counts as top 0.
     * With headerHeightPx 279 and cell tops of 900, 2400 and 4000: scroll 700 falls in (621, 2121]
     * and gives tab 0, scroll 2500 falls in (2121, 3721] and gives tab 1, and scroll 3800 gives
     * tab 2. A scroll of 621 or less leaves the tab unchanged.
     */
    override fun onScrolled(direction: Int, scrollY: Float) {
        binding?.let { mainBinding ->
            try {
                if (mainBinding.recyclerView.childCount == itemLayoutIds.size) {
                    // top
                    (mainBinding.model)?.let { it.boolState.value = scrollY > headerHeightPx }

                    // pos Y
                    val infoY = mainBinding.recyclerView.findViewHolderForLayoutPosition(1)?.itemView?.top ?: 0
                    val descY = mainBinding.recyclerView.findViewHolderForLayoutPosition(5)?.itemView?.top ?: 0
                    val compY = mainBinding.recyclerView.findViewHolderForLayoutPosition(10)?.itemView?.top ?: 0

                    if (isInScrollRange(scrollY, (infoY - headerHeightPx).toFloat(), (descY - headerHeightPx).toFloat())) {
                        updateTabPosition(0)
                    } else if (isInScrollRange(scrollY, (descY - headerHeightPx).toFloat(), (compY - headerHeightPx).toFloat())) {
                        updateTabPosition(1)
                    } else if (scrollY > (compY - headerHeightPx)) {
                        updateTabPosition(2)
                    }


                    //-----------------------------------------------------

                    mainBinding.topContainer.visibility =
                        if (scrollY > (infoY - tabBarOffsetPx)) View.VISIBLE else View.GONE
                    // The listener is set only when the bar's visibility changes. When the bar
                    // appears, it is set directly. When the bar hides, it is set on a post and
                    // only if the recruit-terms holder is laid out.
                    if (tabBarVisibility != mainBinding.topContainer.visibility) {
                        tabBarVisibility = mainBinding.topContainer.visibility
                        if (mainBinding.topContainer.visibility == View.VISIBLE) {
                            tabBar.setPositionListener(this)
                        } else {
                            mainBinding.recyclerView.post {
                                val recruitViewHolder = mainBinding.recyclerView.findViewHolderForLayoutPosition(1) as? RecruitTerms
                                recruitViewHolder?.run {
                                    tabBar?.setPositionListener(this@DetailJob)
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Report goes through the company-info holder, and only if that holder is laid out. Like is
     * refused with a toast for user types "C" and "B". Otherwise it sends an insert when like is
     * "N", compared ignoring case, and a delete in every other case. The result arrives in success
     * or fail.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.third_image -> {
                DLog.d("TEST", "detail_phising")

                binding?.let { mainBinding ->
                    val cpViewHolder =
                        mainBinding.recyclerView.findViewHolderForLayoutPosition(10) as? CompanyInfo
                    cpViewHolder?.run {
                        openReport(v)
                    }
                }
            }

            R.id.fourth_image ->  {
                toggleScrap()
            }

            R.id.second_image -> {
                activity?.let { act ->

                    val sign = Sign.signedInfo
                    val usertype = sign.userType

                    if ("C" == usertype || "B" == usertype) {
                        AppToast.show(act, R.string.detail_like_person_only)
                    } else {
                        val params = HttpParams.getInstance(act, Bundle())
                        params.adid = jobInfo.adid

                        var provider: HttpProvider
                        provider = if (jobInfo.like.equals("N", ignoreCase = true)
                        ) HttpProvider(HttpHandlers.LikeJobInsProc::class.java.name, params)
                        else HttpProvider(HttpHandlers.LikeJobDelProc::class.java.name, params)

                        executeRequest(provider)
                    }
                }
            }

            R.id.first_image -> {
                activity?.let { act ->
                    binding?.let { mainBinding ->
                        DetailCapture().captureDetail(act, mainBinding, getJobUrl())
                    }
                }
            }

            R.id.icon_view ->
                onCancelled();
        }
    }


    /**
     * Only ON_DESTROY is acted on. cleanup runs once, when the activity is destroyed.
     */
    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cleanup()
        }
    }

    override fun onMoreLoadUrl(menuName: String, url: String) {}

    override fun onHomeBack() {}

    override fun onLoginViewBack() {}

    override fun onHomeMove() {}

    // Tracking
    fun trackPageView() {
        val map = HashMap<String, String>()
        map["category1"] = "\uacf5\uace0\uc0c1\uc138"
        map["adid"] = mAdId
        map["productcd"] =  if (TextUtils.isEmpty(mProductCD)) "" else mProductCD
        AlbaTracker.getInstance().trackScreen( getJobUrl(), map.toMap())
    }

    /**
     * The url travels as the message obj, but handleMessage reads only what and reloads the same
     * adid.
     */
    override fun onReload(url: String?) {
        handler.sendMessage(handler.obtainMessage(65480, url))
    }

    fun onScrollStarted() {
        // NOP
    }

    override fun onScrollEnd() {
        // NOP
    }

    fun onScrollToTop() {
        // NOP
    }

    /**
     * Marks the window destroyed, so later responses are ignored. It also dismisses the loading
     * and cert dialogs, stops the end-day timer, detaches and unregisters the reload receiver, and
     * unregisters the receivers held by the cells at adapter positions 10 and 11 if those are
     * bound. Finally it removes the scroll listener.
     */
    private fun cleanup() {

        activity?.let { act ->
            LoadingDialogCompat.dismissForActivity(act)
        }

        endDayMessaging?.cancelTimer()

        destroyed = true

        certDialog?.run {
            webViewDialog?.let { dialog ->
                dialog.dismiss()
                webViewDialog = null
            }
            certDialog = null
        }

        webReloadReceiver?.run {
            removeListener(this@DetailJob)
            activity?.let { act ->
                unregisterLocalReceiver(act)
            }
        }
        binding?.recyclerView?.run {
            (findViewHolderForAdapterPosition(10) as? CompanyInfo)?.unregisterInterestReceiver()
            (findViewHolderForAdapterPosition(11) as? SimilarJob)?.unregisterReceiver()
        }

        binding?.scrollContainer?.clearScrollListener()

    }

}
