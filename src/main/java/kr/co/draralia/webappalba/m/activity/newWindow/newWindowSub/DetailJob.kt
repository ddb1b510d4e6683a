/*
 * Drives the job-posting detail screen inside a host activity. create() keeps the activity and
 * binding, registers a local reload receiver, builds the views, starts the HTTP detail request and
 * observes the activity lifecycle. Results are handled in success and fail: the detail response
 * replaces responseJobDetailInfo, which feeds the list adapter, the bottom apply bar and the scrap
 * and like icons. Scroll callbacks map the scroll offset to one of three tabs, selected on both
 * the floating tab bar and the tab bar inside the recruit-terms item. Reload broadcasts and
 * adult-cert results go through uiHandler to handleMessage, and ON_DESTROY runs destroy().
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreAppUtils
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.NewWindowManager
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailCapture
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailNutging
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailTabBar
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.JobDetailListAdapter
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply.BottomApplyManager
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply.DetailBottomFactory
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply.EndDayMessging
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.CompanyInfo
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.DetailWeb
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.RecruitTerms
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.SimilarJob
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.customview.AdultCertWebViewDialog
import kr.co.draralia.webappalba.m.customview.CustomScrollView
import kr.co.draralia.webappalba.m.databinding.JobdetailMainViewLayoutBinding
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
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.unRegister
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * mAdId identifies the posting in the detail request, scrap calls, reload broadcasts and tracking.
 * mProductCD is sent with the request and handed to the company-info item. mRecommendYN is copied
 * into every detail response as recomyn. All three default to empty strings.
 */
