/*
 * Hosts the business section's web page in a CommonWebView, with a Compose bottom app bar, back,
 * title and menu buttons, and a swipe detector that hides or shows the bar. Every load goes
 * through loadLandingUrl, which either queues a new URL on the view or, when the URL equals the
 * stored landingUrl, posts code 2 to handler, which clears the cache and reloads after one second.
 * App bar actions, app bar links, event bus broadcasts and JavaScript callbacks are each collected
 * or received separately and funnelled into that handler, loadLandingUrl or runScript. Room-page
 * links trigger a room-info request, and its response either opens VideoCallActivity or shows a
 * toast.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.GestureDetector
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityWebBizHomeBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.main.CustomGestureDetector
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.navigation.BottomAppBar
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.appendAppParams
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.ActionInterface
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class BizHomeWebActivity :
    Hilt_BizHomeWebActivity<ActivityWebBizHomeBinding>(R.layout.activity_web_biz_home),
    CommonWebView.JavaScriptDataListener, View.OnClickListener, WebReloadBroadCastReceiver.WebReloadListener,
    ActionInterface,
    CustomGestureDetector.GestureListener {

    @Inject
    lateinit var appTrackingUseCase: AppTrackingUseCase

    /**
     * Holds the last URL loaded, already made absolute and with app params appended; it is first
     * set by the loadLandingUrl call in onCreate, so onNewIntent can read it.
     */
    private lateinit var landingUrl: String
    /**
     * Carries integer codes 1 (scroll to top) and 2 (clear cache and reload), which handleMessage
     * interprets.
     */
    private val handler = WeakReferenceHandler<BizHomeWebActivity>(this)
    private val appBarViewModel: AppBarViewModel by viewModels()

    /* ---------------------------------------------------------------------------------------------
     * LifeCycle
     * ---------------------------------------------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first steps through the web view's history and only closes the activity when there
        // is no page left to return to.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }

        binding.setAppBarViewModel(appBarViewModel)

        binding.webView.apply {
            addDataListener(this@BizHomeWebActivity)
            val customGestureDetector = CustomGestureDetector()
            customGestureDetector.setListener(this@BizHomeWebActivity)
            setGestureDetector(GestureDetector(this@BizHomeWebActivity, customGestureDetector))
        }

        binding.titleText.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // A missing or empty "link" extra falls back to the business main page.
        loadLandingUrl(intent.getStringExtra("link").takeIf { !it.isNullOrEmpty() }
            ?: "https://m.jobportal.example/biz/Main.asp")

        // The ?. call skips setting the content when the layout has no appBarContent view.
        findViewById<ComposeView>(R.id.appBarContent)?.setContent {
            composeAppBar()
        }

        // 플로우 수집
        lifecycleScope.launch {
            // Each collector runs in its own child coroutine because collectLatest suspends until
            // the flow ends, so sequential calls would never reach the later flows.
            launch {
                appBarViewModel.actionEventsFlow.collectLatest {
                    // The app bar posts every action as three items (target, action, argument);
                    // the second must be a String or the cast throws.
                    if (it.size > 2) {
                        sendCommand(it.getOrNull(0) as? String, it[1] as String, it.getOrNull(2) as? Bundle)
                    }
                }
            }
            launch {
                appBarViewModel.linkEventsFlow.collectLatest {
                    // A link event is treated like a JavaScript result: title, URL, then action.
                    runAction(it.title, it.url, it.action)
                }
            }

            launch {
                EventBus.eventFlow.filterIsInstance<EventBusData>().collectLatest {
                    // collectLatest cancels the previous block when a new event arrives, so this
                    // stops work for an event that has already been superseded.
                    currentCoroutineContext().ensureActive()

                    // Events with any other action are ignored.
                    when (it.action) {
                        "kr.co.draralia.webappalba.m.RELOADALL_BIZ" -> handler.sendEmptyMessage(2)
                        "kr.co.draralia.webappalba.m.DRAWER_CLOSE" -> finish()
                        "kr.co.draralia.webappalba.m.CLOSE_WINDOW_RELOAD" -> {
                            // Only reloads when the event's "hashcode" equals the hash code of
                            // this activity, so close events aimed at other screens are ignored
                            // here.
                            if (it.pack?.getInt("hashcode") == this@BizHomeWebActivity.hashCode()) {
                                handler.sendEmptyMessage(2)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val link = intent.getStringExtra("link")
        if (!link.isNullOrEmpty()) {
            loadLandingUrl(link)
        } else {
            loadLandingUrl(landingUrl)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Only user types "C" and "B" may stay on this screen; any other signed-in type closes it
        // on return.
        val info = Sign.signedInfo
        when (info.userType) {
            "C", "B" -> {
                // Tracking is skipped when this instance's hash code equals Config.initializedWindowHash.
                if (hashCode() != Config.initializedWindowHash) {
                    // Falls back to the main page path when the web view has no URL yet.
                    appTrackingUseCase.trackScreen(binding.webView.url ?: "/biz/main.asp", mapOf("category1" to "기업서비스 - 잡포털"))
                }
            }
            else -> finish()
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * AppBar
     * ---------------------------------------------------------------------------------------------
     */
    @Composable
    private fun composeAppBar() {
        AppTheme {
            BottomAppBar(modifier = Modifier.fillMaxWidth(), model = appBarViewModel)
        }
    }

    override fun sendCommand(target: String?, action: String, argument: Bundle?) {
        // Only the action string decides the result; unknown actions do nothing.
        when (action) {
            "ACTION_MOVE_TOP" -> handler.sendEmptyMessage(1)
            "ACTION_RELOAD" -> handler.sendEmptyMessage(2)
        }
    }

    override fun onSwipeVertical(isUpDown: Boolean) {
        // A swipe with isUpDown true hides the app bar, and false shows it; both the observable
        // and the view model's toolbar state are updated so they stay in step.
        val visible = !isUpDown
        appBarViewModel.visibleObservable.set(visible)
        appBarViewModel.setToolbarVisible(visible)
    }

    /* ---------------------------------------------------------------------------------------------
     * 공통 Host Handling
     * ---------------------------------------------------------------------------------------------
     */
    override fun onReload(link: String?) {
        // The link argument is not used; any reload request reloads the current page.
        handler.sendEmptyMessage(2)
    }

    override fun onHomeMove() { }

    override fun onLoginViewBack() { }

    override fun onHomeBack() { }

    private fun loadLandingUrl(url: String) {
        // Reloading rather than reloading the URL keeps the current history entry; onNewIntent
        // relies on this by passing landingUrl itself when no link is given.
        if (this::landingUrl.isInitialized && url == landingUrl) {
            handler.sendEmptyMessage(2)
        } else {
            // A string without "http" is treated as a site path, so "/biz/Foo.asp" gets the site
            // host prepended before the app params are appended.
            landingUrl = if (!url.contains("http")) "https://m.jobportal.example$url" else url
            landingUrl = landingUrl.appendAppParams
            // Loading is posted to the view's queue, so it runs after the current call returns
            // rather than during onCreate or onNewIntent.
            binding.webView.post(::loadLandingUrlOnView)
        }
    }

    private fun loadLandingUrlOnView() {
        binding.webView.loadUrl(landingUrl)
    }

    override fun onMoreLoadUrl(menuName: String, url: String) {
        loadLandingUrl(url)
    }

    @Suppress("WeakerAccess")
    fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                binding.webView.scrollTo(0, 0)
            }
            2 -> {
                val webView = binding.webView
                webView.clearCache(true)
                webView.postDelayed({ reloadWebView(webView) }, 1000L)
            }
        }
    }
    private fun reloadWebView(webView: CommonWebView) {
        webView.reload()
    }

    /* ---------------------------------------------------------------------------------------------
     * 공통 관련 처리
     * ---------------------------------------------------------------------------------------------
     */
    // JavaScript 결과 처리
    override fun runAction(vararg params: String) {
        // Needs at least three values: params[0] a title, params[1] a URL, params[2] an action;
        // shorter calls are dropped.
        if (params.size > 2) {
            when (params[2]) {
                "NEW_WINDOW_TITLE" -> loadLandingUrl(params[1])
                else -> runScript(params[0], params[1], params[2])
            }
        }
    }

    override fun onDataReceived(menuName: String, url: String, action: String) {
        // JavaScript callbacks carry no menu code, so an empty one is passed to navigateToMenu.
        navigateToMenu(menuName, url, action, "")
    }

    /* ---------------------------------------------------------------------------------------------
     * 프로토콜 처리
     * ---------------------------------------------------------------------------------------------
     */
    fun navigateToMenu(menuName: String, url: String, action: String, menuCD: String) {
        // Three routes: business URLs with NEW_WINDOW_TITLE stay in this view, room-page URLs
        // (matched without regard to case) request room info, and everything else is resolved by
        // MenuStore and handed to runScript.
        if (action == "NEW_WINDOW_TITLE" && AppUtils.isBizUrl(url)) {
            loadLandingUrl(url)
        } else if (url.containsIgnoreCase("/viv/vivRoom.asp")) {
            val signInfo = Sign.signedInfo
            // The shared params are cleared before a new instance is built so fields from an
            // earlier request don't carry over.
            HttpParams.clear()
            val httpParams = HttpParams.getInstance(this, Bundle())
            // The encryptor is initialised right before the user number is encrypted for the
            // request.
            SeedSecurity.init()
            DataUtil.setPublicFieldValue(httpParams, "userno", SeedSecurity.encrypt(signInfo.uno))
            DataUtil.setPublicFieldValue(httpParams, "usertype", signInfo.userType)
            // The room number comes from the "rno" query parameter of the tapped URL.
            DataUtil.setPublicFieldValue(httpParams, "rno", url.getUrlParam("rno"))
            send(
                HttpProvider(
                    HttpHandlers.RoomInfoData::class.java.name,
                    httpParams
                )
            )
        } else {
            // resolveMenuUrl receives the menu code and the URL; with an empty code, as from
            // onDataReceived, the URL is resolved on its own.
            val resolve = MenuStore.with(
                this
            ).resolveMenuUrl(menuCD, url)
            runScript(menuName, resolve, action)
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * 버튼 이벤트 처리
     * ---------------------------------------------------------------------------------------------
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleText -> {
                // Tapping the title always returns to the business main page, or reloads it if it
                // is already the landing URL.
                loadLandingUrl("https://m.jobportal.example/biz/Main.asp")
            }
            R.id.backButton -> finish()
            R.id.menuButton -> {
                appTrackingUseCase.trackScreen("right_drawer", mapOf("category1" to "우측드로워", "category2" to "알림센터"))
                // Trace: the action "NEW_WINDOW_TITLE_BACK" is not "NEW_WINDOW_TITLE" and the URL
                // has no room path, so navigateToMenu takes the MenuStore branch with an empty
                // menu code.
                onDataReceived("알림센터", "app://push_center", "NEW_WINDOW_TITLE_BACK")
            }
        }
    }

    private fun Response.fail() {
        // Only room-info responses are handled; failures of other response types produce no
        // message.
        if (this is ResponseRoomDataLoader) {
            AppToast.showShortToastRes(this@BizHomeWebActivity, R.string.network_connect_error_not_connect)
        }
    }

    private fun Response.success() {
        if (this is ResponseRoomDataLoader) {
            // A resultcode of 1 means the room may be joined, and the whole response is passed as
            // the "roomInfo" extra; any other code shows the server's resulttext instead.
            if (this.resultcode == 1) {
                val intent = Intent()
                intent.putExtra("roomInfo", this)
                intent.setClass(this@BizHomeWebActivity, VideoCallActivity::class.java)
                startActivity(intent)
            } else {
                AppToast.showShortToast(this@BizHomeWebActivity, this.resulttext)
            }
        }
    }

    companion object
}
