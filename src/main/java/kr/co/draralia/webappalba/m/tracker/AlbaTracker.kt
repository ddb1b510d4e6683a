/*
 * AlbaTracker turns screen, object and URL tracking calls into VIEW or EVENT records and sends
 * each one to the server through ServerApiDataSource. The public track and send methods map a key
 * to a path through pageMap, make the path absolute with resolveUrl, then call log. log drops
 * repeated views and events that come too fast, updates the current and refer page state, fills
 * TrackingParams and launches the request on the shared scope. The page state is mirrored into
 * SharedTrackingData and Core.referUrl, and building an instance stores it as the companion
 * INSTANCE that getInstance returns.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DeviceUtil
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.activities.AppInfoActivity
import kr.co.draralia.webappalba.m.activity.newWindow.DetailCompanyInfoActivity
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.detail.WorkLocationFragment
import kr.co.draralia.webappalba.m.manager.employee.PersonAlbaManager
import kr.co.draralia.webappalba.m.manager.employer.StoreRegActivity
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchPopUp
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.net.TrackingParams
import kr.co.draralia.webappalba.m.push.PushCenterFragment
import kr.co.draralia.webappalba.m.push.PushSettingActivity
import kr.co.draralia.webappalba.m.response.ResponseAppTracking
import kr.co.draralia.webappalba.m.search.SearchActivity
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberFragment
import kr.co.draralia.webappalba.m.sign.ui.SignInFragment
import kr.co.draralia.webappalba.m.sign.ui.SignOutFragment
import kr.co.draralia.webappalba.m.sign.ui.SignSimpleFragment
import kr.co.draralia.webappalba.m.story.StorySearcherActivity
import kr.co.draralia.webappalba.m.utils.allIfTrue
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity

/**
 * 트래커 기능을 제공
 * */
