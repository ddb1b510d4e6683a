/*
 * Connects a CommonWebView inside a fragment to the app's navigation, broadcast and event-bus
 * traffic. setData loads the first page, stores the activity and web view, starts an event-bus
 * collector on the activity's lifecycle scope and registers three local broadcast receivers;
 * destroy undoes each of these. Reload requests from onMoreLoadUrl and onReload go through handler
 * messages instead of loading directly. Links reported by page JavaScript go through handleUrl,
 * which requests room data over HTTP and opens a video call screen, shows an apply popup, or runs
 * a menu script on the activity. Most members need setData to have run first, because activity is
 * lateinit.
 */
package kr.co.draralia.webappalba.m.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.receivers.WebBroadcastReceiver
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.appendAppParams
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getIntentExtraOrDefault
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.utils.bundleToStringMap
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity
import kr.co.draralia.webappalba.m.webkit.CommonWebView

open class WebViewLoader: WindowContentInterface, CommonWebView.JavaScriptDataListener
                    , OnBackPressCompat, ActionInterface, WebReloadBroadCastReceiver.WebReloadListener {

    // Stays null until setData runs; every use is a safe call, so commands that arrive before
    // setData do nothing.
    private var webView : CommonWebView? = null
    // handleUrl, the receivers and the event collector all read this field, so they must not run
    // before setData; destroy checks isInitialized before using it.
    private lateinit var activity: FragmentActivity
    lateinit var viewTitle: String
        private set
    // The URL the RELOAD message loads; it is set by setUrl or onMoreLoadUrl, and reading it
    // before either has run throws.
    lateinit var loadUrl: String
        private set

    // Built in setData around the current web view and unregistered in destroy only when activity
    // was set, which happens in the same call.
    private lateinit var webReceiver: WebBroadcastReceiver

    private val receiver = ActionReceiver()

    // Kept so that a later setData or destroy can cancel the running collector.
    private var eventJob: Job? = null


    // Message code for reloading loadUrl; the only other code handleMessage acts on is 65480,
    // whose message carries a link object.
    private val RELOAD = 300


    // Lazy, so the handler is created only when the first message is sent.
    private val handler by lazy {
        createHandler(this)
    }
    private fun createHandler(loader: WebViewLoader) : WeakReferenceHandler<WebViewLoader> {
        return WeakReferenceHandler(loader)
    }


    // Listens from construction, but the receiver is registered only in registerReceivers and is
    // detached again in destroy.
    private val receivers = WebReloadBroadCastReceiver().apply {
        addListener(this@WebViewLoader)
    }

    // Returns true only when the web view used the press to go back in its own history; false lets
    // the caller handle it, including when no web view is set.
    override fun onBackPressed(): Boolean {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }

    override fun onHomeBack() {
    }

    override fun onLoginViewBack() {
    }

    override fun onHomeMove() {
    }

    // Teardown order: the listener and collector are stopped first, then the receivers (only if
    // setData ran), then the web view's data listener and the view itself.
    override fun destroy() {
        receivers.removeListener(this)
        eventJob?.cancel()
        eventJob = null

        if (::activity.isInitialized) {
            receivers.unregisterLocalReceiver(activity)
            webReceiver.unregisterLocalReceiver(activity)
            receiver.unregisterLocalReceiver(activity)
        }
        webView?.also {
            it.removeDataListener(this)
            it.destroy()
        }
    }

    // 65480 passes msg.obj, a link that may be null when it comes from onReload, to
    // AppUtils.loadUrlInto; RELOAD reloads whatever URL setUrl last stored.
    fun handleMessage(msg: Message) {
        when(msg.what) {
            65480 -> {
                webView?.also { view ->
                    AppUtils.loadUrlInto(view, msg.obj)
                }
            }
            RELOAD -> {
                webView?.loadUrl(loadUrl)
            }
        }
    }

    override fun getMenuCd(): String {
        return ""
    }

    override fun getWebView(): CommonWebView? {
        return webView
    }

    // checkNotNull throws IllegalStateException with the given text when the fragment has no
    // activity or the layout has no web view.
    override fun setData(fragment: Fragment, v: View, url: String) {
        val act = fragment.activity
        checkNotNull(act) {
            "url=${url} & activity is null !!!!!"
        }
        var web = v.findViewById<CommonWebView>(R.id.web_web_fragment)

        checkNotNull(web) {
            "web is null !!!! "
        }

        webReceiver = WebBroadcastReceiver(web)

        web.addDataListener(this)
        web.isVerticalFadingEdgeEnabled = false;
        // The URL is made absolute and the app params are appended to it; the same final string is
        // both loaded and tracked.
        val requestUrl = AppUtils.toAbsoluteUrl(url).appendAppParams
        web.loadUrl(requestUrl)
        AlbaTracker.getInstance().trackPageUrl(requestUrl, null)

        // 필드에 초기화
        webView = web
        activity = act

        // Cancels any collector left by an earlier setData, so that one event is not handled
        // twice.
        eventJob?.cancel()
        eventJob = activity.lifecycleScope.launch {
            EventBus.eventFlow.collect { data ->
                if(data is EventBusData) {
                    // Throws CancellationException when the job was cancelled, which stops
                    // handling of an event that arrives after destroy or a newer setData.
                    ensureActive()

                    when(data.action) {
                        "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH" -> {
                            // A non-main activity simply closes; MainActivity is started again
                            // with CLEAR_TOP, which removes the activities stacked above it.
                            if (activity !is MainActivity) {
                                activity.finish()
                            } else {
                                Intent().let {
                                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    it.setClass(activity, MainActivity::class.java)
                                    activity.startActivityOrToastSafely(it)
                                }
                            }
                        }
                        "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" -> {
                            Intent().let {
                                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                it.setClass(activity, MainActivity::class.java)
                                activity.startActivityOrToastSafely(it)
                            }
                        }
                        "kr.co.draralia.webappalba.m.USERINFO_RELOAD" -> {
                            webView?.reload()
                        }
                        "kr.co.draralia.webappalba.m.CLOSE_WINDOW_RELOAD" -> {
                            data.pack?.also { bundle ->
                                val code = bundle.getInt("hashcode")
                                // Only the loader whose activity hash matches the hashcode in the
                                // bundle reacts; with two windows open, both see the event but
                                // only one reloads. A missing link becomes an empty string.
                                if(code == activity.hashCode()) {
                                    onReload(bundle.getString("link", ""))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Registration needs both activity and webReceiver, which are set above, so this call has
        // to stay last.
        registerReceivers()
    }

    // Three filters for three receivers: content changes go to webReceiver, reload and more-load
    // go to receivers, and search-layer and window-close actions go to ActionReceiver.
    private fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
        filter.addAction("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE")
        filter.addAction("kr.co.draralia.webappalba.m.RELOAD_TARGET_URL")
        filter.addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST")
        filter.addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_TARGET")
        filter.addAction("kr.co.draralia.webappalba.m.WEB_CUSTOM_AREA_CHANGED")
        filter.addAction("kr.co.draralia.webappalba.m.WEB_CUSTOM_JOBKIND_CHANGED")
        webReceiver.registerLocalReceiver(activity, filter)

        val reloadIntentFilter = IntentFilter()
        reloadIntentFilter.addAction("kr.co.draralia.webappalba.m.RELOAD")
        reloadIntentFilter.addAction("kr.co.draralia.webappalba.m.MORE_LOAD_URL")
        receivers.registerLocalReceiver(activity, reloadIntentFilter)

        /**
         * 리시버 추가
         */
        val intentFilter = IntentFilter()
        intentFilter.addAction("SEARCH_LAYER_OPEN")
        intentFilter.addAction("SEARCH_LAYER_CLOSE")

        intentFilter.addAction("kr.co.draralia.webappalba.m.CLOSE_WINDOW_LOAD")

        receiver.registerLocalReceiver(activity, intentFilter)
    }

    // Declared inner so it can read activity; it is registered only after activity has been set.
    private inner class ActionReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "SEARCH_LAYER_OPEN",
                "SEARCH_LAYER_CLOSE" -> {
                    Intent().let {
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        it.setClass(activity, MainActivity::class.java)
                        activity.startActivityOrToastSafely(it)
                    }
                }
                "kr.co.draralia.webappalba.m.CLOSE_WINDOW_LOAD" -> {
                    // 로딩 해줘야 한다.
                    val code = activity.hashCode()
                    // Defaults to 0 when the extra is absent, so a broadcast without the extra
                    // matches only an activity whose hashCode is 0.
                    val extraCode = intent.getIntExtra("hashcode", 0)
                    if(code == extraCode) {
                        val menuNm = intent.getIntentExtraOrDefault("menunm", "")
                        val url = intent.getIntentExtraOrDefault("link", "")
                        onMoreLoadUrl(menuNm, url)
                    }
                }
            }
        }
    }

    override fun setUrl(url: String) {
        loadUrl = url
    }

    override fun setTitle(title: String) {
        this.viewTitle = title
    }

    override fun runAction(vararg param: String) {
        // no code
    }

    // Commands other than these three are ignored, and target is never read.
    override fun sendCommand(target: String?, cmd: String, pack: Bundle?) {
        when(cmd) {
            "ACTION_MOVE_TOP" -> {
                // A zero-velocity fling is issued before scrollTo(0, 0) moves the view to the top.
                webView?.flingScroll(0, 0)
                webView?.scrollTo(0, 0)
            }
            "ACTION_RELOAD" -> {
                webView?.let {
                    it.clearCache(true)
                    // The cache is cleared, with true also clearing disk files, and the reload is
                    // posted to run 1000 ms later on the view's queue.
                    it.postDelayed({reloadWebView(it)}, 1000)
                }
            }

            "ACTION_OUTER_SYNC" -> {
                // Tracking runs only when a pack is given and view_log is true; the pack values
                // become strings, category1 is replaced by the current title, and an empty URL is
                // used when the view has none.
                if(pack != null) {
                    if(pack.getBoolean("view_log")) {
                        val viewUrl = webView?.url ?: ""
                        val map = pack.bundleToStringMap()
                        map.put("category1", viewTitle)
                        AlbaTracker.getInstance().trackScreen(viewUrl, map.toMap())
                        AlbaTracker.getInstance().clearSavedState()
                    }
                }
            }
        }
    }

    // Passes an empty menu code, so handleUrl resolves the menu URL without one.
    override fun onDataReceived(menuName: String, url: String, action: String)  {
        // 타겟으로 뿌려 주어야 하는 경우가 있고, 자신이 처리 해야 하는 것이 있다.
        handleUrl(menuName, url, action, "")
    }

    // Replaces both title and URL, then leaves the actual load to handleMessage through the RELOAD
    // message.
    override fun onMoreLoadUrl(menuName: String, url: String) {
        // 더보기 링크를 타고온 링크로 변경 한다.
        this.viewTitle = menuName

        setUrl(AppUtils.toAbsoluteUrl(url))
        handler.sendEmptyMessage(RELOAD)
    }

    // The link travels as the message object, even when it is null.
    override fun onReload(link: String?) {
        this.handler.sendMessage(this.handler.obtainMessage(65480, link))
    }

    // Picks one of three paths: a URL containing /viv/vivRoom in any letter case, such as
    // ".../VIV/vivroom?rno=12", requests room data; the OPEN_APPLY action with an adid opens the
    // apply popup; anything else resolves a menu URL and runs it as a script. It is open so
    // subclasses can override it.
    open fun handleUrl(menuName: String, url: String, action: String, menuCD: String) {
        DLog.debug("WebViewLoader", "url $url /// action : $action")

        val flag = url.containsIgnoreCase("/viv/vivRoom")

        if(flag) {
            val signedInfo = Sign.signedInfo
            // 요청 생성
            HttpParams.clear()
            // The shared params are cleared first and then taken for this activity with an empty
            // bundle; the user number is encrypted after SeedSecurity.init, and the three fields
            // are set by their public field names.
            val params = HttpParams.getInstance(activity, Bundle())

            SeedSecurity.init()
            val userNo = SeedSecurity.encrypt(signedInfo.uno)

            DataUtil.setPublicFieldValue(params, "userno", userNo)
            DataUtil.setPublicFieldValue(params, "usertype", signedInfo.userType)
            DataUtil.setPublicFieldValue(params, "rno", url.getUrlParam("rno"))

            val provider = HttpProvider(
                HttpHandlers.RoomInfoData::class.java.name,
                params
            )

            requestData(provider)
        } else {
            if(action == "OPEN_APPLY") {
                val adid = url.getUrlParam("adid")

                // When the adid parameter is empty, nothing happens and no feedback is given.
                if (adid.isNotEmpty()) {
                    JobListApplyPopUp(activity).also {
                        it.requestJobDetail(adid)

                        // The popup's reload callback reloads this web view, so the page shows the
                        // result of the apply.
                        it.setViewReloadListener(object : JobListApplyPopUp.ViewReloadListener {
                            override fun onReload() {
                                webView?.reload()
                            }
                        })
                    }
                }
            } else {
                val menuUrl = MenuStore.getOrCreate(activity).resolveMenuUrl(menuCD, url)

                activity.runScriptOnActivity(menuName, menuUrl, action)
            }
        }
    }

    private fun requestData(provider: HttpProvider) {
        // This loader is registered as the callback target before the request starts.
        provider.setCallbackTarget(this)
        HttpHandler.getInstance().start(provider)
    }


    // Only ResponseRoomDataLoader is acted on. A resultcode of 1 opens VideoCallActivity with the
    // whole response as the Serializable extra roomInfo; any other code shows resulttext as a
    // short toast.
    private fun success(resultReturn: Response?) {
        // 응답 받았다.
        if(resultReturn is ResponseRoomDataLoader) {
            val loader = resultReturn
            val resultCode = loader.resultcode
            if(resultCode == 1) {
                // 성공
                val intent = Intent().also {
                    it.putExtra("roomInfo", (resultReturn as Serializable))
                    // 지정
                    it.setClass(activity, VideoCallActivity::class.java)
                }
                // 다음 액티비티로 전환
                activity.startActivityOrToastSafely(intent)
            } else {
                // 실패
                AppToast.showShortToast(activity, loader.resulttext)
            }
        }
    }

    // Other response types are ignored; a room data failure shows a long database error toast.
    private fun fail(resultReturn: Response?) {
        if(resultReturn is ResponseRoomDataLoader) {
            Toast.makeText(activity, R.string.db_access_error, Toast.LENGTH_LONG).show()
        }
    }

    // Called by the delayed post in ACTION_RELOAD with the view captured at posting time, not with
    // the current field.
    private fun reloadWebView(view: CommonWebView) {
        view.reload()
    }
}
