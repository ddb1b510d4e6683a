/*
 * Hosts the right-hand drawer screen: it stacks a fixed list of section views, fills them from
 * several server requests and keeps them current as sign-in state and app events change. onCreate
 * may finish early depending on the user type, then subscribes to EventBus, inflates each section
 * in viewMap order, calls create and then init on each, and sends the requests that match the
 * current user type. Each request registers this activity as its receiver, and success and fail
 * pass each Response to the sections that handle its type. signFlag holds the user type the
 * sections were last built for, so reFreshData can choose between a full rebuild and a plain
 * reload.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityRightPersonBinding
import kr.co.draralia.webappalba.m.drawers.DateSaveUtil
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseChatListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseMyReputeList
import kr.co.draralia.webappalba.m.response.ResponseMyStory
import kr.co.draralia.webappalba.m.response.ResponseNoMemberOptionValue
import kr.co.draralia.webappalba.m.response.ResponsePersonInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.response.ResponseTodayView
import kr.co.draralia.webappalba.m.response.ResponseUserInfoPhoto
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.toStringOverCount

@AndroidEntryPoint
class RightPersonActivity :
    Hilt_RightPersonActivity<ActivityRightPersonBinding>(R.layout.activity_right_person),
    View.OnClickListener {

    /**
     * Layout and section pairs. The array order is the order in which sections are stacked in
     * subMenuContainer, and every lifecycle loop (create, init, destroy, response dispatch) walks
     * the same instances.
     */
    private val viewMap: Array<Pair<Int, RightDrawerLifecycle>> = arrayOf(
        Pair(R.layout.right_drawer_person_header, RightDrawerHeader()),
        Pair(R.layout.right_drawer_smart_pic_layout, RightSmartPic()),
        Pair(R.layout.right_drawer_my_active_menu_layout, RightMyActiveMenu()),
        Pair(R.layout.right_drawer_service_menu_layout, RightServiceMenu()),
        Pair(R.layout.right_drawer_point_cash_layout, RightPointAndCash()),
        Pair(R.layout.right_drawer_img_banner_layout, RightImgBanner()),
        Pair(R.layout.layout_right_footer, RightDrawerFooter())
    )

    /**
     * Shared with the data-bound layout and read by the popup logic through layerUrl and
     * preference.
     */
    private val viewModel: RightDrawerViewModel by viewModels()
    /**
     * User type the sections were last initialised for. It is set in onCreate and compared in
     * reFreshData.
     */
    private var signFlag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        // A restored instance whose saved "Sign" value no longer matches the current user type
        // closes itself instead of showing stale sections.
        if (savedInstanceState != null && savedInstanceState.getString("Sign") != Sign.signedInfo.userType) {
            finish()
            return
        }

        // User type "C" never gets this drawer. The activity closes before anything is inflated or
        // subscribed.
        if (Sign.signedInfo.userType == "C") {
            finish()
            return
        }

        // The collector is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            EventBus.events
                .filterIsInstance<EventBusData>()
                .collectLatest { data ->
                    currentCoroutineContext().ensureActive()
                    // collectLatest cancels an unfinished handler when a newer event arrives. A
                    // USERINFO_RELOAD whose pack link is "photoRefresh" refetches only the profile
                    // photo, and any other reload goes through reFreshData.
                    when (data.action) {
                        "kr.co.draralia.webappalba.m.USERINFO_RELOAD" ->
                            if (data.pack?.getString("link") == "photoRefresh") requestUserProfileInfo() else reFreshData()
                        "kr.co.draralia.webappalba.m.DRAWER_CLOSE" -> finish()
                        "kr.co.draralia.webappalba.m.SIGN_IN" -> {
                            // On SIGN_IN, signed types "C" and "B" close the drawer and any other
                            // type reloads the view model.
                            val signedType = (viewModel.userInfo.value as SignedInfo).signedType
                            if (signedType == "C" || signedType == "B") finish()
                            else viewModel.reload()
                        }
                    }
                }
        }

        // Recorded after the early exits, so only a drawer that is actually built tracks a user
        // type.
        signFlag = Sign.signedInfo.userType

        binding.closeDrawer.setOnClickListener(this)
        binding.pushCenter.setOnClickListener(this)

        // Sections must be inflated and created before tracking and before any response can reach
        // them.
        createSubView()
        tracking()
    }

    /**
     * Saves the user type that the check in onCreate compares against on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("Sign", Sign.signedInfo.userType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returning to the drawer counts as a new page view and refreshes the data without
     * re-inflating anything.
     */
    override fun onRestart() {
        super.onRestart()
        tracking()
        reFreshData()
    }

    /**
     * Lets every section release what it set up in create.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewMap.take(viewMap.size).forEach {
            it.second.destroy()
        }
    }

    private fun createSubView() {
        // Clears old children first, so running this method again does not stack a second copy of
        // each section.
        binding.subMenuContainer.apply { if (childCount > 0) removeAllViews() }
        for (row in viewMap) {
            // Inflates without attaching, so the binding exists before the root is added. A null
            // binding closes the activity.
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                row.first,
                binding.subMenuContainer,
                false
            )?.let {
                row.second?.create(this, it)
                binding.subMenuContainer.addView(it.root)
            } ?: finish()
        }
        // init runs only after every section has been created and added.
        initSubObj()
    }

    private fun initSubObj() {
        viewMap.take(viewMap.size).forEach {
            it.second.init()
        }
        requestServerData()
    }

    /**
     * User type "P" gets seven requests: member info, photo, story, reputation list, chat, smart
     * pick, plus the local push count. Any other type gets only the non-member request. Both paths
     * also request today-viewed jobs.
     */
    private fun requestServerData() {
        if (Sign.signedInfo.userType == "P") {
            requestMemberInfo()
            requestUserProfileInfo()
            requestMyStoryDataLoader()
            requestMyReputeListDataLoader()
            requestChatInfo()
            setPushCount()
            requestSmartPicDataLoader()
        } else {
            requestNoMemberInfo()
        }
        requestTodayViewDataLoader()
    }

    private fun setPushCount() {
        // A stored count of zero becomes null, which hides the badge.
        val count = viewModel.preference.newPushCount.run {
            if (this == 0) null else this
        }

        binding.tvCount.run {
            if (count != null) {
                visibility = View.VISIBLE
                text = count.toStringOverCount()
                // The right margin depends on the label's length: 2 characters gives 33dp, 3 gives
                // 27dp, and any other length (for example a single digit, "5") gives 39dp. The top
                // margin is fixed at 6dp.
                val margin = when (text.length) {
                    2 -> DPIUtil.dp2px(33F)
                    3 -> DPIUtil.dp2px(27F)
                    else -> DPIUtil.dp2px(39F)
                }
                val lp = layoutParams as? ConstraintLayout.LayoutParams
                lp?.setMargins(
                    0,
                    DPIUtil.dp2px(6F).toInt(),
                    margin.toInt(),
                    0
                )
                // Reassigning layoutParams applies the new margins. If the params are not
                // ConstraintLayout params, lp is null and no margins are set.
                layoutParams = lp
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * When the user type changed since the last build, every section is re-initialised and all
     * requests are resent. Otherwise only the data requests are resent, without the photo and the
     * push badge.
     */
    fun reFreshData() {
        if (signFlag != Sign.signedInfo.userType) {
            signFlag = Sign.signedInfo.userType
            initSubObj()
        } else {
            if (Sign.signedInfo.userType == "P") {
                requestMemberInfo()
                requestSmartPicDataLoader()
                requestMyStoryDataLoader()
                requestMyReputeListDataLoader()
                requestChatInfo()
            } else {
                requestNoMemberInfo()
            }
            requestTodayViewDataLoader()
        }
    }

    /**
     * Types "C", "B" and "P" run the logout script. Any other type runs the login script.
     */
    fun sign() {
        when (Sign.signedInfo.userType) {
            "C",
            "B",
            "P"
            -> {
                runScript("", "/login/LogoutS.asp", "LOGOUT")
            }

            else -> runScript("", "/login/Login.asp", "LOGIN")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tracked label and link depend on whether the user is signed in, but both cases
            // open the same push-center script.
            R.id.pushCenter -> (if (Sign.signedInfo.isLoggedIn) "알림센터" to "PushCenterFragment"
                    else "알람전체 설정" to "PushSettingActivity")
                        .let {
                            sendEventTracking(it.first, it.second)
                            runScript("알림센터", "app://push_center", "NEW_WINDOW_TITLE_BACK")
                        }
            R.id.closeDrawer -> {
                // Sends the close event before finishing, so it is logged while the activity is
                // still alive.
                Analytics.sendFA("alba_event_right_drawer", "상단_닫기")
                finish()
            }
        }
    }

    fun requestUserProfileInfo() {
        send(getProviderOnlyUserId(HttpHandlers.UserInfoPhotoDataLoader::class.java.name))
    }

    /**
     * Builds a provider whose only added field is "userid": the account encrypted with
     * SeedSecurity, or an empty string when the account is empty. This activity is set as the
     * receiver.
     */
    private fun getProviderOnlyUserId(fullClassName: String) =
        HttpProvider(fullClassName, HttpParams.getInstance(this, Bundle())).apply {
            setFieldValue(
                "userid",
                Sign.signedInfo.account.takeIf { it.isNotEmpty() }?.let {
                    SeedSecurity.getInstance().encrypt(it)
                } ?: ""
            )
            setReceiver(this@RightPersonActivity)
        }

    private fun requestTodayViewDataLoader() {
        getProviderOnlyUserId(HttpHandlers.TodayViewDataLoader::class.java.name).apply {
            // Adds the "adid" field from RecentViewedJobs on top of the encrypted userid.
            setFieldValue("adid", RecentViewedJobs.getTodayAllJobs(this@RightPersonActivity))
        }.also {
            send(it)
        }
    }

    private fun requestMyStoryDataLoader() {
        send(getProviderOnlyUserId(HttpHandlers.MyStoryDataLoader::class.java.name))
    }

    private fun requestMyReputeListDataLoader() {
        send(getProviderOnlyUserId(HttpHandlers.MyReputeListDataLoader::class.java.name))
    }

    /**
     * Sent straight through HttpHandler and without a userid field, unlike the requests that go
     * through send.
     */
    private fun requestSmartPicDataLoader() {
        HttpHandler.getInstance().sendAsyncHttp(
            HttpProvider(
                HttpHandlers.SmartPickDataLoader::class.java.name,
                HttpParams.getInstance(this, Bundle())
            ).apply {
                setReceiver(this@RightPersonActivity)
            }
        )
    }

    private fun requestMemberInfo() {
        val provider = HttpProvider(
            HttpHandlers.PrivateMemberOptionValue::class.java.name,
            HttpParams.getInstance(this, Bundle())
        ).apply {
            // Inside this apply block, `this` is the encrypted id string, so each saved date is
            // looked up by the encrypted id. setFieldValue still resolves to the provider.
            val userId: String? = Sign.signedInfo.account.takeIf { it.isNotEmpty() }?.let {
                SeedSecurity.getInstance().encrypt(it).apply {
                    // The three date fields are added only when the account is non-empty. With an
                    // empty account, the request carries only an empty userid.
                    setFieldValue(
                        "resumereaddate",
                        DateSaveUtil.getSaveDate(
                            this@RightPersonActivity,
                            this,
                            "SAVE_LAST_LAOD_DATE_RESUME"
                        )
                    )
                    setFieldValue(
                        "contractmgrdate",
                        DateSaveUtil.getSaveDate(
                            this@RightPersonActivity,
                            this,
                            "SAVE_LAST_LAOD_DATE_CONTRACT"
                        )
                    )
                    setFieldValue(
                        "applicantalldate",
                        DateSaveUtil.getSaveDate(
                            this@RightPersonActivity,
                            this,
                            "SAVE_LAST_LAOD_DATE_APPLICANT"
                        )
                    )
                }
            }
            setFieldValue("userid", userId ?: "")
            setReceiver(this@RightPersonActivity)
        }
        send(provider)
    }

    /**
     * Carries no user field. It is used whenever the user type is not "P".
     */
    fun requestNoMemberInfo() {
        send(
            HttpProvider(
                HttpHandlers.NoMemberOptionValue::class.java.name,
                HttpParams.getInstance(this, Bundle())
            ).apply { setReceiver(this@RightPersonActivity) }
        )
    }

    private fun requestChatInfo() {
        send(
            HttpProvider(
                HttpHandlers.ChatListDataLoader::class.java.name,
                HttpParams.getInstance(this, Bundle())
            ).apply { setReceiver(this@RightPersonActivity) }
        )
    }

    /**
     * Only person-info responses can raise a popup, and at most one popup per response. The senior
     * banner comes first: seniorYN is yes, preference flag 4096 is not set, and no banner with
     * that tag is showing.
     */
    private fun checkNoticePopup(response: Response) {
        (response as? ResponsePersonInfoDataLoader)?.also {
            if (Sign.signedInfo.seniorYN.isYes() && !viewModel.preference.isFlagSet(4096)
                && supportFragmentManager.findFragmentByTag("SeniorBannerDialogFragment") == null
            ) {
                showAllowingStateLoss(SeniorBannerDialogFragment())
            } else if (viewModel.layerUrl.isEmpty() && it.layerUrl.isNotEmpty()) {
                viewModel.layerUrl = it.layerUrl
                showAllowingStateLoss(WebLayerDialogFragment())
            } else {
                DLog.d("debug", "no notice")
            }
        }
    }

    /**
     * The tag is the fragment's simple class name, which is what the senior-banner lookup searches
     * for. commitAllowingStateLoss lets a response that arrives after state was saved still show
     * the dialog, but such a transaction is not kept on restore.
     */
    private fun showAllowingStateLoss(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Sends the response to every section whose type handles it. The header takes person info and
     * photo, the active menu takes counts from six response types, and points take person info.
     */
    private fun success(response: Response) {
        viewMap.take(viewMap.size).forEach {
            when (it.second) {
                is RightDrawerHeader -> {
                    val header = (it.second as RightDrawerHeader)

                    if (response is ResponsePersonInfoDataLoader) {
                        header.userState(response)
                        (header.gridView.adapter as? PersonHeaderMenuAdapter)?.swap(response)
                    } else if (response is ResponseUserInfoPhoto) {
                        header.setUserPhoto(response)
                    }
                }

                is RightSmartPic -> {
                    if (response is ResponseSmartPic) {
                        (it.second as RightSmartPic).notifyChange(response)
                    }
                }

                is RightMyActiveMenu -> {
                    when (response) {
                        is ResponsePersonInfoDataLoader,
                        is ResponseNoMemberOptionValue,
                        is ResponseTodayView,
                        is ResponseMyStory,
                        is ResponseChatListDataLoader,
                        is ResponseMyReputeList ->
                            (it.second as RightMyActiveMenu).setMenuCount(response)
                    }
                }

                is RightPointAndCash -> {
                    if (response is ResponsePersonInfoDataLoader) {
                        (it.second as RightPointAndCash).setPoint(response)
                    }
                }
            }
        }
        checkNoticePopup(response)
        // The container is revealed on the first response of any kind, whether success or failure.
        if (binding.subMenuContainer.visibility == View.INVISIBLE)
            binding.subMenuContainer.visibility = View.VISIBLE
    }

    /**
     * On failure, only the smart pick section is told, so it can update its state. The other
     * sections keep their current content.
     */
    private fun fail(response: Response) {
        if (binding.subMenuContainer.visibility == View.INVISIBLE)
            binding.subMenuContainer.visibility = View.VISIBLE
        viewMap.take(viewMap.size).forEach {
            when (it.second) {
                is RightSmartPic -> {
                    if (response is ResponseSmartPic) {
                        (it.second as RightSmartPic).notifyChange(response)
                    }
                }
            }
        }
    }

    /**
     * Called from both onCreate and onRestart, so every return to the drawer logs a page view.
     */
    private fun tracking() {
        AlbaTracker.getInstance().sendTypeView("right_drawer")
        Analytics.sendPageView("우측드로워")
    }

    /**
     * 이벤트 트래킹 전송
     * @param ca1 category1
     * @param link 링크 주소
     */
    fun sendEventTracking(ca1: String?, link: String) {
        // A null ca1 is sent as an empty category1. Any other value is lowercased first.
        AlbaTracker.getInstance().sendTypeEVENT(link, hashMapOf("category1" to (ca1?.lowercase() ?: "")))
        // Only the "today_scrap" link also sends the AppsFlyer "jobinfo_scrap" event.
        if (link == "today_scrap") {
            ExternalSolutionTracker.sendAppsFlyerTracker(this, "jobinfo_scrap", "")
        }
    }

}