class DetailJob(private val mAdId : String = "", private val mProductCD: String = "", private val mRecommendYN : String = "") : NewWindowManager.NewWindowDataListener,
    OnBackPressCompat, WebReloadBroadCastReceiver.WebReloadListener,
    AdultCertWebViewDialog.CertAfterViewRefreshListener, View.OnClickListener,
    CustomScrollView.OnScrollListener, DetailTabBar.TabPositionListener, RecruitTerms.CalendarRegScrapListener,
    DetailWeb.WebRefreshPos, LifecycleEventObserver {

    /**
     * Set only in create(); every later use checks for null first. create() and setPosition() cast
     * it to Context, AppCompatActivity and ComponentActivity, so the host must be a non-null
     * AppCompatActivity.
     */
    private var mActivity: Activity? = null
    private var mFragmentManager: FragmentManager? = null

    private var adultCertWebViewDialog : AdultCertWebViewDialog? = null
    private var mReloadReceiver: WebReloadBroadCastReceiver? = null

    private var mUrl: String = ""
    private var mListMenuCd: String = ""

    /**
     * Stays null when the binding passed to create() is not a JobdetailMainViewLayoutBinding, and
     * all view work is then skipped.
     */
    private var binding: JobdetailMainViewLayoutBinding? = null
    /**
     * Starts as an empty instance so the adapter has data before any response arrives. Each
     * successful detail response replaces it, and setJobDetailSubObj pushes the new object to the
     * adapter.
     */
    private var responseJobDetailInfo = ResponseJobDetailInfo()
    /**
     * Current scrap state, "Y" or "N". It is filled from the detail response, changed by the scrap
     * callbacks and calendarScrap, and passed to ScrapAddDelProc as the starting state.
     */
    private var scrapYN = ""

    /**
     * Pixel offsets computed in create() from 93dp and 44dp. Until then they are zero, and
     * onScroll uses them to shift the section boundaries.
     */
    private var tabbarHeight = 0
    private var titleHeight = 0

    /**
     * -1 matches no tab index (0 to 2), so the first setScrollPositionState call is never dropped
     * as a duplicate.
     */
    private var scrollPosition = -1
    /**
     * Carries WEB_RELOAD messages from webReload and certAfterViewRefresh to handleMessage.
     */
    private val uiHandler = WeakReferenceHandler(this)
    private val detailTabBar = DetailTabBar()
    private var detailViewModel : DetailViewModel? = null
    private var endDayMessaging : EndDayMessging? = null
    /**
     * Set in destroy() so that HTTP results arriving later are ignored by success and fail.
     */
    private var isDestroyed = false

    /**
     * 가려져 있었던 탭바가 보여질때마다 리스너 교체용
     * 1. 탭바 보일때       == 0
     * 2. 탭바 보이지 않을 때 == 8
     */
    private var tabVisible = -1

    /**
     * WebView 새로고침 이후 스크롤 위치 이동을 위해 사용하는 부분
     */
    private var webRefreshPos = -1
    /**
     * Value of the "rereg" query parameter from setUrl. setBottomApply uses it once: a "Y" (any
     * case) is copied to freeRegAutoPopUp and then cleared, so a reload does not apply it again.
     */
    private var freeJobRereg = ""
    /**
     * The array order sets the adapter positions, and the companion constants (1, 5, 10, 11) must
     * match these indices. onScroll and setPosition compare the RecyclerView child count with this
     * size (12) and act only when every item is laid out.
     */
    private val dataList = arrayOf<Int>(
        R.layout.detail_summary_layout,             // 0. 채용공고 요약
        R.layout.detail_recruit_term_layout,        // 1. 모집 조건
        R.layout.detail_work_place_layout,          // 2. 근무지
        R.layout.detail_work_term_layout,           // 3. 근무 기간
        R.layout.detail_recruit_content_layout,     // 4. 모집 요강 (내용)
        R.layout.detail_webview,                    // 5. 모집 요강 (웹)
        R.layout.detail_apply_way_layout,           // 6. 지원 방법
        R.layout.detail_match_ratio_info,           // 7. 적합도 정보
        R.layout.detail_statics_layout,             // 8. 통계
        R.layout.detail_alba_review_layout,         // 9. 알바후기
        R.layout.detail_company_info,               // 10. 회사정보
        R.layout.detail_similar_job_layout,         // 11. 유사한 채용정보
    )

    /**
     * The order matters: mActivity must be set before setLocalManagerReg and initView read it, and
     * binding and the view model must exist before initView wires them. HttpParams and
     * HttpRepParams are cleared before any new request is built.
     */
    override fun create(activity:Activity?, fragmentManager:FragmentManager?, viewDataBinding: ViewDataBinding?, url:String?) {
        mActivity = activity
        HttpParams.clear()
        HttpRepParams.clear()
        mFragmentManager = fragmentManager
        setLocalManagerReg()
        binding = viewDataBinding as? JobdetailMainViewLayoutBinding

        activity?.let {
            // Scoped to the activity, so other components of the same activity get this same
            // DetailViewModel instance.
            detailViewModel  = ViewModelProvider(it as AppCompatActivity).get(DetailViewModel::class.java)
        }

        initView()

        requestJobDetail()
        Analytics.sendPageView("채용공고 상세페이지")

        // The heights are set after the request starts; the response is async, and onScroll only
        // runs once the list is fully laid out.
        tabbarHeight = DPIUtil.with(mActivity as Context).dp2px(93f).toInt()
        titleHeight = DPIUtil.with(mActivity as Context).dp2px(44f).toInt()

        (mActivity as ComponentActivity).lifecycle.addObserver(this)
    }

    private fun initView(){
        binding?.let { binding ->
            detailViewModel?.let {
                // Both the popup view and the layout binding share one view model. The lifecycle
                // owner is needed for LiveData-backed bindings to update.
                binding.preferMessagePop.setViewModel(it)
                binding.viewModel = it
                (mActivity as? LifecycleOwner)?.let { owner ->
                    binding.lifecycleOwner = owner
                }
            }

            binding.titleLayout.labelLayout.visibility = View.VISIBLE
            binding.titleLayout.detailScrap.setOnClickListener(this)
            binding.titleLayout.detailCapture.setOnClickListener(this)
            binding.titleLayout.label.backArrow.setOnClickListener(this)
            binding.titleLayout.detailPhising.setOnClickListener(this)
            binding.titleLayout.detailFavor.setOnClickListener(this)
            binding.bottomApplyWay.floatingBtn.setOnClickListener(this)
            binding.bottomApplyWay.shareBtn.setOnClickListener(this)

            mActivity?.let {
                binding.titleLayout.label.windowTitle.text =
                    it.resources.getString(R.string.job_detail_title)

                AppUtils.setMaterialShapeDrawable(
                    it,
                    8f,
                    8f,
                    "#363e4d",
                    "#00000000",
                    0f,
                    binding.phisingMsg
                )

                // The phishing tooltip shows only once per install. The preference flag is written
                // as soon as the tooltip is made visible, so later screens start with it GONE.
                var visible = View.VISIBLE
                if (AlbaSharedPref.getPref(it).getPishingToolTip()) {
                    visible = View.GONE
                }

                binding.phisingTooltipContainer.visibility = visible
                if (binding.phisingTooltipContainer.visibility == View.VISIBLE) {
                    AlbaSharedPref.getPref(it).setPishingToolTop(true)
                    // The 3 s alphaBy step holds the tooltip on screen. Its end action then fades
                    // it to alpha 0 over 200 ms and finally sets it GONE, so it no longer takes
                    // touches.
                    binding.phisingTooltipContainer.animate()
                        .setDuration(3000L)
                        .alphaBy(1f)
                        .withEndAction {
                            binding.phisingTooltipContainer.animate()
                                .setDuration(200L)
                                .alphaBy(1f)
                                .alpha(0f)
                                .withEndAction {
                                    binding.phisingTooltipContainer.visibility = View.GONE
                                }
                        }
                }
            }

            // The adapter gets the empty initial response and one layout per dataList entry. Real
            // data arrives later through notifyChange.
            val jobDetailListAdapter = JobDetailListAdapter(dataList, responseJobDetailInfo)
            binding.recyclerView.adapter = jobDetailListAdapter
            // Routes scroll changes to onScroll and the end of scrolling to onEndScroll.
            binding.scrollView.setOnScrollListener(this)
          }

        setTabLayout()
    }

    /**
     * Clears the container first, so a repeated call cannot stack a second tab bar. detailTabBar
     * is the floating bar that onScroll shows once the recruit-terms item scrolls under the title.
     */
    private fun  setTabLayout() {
        binding?.let { binding ->
            mActivity?.let { activity ->
                if (binding.tabbarContainer.childCount > 0) {
                    binding.tabbarContainer.removeAllViews()
                }

                val tabBar: View = LayoutInflater.from(activity).inflate(R.layout.detail_tab_layout, binding.tabbarContainer, false)
                detailTabBar.setToolbar(activity, tabBar)
                binding.tabbarContainer.addView(tabBar)
            }
        }
    }

    /**
     * The receiver calls webReload when the RELOAD action arrives. destroy() removes the listener
     * and unregisters the receiver.
     */
    private fun setLocalManagerReg() {
        // 웹뷰 화면 새로고침 리시버
        mReloadReceiver = WebReloadBroadCastReceiver()
        mReloadReceiver?.addWebReloadListener(this)
        mActivity?.let {
            mReloadReceiver
                    ?.localRegister(
                        it,
                        IntentFilter(
                            "kr.co.draralia.webappalba.m.RELOAD"
                        )
                    )
        }
    }

    /**
     * Permission 확인 및 획득 후 화면 캡처.
     * @return Boolean 항상 true
     */
    private fun checkWriteStoragePermission(): Boolean {
        // Returns true on every path. When the activity is missing it does nothing. When
        // PermissionHelper2.canGrant reports the storage permission unavailable, it requests it,
        // and the result callback re-enters this method. Otherwise it captures at once.
        val activity = mActivity ?: return true
        if (!PermissionHelper2.canGrant(activity, PermissionHelper.PERMISSION_READ_STORAGE)) {
            PermissionHelper2.requestPermissions(
                activity as ComponentActivity,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_READ_STORAGE
            ) { result ->
                val granted = result.filterValues { it }
                // Any single granted entry is enough to retry. The retry only runs while the
                // binding still exists.
                if (granted.isNotEmpty()) {
                    if (binding != null) {
                        checkWriteStoragePermission()
                    }
                } else if (!PermissionHelper2.shouldShowRequestPermissionRationale(
                        activity,
                        PermissionHelper.PERMISSION_READ_STORAGE
                    )
                ) {
                    // Denied with no rationale to show: a guidance dialog opens, and capture is
                    // retried only if the permission is grantable when the dialog returns.
                    PermissionHelper2.showPermissionEnableDialog(
                        activity,
                        activity.getString(R.string.permission_guide_read_storage_allow)
                    ) {
                        if (PermissionHelper2.canGrant(
                                activity,
                                PermissionHelper.PERMISSION_READ_STORAGE
                            ) && binding != null
                        ) {
                            checkWriteStoragePermission()
                        }
                    }
                }
            }
        } else if (binding != null) {
            // The capture uses the whole binding and the current URL.
            DetailCapture().capture(activity, binding!!, getUrl())
        }

        return true
    }

    /**
     * 채용공고 마감처리
     */
    private fun setDeadLineJob() {
        // An empty reason skips the toast but still finishes the screen. The reason is trimmed
        // before matching, so " WAIT " shows wait_job_msg, while an unknown value such as "X"
        // shows dead_line_result.
        if (!TextUtils.isEmpty(responseJobDetailInfo.reason)) {
            var message = R.string.close_job_msg
            when (responseJobDetailInfo.reason.trim { it <= ' ' }) {
                "CLOSE" -> message =
                    R.string.close_job_msg
                "WAIT" -> message =
                    R.string.wait_job_msg
                "DEL" -> message =
                    R.string.delete_job_msg
                else -> message =
                    R.string.dead_line_result
            }

            if (mActivity != null) {
                AppToast.show(mActivity!!, message)
            }
        }

        AlbaTracker.getInstance().sendReferURL()
        finishActivity()
    }

    /**
     * 채용공고 상세 데이터 반영
     */
    private fun setJobDetail() {
        // Adult-only postings (baryn "Y") stop here before anything is rendered. A signed-in user
        // with no "Y" adult flag in either the preference or the account gets the cert popup. A
        // signed-out user stops when isBarJobNotLoginDialog is true. A successful cert later
        // reloads through certAfterViewRefresh.
        if (isEnableJobAdult()) {
            if (mActivity != null) {
                adultCertWebViewDialog = AdultCertWebViewDialog(mActivity!!, mAdId)
                adultCertWebViewDialog!!.setCertAfterViewRefreshListener(this)
                if (Sign.with(mActivity).loadInfo().isSigned()) {
                    if (!TextUtils.equals(AlbaSharedPref.getPref(mActivity!!).getAdultCert(),
                            "Y") && !TextUtils.equals(Sign.with(mActivity).loadInfo().adultYN, "Y")
                    ) {
                        adultCertWebViewDialog!!.AdultCertPopUp()
                        return
                    }
                } else {
                    if (adultCertWebViewDialog!!.isBarJobNotLoginDialog) {
                        return
                    }
                }
            }
        }

        // scrap and like must be non-null in a successful response, or these non-null assertions
        // throw.
        scrapYN = responseJobDetailInfo.scrap!!
        setScrap(scrapYN)

        setLike(responseJobDetailInfo.like!!)

        // The list is refreshed before the bottom bar is built, and both read the same
        // responseJobDetailInfo.
        setJobDetailSubObj()
        setBottomApply()

        sendAlbaTracking()

        mActivity?.let {
            DetailNutging(it, responseJobDetailInfo).setNutging()
            ExternalSolutionTracker.sendTracker(it, "jobinfo_view", responseJobDetailInfo.adLinkData)
        }
    }

    /**
     * 하단 지원하기 영역 설정
     */
    private fun setBottomApply() {
        // The apply container is emptied first, so every reload rebuilds the bar instead of
        // appending to it.
        binding?.let { binding ->
            if (binding.bottomApplyWay.applyContainer.childCount > 0) {
                binding.bottomApplyWay.applyContainer.removeAllViews()
            }

            val container : ViewGroup = binding.bottomApplyWay.applyContainer
            mActivity?.let { activity ->
                // 개인회원이면서 마감된 경우.
                if(TextUtils.equals("P", Sign.with(activity).loadInfo().signedType) &&
                    TextUtils.equals("Y", responseJobDetailInfo.deadline)){
                    val bottomApply : View = LayoutInflater.from(activity).inflate(R.layout.detail_bottom_apply_person_layout, container, false)

                    val applyBtn = bottomApply.findViewById<LinearLayout>(R.id.bottom_common_apply_container)
                    applyBtn?.run {
                        setBackgroundResource(R.drawable.jobdetail_apply_radius1)
                        setOnClickListener {
                            DLog.d("TEST", "click")
                        }
                    }

                    val callBtn = bottomApply.findViewById<LinearLayout>(R.id.phone_call)
                    callBtn.visibility = View.GONE

                    val applyText = bottomApply.findViewById<TextView>(R.id.apply_text)
                    applyText.run {
                        text = "지원마감"
                        setTextColor(Color.parseColor("#ffffff"))
                    }

                    container.addView(bottomApply)
                } else {
                    // Every signed type except "C" gets the end-day message unless endday is
                    // "상시모집". The helper is kept in a field so destroy() can stop its countdown
                    // timer.
                    if (!TextUtils.equals("C", Sign.with(activity).loadInfo().signedType)) {
                        if (!TextUtils.equals("상시모집", responseJobDetailInfo.endday)) {
                            endDayMessaging = EndDayMessging()
                            endDayMessaging!!.createEndMessage(
                                activity,
                                binding.bottomApplyWay.endJobMessage,
                                responseJobDetailInfo
                            )
                        }
                    }

                    freeJobRereg?.let {
                        if (it.equals("Y", true)) {
                            responseJobDetailInfo.freeRegAutoPopUp = it
                            freeJobRereg = ""
                        }
                    }

                    val bottomApplyManager = BottomApplyManager()
                    val bottomFactory = DetailBottomFactory()
                    // createBottom returns a pair: first is the handler given to
                    // BottomApplyManager, and second is the layout resource that is inflated. The
                    // bottom bar therefore depends on both the signed type and the response.
                    val create = bottomFactory.createBottom(activity, Sign.with(activity).loadInfo().signedType, responseJobDetailInfo)
                    val bottomApply : View = LayoutInflater.from(activity).inflate(create.second, container, false)

                    bottomApplyManager.setBottomApplyObj(create.first)
                    bottomApplyManager.setData(activity, bottomApply, responseJobDetailInfo)

                    container.addView(bottomApply)
                }

            }
        }
    }

    /**
     * 스크랩 상태 변경
     * @param scrap
     */
    private fun setScrap(scrap: String) {
        // Only an exact "Y" shows the filled icon; any other value, including "", shows the off
        // icon.
        binding?.let {
            it.titleLayout.detailScrap.setImageResource(if(TextUtils.equals("Y", scrap)) R.drawable.detail_scrap_on else R.drawable.detail_scrap_off)
        }

    }

    /**
     * 좋아요 상태 변경
     * @param like
     */
    private fun setLike(like: String) {
        binding?.let {
            it.titleLayout.detailFavor.setImageResource(if(TextUtils.equals("Y", like)) R.drawable.detail_top_bar_like_checked else R.drawable.detail_top_bar_like)
        }

    }

    /**
     * 상세 정보 목록 갱신 및 각 항목 리스너 설정
     */
    private fun setJobDetailSubObj() {
        // The parent view stays hidden until the first successful detail response reaches this
        // method.
        binding?.let { binding ->
            binding.jobdtailParent.visibility = View.VISIBLE

            val adapter = binding.recyclerView.adapter as? JobDetailListAdapter
            if (adapter != null) {
                adapter.notifyChange(responseJobDetailInfo)
            }

            // Posted so that the lookups run after the layout pass started by notifyChange.
            // findViewHolderForLayoutPosition returns null for items that are not laid out, and
            // that item's wiring is then skipped.
            binding.recyclerView.post {
                // 회사정보 관련 Client 정보 설정 및 신고 동작 설정(이벤트 전달)
                val fixedCompany = binding.recyclerView.findViewHolderForLayoutPosition(COMPANY_INFO_POS)
                (fixedCompany as? CompanyInfo)?.let { info ->
                    info.setProcuctCD(mProductCD)
                    detailViewModel?.let { viewModel ->
                        info.setViewModel(viewModel)
                    }
                }

                // 탭바 변경을 위한 리스너 설정
                val recruitTerm = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)
                (recruitTerm as? RecruitTerms)?.let { terms ->
                    terms.getDetailTabBar()?.setTabPositionListener(this)
                }

                // 채용공고 달력 스크랩 변경을 위한 리스너 설정
                val recruitTerm2 = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)
                (recruitTerm2 as? RecruitTerms)?.let { terms ->
                    terms.setCalendarRegScrapListener(this)
                }

                // Lets the web item call refreshPos after it reloads, so the scroll position can
                // be restored.
                val webView = binding.recyclerView.findViewHolderForLayoutPosition(DETAIL_WEBVIEW)
                (webView as? DetailWeb)?.let { web ->
                    web.setWebRefreshPos(this)
                }
            }
        }
    }

    /**
     * 채용공고 조회 Alba Tracking 전송
     */
    fun sendAlbaTracking() {
        // category1 joins company name and title. For example, comnm "A" and title "B" give "A - B
        // 채용정보 - 잡보드".
        val eventMap : MutableMap<String, String> = java.util.HashMap()
        eventMap["category1"] = responseJobDetailInfo.comnm + " - " + responseJobDetailInfo.title + " 채용정보 - 잡보드"
        eventMap["adid"] = mAdId
        eventMap["productcd"] = if (TextUtils.isEmpty(mProductCD)) "" else mProductCD

        AlbaTracker.getInstance().sendTypeView(getUrl(), eventMap.toMap())
    }


    /**
     * Finishing is skipped when the activity is null or no longer running, so repeated exit paths
     * are harmless.
     */
    private fun finishActivity(){
        if (mActivity != null && CoreAppUtils.isActivityRunning(mActivity)) {
            mActivity!!.finish()
        }
    }

    /**
     * Uri.getQueryParameter throws UnsupportedOperationException on non-hierarchical URIs. Then
     * the earlier menu code and rereg values stay, but mUrl is still replaced. For
     * "...?listmenucd=A1&rereg=Y", mListMenuCd becomes "A1" and freeJobRereg "Y"; missing
     * parameters become "".
     */
    override fun setUrl(url: String) {
        try {
            mListMenuCd = Uri.parse(url).getQueryParameter("listmenucd") ?: ""
            freeJobRereg = Uri.parse(url).getQueryParameter("rereg") ?: ""
        } catch (ex : UnsupportedOperationException) {}
        mUrl = url
    }

    override fun getUrl(): String {
        return mUrl
    }

    /**
     * Hides any loading dialog and stops the countdown first. It then sets isDestroyed, so a
     * response still in flight cannot touch released views.
     */
    private fun destroy() {
        if (mActivity != null) {
            LoadingDialogCompat.hide(mActivity)
        }

        endDayMessaging?.destoryCountDownTimer()
        isDestroyed = true

        // Releases the adult-cert page error receiver and its dialog, and drops the reference to
        // the wrapper.
        adultCertWebViewDialog?.let {
            if (mActivity != null) {
                it.mAdultCertPageErrorReceiver?.let { receiver ->
                    receiver.unRegister(mActivity!!)
                }
            }

            if (it.mAdultCertificationDialog != null) {
                it.mAdultCertificationDialog.dismiss()
                it.mAdultCertificationDialog = null
            }
            adultCertWebViewDialog = null
        }

        mReloadReceiver?.let {
            it.removeListener(this)
            if (mActivity != null) {
                it.unRegister(mActivity!!)
            }
        }

        // Only view holders that are currently bound are found. An item that was never laid out
        // has nothing to destroy here.
        binding?.let { binding ->
            binding.recyclerView?.let { recyclerView ->
                (recyclerView.findViewHolderForAdapterPosition(COMPANY_INFO_POS) as? CompanyInfo)?.destroy()
                (recyclerView.findViewHolderForAdapterPosition(SIMIRAR_JOB_POS) as? SimilarJob)?.destroy()
            }

            binding.scrollView?.removeScrollListener()
        }
    }

    /**
     * The reload is not handled inline; it is queued as a WEB_RELOAD message, and the link
     * argument is not used afterwards.
     */
    override fun webReload(link: String?) {
        uiHandler.sendMessage(uiHandler.obtainMessage(WEB_RELOAD, link))
    }

    /**
     * When a reload arrives while the adult-cert login dialog is showing, the dialog is closed and
     * the screen finishes instead of reloading. Otherwise the whole detail is requested again.
     */
    fun handleMessage(msg: Message) {
        when (msg.what) {
            WEB_RELOAD -> {
                adultCertWebViewDialog?.let {
                    it.mLoginDialog?.let { dialog ->
                        if (dialog.isShowing) {
                            dialog.dismiss()
                            finishActivity()
                            return
                        }
                    }
                }
                requestJobDetail()
            }
        }
    }

    /**
     * Only the exact string "true" triggers a reload. null or any other value closes the screen.
     */
    override fun certAfterViewRefresh(certValue: String?) {
        if (TextUtils.equals("true", certValue)) {
            uiHandler.sendEmptyMessage(WEB_RELOAD)
        } else {
            finishActivity()
        }
    }

    override fun certOnBackPressed() {
        finishActivity()
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            // 스크랩
            R.id.detail_scrap -> scrapAddAndDel()

            // 뒤로가기
            R.id.back_arrow -> finishActivity()

            // 공유
            R.id.share_btn -> {
                // The share button stays unclickable for 1 s, so a double tap opens only one share
                // sheet.
                v.isClickable = false
                v.postDelayed(Runnable { v.isClickable = true }, 1000L)

                mActivity?.let { activity ->
                    val shareAdId = ("https://m.jobboard.example/job/JobDetail.asp?adid="
                            + responseJobDetailInfo.adid
                            + "&refertype=ORG&refersrc=SNSSHARE&refermedium=SNS&refercontent=aos&referterm=job&menunm=&action=NEW_WINDOW")
                    // The link is built from the adid in the loaded response, not from mAdId, so
                    // it reflects what is on screen.
                    val title: String = responseJobDetailInfo.getTitle()

                    ShareUtils.shareLink(activity, shareAdId, title)
                }
            }

            // 화면 캡쳐
            R.id.detail_capture -> {
                // The capture itself runs inside checkWriteStoragePermission once storage access
                // is available.
                if (checkWriteStoragePermission()) DLog.d("debug", "Permission fail")
            }

            // 피싱신고
            R.id.detail_phising -> {
                DLog.d("TEST", "detail_phising")
                // The report action lives in the company-info item. If that item is not laid out,
                // the tap does nothing.
                binding?.let { binding ->
                    (binding.recyclerView.findViewHolderForLayoutPosition(COMPANY_INFO_POS) as? CompanyInfo)?.goReport(v)
                }
            }

            // 좋아요 설정 (기업회원은 불가)
            R.id.detail_favor -> {
                mActivity?.let {
                    // Signed types "C" and "B" only see a toast. Any other type toggles: a current
                    // like of "N" sends the insert handler, any other value sends delete. The
                    // result returns to success as a ResponseLikeJob.
                    when (Sign.with(it).loadInfo().signedType) {
                        "C", "B" -> AppToast.show(it, R.string.person_login_access)
                        else -> {
                            val httpRequest = HttpParams.getInstance(it, Bundle())
                            httpRequest.adid = responseJobDetailInfo.adid
                            send(HttpProvider((if (responseJobDetailInfo.like.equals("N", ignoreCase = true))
                                HttpHandlers.LikeJobInsProc::class.java
                                    else HttpHandlers.LikeJobDelProc::class.java
                                    ).getName(), httpRequest))

                        }
                    }
                }
            }

            R.id.floating_btn -> {
                // Selecting tab 0 before scrolling keeps the tab bars in step with the jump to the
                // top. fling(0) stops any ongoing fling so it cannot override scrollTo.
                binding?.let { binding ->
                    setScrollPositionState(0)
                    binding.scrollView.fling(0)
                    binding.scrollView.scrollTo(0, 0)
                }
            }
        }
    }

    private fun scrapAddAndDel(){
        if (mActivity == null) return;

        // The add or delete result is delivered to the listener below. The state stored in scrapYN
        // decides what the icon and other screens show afterwards.
        val scrap = ScrapAddDelProc(mActivity!!, mAdId, scrapYN)
        scrap.setScrap()

        scrap.setScrapAddDelListener(object: ScrapAddDelProc.ScrapDataListener{
            override fun scrapAddDelSuccess(response: Response) {
                try {
                    var scrapState: String = ""

                    when (response) {
                        is ResponseScrapProcResult -> {
                            // An add result of "1" yields "Y", anything else "N". A delete result
                            // of "1" yields "N", anything else "Y". scrapState follows only the
                            // request kind ("on" or "off"), not the result.
                            this@DetailJob.scrapYN = if (TextUtils.equals(response.result, "1")) "Y" else "N"
                            scrapState = "on"
                        }
                        is ResponseScrapDelResult -> {
                            this@DetailJob.scrapYN = if (TextUtils.equals(response.result, "1")) "N" else "Y"
                            scrapState = "off"
                        }
                    }

                    binding?.let { binding ->
                        binding.recyclerView.post {
                            // Keeps the scrap icon inside the recruit-terms item matching the
                            // title bar.
                            val fixedTerm = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)
                            (fixedTerm as? RecruitTerms)?.setScrap(this@DetailJob.scrapYN)
                        }
                    }

                    setScrap(this@DetailJob.scrapYN)

                    mActivity?.let {
                        // Broadcasts the new state with the adid, so other screens can update
                        // their scrap marks.
                        val strintent = Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
                            .putExtra("adid", mAdId)
                            .putExtra("scrap_stat", scrapState)
                        strintent.sendBroadcast(it)

                        // 스크랩 성공 시 독려 메시지
                        if ("Y" == this@DetailJob.scrapYN) {
                            // The encouragement popup and the scrap tracker fire only when the
                            // final state is "Y".
                            detailViewModel?.let {
                                it.preferMessagePopState.value = View.VISIBLE
                                it.preferMessageKindValue.value = DetailViewModel.MessageController.SCRAP.ordinal
                            }

                            ExternalSolutionTracker.sendAppsFlyerTracker(it,"jobinfo_scrap", "")
                        }
                    }
                } catch (e : Exception) {}
            }

            // On failure the state is put back to what it was before the request: a failed add
            // returns to "N", a failed delete to "Y".
            override fun scrapAddDelFail(response: Response) {
                when(response) {
                    is ResponseScrapProcResult -> {
                        this@DetailJob.scrapYN = "N"
                    }
                    is ResponseScrapDelResult -> {
                        this@DetailJob.scrapYN = "Y"
                    }
                }

                setScrap(this@DetailJob.scrapYN)
            }
        })
    }

    /**
     * Item tops are in list coordinates and are shifted up by tabbarHeight. With tabbarHeight 279,
     * recruit top 800, web top 2000 and company top 3000: scrollY 600 lies in (521, 1721] and
     * selects tab 0, 1800 selects tab 1, 2800 selects tab 2, and 500 leaves the tab unchanged.
     */
    override fun onScroll(direction: Int, scrollY: Float) {
        binding?.let { binding ->
            try {
                // Before all 12 items are children, the positions would be incomplete, so nothing
                // is updated.
                if (binding.recyclerView.childCount != dataList.size) {
                    return
                }

                // The scroll-to-top button appears only after scrolling past tabbarHeight pixels.
                binding.bottomApplyWay.floatingBtn.visibility = if (scrollY > tabbarHeight) View.VISIBLE else View.INVISIBLE

                val recruitTermTop = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)?.itemView?.top ?: 0
                val alba_workTermTop = binding.recyclerView.findViewHolderForLayoutPosition(DETAIL_WEBVIEW)?.itemView?.top ?: 0
                val companyTop = binding.recyclerView.findViewHolderForLayoutPosition(COMPANY_INFO_POS)?.itemView?.top ?: 0

                if (isInsideY((scrollY), (recruitTermTop - tabbarHeight).toFloat(), (alba_workTermTop - tabbarHeight).toFloat())) {
                    setScrollPositionState(0)
                } else if (isInsideY((scrollY), (alba_workTermTop - tabbarHeight).toFloat(), (companyTop - tabbarHeight).toFloat())) {
                    setScrollPositionState(1)
                } else if (scrollY > companyTop - tabbarHeight){
                    setScrollPositionState(2)
                }
                // The floating tab bar appears once scrollY passes the recruit-terms top minus
                // titleHeight. With titleHeight 132 and top 800, that happens above 668.
                binding.tabbarContainer.visibility =
                    if (scrollY > recruitTermTop - titleHeight) View.VISIBLE else View.GONE
                // Listeners are only swapped when the visibility actually changes. The visible
                // floating bar gets the listener while shown; when it hides, the recruit-terms
                // item's own bar gets it back.
                if (tabVisible != binding.tabbarContainer.visibility) {
                    tabVisible = binding.tabbarContainer.visibility

                    if (binding.tabbarContainer.visibility == View.VISIBLE) {
                        detailTabBar.setTabPositionListener(this)
                    } else {
                        binding.recyclerView.post {
                            val fixedTerm = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)
                            (fixedTerm as? RecruitTerms)?.let { terms ->
                                terms.getDetailTabBar()?.setTabPositionListener(this)
                            }
                        }
                    }
                }
            } catch (e : Exception) {}
        }

    }

    /**
     * Repeated calls with the same position return early, so continuous scrolling does not keep
     * reselecting tabs. The selection is applied to the floating bar at once and to the in-list
     * bar after the next layout.
     */
    private fun setScrollPositionState(position: Int) {
        if (scrollPosition == position) {
            return
        }

        scrollPosition = position
        DLog.d("TEST", "setScrollPositionState scrollPosition: $position")

        detailTabBar.getTabLayout()?.getTabAt(position)?.select()
        binding?.let { binding ->
            binding.recyclerView.post {
                val fixedTerm = binding.recyclerView.findViewHolderForLayoutPosition(RECRUIT_TERM_POS)
                (fixedTerm as? RecruitTerms)?.getDetailTabBar()?.getTabLayout()?.getTabAt(position)?.select()
            }
        }
    }

    /**
     * The end of scrolling is treated as reaching the last section, so tab 2 is selected.
     */
    override fun onEndScroll() {
        setScrollPositionState(2)
    }

    /**
     * 채용공고 상세 정보 Request
     */
    private fun requestJobDetail() {
        // Fields are set by name on the shared params object. The member-activity request reuses
        // the same object, and it is sent only for personal members whose userno is non-empty.
        mActivity?.let {
            val httpHandler = HttpParams.getInstance(it, Bundle())
            val signedType = Sign.with(it).loadInfo().signedType
            with(httpHandler) {
                DataUtils.setFieldValue(this, "adid", mAdId)
                DataUtils.setFieldValue(this, "servicenm", it.packageName)
                DataUtils.setFieldValue(this, "usertype", signedType)
                DataUtils.setFieldValue(this, "productcd", mProductCD)
            }
            send(HttpProvider(HttpHandlers.JobDetailDataLoader::class.java.name, httpHandler))

            // 개인회원이며 회원번호가 있는 경우
            if ( TextUtils.equals("P", Sign.with(it).loadInfo().signedType)
                && httpHandler.userno.length > 0 ) {
                send(HttpProvider(HttpHandlers.JobDetailMemberActivityInsProc::class.java.name, httpHandler))
            }

            // The loading dialog is hidden again by success or fail, and by destroy.
            LoadingDialogCompat.show(it)
        }
    }


    /**
     * Registers this object as the receiver before sending, so the result reaches success or fail.
     */
    private fun send(param: HttpProvider) {
        param.setReceiver(this)
        HttpHandler.getInstance().sendAsyncHttp(param)
    }

    /**
     * Late results after destroy or without an activity are dropped. Any detail result other than
     * "success" goes to the closing flow. A successful one gets the menu code and URL attached
     * before rendering.
     */
    private fun success(response: Response) {
        if (isDestroyed) return

        if (mActivity == null) return
        LoadingDialogCompat.hide(mActivity)

        if (response is ResponseJobDetailInfo) {
            responseJobDetailInfo = response
            responseJobDetailInfo.recomyn = mRecommendYN
            if (responseJobDetailInfo.result !=("success")) {
                // 채용공고 마감 처리
                setDeadLineJob()
            } else {
                // 채용공고 데이터 처리
                responseJobDetailInfo.listmenucd = mListMenuCd
                responseJobDetailInfo.jobUrl = getUrl()

                setJobDetail()
            }
        }  else if (response is ResponseLikeJob) {
            val likeRes: ResponseLikeJob = response
            // A false result leaves the like state and icon as they were. A true result flips the
            // stored state, and only the change to "Y" is tracked and shows the like popup.
            if (likeRes.result) {
                if (responseJobDetailInfo.like.equals("N", true)) {
                    responseJobDetailInfo.like = "Y"

                    AlbaTracker.getInstance().sendTypeEVENT(mUrl, mutableMapOf<String, String>().apply {
                        put("category1", "좋아요")
                        put("category2", responseJobDetailInfo.adid)
                    })

                    detailViewModel?.let {
                        it.preferMessagePopState.value = View.VISIBLE
                        it.preferMessageKindValue.value = DetailViewModel.MessageController.LIKE.ordinal
                    }
                } else {
                    responseJobDetailInfo.like = "N"
                }

                setLike(responseJobDetailInfo.like!!)
            }
        }
    }

    /**
     * A failed detail load cannot show the screen, so it shows a toast and closes. A failed like
     * re-applies the unchanged stored state to the icon.
     */
    private fun fail(response: Response) {
        if (isDestroyed) return

        if (mActivity != null) {
            LoadingDialogCompat.hide(mActivity)
        }

        if (response is ResponseJobDetailInfo) {
            Toast.makeText(mActivity, R.string.msg_fail_connect_server, Toast.LENGTH_LONG).show()
            finishActivity()
        } else if (response is ResponseLikeJob) {
            setLike(responseJobDetailInfo.like!!)
        }
    }

    /**
     * The positions are indices into dataList: 1 is the recruit terms, 5 the web view, 10 the
     * company info and 11 the similar jobs. WEB_RELOAD is the message code used between webReload
     * and handleMessage.
     */
    companion object {
        // 상세정보 목록의 항목 위치
        const val     RECRUIT_TERM_POS = 1
        const val     COMPANY_INFO_POS = 10
        const val     DETAIL_WEBVIEW = 5
        const val     SIMIRAR_JOB_POS = 11

        // 새로고침 메시지
        private const val WEB_RELOAD = 65480
    }

    /**
     * Called for tab taps and from refreshPos. The target is recorded in webRefreshPos, and the
     * scroll view is animated for 100 ms to the item's top minus 56dp for position 1 or 92dp
     * otherwise, so the item lands below the fixed header.
     */
    override fun setPosition(position: Int) {
        binding?.let { binding ->
            try {
                if (binding.recyclerView.childCount != dataList.size) {
                    return
                }

                webRefreshPos = position
                binding.scrollView.fling(0)
                val holder = binding.recyclerView.findViewHolderForLayoutPosition(position)
                holder?.itemView?.let { it ->
                    val top = it.top

                    ObjectAnimator.ofInt(binding.scrollView,"scrollY", top - DPIUtil.with(mActivity as Context).dp2px(if (position == 1) 56f else 92f).toInt())
                        .setDuration( 100)
                        .start()
                }
            } catch (e : Exception) {}
        }
    }

    /**
     * The calendar item already registered the scrap, so only the stored state, the icon and a
     * confirmation toast are updated here.
     */
    override fun calendarScrap(scrapYN: String) {
        this.scrapYN = scrapYN
        setScrap(scrapYN)

        mActivity?.let {
            AppToast.show(it, it.getString(R.string.reg_calendar_scrap_msg))
        }
    }

    /**
     * Runs after the web item reloads and its height may change. Only when the last jump targeted
     * the company info is that jump repeated 300 ms later on the main looper, to keep the section
     * in view.
     */
    override fun refreshPos() {
        if (webRefreshPos == COMPANY_INFO_POS) {
            try {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ setPosition(COMPANY_INFO_POS) }, 300)
            } catch (e: Exception) {}
        }

    }

    /**
     * Only ON_DESTROY is handled, so cleanup follows the activity's lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }

    /**
     * The range excludes minY and includes maxY, so a scrollY exactly on a boundary belongs to the
     * earlier section. For example, 1721 with bounds 521 and 1721 is inside.
     */
    private fun isInsideY(y: Float, minY: Float, maxY: Float): Boolean = y > minY && y <= maxY
    /**
     * Only an exact "Y" in baryn marks the posting as adult-only and triggers the cert checks in
     * setJobDetail.
     */
    private fun isEnableJobAdult() = TextUtils.equals("Y", responseJobDetailInfo.baryn)

    ///////////////////////
    /// Un Use
    ///////////////////////
    override fun webLoadUrl(menuName: String, url: String) { }
    override fun loginViewBack() { }
    override fun homeBackGroundLoad() { }
    override fun homeMove() { }
    override fun onBackPressed(): Boolean { return false }
}
