/*
 * Shows a job posting's apply methods as a grid of tiles in a bottom popup, and runs the chosen
 * method when a tile is tapped. bind must run first, because it stores the activity, the job
 * detail and the dialog that every later tap reads. It keeps only the method codes that the job's
 * applycd lists, may add a ring-call tile, and starts the opening animation. A tap closes the
 * dialog and sends tracking events, then dials, opens a web or homepage URL, opens the chat screen
 * or shows a follow-up popup, depending on the code and the signed-in user type. success appends
 * codes to jobInfo.appliedcd, the comma list that isAlreadyApplied reads to decide whether
 * follow-up popups 13 and 14 appear.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.databinding.DetailApplyPopupItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyWayLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.DwTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.startActivityWithMessageRes
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * applyType changes two choices. When it is not 0, bind may add the ring-call tile, and online
 * apply (01) skips the resume check and picks the page from the login state alone.
 */
class ApplyPopUp(
    private val applyType: Int
) : DetailPopUpManager(), View.OnClickListener {

    companion object

    /**
     * One tile: the method code that onApplyClick switches on, the label text, and the drawable
     * used as the icon background.
     */
    class ApplyHowData(
        val applyCode: String,
        val title: String,
        val iconRes: Int
    )

    /**
     * Adds verticalSpaceHeight pixels below every item, the last one included; bind passes 16dp
     * converted to pixels.
     */
    class SpaceItemDecoration(
        private val verticalSpaceHeight: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = verticalSpaceHeight
        }
    }

    /**
     * activity, jobInfo and binding stay null until bind runs; the click handlers return early or
     * do nothing while they are null.
     */
    private var activity: Activity? = null
    private var jobInfo: ResponseJobDetailInfo? = null
    private var binding: DetailBottomApplyWayLayoutBinding? = null

    /**
     * Only the 13 (chat) branch writes this, and openChat sends it to ChatBridgeActivity. It lives
     * on the instance, so a value stored by one tap is still there on later taps.
     */
    private var chatUrl = ""

    /**
     * Only logs the response, and only when it is a ResponseSimpleApply; nothing in the popup
     * changes.
     */
    private fun fail(response: Response) {
        if (response is ResponseSimpleApply) {
            DLog.debug("TEST", "response :$response")
        }
    }

    // 지원 완료 응답이면 지원한 코드를 appliedcd 에 추가
    private fun success(response: Response) {
        // Acts only on a ResponseSimpleApply with result 1 and a non-empty APPLY_FREE_POPUP extra;
        // a missing extra, or one that is not a String, becomes empty and changes nothing. An
        // empty appliedcd simply becomes the code. Otherwise the code is added after a comma
        // unless isAlreadyApplied finds it: "CALL" plus "HOMEPAGE" gives "CALL,HOMEPAGE", while
        // adding "CALL" again leaves the list unchanged.
        if (response is ResponseSimpleApply) {
            val jobInfo = jobInfo
            if (jobInfo != null && response.result == 1) {
                val applyCode = response.getExtraData("APPLY_FREE_POPUP") as? String ?: ""
                if (!TextUtils.isEmpty(applyCode)) {
                    if (TextUtils.isEmpty(jobInfo.appliedcd)) {
                        jobInfo.appliedcd = jobInfo.appliedcd + applyCode
                        return
                    }
                    if (!isAlreadyApplied(applyCode)) {
                        jobInfo.appliedcd = jobInfo.appliedcd + "," + applyCode
                    }
                }
            }
        }
    }

    private fun buildUrl(applyUrl: String): String {
        // Chat URLs use the app scheme and get no host, and every other path is prefixed with the
        // mobile web host. listmenucd is joined with "&" because each path passed in already
        // carries "?adid=".
        val host = if (applyUrl.contains("app://chat/chat.asp")) "" else "https://m.draralia.co.kr"
        return host + applyUrl + "&listmenucd=${jobInfo?.listmenucd}"
    }

    /**
     * Opens the online apply page in the activity with the given target action, NEW_WINDOW or
     * LOGIN_NEWWINDOW; it does nothing without jobInfo.
     */
    private fun openApplyPage(targetAction: String) {
        jobInfo?.let { jobInfo ->
            activity?.runScriptOnActivity(
                "",
                buildUrl("/person/OnlineApply.asp?adid=${jobInfo.adid}"),
                targetAction
            )
        }
    }

    private fun isAlreadyApplied(applyedCD: String): Boolean {
        jobInfo?.let {
            // Splits appliedcd on commas, drops trailing empty pieces and strips spaces from each
            // piece before an exact compare. So "CALL, HOMEPAGE" matches "HOMEPAGE", but "CALLX"
            // does not match "CALL".
            val listApplyedcd = it.appliedcd.trim().split(",".toRegex()).dropLastWhile { cd -> cd.isEmpty() }.toTypedArray()
            for (applyTypeStr in listApplyedcd) {
                val cd = applyTypeStr.replace(" ", "")
                if (TextUtils.equals(applyedCD, cd)) {
                    return true
                }
            }

            return false
        }
        // Without job detail, no code counts as applied.
        return false
    }

    /**
     * The adapter is inner so that its holders can read the popup's activity, jobInfo and chatUrl.
     */
    inner class ApplyPopupAdapter(
        private val applyData: ArrayList<ApplyHowData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: DetailApplyPopupItemLayoutBinding = parent.context.inflateBinding(R.layout.detail_apply_popup_item_layout, parent)
            return DataHolder(binding)
        }

        override fun getItemCount(): Int {
            return applyData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips holders that no longer have a position, and positions past the list, so a
            // stale bind cannot index out of range.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= applyData.size) return
            (holder as? DataHolder)?.bind(applyData[position])
        }

        inner class DataHolder(internal val binding: DetailApplyPopupItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

            @Suppress("DEPRECATION")
            fun bind(data: ApplyHowData) {
                // Any failure while binding a tile is caught and ignored, so the tile keeps
                // whatever it showed before.
                try {
                    binding.icon.setBackgroundResource(data.iconRes)
                    binding.label.text = data.title

                    // With a single tile the grid has one column, so the label's end is tied to
                    // the container's end and the label reaches the container's right edge.
                    if (applyData.size == 1) {
                        ConstraintSet().apply {
                            clone(binding.container)
                            connect(binding.label.id, ConstraintSet.END, binding.container.id, ConstraintSet.END)
                            applyTo(binding.container)
                        }
                    }

                    // Each bind replaces the listener, so a recycled holder acts on its current
                    // data.
                    binding.container.setOnClickListener { view ->
                        onApplyClick(data, this, view)
                    }
                } catch (it: Throwable) {
                }
            }

            private fun onApplyClick(
                data: ApplyHowData,
                holder: DataHolder,
                view: View
            ) {
                // The popup closes first, so whatever the tap starts is not covered by the dialog.
                getDialog()?.let {
                    if (it.isShowing)
                        it.dismiss()
                }

                // isSimpleApply means only that a user is signed in; loginType is the signed-in
                // user type, compared below against P, B and C.
                val activity = activity ?: return
                val currentTime = System.currentTimeMillis()
                val isSimpleApply = Sign.signedInfo.isLoggedIn
                val loginType = Sign.signedInfo.userType
                jobInfo?.let { jobInfo ->
                    when {
                        // Call tiles: 1001 is the ring-call tile that bind may add, and 03 is a
                        // call method listed in applycd.
                        TextUtils.equals(data.applyCode, "1001") || TextUtils.equals(data.applyCode, "03") -> {
                            if (TextUtils.equals(data.applyCode, "03")) {
                                AlbaTracker.getInstance().sendDetailView("jobinfo_apply_visit_after_call", jobInfo.adLinkData)
                            }

                            // For 03, the call event is posted 330 ms later, after the
                            // visit-after-call event. For 1001 it is posted with no delay, but it
                            // still runs on a later pass of the main loop.
                            Handler(Looper.getMainLooper()).postDelayed({
                                trackCall(jobInfo)
                            }, if (TextUtils.equals(data.applyCode, "03")) 330L else 0L)

                            ExternalSolutionTracker.sendToAllTrackers(activity, "jobinfo_apply_call", jobInfo.adLinkData)

                            DwTracker.sendApplyTracking(HttpHandlers.PhoneCallDwStaticsDataLoader::class.java, "CALL", jobInfo, this@ApplyPopUp)

                            Analytics.logEvent("jobinfo_apply_call", "call")
                            // A signed-out user whose current time is past the stored
                            // SIMPLE_APPLY_CALL_POPUP_TIME sees popup 8 and does not dial, while a
                            // signed-out user before that time dials directly. A P user is tracked
                            // as a simple apply and sees popup 13 unless appliedcd already holds
                            // CALL, then dials as well.
                            val time = AlbaSharedPref.getInstance(activity).getLong("SIMPLE_APPLY_CALL_POPUP_TIME")
                            if (!isSimpleApply && currentTime > time) {
                                DetailPopUpFactory.showPopUp(activity, jobInfo, 8)
                                return@let
                            } else if (TextUtils.equals("P", loginType)) {
                                DwTracker.sendApplyTracking(HttpHandlers.SimpleApplyProcDataLoader::class.java, "CALL", jobInfo, this@ApplyPopUp)
                                if (!isAlreadyApplied("CALL"))
                                    DetailPopUpFactory.showPopUp(activity, jobInfo, 13)
                            }

                            callPhone()
                        }
                        // Homepage tiles: only 07 sends the homepage statistics and, for a P user,
                        // the simple-apply tracking and popup 14. All three codes open
                        // homeapplyurl and send the same three events afterwards.
                        TextUtils.equals(data.applyCode, "07") || TextUtils.equals(data.applyCode, "0701") || TextUtils.equals(data.applyCode, "0702") -> {
                            if (TextUtils.equals(data.applyCode, "07")) {
                                DwTracker.sendApplyTracking(HttpHandlers.PhoneCallDwStaticsDataLoader::class.java, "HOMEPAGE", jobInfo, this@ApplyPopUp)
                                if (TextUtils.equals("P", loginType)) {
                                    DwTracker.sendApplyTracking(HttpHandlers.SimpleApplyProcDataLoader::class.java, "HOMEPAGE", jobInfo, this@ApplyPopUp)
                                    if (!isAlreadyApplied("HOMEPAGE")) {
                                        DetailPopUpFactory.showPopUp(activity, jobInfo, 14)
                                    }
                                }
                            }
                            // The URL may arrive HTML-escaped, so "&amp;" is turned back into "&"
                            // before the intent is built.
                            activity.startActivityWithMessageRes(AppUtils.buildViewIntentFromUrl(jobInfo.homeapplyurl.replace("&amp;", "&")), R.string.msg_can_not_run_url)
                            ExternalSolutionTracker.sendToAllTrackers(activity, "jobinfo_apply_homepage", jobInfo.adLinkData)
                            AlbaTracker.getInstance().sendJobAction("jobinfo_apply_homepage", jobInfo.adLinkData)
                            Analytics.logEvent("jobinfo_apply_homepage", "homepage")
                        }
                        // Opens findjobApplyUrl with a view intent and sends no tracking.
                        TextUtils.equals(data.applyCode, "2001") -> {
                            activity.startActivityWithMessageRes(AppUtils.buildViewIntentFromUrl(jobInfo.findjobApplyUrl), R.string.msg_can_not_run_url)
                        }
                        // Visit tile: it only tracks the view and shows a toast, and nothing is
                        // opened.
                        TextUtils.equals(data.applyCode, "04") -> {
                            AlbaTracker.getInstance().sendDetailView("jobinfo_apply_visit", jobInfo.adLinkData)
                            AppToast.showShortToastRes(activity, R.string.msg_promise_job)
                        }
                        else -> {
                            // The remaining codes fill in url and typeName here, then share the
                            // login check and the page launch below.
                            var url = ""
                            var track = ""
                            var action = ""
                            var typeName = ""

                            when {
                                TextUtils.equals(data.applyCode, "01") -> {
                                    DLog.debug("TEST", "applyCode : ${data.applyCode}")

                                    val loginTypeTmp = Sign.signedInfo.userType
                                    // Users of type C and B are refused online apply with a toast,
                                    // and nothing opens.
                                    if (loginTypeTmp == "C" || loginTypeTmp == "B") {
                                        val message = activity.getString(R.string.msg_not_controlled_login)
                                        AppToast.showShortToast(activity, message)
                                        return@let
                                    } else {
                                        DLog.debug("TEST", "applyType : $applyType")
                                        track = "jobinfo_apply_online"
                                        AlbaTracker.getInstance().sendDetailView(track, jobInfo.adLinkData)

                                        // With applyType 0, an empty user type opens the login
                                        // page, a missing resume opens the apply page, and a
                                        // registered resume requests SimilarApplyPopUp when the
                                        // activity is a ComponentActivity. Any other applyType
                                        // opens the apply page and asks for login only when signed
                                        // out. Every 01 path returns, so 01 never reaches the
                                        // shared code below.
                                        if (applyType == 0) {
                                            if (loginTypeTmp == "") {
                                                openApplyPage("LOGIN_NEWWINDOW")
                                                return@let
                                            } else {
                                                DLog.debug("TEST", "loginType : $loginTypeTmp")

                                                if (!jobInfo.resumeregistyn.matchesText("Y")) {
                                                    openApplyPage("NEW_WINDOW")
                                                    return@let
                                                } else {
                                                    this@ApplyPopUp.jobInfo?.let {
                                                        (activity as? ComponentActivity)?.let { activity ->
                                                            SimilarApplyPopUp().request(activity, it)
                                                        }
                                                    }
                                                    return@let
                                                }
                                            }
                                        } else {
                                            openApplyPage(if (isSimpleApply) "NEW_WINDOW" else "LOGIN_NEWWINDOW")
                                            return@let
                                        }
                                    }
                                }
                                TextUtils.equals(data.applyCode, "02") -> {
                                    typeName = "jobinfo_apply_email"
                                    url = buildUrl("/person/EmailApply.asp?adid=${jobInfo.adid}")
                                }
                                TextUtils.equals(data.applyCode, "10") -> {
                                    typeName = "jobinfo_apply_talk"
                                    url = buildUrl("/person/SmsApply.asp?adid=${jobInfo.adid}&inflowtype=SMS")
                                }
                                TextUtils.equals(data.applyCode, "11") -> {
                                    typeName = "jobinfo_apply_simple"
                                    url = buildUrl("/person/simpleApply.asp?adid=${jobInfo.adid}")
                                }
                                TextUtils.equals(data.applyCode, "12") -> {
                                    typeName = "jobinfo_apply_talk"
                                    url = buildUrl("/person/TalkApply.asp?adid=${jobInfo.adid}")
                                }
                                // 13 sets chatUrl as well as url; buildUrl adds no host because
                                // the path carries the chat scheme.
                                TextUtils.equals(data.applyCode, "13") -> {
                                    url = buildUrl("app://chat/chat.asp?adid=${jobInfo.adid}")
                                    chatUrl = url
                                }
                            }

                            // typeName stays empty for 13, so no detail-view event is sent here;
                            // openChat sends its own chat events.
                            if (typeName.isNotEmpty())
                                AlbaTracker.getInstance().sendDetailView(typeName, jobInfo.adLinkData)

                            // A chatUrl with the chat scheme opens ChatBridgeActivity instead of a
                            // web page.
                            if (chatUrl.contains("app://chat/chat.asp")) {
                                holder.openChat()
                                return@let
                            } else {
                                // Signed-in users other than C and B get NEW_WINDOW, and
                                // signed-out users get LOGIN_NEWWINDOW. C and B get a toast, and
                                // nothing opens.
                                if (isSimpleApply) {
                                    val loginTypeTmp = Sign.signedInfo.userType
                                    if (loginTypeTmp == "C" || loginTypeTmp == "B") {
                                        val message = activity.getString(R.string.msg_not_controlled_login)
                                        AppToast.showShortToast(activity, message)
                                        return@let
                                    } else {
                                        action = "NEW_WINDOW"
                                    }
                                } else {
                                    action = "LOGIN_NEWWINDOW"
                                }

                                DLog.debug("TEST", "action :$action")

                                if (action.isNotEmpty()) {
                                    activity.runScriptOnActivity("", url, action)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Sends the call action event; the delayed post in the call branch runs it.
             */
            private fun trackCall(jobInfo: ResponseJobDetailInfo) {
                AlbaTracker.getInstance().sendJobAction("jobinfo_apply_call", jobInfo.adLinkData)
            }

            /**
             * Sends the chat events when jobInfo is present, then starts ChatBridgeActivity with
             * chatUrl under the extra key URL and with zero enter and exit animations.
             */
            private fun openChat() {
                val activity = activity ?: return
                jobInfo?.let {
                    AlbaTracker.getInstance().sendJobAction("jobinfo_apply_chat", it.adLinkData)
                    ExternalSolutionTracker.sendToAllTrackers(activity, "jobinfo_apply_chat", it.adLinkData)
                }

                Analytics.logEvent("jobinfo_apply_chat", "chat")

                val options = ActivityOptions.makeCustomAnimation(activity, 0, 0)
                DLog.debug("TEST", "chatUrl : $chatUrl")
                activity.startActivity(Intent(activity, ChatBridgeActivity::class.java).apply {
                    putExtra("url".uppercase(Locale.ROOT), chatUrl)
                }, options.toBundle())
            }

            /**
             * Builds a tel: URI from htel, falling back to tel when htel is empty. ACTION_DIAL
             * opens the dialer with the number filled in and does not place the call; a failure to
             * start it is caught and ignored.
             */
            private fun callPhone() {
                val activity = activity ?: return
                jobInfo?.let {
                    val uri = "tel:" + (if (TextUtils.isEmpty(it.htel)) it.tel else it.htel)
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))

                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Hands the base popup manager the view to animate, or null before bind has set a binding.
     */
    override fun getContainer(): ViewGroup? {
        return binding?.let { it.bottomApplyContainer }
    }

    /**
     * The activity, job and dialog are stored before anything else, so later taps see the new
     * values even when activity is null and bind returns early. Any exception while building the
     * tiles is caught and logged.
     */
    override fun bind(activity: Activity?, viewDataBinding: ViewDataBinding?, data: ResponseJobDetailInfo?, dialog: Dialog?) {
        try {
            this@ApplyPopUp.activity = activity
            this@ApplyPopUp.jobInfo = data
            this@ApplyPopUp.setDialog(dialog)

            binding = viewDataBinding as? DetailBottomApplyWayLayoutBinding
            val context = activity ?: return

            // Taps on the background layout go to onClick, which runs the closing animation.
            binding?.constraintLayout?.setOnClickListener(this@ApplyPopUp)
            val applyWayArray = arrayOf(
                    ApplyHowData("01", context.getString(R.string.title_apply_type_01), R.drawable.apply_icon_img_01),
                    ApplyHowData("02", context.getString(R.string.title_apply_type_02), R.drawable.apply_icon_img_02),
                    ApplyHowData("07", context.getString(R.string.title_apply_type_07), R.drawable.apply_icon_img_03),
                    ApplyHowData("0701", context.getString(R.string.title_apply_type_0701), R.drawable.apply_icon_img_0718),
                    ApplyHowData("10", context.getString(R.string.title_apply_type_10), R.drawable.apply_icon_img_10),
                    ApplyHowData("11", context.getString(R.string.title_apply_type_11), R.drawable.apply_icon_img_11),
                    ApplyHowData("12", context.getString(R.string.title_apply_type_12), R.drawable.apply_icon_img_12),
                    ApplyHowData("2001", context.getString(R.string.title_apply_type_2001), R.drawable.apply_icon_img_2001),
                    ApplyHowData("13", context.getString(R.string.title_apply_type_13), R.drawable.apply_icon_img_13),
                    ApplyHowData("03", context.getString(R.string.title_apply_type_03), R.drawable.apply_icon_img_03_2),
                    ApplyHowData("04", context.getString(R.string.title_apply_type_04), R.drawable.apply_icon_img_04),
                    ApplyHowData("0702", context.getString(R.string.title_apply_type_0702), R.drawable.apply_icon_img_0702)
            )

            data?.let {
                // applycd is a comma list. Each code, with spaces removed, is matched against the
                // table, so the tiles follow applycd's order, unknown codes are dropped, and a
                // repeated code gives a repeated tile. Example: "02, 01,99" gives tiles 02 and
                // then 01.
                val array = it.applycd.trim().split(",")
                val dataArray = ArrayList<ApplyHowData>()
                for (itemCode in array) {
                    for (dataInfo in applyWayArray) {
                        if (TextUtils.equals(itemCode.replace(" ", ""), dataInfo.applyCode)) {
                            dataArray.add(ApplyHowData(dataInfo.applyCode, dataInfo.title, dataInfo.iconRes))
                        }
                    }
                }

                // 실시간 전화 지원
                if (applyType != 0 && !it.applycd.contains("03") && TextUtils.equals("Y", data.telyn) && it.listmenucd != "JOBCHATBOT") {
                    // The ring-call tile goes last, and only when applyType is not 0, applycd
                    // contains no "03", telyn is Y and listmenucd is not JOBCHATBOT. Example:
                    // applyType 1, applycd "01,02" and telyn Y give three tiles in two columns.
                    dataArray.add(ApplyHowData("1001", context.getString(R.string.btn_ring_apply), R.drawable.apply_icon_img_ring))
                }

                binding?.let { binding ->
                    binding.recyclerView.layoutManager = GridLayoutManager(context, if (dataArray.size == 1) 1 else 2)
                    binding.recyclerView.adapter = ApplyPopupAdapter(dataArray)
                    binding.recyclerView.addItemDecoration(SpaceItemDecoration(DPIUtil.dpToPx(16.0f).toInt()))
                    // Starts the opening animation over 200 ms; its arguments are the reverse of
                    // the closing call in onClick, which passes true.
                    setApplyAnimation(binding.bottomApplyContainer, 200, 1.0f, 0.0f, false)
                }

                // 로그인한 개인회원이 이력서 미등록이고 온라인 지원(01)이 가능하면 툴팁 노출
                if (Sign.signedInfo.isLoggedIn) {
                    // The tooltip label is shown by a 500 ms postDelayed. Code 01 must match
                    // exactly once spaces are removed, and a resumeregistyn other than Y counts as
                    // no resume.
                    if (TextUtils.equals("P", Sign.signedInfo.userType)) {
                        if (array.any { cd -> cd.replace(" ", "") == "01" } && !TextUtils.equals(it.resumeregistyn, "Y")) {
                            binding?.labelText?.postDelayed({
                                binding?.labelText?.visibility = View.VISIBLE
                            }, 500)
                        }
                    }
                }
            }
        } catch (it: Throwable) {
            DLog.debug("TEST", "it.message : ${it.message}")
        }
    }

    /**
     * Clicks on views with any other id are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.rootLayout, R.id.constraint_layout -> {
                    // A view whose id is rootLayout, or constraint_layout (the one bind listens to),
                    // starts the closing animation.
                    binding?.bottomApplyContainer?.let { setApplyAnimation(it, 200, 0.0f, 1.0f, true) }
                }
            }
        }
    }
}
