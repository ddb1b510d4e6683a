/*
 * Builds the Sign library's listeners and routes what happens after sign-in, sign-out, sign errors
 * and web view events. Routing goes through EventBus messages, local broadcasts and runScript
 * calls on the hosting activity. The singleton shares one urlCheck flag and four services across
 * every listener it creates. initialize must run before sync completion or a push-state event is
 * handled, because those paths read its lateinit fields.
 */
package kr.co.draralia.webappalba.m.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.net.ssl.SSLException

import kotlinx.coroutines.launch

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.push.SystemPushDialog
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyActivity
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.getLifecycleScope
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.startActivityOrToast

object SSOListener {
    /**
     * Shared by every listener. Once onSuccess sets it true, later successes skip the logout
     * new-window step until setUrlCheck(false) is called.
     */
    private var urlCheck: Boolean = false

    @JvmStatic
    fun createCloseListener(
        context: Context,
        loginWindowData: ScriptManager.LoginWindowData?,
        isLogin: Boolean,
    ) = object : Sign.OnCloseListener {
        // Close handling runs only when window data was given, but the LOGIN_VIEW_BACK broadcast
        // is always sent, even with null data.
        override fun onClose() {
        loginWindowData?.let {
            handleLoginClose(it, isLogin)
        }
        Intent("kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK").sendLocalBroadcast(context)
        }
    }

    @JvmStatic
    fun createSSOListener(
        context: Context,
        loginWindowData: ScriptManager.LoginWindowData?,
        isLogin: Boolean,
    ): Sign.OnSSOListener {
        DLog.d("Sign", "SSOListener::loadSignListener($isLogin)")
        return object : Sign.OnSSOListener {
            override fun onSuccess(bundle: Bundle?) {
                DLog.d("Sign", "loadSignListener::success $isLogin, isUrlCheck=${isUrlCheck()}")
                // With isLogin true, a success takes the logout path, and it runs only while
                // urlCheck is still false.
                if (isLogin && !isUrlCheck()) {
                    loginWindowData?.let {
                        // Only LOGOUT_NEWWINDOW with a non-empty URL finishes the back activity
                        // and asks for that URL in a new window after logout.
                        if (it.action == "LOGOUT_NEWWINDOW" && it.url.isNotEmpty()) {
                            EventBus.send("kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH")
                            EventBus.send(
                                EventBusData(
                                    "kr.co.draralia.webappalba.m.NEW_WINDOW_AFTER_LOGOUT", Bundle().apply {
                                        putString("url", it.url)
                                    }
                                )
                            )
                        }
                        // Set for any non-null window data, not just LOGOUT_NEWWINDOW, so one
                        // success blocks this branch for all later ones.
                        setUrlCheck(true)
                    }
                }

                // For native login, the provider session is also signed out. The provider comes
                // from regSite, and a null login skips signOut.
                if (Config.isNativeLogin) {
                    SSOLogin.createLogin(
                        context = context,
                        sns = with(SignBindingAdapters) {
                            Sign.signedInfo.regSite.findLoginTypeName()
                        }
                    )?.signOut()
                }

                // Request parameters are cleared after every success, whatever isLogin is.
                HttpRepParams.clear()
                HttpParams.clear()
            }

            override fun onError(bundle: Bundle?) {
                DLog.d("Sign", "loadSignListener::fail")
                // The failure bundle is forwarded as LOGIN_FAIL only for native login or a
                // FACEBOOK login type. apply changes the caller's bundle itself, adding this
                // context's hashCode under hashcode.
                bundle?.takeIf {
                    Config.isNativeLogin || it.getString("LOGIN_TYPE") == "FACEBOOK"
                }?.apply {
                    putInt("hashcode", context.hashCode())
                    EventBus.send(
                        EventBusData(
                            "kr.co.draralia.webappalba.m.LOGIN_FAIL",
                            this,
                        )
                    )
                }

                // Web login failures run the same close handling as onClose; native login failures
                // skip it.
                if (loginWindowData != null && !Config.isNativeLogin) {
                    handleLoginClose(loginWindowData, isLogin)
                }
            }

            override fun onSyncCompleted(bundle: Bundle?) {
                DLog.d("Sign", "loadSignListener::completedSync")

                // Only a completed login (isLogin false) routes to the requested page, opens the
                // password guide, stores the user type and tracks the screen. The Crashlytics key
                // at the end is set either way.
                if (!isLogin) {
                    loginWindowData?.run {
                        // User type B always goes to BIZ_HOME, whatever the action is.
                        if (Sign.signedInfo.userType == "B") {
                            this.activity.runScriptOnActivity("", "", "BIZ_HOME")
                        } else {
                            when (action) {
                                "LOGIN", "LOGIN_BIZ_HOME" -> this.takeIf { it.url.isNotEmpty() }.also {
                                    if (it != null && (Sign.signedInfo.userType == "C" ||
                                                Sign.signedInfo.userType == "B")
                                    ) {
                                        it.activity.runScriptOnActivity(it.menuName, "", "BIZ_HOME")
                                    }
                                }
                                "LOGIN_NATIVE" -> this.takeIf { it.url.isNotEmpty() }.also {
                                    if (it != null) {
                                        // The screen that asked may have closed meanwhile (the
                                        // agent does for a signed-out member): its router still
                                        // opens the target.
                                        (it.activity as? BaseActivity)?.runScript(
                                            it.menuName,
                                            it.url,
                                            "NATIVE"
                                        )
                                    }
                                }
                                "LOGIN_NEWWINDOW_TITLE_BACK", "LOGIN_NEWWINDOW_TITLE" -> this.takeIf { it.url.isNotEmpty() }
                                    .also {
                                        // Both title variants open the URL with CLOSE_WINDOW_LINK.
                                        if (it != null) {
                                            it.activity.runScriptOnActivity(
                                                it.menuName,
                                                it.url,
                                                "CLOSE_WINDOW_LINK"
                                            )
                                        }
                                    }
                                "LOGIN_NEWWINDOW" -> this.takeIf { it.url.isNotEmpty() }.also {
                                    if (it != null) {
                                        it.activity.runScriptOnActivity(
                                            it.menuName,
                                            it.url,
                                            "NEW_WINDOW"
                                        )
                                    }
                                }
                                "LOGIN_RELOAD" -> {
                                }
                            }
                        }
                    }

                    // Runs after the routing above; the guide opens only when the context is a
                    // BaseActivity.
                    if (Sign.signedInfo.pwdGuideYn == "Y") {
                        runPwdChangeGuide(context)
                    }

                    // The stored usertype is written only for a logged-in member, so a failed or
                    // partial sync leaves the earlier value.
                    if (Sign.signedInfo.isLoggedIn) {
                        preferenceDelegate.getPreferences().putString(
                            "usertype",
                            Sign.signedInfo.userType
                        )
                    }

                    /**
                     * 로그인 완료 페이지를 트래킹함.
                     */
                    appTrackingUseCase.trackScreen(
                        pageUrl = with(Sign.signedInfo) {
                            "/login${"?usertype=${if (userType == "B") "C" else userType}&providercd=${
                                providerCode.ifEmpty { "" }
                            }&storecd=${
                                storeCode.takeIf { it.isNotEmpty() && userType != "C" } ?: ""
                            }"}"
                        },
                        parameters = mapOf("category1" to "로그인완료", "category3" to Sign.signedInfo.regSite)
                    )

                    // 외부 분석 솔루션 로그인 완료 시 유저 키 값 발송
                    ExternalSolutionTracker.sendUserInfo(context, Sign.signedInfo)
                }

                /**
                 * firebase Crashlytics에 사용자 키 값을 저장함.
                 */
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("no", signService.signedInfoFlow.value.uid)
            }
        }
    }

