package kr.co.draralia.webappalba.m.jobs.viewers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebView

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.provider.AlbaStoryWebParam
import kr.co.draralia.webappalba.m.jobs.provider.JobHub
import kr.co.draralia.webappalba.m.jobs.provider.JobSessionStore
import kr.co.draralia.webappalba.m.jobs.provider.JobSettingStore
import kr.co.draralia.webappalba.m.jobs.provider.JobWebParam
import kr.co.draralia.webappalba.m.jobs.provider.JsBridgeDetailTermDataChange
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bundleToStringMap
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.widget.AppToast

open class JobViewer(context: Context, attrs: AttributeSet) : AbstractJobViewer(context, attrs), SharedPreferences.OnSharedPreferenceChangeListener,
    OnBackPressCompat {
    companion object {
        /**
         * Shared by every JobViewer. onLinkSetting sets it to the handling view's code, and
         * loadPage and loadUrlAndRecord reset it to "NONE", so onSharedPreferenceChanged reacts
         * only between a link and the next load.
         */
        private var menuCD: String? = "NONE"
        /**
         * Shared by all instances; the first init fills it with the defaults, and loadPage appends
         * it to every landing URL.
         */
        var queryParams: Array<String>? = null
            private set

        /**
         * 웹에서 클릭된 링크에 따라 각 기능을 수행함
         */
        private fun onLinkSetting(viewer: JobViewer, param: String) {
            menuCD = viewer.getViewCD()
            when {
                param == "app://job_select_detail" || param.startsWith("app://job_select_detail?") -> { // 상세조건
                    if (MenuStore.obtain(viewer.context).isNativeMenu("", viewer.getViewCD())) {
                        DetailSetManager.getInstance(viewer.context).startPickerActivity(viewer.context, Bundle().apply {
                            putString("PICKER_KEY", "STORYJOBKIND")
                            putString("sch_selected_workareamulti", param.getUrlParam("sch_selected_workareamulti"))
                        })
                    } else {
                        viewer.context.startActivity(Intent(viewer.context, DetailConditionActivity::class.java).putExtras(Bundle().apply {
                            putSerializable("menuItem", viewer.getMenuItem() ?: "")
                            putString("pageUrl", viewer.pageUrl)
                            putString("menucd", menuCD)
                        }))
                    }
                }
                param == "app://detail_init" -> { // 상세조건 초기화
                    viewer.clearDetailState()
                    // Keeps only the path after the reset, so "/list.asp?a=1" becomes "/list.asp"
                    // and the old condition parameters are not merged into the next load.
                    viewer.sourceUrl = Uri.parse(viewer.sourceUrl).path.toString()
                }
                param.containsAnyIgnoreCase("app://job_select_") -> {
                    val objKey = Uri.parse(param).host?.replace("job_select_", "")?.run { if (this == "area") "LOCAL" else this.uppercase() }
                    when (objKey) { // 조건선택에서 선택된 항목에 대한 처리
                        "LOCAL", "STORYLOCAL" -> DetailSetManager.getInstance(viewer.context).startPickerActivity(
                            viewer.context, Bundle().apply {
                                putString("PICKER_KEY", objKey)
                                putString("sch_selected_workareamulti", param.getUrlParam("sch_selected_workareamulti"))
                            }
                        )
                        "SUBWAY", "JOBKIND", "UNIV", "STORYJOBKIND" -> DetailSetManager.getInstance(
                            viewer.context
                        ).startPickerActivity(viewer.context, Bundle().apply { putString("PICKER_KEY", objKey) })
                        else -> {
                            // An unrecognised key is reported to Crashlytics with the derived key
                            // and shown to the user as an invalid-path toast.
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("menucd=$objKey"))
                            AppToast.showShortToast(viewer.context, "잘못된 경로입니다.")
                        }
                    }
                }
                param.containsAnyIgnoreCase("app://job_selected?") -> { // 웹에서 선택 조건값 넘어오는 경우
                    // The link's menucd is used only when it is non-empty and differs from the
                    // current code; otherwise the view code stays unchanged.
                    val linkCD = param.getUrlParam("menucd").let { code ->
                        if (code.isNotEmpty() && code != viewer.getViewCD()) {
                            code
                        } else {
                            null
                        }
                    }
                    linkCD?.let {
                        viewer.setViewCD(it)
                    }

                    // 네이티브 메뉴와 시즌 메뉴가 아닌 경우 menucd 없이 전달
                    if (!MenuStore.obtain(viewer.context).isNativeMenu("", viewer.getViewCD()) &&
                        viewer.getViewCD() != "WORKTERM" && viewer.getViewCD() != "BETWEENCLASSES" && viewer.getViewCD() != "LUNARNEWDAY"
                        && viewer.getViewCD() != "SEASONSUMMER" && viewer.getViewCD() != "AUTUMNEVE" && viewer.getViewCD() != "SEASONWINTER"
                        && viewer.getViewCD() != "SEASONETC" && viewer.getViewCD() != "FESTIVAL"
                    ) {
                        // Menus that are neither native nor among the listed seasonal and term
                        // codes are dispatched without a menu code. In both branches the callback
                        // triggers an immediate sync message.
                        JobHub.getInstance(viewer.context).dispatchUrl(viewer.context, param) { _ -> viewer.sendInnerSync() }
                    } else {
                        // Native and listed seasonal menus pass the current view code so the
                        // selection is stored under that menu.
                        JobHub.getInstance(viewer.context).dispatchUrl(viewer.context, param, viewer.getViewCD()) { _ -> viewer.sendInnerSync() }
                    }
                }
                param.containsAnyIgnoreCase("app://job_remove_") -> {
                    // 조건삭제
                    viewer.syncQueryParams(param)
                    // A reload (message 0 with no bundle) is queued only when removeDetailTerm
                    // returns false; on true, nothing is scheduled here.
                    if (!JsBridgeDetailTermDataChange.obtain(viewer.context).removeDetailTerm(param)) {
                        viewer.replaceMessage(viewer.uiHandler.obtainMessage(0, null), viewer.useDelay.toLong())
                    }
                }
                param.containsAnyIgnoreCase("app://job_multi_") -> { // 다중값 조건
                    if (!JsBridgeDetailTermDataChange.obtain(viewer.context).addDetailTermCodes(param)) {
                        viewer.replaceMessage(viewer.uiHandler.obtainMessage(0, null), viewer.useDelay.toLong())
                    }
                }
                param.containsAnyIgnoreCase("app://job_parameter?") -> {
                    // 조건값 (웹에서 파라미터 값 넘어옴)
                    viewer.appendWebParams(param)
                    // Uses useDelay, so the first message after creation waits 1000 ms and later
                    // ones run at once.
                    viewer.sendInnerSync(viewer.useDelay.toLong())
                }
                param.containsAnyIgnoreCase("app://brand_selected?") -> {
                    JobHub.getInstance(viewer.context).dispatchUrl(viewer.context, param)
                }
            }
        }

        private fun restoreBundle(viewer: JobViewer, b: Bundle?) {
            viewer.loadPage(b)
        }


        /**
         * Does nothing while the view is not shown. For SEARCH, the extra flag makes loadPage
         * reload even when the rebuilt URL equals pageUrl.
         */
        private fun sendActionMsg(viewer: JobViewer) {
            if (viewer.isShown) {
                viewer.replaceMessage(viewer.uiHandler.obtainMessage(0, Bundle().apply {
                    putString("ACTION_MSG", "ACTION_INNER_DATA_CHANGED")
                    if (viewer.getViewCD() == "SEARCH") {
                        putString("SEARCH_ACTION_MSG", "ACTION_SEARCH_UPDATE")
                    }
                }), viewer.useDelay.toLong())
            }
        }
    }

    /**
     * Cache for getMenuItem; it is valid only while its MENUCD equals the current view code.
     */
    private var menuItem: ResponseJobMenuList.MenuItem? = null

    // 메시지 전송 지연값(ms), 첫 메시지 처리 후 0 으로 바뀜
    private var useDelay = 1000
    private val webViewer by lazy { findViewById<WebView>(R.id.smart_list_view) }
    private val uiHandler by lazy { WeakReferenceHandler(this) }

    /**
     * Holds the last loaded URL without the applyYN marker; loadPage compares against it to skip
     * duplicate loads.
     */
    var pageUrl: String = ""
        private set
    /**
     * Query string gathered from job_parameter links and joined with "&", without a leading "?".
     */
    private var params: String = ""

    init {
        queryParams = queryParams ?: AppUtils.getDefaultQueryParams()
    }

    private fun appendWebParams(newParams: String) {
        syncQueryParams(newParams)
        params = "$params${if (params.isNotEmpty()) "&" else ""}${Uri.parse(newParams).query}"
    }

    private fun getMenuItem(): ResponseJobMenuList.MenuItem? {
        // Returns null when the store has no item for the code; loadPage then builds no URL.
        return menuItem?.takeIf { it.MENUCD == getViewCD() }
            ?: MenuStore.obtain(context).findMenuItemByCode(getViewCD())?.also {
                menuItem = it
            }
    }

    private fun clearSessionCodes() {
        when (getViewCD()) {
            "CALLCENTER", "LUNARNEWDAY", "SEASONSUMMER", "AUTUMNEVE", "SEASONWINTER", "FESTIVAL", "SEASONETC", "SENIOR" -> {
                getViewCD()
            }
            else -> null
        }?.let { code ->
            try {
                if (code == "SENIOR") {
                    JobSessionStore.removeValue("SENIORCD")
                    JobSessionStore.removeValue("SENIORJKCODE")
                    JobSessionStore.removeValue("SENIORTODAYYN")
                    JobSessionStore.removeValue("SENIORREFRESH")
                } else {
                    JobSessionStore.removeValue(code)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 상세조건 초기화
     *
     * SENIOR 메뉴가 아니면 웹뷰 히스토리를 지우고, 현재 메뉴의 상세조건 설정값을 초기화함
     */
    private fun clearDetailState() {
        if (getViewCD() != "SENIOR") webViewer?.clearHistory()
        JsBridgeDetailTermDataChange.obtain(context).resetDetailTerms(getViewCD())
    }

    private fun settingView(link: String) {
        // Posting runs the link handling on the view's queue after the current message returns.
        post { onLinkSetting(this, link) }
    }

    private fun syncQueryParams(newParams: String) {// 웹에서 전달된 파라메타는 모두 지움
        Uri.parse(newParams).queryParameterNames.toList().takeIf { it.isNotEmpty() }?.let {
            sourceUrl = AppUtils.removeQueryParams(Uri.parse(sourceUrl), it)// 웹으로 전달해줬던 파라메타 일부 지움
            if (params.isNotEmpty()) params = Uri.parse(AppUtils.removeQueryParams(Uri.parse("app://job_parameter?$params"), it)).query ?: ""
        }
    }

    /**
     * 상세조건 변경 메시지(ACTION_INNER_DATA_CHANGED)를 전달함
     *
     * @param delay : delay 로 보낼지 0 으로 바로 보낼지
     */
    private fun sendInnerSync(delay: Long = 0L) {
        uiHandler.removeMessages(0)
        replaceMessage(uiHandler.obtainMessage(0, Bundle().apply { putString("ACTION_MSG", "ACTION_INNER_DATA_CHANGED") }), delay)
    }

    /**
     * SEARCH does nothing here. A native menu whose sourceUrl has about=blank only loses that
     * parameter. Every other menu clears its session codes and loads unless a soonLayout ancestor
     * is found. The preference listener is registered in all three cases.
     */
    override fun onUrlLoaded() {
        if (getViewCD() == "SEARCH") {

        } else if (MenuStore.obtain(context).isNativeMenu("", getViewCD()) && sourceUrl.containsIgnoreCase("about=blank")){
            sourceUrl = AppUtils.removeQueryParams(Uri.parse(sourceUrl), listOf("about"))
        } else {
            clearSessionCodes()
            // soonLayout 상위 뷰 안에 있지 않은 경우에만 새로 로딩함
            if (UIUtil.findAncestorById(this, R.id.soonLayout, 10) == null) loadPage(null)
        }
        DetailSetManager.getInstance(context).registerPreferenceListener(this)
    }

    override fun onDetached() {
        super.onDetached()
        // Pairs with the registration in onUrlLoaded. After destroy() the WebView must not be
        // loaded again.
        DetailSetManager.getInstance(context).unregisterPreferenceListener(this)
        webViewer?.destroy()
    }

    override fun getUrl(): String = pageUrl

    protected fun handleMessage(msg: Message) {
        fun postLinkSet(stringLink: String?) {  // 웹에서 클릭된 링크에 따라 분기 처리
            stringLink?.let { link ->
                settingView(link)
            }
            // useDelay is zeroed for every message code, so only the first message ever waits.
            useDelay = 0
        }

        fun refreshPage(bundle: Bundle?) {
            bundle?.let {
                it.getString("menucd")?.let { menuCD -> setViewCD(menuCD) }
                // Setting pageUrl to menulink before loadPage means that, if the rebuilt URL
                // equals menulink, no reload happens unless a forced case applies.
                it.getString("menulink")?.let { menuLink -> pageUrl = menuLink }
            }
            // shouldSkipLoad is checked only for message 1; codes 0 and 2 always reach loadPage.
            if (!shouldSkipLoad()) {
                loadPage(bundle)
            }
            useDelay = 0
        }
        when (msg.what) {
            0, 2 -> {
                val bundle = msg.obj as? Bundle
                post { restoreBundle(this, bundle) }
                useDelay = 0
            }
            1 -> refreshPage(msg.obj as? Bundle)
            3 -> postLinkSet(msg.obj as? String)
            else -> useDelay = 0
        }
    }

    //뒤로가기 클릭시 WebView 로 백버튼 눌려야 하는 경우 WebView 의 뒤로가기 호출함
    override fun onBackPressed(): Boolean {
        // The WebView consumes Back only for CALLCENTER or SENIOR and only when it has history;
        // returning false leaves Back to the caller.
        return webViewer?.let { webView ->
            if (("CALLCENTER".matchesText(getViewCD()) || "SENIOR".matchesText(getViewCD())) && webView.canGoBack()) {
                webView
            } else {
                null
            }
        }?.run {
            goBack()
            true
        } ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearSessionCodes()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "DETAIL_SET_DATA" -> {
                // The 300 ms delay runs only in the view whose code equals the shared menuCD, that
                // is, the one that handled the last link and has not loaded since.
                if (menuCD == getViewCD()) postDelayed({ sendActionMsg(this) }, 300L)
            }
        }
    }

    protected open fun dispatchedPageUrl(): String? {
        // Native menus and HOTPLACEDTL use their own source URL, and all others use the fixed list
        // path. A URL that is not valid on its own is prefixed with the mobile site origin.
        return (if (MenuStore.obtain(context).isNativeMenu("", getViewCD()) || getViewCD() == "HOTPLACEDTL") getViewSourceUrl() else "/job/AppJobList.asp").let { sourceUrl ->
            DLog.d("TEST", "dispatchedPageUrl() menuCode : " + getViewCD() + " // url : " + sourceUrl)
            if (URLUtil.isValidUrl(sourceUrl)) {
                sourceUrl
            } else {
                "https://m.jobboard.example$sourceUrl"
            }
        }
    }

    /**
     * 현재 메뉴의 파라메타를 붙인 URL 을 만들어, 기존 페이지와 다르면 로딩하고 같으면 view_log 요청시 트래킹만 전송함
     */
    protected open fun loadPage(b: Bundle?) {
        // Detail-set data is reloaded before the URL is built, so the parameter providers read
        // current conditions.
        JobSettingStore.getInstance(context).reloadDetailSetData()
        if (null != webViewer) {
            getMenuItem()?.let { menuItem ->
                val mainUrl = Uri.parse(AppUtils.toAbsoluteUrl(dispatchedPageUrl() ?: ""))
                // Native menus take parameters from AlbaStoryWebParam and others from JobWebParam.
                // Accumulated params follow after "&".
                var landingUrl = "${(if (MenuStore.obtain(webViewer!!.context).isNativeMenu("", getViewCD()))
                    AlbaStoryWebParam.getOrCreate(webViewer!!.context) else JobWebParam.getInstance(webViewer!!.context)).getParams(menuItem, getViewCD())
                }${
                    params.takeIf { it.isNotEmpty() }?.run { "&$this" } ?: ""
                }".let {
                    // Avoids a second "?": with a main URL "/x?t=1" and appended "?cd=2", the
                    // result is "/x?t=1&cd=2".
                    if (mainUrl.query != null) it.replaceFirst("?", "&") else it
                }.let { "$mainUrl$it" }
                DLog.d("TEST", "url : $landingUrl")
                // Merge order is the bundle's menulink, then sourceUrl, then the shared
                // queryParams.
                b?.getString("menulink")?.let {
                    landingUrl = AppUtils.appendMissingParams(landingUrl, it)  // Bundle 에 menulink 가 있는 경우 적용
                }
                landingUrl = AppUtils.appendMissingParams(landingUrl, sourceUrl)
                landingUrl = AppUtils.appendParams(landingUrl, queryParams)
                // Reloads when the URL changed, always for CALLCENTER, on a search update, or when
                // Config.pushEnabled is set. The push flag adds applyYN=Y to that one load and is
                // then cleared.
                if (landingUrl != pageUrl || getViewCD() == "CALLCENTER" || b?.getString("SEARCH_ACTION_MSG") == "ACTION_SEARCH_UPDATE" || Config.pushEnabled) {
                    loadUrlAndRecord(landingUrl + (if (Config.pushEnabled) "&applyYN=Y" else ""), b)
                    Config.pushEnabled = false
                } else if (b != null && b.getBoolean("view_log")) {
                    trackWithBundle(landingUrl, b)
                }
            }
            // Reset even when no menu item was found.
            menuCD = "NONE"
        }
    }

    fun replaceMessage(msg: Message, delay: Long) {
        // Drops any pending message with the same code, so at most one message per code is
        // waiting.
        uiHandler.removeMessages(msg.what)
        uiHandler.sendMessageDelayed(msg, delay)
    }

    /**
     * Lets subclasses suppress the load for refresh message 1.
     */
    protected open fun shouldSkipLoad(): Boolean = false

    fun setUrl(url: String) {
        // Changing pageUrl changes what loadPage treats as already loaded.
        pageUrl = url
    }

    protected fun loadUrlAndRecord(landingUrl: String, b: Bundle?) {
        webViewer?.let {
            // The WebView gets the normalized URL, but pageUrl keeps the un-normalized form
            // without applyYN, matching the landingUrl that loadPage compares against.
            it.loadUrl(AppUtils.normalizeQueryParams(landingUrl))
            pageUrl = landingUrl.replace("&applyYN=Y", "")
        }
        menuCD = "NONE"
    }

    /** category1 이 없으면 url 의 menunm 으로 채운 뒤 페이지 트래킹 전송 */
    private fun trackPageAnalytics(url: String, b: HashMap<String, String>) {
        // A missing category1 is written back into the map, so trackScreen receives it too.
        Analytics.logPageView(b["category1"] ?: url.getUrlParam("menunm").also { b["category1"] = it })
        AlbaTracker.getInstance().trackScreen(url, b.toMap())
    }

    /** Bundle 을 map 으로 바꿔 trackPageAnalytics 로 전송 */
    protected fun trackWithBundle(url: String, b: Bundle) {
        trackPageAnalytics(url, b.bundleToStringMap())
        // The tracker's saved state is cleared after each bundle-driven track.
        AlbaTracker.getInstance().clearSavedState()
    }
}