class AlbaTracker(
    applicationContext: Context,
    applicationScope: CoroutineScope,
    serverApiDataSource: ServerApiDataSource
) : AppTracking {

    /**
     * The injected scope runs both the advertising id lookup in init and every network send from
     * log.
     */
    private val appContext = applicationContext
    private val scope = applicationScope
    private val dataSource = serverApiDataSource

    /**
     * These two strings choose the branch in log; trackScreen passes the first and the
     * trackPageUrl and trackObjectData paths pass the second.
     */
    private val logTypeView = "VIEW"
    private val logTypeEvent = "EVENT"


    /**
     * currentUrl is the last page recorded by a view and stays empty until the first one; while it
     * is empty, setCurrentPage does not move it into referUrl.
     */
    private var currentUrl = ""
    private var currentData: MutableMap<String, String>? = null
    /**
     * referUrl is the page before currentUrl; it becomes the refer URL of view logs and the
     * Referer header in getLoginHeaders.
     */
    private var referUrl = ""
    private var previousData: MutableMap<String, String>? = null

    private var advertisingId = ""
    /**
     * The lazy value is computed on first access and then kept, so the package being enabled or
     * disabled later is not seen by this instance.
     */
    private val outApp by lazy { if (DeviceUtil.isAppEnabled(appContext, "com.albamon.app")) "M" else "" }

    /**
     * The value stays -1 until the first event is sent, and log skips the 300 ms check while it is
     * not positive.
     */
    private var lastEventTime = -1L
    /**
     * Each key maps to a path and a label: getPageUrl reads index 0 and getCategoryMap reads index
     * 1. Keys are stored lowercased, so every lookup must lowercase its key. An entry with an
     * empty path, such as jobinfo_apply_call, makes getPageUrl return an empty string instead of
     * the key.
     */
    private val pageMap = hashMapOf(
        "left_drawer" to arrayOf("/aside/directory.asp", "좌측드로어"),
        "right_drawer" to arrayOf("/aside/service.asp", "우측드로어"),
        "LOCAL".lowercase() to arrayOf("/job/selectarea.asp", "지역·동네설정"),
        "STORYLOCAL".lowercase() to arrayOf("/story/selectarea.asp", "지역·동네설정"),
        "JOBKIND".lowercase() to arrayOf("/job/selectjobkind.asp", "직종설정"),
        "STORYJOBKIND".lowercase() to arrayOf("/story/selectjobkind.asp", "직종설정"),
        "HOTPLACE".lowercase() to arrayOf("/job/selectarea.asp", "핫플레이스설정"),
        "SUBWAY".lowercase() to arrayOf("/job/selectarea.asp", "지하철설정"),
        "UNIV".lowercase() to arrayOf("/job/selectarea.asp", "대학가설정"),
        "/job/albamap/main" to arrayOf("/job/albamap/main", "동네알바맵"),
        "/job/albamap/joblist" to arrayOf("/job/albamap/joblist", "동네알바맵 리스트"),
        "/job/albamap/joblist/subway" to arrayOf("/job/albamap/joblist/subway", "동네알바맵 지하철 리스트"),
        "/job/albamap/joblist/univ" to arrayOf("/job/albamap/joblist/univ", "동네알바맵 대학교 리스트"),
        "/job/albamap/direction_joblist" to arrayOf("/job/albamap/direction_joblist", "동네알바맵 길찾기 리스트"),
        "/job/albamap/direction" to arrayOf("/job/albamap/direction", "동네알바맵 길찾기"),
        "/job/albamap/placesearch" to arrayOf("/job/albamap/placesearch", "동네알바맵 길찾기 자동완성"),
        "/job/albamap/direction_success" to arrayOf("/job/albamap/direction_success", "동네알바맵 길찾기 완료"),
        "/albamgr/storelocation.asp" to arrayOf("/albamgr/storelocation.asp", "알바매니저_매장위치"),
        "jobinfo_apply_call" to arrayOf("", "전화지원"),
        "jobinfo_apply_chat" to arrayOf("", "채팅지원"),
        "jobinfo_apply_homepage" to arrayOf("", "홈페이지지원"),
        "bottom_nav" to arrayOf("/bottom_nav", "하단툴바"),
        "scrap" to arrayOf("/aside/right/scrap", "스크랩"),
        "scrap_del" to arrayOf("/aside/right/scrapdel", "스크랩삭제"),
        "scrapapply" to arrayOf("/aside/right/scrapapply", "스크랩알바 지원하기"),
        "todayapply" to arrayOf("/aside/right/todayapply", "최근본알바 지원하기"),
        "applydelete" to arrayOf("/aside/right/applydelete", "지원삭제"),
        "applycancel" to arrayOf("/aside/right/applycancel", "온라인입사지원 취소"),
        "smsalert" to arrayOf("/aside/right/smsalert", "sms신고하기"),
        "smsdeny" to arrayOf("/aside/right/smsdeny", "sms수신거부"),
        "smsdelete" to arrayOf("/aside/right/smsdelete", "sms기업삭제"),
        SearchActivity::class.java.simpleName.lowercase() to arrayOf("/search/main.asp", "통합검색"),
        StorySearcherActivity::class.java.simpleName.lowercase() to arrayOf("/story/search/main.asp", "커뮤니티검색"),
        JoinMemberActivity::class.java.simpleName.lowercase() to arrayOf("/user/join/NT", "회원가입"),
        JoinMemberFragment::class.java.simpleName.lowercase() to arrayOf("/user/join/NT", "회원가입"),
        StoreRegActivity::class.java.simpleName.lowercase() to arrayOf("/albamgr/storeset", "알바매니저_매장설정"),
        DetailCompanyInfoActivity::class.java.simpleName.lowercase() to arrayOf("/job/jobdetailcompany.asp", "공고상세-회사상세정보"),
        WorkLocationFragment::class.java.simpleName.lowercase() to arrayOf("/job/jobdetailmap.asp", "공고상세-지도보기"),
        PersonAlbaManager::class.java.simpleName.lowercase() to arrayOf("/albamgr/commute", "알바매니저_출퇴근"),
        MapSearchPopUp::class.java.simpleName.lowercase() to arrayOf("/job/albamap/search", "동네알바맵_검색"),
        PushCenterFragment::class.java.simpleName.lowercase() to arrayOf("/actioncenter/main", "알림센터"),
        AppInfoActivity::class.java.simpleName.lowercase() to arrayOf("/appinfo/main", "앱정보"),
        DetailConditionActivity::class.java.simpleName.lowercase() to arrayOf("/job/selectDetail", "상세설정"),
        //Login
        SignOutFragment::class.java.simpleName.lowercase() to arrayOf("/login/logouts", "로그아웃 - 잡스퀘어"),
        SignInFragment::class.java.simpleName.lowercase() to arrayOf("/login/login", "로그인 - 잡스퀘어"),
        SignSimpleFragment::class.java.simpleName.lowercase() to arrayOf("/login/logins", "로그인 - 간편로그인"),

        MainActivity::class.java.simpleName.lowercase() to arrayOf("/main.asp", "메인"),
        VideoCallActivity::class.java.simpleName.lowercase() to arrayOf("/viv/Room", "화상면접서비스 - 잡스퀘어"),
        BizHomeActivity::class.java.simpleName.lowercase() to arrayOf("/biz/main.asp", "기업서비스 - 잡스퀘어"),
        PushSettingActivity::class.java.simpleName.lowercase() to arrayOf("/actioncenter/set", "알림센터_알림설정"),

    )

    /**
     * Only sendDetailView reads this map, to set category2; an action that is not listed gives an
     * empty category2.
     */
    private val eventLabelMap = hashMapOf(
        "jobinfo_apply_online" to "지원하기_온라인 지원",
        "jobinfo_apply_talk" to "지원하기_문자 지원",
        "jobinfo_apply_email" to "지원하기_이메일 지원",
        "jobinfo_apply_simple" to "지원하기_간편 입사 지원",
        "jobinfo_apply_visit_after_call" to "지원하기_전화 후 방문",
        "jobinfo_apply_visit" to "지원하기_방문 접수",
    )

    /**
     * The lookup runs in a coroutine, so logs sent before it finishes carry an empty idfa.
     * runCatching swallows failures and leaves the id empty, and the id is kept only when ad
     * tracking is not limited and the id is non-empty.
     */
    init {
        INSTANCE = this

        with(scope) {
            launch {
                runCatching {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                    advertisingId = adInfo.takeIf {
                        !it.isLimitAdTrackingEnabled && !it.id.isNullOrEmpty()
                    }?.id ?: ""
                }
            }
        }
    }

    /**
     * parseReferParams walks these keys in order, and the keyword entry is read from the
     * referkeyword query parameter.
     */
    val referKeys = arrayOf(
        "refertype",
        "refersrc",
        "referkeyword",
        "keyword",
        "refermedium",
        "refercampaign",
        "referterm",
        "refercontent",
        "referidx",
        "category1",
        "category2",
        "category3",
        "category4",
        "category5",
    )

    /**
     * @param logType "VIEW" or "EVENT"
     * @param url currentUrl
     * @param data key to value
     * */
    @Synchronized
    private fun log(logType: String, url: String, data: MutableMap<String, String>?) {
        // Nothing is tracked while Config.isTracking is false, so calls made while it is off are
        // dropped rather than queued.
        if (Config.isTracking.not()) return
        val currentURL = url
        // The check uses currentUrl before setCurrentPage changes it, and events never change it,
        // so a view, then events, then the same view again sends only the first view.
        if (logType == logTypeView && this.currentUrl == currentURL) {
            return
        }
        // 300 밀리초 안에 반복되는 이벤트는 무시한다.
        if (logType == logTypeEvent && lastEventTime > 0 && System.currentTimeMillis() - lastEventTime < 300) {
            return
        }
        val trackingParams = TrackingParams(appContext)
        // For a view, setCurrentPage runs first, so referUrl already holds the old page when
        // fillParams reads it: views of A and then B send B with A as the refer URL. An event uses
        // its own URL for both and leaves the page state alone.
        if (logType == logTypeView) {
            setCurrentPage(currentURL, data)
            fillParams(trackingParams, logType, this.currentUrl, referUrl, data)
        } else if (logType == logTypeEvent) {
            lastEventTime = System.currentTimeMillis()
            fillParams(trackingParams, logType, currentURL, currentURL, data)
        }

        // logging
        with(scope) {
            // The request runs asynchronously, so log returns before it finishes, and
            // @Synchronized covers only the state update above. The result is only written to the
            // debug log.
            launch {
                dataSource.fetch<ResponseAppTracking>(HttpHandlers.AppTracking::class.java.name, trackingParams)
                    .let {
                        if (it.isSuccess) {
                            it.getOrNull()?.let { msg ->
                                DLog.d("tracker", "success : ${msg.kind}")
                            }
                        }
                        it.exceptionOrNull()?.let {
                            DLog.d("tracker", "fail : ")
                        }
                    }
            }
        }

    }

    /**
     * A view of referUrl with previousData swaps the page state in setCurrentPage: the old current
     * page becomes the refer page again. Join pages are skipped.
     */
    fun resendPageView() {

        if (!referUrl.startsWith("/user/join/")) {
            log(logTypeView, referUrl, previousData)
        }

    }



    /**
     * TrackingParams 에 트래킹 값을 채워넣는다.
     * */
    private fun fillParams(
        params: TrackingParams,
        logType: String,
        currentURL: String,
        referURL: String,
        dataMap: MutableMap<String, String>?,
    ) {
        // Every assignment is inside the try, so an exception stops filling partway and leaves the
        // rest of the fields at their defaults, while the debug logging below still runs.
        try {
            params.logtype = logType
            params.cid = Config.cidParam
            Sign.signedInfo.apply {
                // A user number of "0" is sent as empty, and loginyn is Y only when the user is
                // logged in and userType is not "B".
                params.userno = if (this.uno == "0") "" else this.uno
                params.loginyn = if (this.isLoggedIn && this.userType != "B") "Y" else "N"
                params.eid = this.eid
            }
            params.idfa = advertisingId
            params.outapp = outApp
            // The user agent is a fixed string, not the device's own user agent.
            params.useragent = "AOS 5.5.57"
            params.fullurl = currentURL
            // Each key missing from the map is sent as an empty string; with a null map these
            // fields are not touched.
            dataMap?.let {
                params.productcd = it["productcd"] ?: ""
                params.adid = it["adid"] ?: ""
                params.category1 = it["category1"] ?: ""
                params.category2 = it["category2"] ?: ""
                params.category3 = it["category3"] ?: ""
                params.category4 = it["category4"] ?: ""
                params.category5 = it["category5"] ?: ""

                params.postdata = it["postdata"] ?: ""

                params.refertype = it["refertype"] ?: ""
                params.refersrc = it["refersrc"] ?: ""
                params.referkeyword = it["referkeyword"] ?: ""
                params.keyword = it["keyword"] ?: ""
                params.refermedium = it["refermedium"] ?: ""
                params.refercampaign = it["refercampaign"] ?: ""
                params.referterm = it["referterm"] ?: ""
                params.refercontent = it["refercontent"] ?: ""
                params.referidx = it["referidx"] ?: ""
            }

            val url = Uri.parse(resolveUrl(currentURL))
            // This assignment runs after the map step, so the adid sent comes from the URL's query
            // parameter and not from dataMap.
            params.adid = url.getQueryParam("adid")
            params.scheme = url.scheme ?: ""
            params.host = url.host ?: ""
            // Uri.getPort returns -1 when the URL has no explicit port, and that case is sent as
            // an empty string.
            params.port = if (url.port > -1) url.port.toString() else ""
            params.pageurl = if (!url.path.isNullOrEmpty()) url.path!! else "/"
            params.getdata = url.query ?: ""
            if (referURL.isNotEmpty()) {
                val referUri = Uri.parse(resolveUrl(referURL))
                // The refer URL is sent as scheme, host and path, with its query sent apart as
                // referparam; when the path is empty the raw referURL is used as is.
                params.referurl = if (!referUri.path.isNullOrEmpty()) referUri.scheme + "://" + referUri.host + referUri.path else referURL
                params.referparam = referUri.query ?: ""
            }
        } catch (ignore: Throwable) {
        }
        "ALBA_TRACKER [CID : %s][TYPE : %s] ------ ".format(Config.cidParam, logType).let {
            DLog.d("tracker", it)
        }

        "ALBA_TRACKER currentURL  : $currentURL".let {
            DLog.d("tracker", it)
        }
        "ALBA_TRACKER referURL    : $referURL".let {
            DLog.d("tracker", it)
        }
        "ALBA_TRACKER params    : ${dataMap}".let {
            DLog.d("tracker", it)
        }
    }


    // "_" 로 구분된 값을 region, age, sex, category, period, adid 순서로 매핑한다.
    private fun buildPostData(data:String): String {
        // Example: "11_20_M_3_7_99" gives "region=11&age=20&sex=M&category=3&period=7&adid=99".
        // Trailing empty parts are dropped first, so "a_b_c_d_e_" has five parts and gives "".
        // Parts after the sixth are ignored.
        val params = listOf("region", "age", "sex", "category", "period", "adid").toTypedArray()
        val postData = data.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (postData.size < 6) return ""

        val sb = StringBuffer()
        for (i in params.indices) {
            if (i != 0) {
                sb.append("&")
            }
            sb.append(params[i])
            sb.append("=")
            sb.append(postData[i])
        }

        return sb.toString()
    }

    private fun getCategoryMap(key: String): HashMap<String, String> {
        var category = key
        // When the key is not in pageMap, the key itself becomes category1.
        pageMap[key.lowercase()]?.let { val (_, category2) = it; category = category2 }
        return hashMapOf("category1" to category)
    }

    /**
     * Nothing is sent unless data splits into at least six parts. category1 gets the action's
     * label and category2 the raw action, and the event is logged against currentUrl, which
     * resolveUrl leaves unchanged when it is already absolute.
     */
    fun sendJobAction(action: String, data: String) {

        try {
            val postData = buildPostData(data)
            if(postData.isNotEmpty()) {
                DLog.d("TEST", "sb.toString() : $postData")
                val cateMap = getCategoryMap(action)
                cateMap["postdata"] = postData
                cateMap["category2"] = action

                trackPageUrl(currentUrl, cateMap)
            }
        } catch (ignore: Throwable) {
        }

    }

    /**
     * Unlike sendJobAction, this sends even when postData is empty. It logs through getInstance,
     * which returns the most recently built tracker.
     */
    fun sendDetailView(action: String, data: String){
        try {
            val category1 = "공고상세"
            val postData = buildPostData(data)

            val cateMap = HashMap<String, String>()
            cateMap["category1"] = category1
            cateMap["postdata"] = postData
            cateMap["category2"] = eventLabelMap[action] ?: ""

            getInstance().trackPageUrl(currentUrl, cateMap)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * The optional categories are put in the map only when non-empty; fillParams sends missing
     * ones as empty strings either way.
     */
    fun sendSimilarApply(category3:String = "", category4:String = "") {
        try {
            val cateMap = HashMap<String, String>()
            cateMap["category1"] = "유사공고 동시지원"
            cateMap["category2"] = "레이어"
            if (category3.isNotEmpty()) {
                cateMap["category3"] = category3
            }

            if (category4.isNotEmpty()) {
                cateMap["category4"] = category4
            }

            trackPageUrl(currentUrl, cateMap)
        } catch (ignore: Throwable) {
        }
    }

    fun getLoginHeaders(url: String): HashMap<String, String> {

        // This moves the page state without sending a log: url becomes the current page with null
        // data, so the Referer below is the page that was current before this call.
        this.setCurrentPage(url)
        val headers = hashMapOf(
            "nativelogin" to Config.isNativeLogin.allIfTrue(),
            "MbizLogin" to Config.bizLogin,
            "nativebizhome" to if (Config.isNativeBizHome) "app" else "web",
            "idfa" to advertisingId,
            "devicemodel" to Build.MODEL,
            "osversion" to Build.VERSION.RELEASE
        )

        if (referUrl.isNotEmpty()) {
            headers["Referer"] = resolveUrl(referUrl)
        }

        return headers
    }


    /**
     * Despite its name, this logs an EVENT. The data is copied first, so the caller's map is never
     * changed.
     */
    override fun trackPageUrl(url: String, data: Map<String, String>?) {
        val currentURL = resolveUrl(getPageUrl(url))

        this.log(logTypeEvent, currentURL, data?.toMutableMap())
    }


    /**
     * Example: a SearchActivity object with postdata "X" becomes "/search/main.asp?adid=X", so
     * fillParams sends adid "X". When category1 is non-empty, it is replaced by the page label.
     */
    override fun trackObject(obj: Any, data: Map<String, String>?) {
        val data = data?.toMutableMap()
        val key = obj.javaClass.simpleName.lowercase()
        var objectName = getPageUrl(key)
        // dataMap is only non-null when postdata is non-empty. Changes made through it land in
        // the copy of data.
        val dataMap = data?.takeUnless { it["postdata"].isNullOrEmpty() }?.takeIf { objectName.isNotEmpty() }
        dataMap?.let {
            it["postdata"].apply { objectName += "?adid=$this" }

            if (!it["category1"].isNullOrEmpty()) {
                it.putAll(getCategoryMap(key))
            }
        }
        val currentURL = resolveUrl(objectName)
        this.trackScreen(currentURL, data?.toMutableMap())

    }

    /**
     * The path goes to log without resolveUrl, so fullurl holds the raw path, while fillParams
     * resolves it only to parse its parts.
     */
    override fun trackObjectData(obj: Any, data: Map<String, String>?) {
        val key = obj.javaClass.simpleName
        var pageName = getPageUrl(key)

        this.log(logTypeEvent, pageName, data?.toMutableMap())
    }

    /**
     * The URL is sent as a view, with its pageMap label as category1 or the URL itself when it has
     * no entry.
     */
    override fun trackUrl(url: String) {
        val currentURL = resolveUrl(getPageUrl(url))
        this.trackScreen(currentURL, getCategoryMap(url).toMutableMap())
    }

    override fun trackObjectType(obj: Any) {
        val key = obj.javaClass.simpleName.lowercase()
        val currentURL = resolveUrl(getPageUrl(key))
        this.trackScreen(currentURL, getCategoryMap(key).toMutableMap())
    }

    /**
     * Every view goes through this method, so the repeat-view check in log applies to all of them.
     */
    override fun trackScreen(url: String, data: Map<String, String>?) {
        log(logTypeView, url, data?.toMutableMap())
    }

    /**
     * Calling it with the current URL changes nothing. On the first page referUrl stays as it was,
     * and Core.referUrl is set only when a page actually moves into referUrl.
     */
    fun setCurrentPage(url: String, data: MutableMap<String, String>? = null) {
        if (this.currentUrl != url) {
            if (currentUrl.isNotEmpty()) {
                this.referUrl = currentUrl
                this.previousData = currentData
                Core.referUrl = referUrl
            }
            this.currentUrl = url
            this.currentData = data

            SharedTrackingData.trackingId = referUrl
            SharedTrackingData.trackingMap = currentData
            SharedTrackingData.extraTrackingMap = previousData
        }
    }

    fun getPageUrl(key: String): String {
        // Keys with no entry pass through unchanged, so callers may hand in a path or a full URL
        // directly.
        return this.pageMap[key.lowercase()]?.get(0) ?: key
    }

    fun getClassPageUrl(c: Any): String {
        val key = c.javaClass.simpleName.lowercase()
        // Unlike getPageUrl, this returns an empty string for a class with no entry.
        return this.pageMap[key]?.get(0) ?: ""
    }

    /**
     * Any string that URLUtil does not accept as a valid URL is prefixed with a fixed base
     * address, so "/main.asp" becomes that base plus "/main.asp".
     */
    private fun resolveUrl(url: String): String = when (URLUtil.isValidUrl(url)) {
        true -> url
        else -> "https://m.jobsquare.example" + url
    }

    private val savedState = Bundle()

    /**
     * Only fields that are still empty or null are filled, so state already set by this instance
     * wins over saved state. runCatching swallows read and parse failures.
     */
    fun restoreSaveInstanceState(savedInstanceState: Bundle) {
        runCatching {
            if (referUrl.isEmpty()) {
                referUrl = savedInstanceState.getString("referurl", "")
            }

            if (previousData == null) {
                previousData = savedInstanceState.getString("refersrc")
                    ?.let { it.fromJson<MutableMap<String, String>>(object : TypeToken<Map<String, String>>() {}.type) }
            }
        }

    }

    fun clearSavedState() {
        savedState.clear()
    }

    /**
     * These keys must match the ones restoreSaveInstanceState reads.
     */
    fun saveState(outState: Bundle) {
        outState.putString("referurl", referUrl)

        previousData.toJsonSafe().also { outState.putSerializable("refersrc", it) }
    }

    fun parseReferParams(url: String): HashMap<String, String> {
        val trackMap = hashMapOf<String, String>()
        val uri = Uri.parse(url)

        // The map stays empty unless refersrc or referkeyword is present; when either is, all
        // fourteen keys are filled.
        if (uri.getQueryParam("refersrc").isNotEmpty() || uri.getQueryParam("referkeyword").isNotEmpty()) {
            for (key in referKeys) {
                trackMap[key] = uri.getQueryParam(if (key == "keyword") "referkeyword" else key)
            }
        }

        return trackMap
    }

    companion object {
        /**
         * The field is lateinit, so calling getInstance before any tracker is built throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var INSTANCE: AlbaTracker

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