    @JvmStatic
    fun createWebViewListener(context: Context) = object : Sign.OnWebViewListener {
        // Dispatches on the bundle's id; a missing or unknown id is ignored.
        override fun onWebViewEvent(bundle: Bundle) {
            when (bundle.getString("id")) {
                "getAdultCertificateComplete" -> {
                    (context as? Activity)?.apply {
                        // Needs an Activity context; any other context drops the event.
                        runScriptOnActivity("", "", "CLOSE_WINDOW")
                    }
                }

                "completeIdentityVerification" -> {
                    EventBus.send(
                        EventBusData(
                            "kr.co.draralia.webappalba.m.completeIdentityVerification", Bundle().apply {
                                // Absent values default to an empty userid and a false result.
                                putString("userid", bundle.getString("userid", ""))
                                putBoolean("result", bundle.getBoolean("result", false))
                            }
                        )
                    )
                }

                "ssl\$log" -> {
                    // The logged text becomes the message of a non-fatal SSLException report;
                    // nothing is thrown.
                    FirebaseCrashlytics.getInstance()
                        .recordException(SSLException(bundle.getString("ssl\$log", "")))
                }

                "metaWebSign" -> {
                    (context as? Activity)?.apply {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MetaWebDummyActivity
                        // instead of stacking a new one, and NEW_TASK lets the start come from
                        // this context.
                        startActivityOrToast(
                            Intent()
                                .setClass(context, MetaWebDummyActivity::class.java)
                                .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                ),
                            ""
                        )
                    }
                }

                "getAppboySetCustomLink" -> {
                    // Each tracker event needs data; without it nothing is sent, while a missing
                    // action becomes an empty string.
                    bundle.getString("data")?.run {
                        ExternalSolutionTracker.sendToBraze(context, bundle.getString("action") ?: "", this)
                    }
                }

                "getAppboyAddCustomAttr" -> {
                    bundle.getString("data")?.run {
                        ExternalSolutionTracker.sendBrazeOnly(context, bundle.getString("action") ?: "", this)
                    }
                }

                "getAppboyLink" -> {
                    bundle.getString("data")?.run {
                        ExternalSolutionTracker.sendToBrazeApp(context, bundle.getString("action") ?: "", this)
                    }
                }

                "getAirbridgeLink" -> {
                    bundle.getString("data")?.run {
                        ExternalSolutionTracker.sendToAirBridge(bundle.getString("action") ?: "", this)
                    }
                }

                "getAppsFlyerLink" -> {
                    bundle.getString("data")?.run {
                        ExternalSolutionTracker.sendToAppsFlyer(context, bundle.getString("action") ?: "", this)
                    }
                }

                "setSystemPushEnabled" -> {
                    runCatching {
                        // runCatching swallows any exception from showing the dialog, and the
                        // dialog's result is ignored.
                        SystemPushDialog().show(context, result = { })
                    }
                }

                "signGoUrl" -> {
                    // The Boolean result is not used here.
                    handleSignResponse(context, bundle)
                }

                "getWebViewLink" -> {
                    (context as? BaseActivity)?.run {
                        // When the response array was valid, RELOAD is broadcast after 500 ms, or
                        // at once when the bundle's action is CLOSE_WINDOW_LINK. Only BaseActivity
                        // contexts get here.
                        if (handleSignResponse(context, bundle)) {
                            WeakReferenceHandler<SSOListener>(this@SSOListener).postDelayed(
                                { Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(context) },
                                if (bundle.getString("action") != "CLOSE_WINDOW_LINK") 500L else 0L
                            )
                        } else {
                            DLog.d("Sign", "bindScript is empty!!!")
                        }
                    }
                }

                "getAppPushState" -> {
                    runCatching {
                        // For example, PUSH_ON gives Y and PUSH_OFF gives N. Any other state gives
                        // an empty string and nothing is sent.
                        val state = bundle.getString("state").orEmpty()

                        val pushState = when (state) {
                            "PUSH_ON" -> "Y"
                            "PUSH_OFF" -> "N"
                            else -> ""
                        }

                        if (pushState.isNotEmpty()) {
                            // Needs a lifecycle scope from the context, otherwise it is skipped.
                            // pushService must already be set by initialize.
                            context.getLifecycleScope()?.launch {
                                pushService.setAgreement(pushState)
                            }
                        }
                    }
                }

                "getAnalyticsLink" -> {
                    bundle.getString("data")?.run {
                        Analytics.logEvent(bundle.getString("action") ?: "", this)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun handleLoginClose(loginWindowData: ScriptManager.LoginWindowData, isLogin: Boolean) {
        // Only LOGIN_CLOSE with isLogin false, or LOGOUT_CLOSE with isLogin true, finishes a back
        // activity; every other combination does nothing.
        when (loginWindowData.action) {
            "LOGIN_CLOSE" -> {
                if (!isLogin) {
                    EventBus.send("kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH")
                }
            }

            "LOGOUT_CLOSE" -> {
                if (isLogin) {
                    EventBus.send("kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH")
                }
            }
        }
    }

    @JvmStatic
    private fun handleSignResponse(context: Context, bundle: Bundle): Boolean {
        // The array holds at least three key names, and the values under them become menu name,
        // URL and action. For example, keys [m, u, a] with a = NEW_WINDOW_TITLE run with
        // NEW_WINDOW_TITLE_BACK. A missing array, or one with fewer than three entries, returns
        // false.
        bundle.getStringArray("KEY\$RESPONSE\$SIGN")?.takeIf {
            it.size > 2
        }?.also { array ->
            (context as? BaseActivity)?.run {
                runScript(
                    bundle.getString(array[0], ""),
                    bundle.getString(array[1], ""),
                    bundle.getString(array[2], "")
                        .let { if (it == "NEW_WINDOW_TITLE") "NEW_WINDOW_TITLE_BACK" else it }
                )
            }
            // Returns true once the array is valid, even when the context is not a BaseActivity
            // and no script ran.
            return true
        }
        return false
    }

    @JvmStatic
    private fun runPwdChangeGuide(ctx: Context) {
        (ctx as? BaseActivity)?.run {
            // An empty goUrl falls back to the fixed guide path with site=MOBILE.
            val url = with(Sign.signedInfo.goUrl) {
                takeIf { it.isNotEmpty() } ?: "/user/change/PwdChangeGuide.asp?site=MOBILE"
            }

            runScript("", url, "NEW_WINDOW_SSO")
        }
    }

    /**
     * Set only through initialize; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appTrackingUseCase: AppTrackingUseCase
    private lateinit var signService: SignService
    private lateinit var preferenceDelegate: PreferenceDelegate
    private lateinit var pushService: PushService

    /**
     * Stores the services on the singleton, so a single call serves every listener created later;
     * calling it again replaces them.
     */
    fun initialize(
        signService: SignService,
        appTrackingUseCase: AppTrackingUseCase,
        preferenceDelegate: PreferenceDelegate,
        pushService: PushService,
    ) {
        this.signService = signService
        this.appTrackingUseCase = appTrackingUseCase
        this.preferenceDelegate = preferenceDelegate
        this.pushService = pushService
    }

    fun isUrlCheck(): Boolean {
        return urlCheck
    }

    /**
     * The only way to clear the flag so that onSuccess handles the logout new-window step again.
     */
    fun setUrlCheck(check: Boolean) {
        urlCheck = check
    }
}
