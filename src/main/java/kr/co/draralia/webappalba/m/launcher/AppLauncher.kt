/*
 * Runs a fixed sequence of start-up steps and then opens MainActivity with any deep-link
 * destination attached to its extras. The steps are the RunTask values held in runAppTaskQueue:
 * nextAppRunStep takes the next one and posts its ordinal through uiHandler, and handleMessage
 * runs it. Each step either calls nextAppRunStep when it is done or stops the sequence by setting
 * one of the mutableStateOf messages, which BindingUI shows as a dialog whose buttons resume,
 * retry or end the launch. The CHECK_SERVER step hands over to launchingServerProcessor, which
 * runs server tasks one at a time; success and fail store each response, may queue more tasks, and
 * call nextServerProcessor, and the processor's completion listener resumes the step queue.
 * Deep-link sources are read in onCreate into loadUri, turned into intent extras by checkScheme,
 * and copied to MainActivity by goMain.
 */
package kr.co.draralia.webappalba.m.launcher

import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.webkit.URLUtil
import android.webkit.ValueCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import co.ab180.airbridge.Airbridge
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.pelnono.android.library.core.LaunchingProcessor
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.MarketUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.utils.SSOUtils
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.WebSubPopManager
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCodeVersion
import kr.co.draralia.webappalba.m.response.ResponseCompelUpgrade
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponsePayCode
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseServiceValidation
import kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode
import kr.co.draralia.webappalba.m.response.ResponseVersionInfo
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.ui.components.SimpleDialogProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleRoundDialog
import kr.co.draralia.webappalba.m.ui.theme.AlbaTheme
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.appendAppParams
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.matchesIgnoreCase
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.startActivityOrToast
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.utils.urlDecodeSafe
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Launch activity whose start-up steps run in the order set by RunTask. loadUri, isFromDeepLink
 * and the three version fields are filled by earlier steps and read by later ones, so the steps
 * must keep that order.
 */
@AndroidEntryPoint
@Keep
class AppLauncher : Hilt_AppLauncher() {

    /**
     * Supplies preferences, tracking, token, sign-in and menu helpers. It is injected by Hilt and
     * is used from onCreate onward.
     */
    @Inject lateinit var launcherService: LauncherService

    /**
     * Stored version info, read in checkServiceVersion and updated as drawer and menu fetches
     * succeed. goMain writes it back, so it must be assigned during CHECK_SERVER before GO_MAIN
     * runs.
     */
    private lateinit var localVer: ResponseVersionInfo
    /**
     * Version info from the server, kept so later successes can copy their version into localVer.
     */
    private lateinit var serverVer: ResponseVersionInfo
    /**
     * Code version from the server, set in checkCodeVersion and saved by goMain. It has the same
     * assignment rule as localVer.
     */
    private lateinit var codeVersion: ResponseCodeVersion
    /**
     * Result of checkScheme, read by goMain when it sets the "from" extra.
     */
    private var isFromDeepLink = false
    /**
     * Deep-link URI from Airbridge or AppsFlyer. checkScheme falls back to the intent data when
     * this is null and stores the result back here.
     */
    private var loadUri: Uri? = null

    /**
     * Query keys copied from loadUri onto the link of the "kakaoKAKAO_APP_KEY" scheme when they
     * have non-empty values.
     */
    private val shareReferKey = arrayOf("refertype", "refersrc", "refermedium", "refercontent", "referterm")
    /**
     * Base server tasks as HttpHandlers nested class names. loadLaunchingServerProcess queues them
     * in this order before any task added by checkServiceVersion or checkCodeVersion.
     */
    private val serviceTasks = arrayOf(
        HttpHandlers.ServiceCheck::class.java.name,
        HttpHandlers.CompelUpgrade::class.java.name,
        HttpHandlers.Version::class.java.name,
        HttpHandlers.CodeVersion::class.java.name
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.TRANSPARENT)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A launcher-icon start with no data while a task already exists finishes this instance
        // without starting the sequence. Starts that carry data still go through.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action == Intent.ACTION_MAIN
                && intent.data == null
            ) {
                finish()
                return
            }
        }
        // Back press during launch ends the whole process, not just this activity.
        onBackPressedDispatcher.addCallback {
            exitProcess(0)
        }
        // The deep-link callbacks are registered before the referrer check so they can fill
        // loadUri before CHECK_DEEP_LINK reads it.
        checkAirBridgeDeferredDeepLink()
        checkAppsFlyerDeferredDeepLink()
        // The step queue starts only after the install referrer has been handled, and then only
        // after registration and the page-view calls have finished inside the coroutine.
        checkInstallReferer{
            lifecycleScope.launch {
                launcherService.registerIfNeeded()
                launcherService.fetchSetCid()
                launcherService.appTrackingUseCase.trackPageView("/app/launcher")
                launcherService.appTrackingUseCase.logPageView("인트로")
                // First poll of runAppTaskQueue, which starts CHECK_PRELOAD.
                nextAppRunStep()
            }
        }
    }

    /**
     * Each of these flags or messages drives one dialog in BindingUI. An empty string means no
     * dialog. Every step that sets one stops the sequence until a button is pressed.
     */
    private val showPermissionGuide = mutableStateOf(false)
    private val compelUpdateMessage = mutableStateOf("")
    private val userUpdateMessage = mutableStateOf("")
    private val liveServiceMessage = mutableStateOf("")
    private val networkMessage = mutableStateOf("")
    private val fetchServerErrorMessage = mutableStateOf("")

    @Composable
    override fun Content() {
        AlbaTheme {
            CompositionLocalProvider(LocalContext provides this) {
                BindingUI()
            }
        }
    }

    @Composable
    private fun BindingUI() {
        // Only the first matching branch is shown, so the permission guide takes precedence over
        // every message dialog.
        when {
            showPermissionGuide.value -> {
                // The guide is set by warmingUp after that step has already left the queue, so
                // confirming it resumes at POST_NOTIFICATIONS. Property 2 is stored so later
                // launches skip the guide.
                PermissionGuidDialog {
                    launcherService.albaSharedPref.setAppProperty(2, true)
                    showPermissionGuide.value = false
                    nextAppRunStep()
                }
            }

            // Forced update. There is no path forward: cancel finishes, and confirm opens the
            // store and exits.
            compelUpdateMessage.value.isNotEmpty() ->
                SimpleRoundDialog(
                    SimpleDialogProperties(
                        message = compelUpdateMessage.value,
                        textCancel = "닫기",
                        textConfirm = "업데이트",
                        onCancel = { finish() },
                        onConfirm = { gotoMarket() }
                    )
                )

            // Optional update from checkServiceVersion. Declining clears the message and continues
            // with the next server task. Accepting leaves for the store.
            userUpdateMessage.value.isNotEmpty() ->
                SimpleRoundDialog(
                    SimpleDialogProperties(
                        message = userUpdateMessage.value,
                        textCancel = "아니오",
                        textConfirm = "예",
                        onCancel = {
                            userUpdateMessage.value = ""
                            nextServerProcessor()
                        },
                        onConfirm = {
                            finish()
                            gotoMarket()
                        }
                    )
                )

            // Service is not available (ServiceCheck result other than "Y"). Confirm exits the
            // process.
            liveServiceMessage.value.isNotEmpty() ->
                SimpleRoundDialog(
                    SimpleDialogProperties(
                        message = liveServiceMessage.value,
                        textConfirm = "확인",
                        onConfirm = {
                            exitProcess(0)
                        }
                    )
                )

            // No network in warmingUp. Retry calls warmingUp directly rather than through the
            // queue, because WARMING_UP has already been taken from it.
            networkMessage.value.isNotEmpty() ->
                SimpleRoundDialog(
                    SimpleDialogProperties(
                        message = networkMessage.value,
                        textCancel = getString(R.string.app_menu_cancel),
                        textConfirm = getString(R.string.modify),
                        onCancel = {
                            networkMessage.value = ""
                            finish()
                        },
                        onConfirm = {
                            networkMessage.value = ""
                            warmingUp()
                        }
                    )
                )

            // A server task failed. Retry clears the task list, queues the base tasks again and
            // restarts from the first one, so tasks that already succeeded run again.
            fetchServerErrorMessage.value.isNotEmpty() ->
                SimpleRoundDialog(
                    SimpleDialogProperties(
                        message = fetchServerErrorMessage.value,
                        textCancel = getString(R.string.app_menu_cancel),
                        textConfirm = getString(R.string.modify),
                        onCancel = {
                            fetchServerErrorMessage.value = ""
                            finish()
                        },
                        onConfirm = {
                            fetchServerErrorMessage.value = ""
                            loadLaunchingServerProcess()
                            nextServerProcessor()
                        }
                    )
                )
        }

        // The splash is emitted in every state, whatever dialog the when above chose.
        SplashScreen(launcherService.image, launcherService.backgroundColor)
    }

    /**
     * Built lazily on first use, from checkServer or goMain. Once its task list is exhausted it
     * reports completion, which ends the CHECK_SERVER step by polling the next RunTask.
     */
    private val launchingServerProcessor: LaunchingProcessor<AppLauncher> by lazy {
        LaunchingProcessor<AppLauncher>(this, serviceTasks, HttpParams.getInstance(applicationContext, Bundle())).also {
            it.setOnCompletedListener(object : LaunchingProcessor.OnCompletedListener {
                override fun onCompleted() {
                    nextAppRunStep()
                }
            })
        }
    }

    /**
     * Declaration order is run order: the queue below is filled from entries, and handleMessage
     * maps msg.what back through entries by ordinal.
     */
    private enum class RunTask {
        CHECK_PRELOAD,
        SYNC_COOKIE,
        INTEGRITY,
        WARMING_UP,
        POST_NOTIFICATIONS,
        CHECK_TOKEN,
        CHECK_SERVER,
        CHECK_DEEP_LINK,
        CHECK_SIGN,
        GO_MAIN,
    }

    /**
     * Capacity equals the number of steps and the queue is pre-filled, so each step is dequeued at
     * most once. When it is empty, nextAppRunStep does nothing.
     */
    private val runAppTaskQueue: BlockingQueue<RunTask> =
        ArrayBlockingQueue(RunTask.entries.size, false, RunTask.entries)

    private val uiHandler = WeakReferenceHandler(this)

    // Runs the launch step whose ordinal arrives as msg.what
    private fun handleMessage(msg: Message) {
        // msg.what is a RunTask ordinal posted by nextAppRunStep. Any other value would be out of
        // range for entries.
        Log.i("TASK", "RUN_TASK MESSAGE : ${RunTask.entries[msg.what].name}")
        when (RunTask.entries[msg.what]) {
            RunTask.CHECK_PRELOAD -> {
                // Preload runs only when no version info has been stored yet, so only on a first
                // launch or after a reset.
                runCatching {
                    with(launcherService.albaSharedPref) {
                        if (getString(ResponseVersionInfo::class.java.simpleName).isEmpty()) {
                            preLoad()
                        }
                    }
                }.onFailure {
                    // A failed preload clears both stored versions, so the server step treats them
                    // as missing and fetches all data. The sequence continues either way.
                    launcherService.albaSharedPref.putString(ResponseVersionInfo::class.java.simpleName, "")
                    launcherService.preferencePicker.putString(ResponseCodeVersion::class.java.simpleName, "")
                }
                nextAppRunStep()
            }

            RunTask.SYNC_COOKIE -> {
                // Advances only from the callback, after the cookies are cleared. The cleared flag
                // is not read.
                SSOUtils.clearSessionCookies { cleared ->
                    nextAppRunStep()
                }
            }

            RunTask.INTEGRITY -> {
                checkIntegrity()
            }

            RunTask.WARMING_UP -> {
                warmingUp()
            }

            RunTask.POST_NOTIFICATIONS -> {
                checkNotifications()
            }

            RunTask.CHECK_TOKEN -> {
                checkToken()
            }

            RunTask.CHECK_SERVER -> {
                checkServer()
            }

            RunTask.CHECK_DEEP_LINK -> {
                checkDeepLink()
            }

            RunTask.CHECK_SIGN -> {
                checkSign()
            }

            RunTask.GO_MAIN -> {
                goMain()
            }
        }
    }

    /**
     * Sign.signedInfo is re-initialised on every call, including network retries from the dialog.
     */
    private fun warmingUp() {
        Sign.signedInfo.init()
        if (!this.isActivityUsable()) {
            finish()
            return
        }
        if (!CoreNetUtil.isNetworkAvailable()) {
            networkMessage.value = getString(R.string.app_err_system)
            return
        }

        // When the guide is needed the step stops here, and the guide dialog's confirm advances
        // instead.
        if (checkPermissionGuide()) {
            nextAppRunStep()
        }
    }

    /**
     * Calls the callback exactly once per launch path. If the check was already recorded it calls
     * back at once; otherwise it calls back when setup finishes or the connection drops first.
     */
    private fun checkInstallReferer(callback: ValueCallback<Boolean>) {
        if (launcherService.albaSharedPref.isInstallReferrerChecked()) {
            callback.onReceiveValue(true)
            return
        }

        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                runCatching {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Only a non-empty referrer from an OK response is forwarded. Other
                            // response codes still mark the check done and continue, so a failed
                            // lookup is never retried.
                            referrerClient.installReferrer.installReferrer?.takeIf { it.isNotEmpty() }?.also {
                                referReceive(it)
                                DLog.d("debug", "installReferrer : $it")
                            }
                        }
                    }
                }
                // Errors from ending the connection are ignored so that the flag and the callback
                // below are always reached.
                runCatching { referrerClient.endConnection() }
                launcherService.albaSharedPref.setInstallReferrerChecked(true)
                callback.onReceiveValue(true)
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect after the answer above must not advance the start a second time.
                if (launcherService.albaSharedPref.isInstallReferrerChecked()) return
                launcherService.albaSharedPref.setInstallReferrerChecked(true)
                callback.onReceiveValue(true)
            }

        })
    }

    /**
     * Sends the referrer to each receiver class named here that can be loaded and is a
     * BroadcastReceiver. A class that is absent or fails to build throws inside runCatching and is
     * skipped.
     */
    private fun referReceive(referrer: String) {
        val receiver = arrayOf(
            "com.google.android.gms.analytics.CampaignTrackingReceiver",
            "com.google.ads.conversiontracking.InstallReceiver"
        )
        receiver.forEach {
            runCatching {
                val receiverClass = Class.forName(it)
                // The first instance only tests the type. A second one is built below to receive
                // the intent.
                if (receiverClass.getDeclaredConstructor().newInstance() is BroadcastReceiver) {
                    val referrerIntent = Intent().apply {
                        putExtra("referrer", referrer)
                    }

                    val receiver = receiverClass.getDeclaredConstructor().newInstance() as BroadcastReceiver
                    receiver.onReceive(this, referrerIntent)
                }
            }
        }
    }

    /**
     * The first launch records "release". A later launch where the stored value differs shows a
     * toast and finishes.
     */
    private fun checkIntegrity() {
        if (launcherService.albaSharedPref.getString("build_type").isEmpty()) {
            launcherService.albaSharedPref.putString("build_type", "release")
        } else if (launcherService.albaSharedPref.getString("build_type") != "release") {
            AppToast.showLongToastRes(this, R.string.app_wrong_connection)
            finish()
        } else {
            DLog.d("TEST", "Build type is successful")
        }

        // Advances only on an untampered device. A tampered one is reported to Crashlytics as a
        // SecurityException and the activity finishes without advancing.
        if (!DeviceUtil.isTampered(applicationContext)) {
            nextAppRunStep()
        } else {
            val exception = SecurityException("Integrity rooted")
            FirebaseCrashlytics.getInstance().recordException(exception)
            AppToast.showLongToastRes(applicationContext, R.string.app_run_error_rooted)
            finish()
        }
    }

    /**
     * Returns true when property 2 has been stored. Otherwise it shows the guide and returns
     * false, and the guide's confirm continues the sequence.
     */
    private fun checkPermissionGuide(): Boolean {
        if (!launcherService.albaSharedPref.hasAppProperty(2)) {
            showPermissionGuide.value = true
            return false
        }
        return true
    }

    /**
     * Returns false when Play services are not ready. It shows the library's non-cancelable error
     * dialog, which finishes on dismiss, or a toast when no dialog is available for that code.
     */
    private fun checkPlayServices(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            availability.getErrorDialog(this, resultCode, 9000)?.apply {
                setCancelable(false)
                setOnDismissListener {
                    dismiss()
                    finish()
                }
                show()
            } ?: run {
                AppToast.showShortToast(
                    this,
                    "구글 플레이 서비스에 오류가 있습니다." +
                            "구글 플레이 서비스를 재 시작하거나 디바이스를 재 시작하세요."
                )
            }
            return false
        }
        return true
    }

    /**
     * Asks only on Android 13 or later, only when the permission is missing and the push flag is
     * unset. Every other case advances immediately.
     */
    private fun checkNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = PermissionHelper.NOTIFICATION_PERMISSION
            if (!PermissionHelper2.hasPermission(this, permission) && !launcherService.isPushEnabled) {
                PermissionHelper2.requestPermissionsWithContract(
                    this,
                    ActivityResultContracts.RequestMultiplePermissions(),
                    arrayOf(permission)
                ) {
                    // The flag is set without reading the grant result, so the prompt is not shown
                    // again on later launches whatever the user chose.
                    launcherService.isPushEnabled = true
                    nextAppRunStep()
                }
            } else {
                nextAppRunStep()
            }
        } else {
            nextAppRunStep()
        }
    }

    private fun checkToken() {
        // The process exits here when Play services are not ready.
        if (!checkPlayServices()) {
            exitProcess(0)
        }

        lifecycleScope.launch {
            // Waits at most 5000 ms for the token. On timeout the block yields null and the step
            // still advances below. A first token is registered, a changed one is sent, and an
            // unchanged one is left alone.
            withTimeoutOrNull(5000) {
                val result = launcherService.fetchFcmToken()
                if (result.isSuccess) {
                    val token = result.getOrThrow()
                    if (launcherService.token.isEmpty()) {
                        launcherService.registerToken(token)
                    } else if (launcherService.token != token) {
                        launcherService.sendToken(token)
                    }
                }
                result.exceptionOrNull()?.printStackTrace()
            }
            nextAppRunStep()
        }
    }

    private fun checkServer() {
        loadLaunchingServerProcess()
        nextServerProcessor()
    }

    private fun checkDeepLink() {
        // Must run after the onCreate deep-link callbacks and before GO_MAIN, which reads the
        // result.
        isFromDeepLink = checkScheme()
        nextAppRunStep()
    }

    /**
     * isSessionLogin comes from the sign manager. isCookieLogin comes from isSignInRequired and is
     * used as the cookie-side check.
     */
    private fun checkSign() {
        val isSessionLogin = launcherService.signManager.isLoggedIn
        val isCookieLogin = launcherService.signManager.isSignInRequired()
        // Session login that needs no cookie sign-in only syncs brand info with session "B" and
        // advances after 500 ms, skipping the user sync.
        if (isSessionLogin && !isCookieLogin) {
            Sign.createApiRequestLoader("").setSSOListener(null)
                .syncBrandInfo(Bundle().apply {
                    putString("session", "B")
                })
            nextAppRunStep(500)
            return
        }

        // Otherwise the step waits for onSyncCompleted. The success and error callbacks take no
        // action, so a sync that never completes leaves the launch on the splash.
        Sign.createApiRequestLoader("https://m.jobs.example").setSSOListener(object : Sign.OnSSOListener {
            override fun onSuccess(resultBundle: Bundle?) {

            }

            override fun onError(resultBundle: Bundle?) {

            }

            override fun onSyncCompleted(resultBundle: Bundle?) {
                // The loader's listener is set to null before the result is handled.
                Sign.createApiRequestLoader("https://m.jobs.example").setSSOListener(null)
                val sign = Sign.signedInfo

                // Default wait before the next step. For example: a result code other than 1 or -1
                // shows the result text, clears sign info and keeps 3000 ms. A logged-in "C" user
                // with isCookieLogin true drops to 0 ms, then the session branch below raises it
                // to 1000 ms for the brand sync.
                var delay = 3000
                if (sign.resultCode != 1 && sign.resultCode != -1) {
                    if (sign.resultText.isNotEmpty() && this@AppLauncher.isActivityUsable()) {
                        AppToast.showShortToast(this@AppLauncher, sign.resultText)
                    }
                    launcherService.signService.clearSignInfo()
                } else if (sign.isLoggedIn && (sign.userType == "C" || sign.userType == "P")) {
                    // A logged-in user whose cookie is not required and who has a uid is forced to
                    // sign in on the web, keeping the 3000 ms wait.
                    if (!isCookieLogin && sign.uid.isNotEmpty()) {
                        launcherService.signService.forceToSignInWeb()
                    } else {
                        delay = 0
                    }
                    ExternalSolutionTracker.sendUserInfo(this@AppLauncher, sign)

                    if (isSessionLogin && sign.userType == "C") {
                        Sign.createApiRequestLoader("").setSSOListener(null)
                            .syncBrandInfo(Bundle().apply {
                                putString("session", "B")
                            })
                        delay = 1000
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("no", sign.uid)
                } else if (sign.resultText.isBlank() && isCookieLogin) {
                    launcherService.signService.clearSignInfo()
                } else {
                    delay = 0
                }

                // HttpParams is cleared before GO_MAIN so that later requests are built from the
                // state after sign-in.
                HttpParams.clear()
                nextAppRunStep(delay)
            }
        }).syncUserInfo(true)
    }

    /**
     * Writes localVer and codeVersion back, so the versions of fetches that succeeded are
     * remembered for the next launch. A fetch that failed keeps its older version and is tried
     * again.
     */
    private fun goMain() {
        MenuStore.obtain(this)
        launchingServerProcessor.clearTasks()
        launchingServerProcessor.reset()
        HttpParams.clear()
        WebSubPopManager.clearInstance()
        launcherService.albaSharedPref.putString(
            ResponseVersionInfo::class.java.simpleName,
            localVer.toJsonSafe()
        )
        launcherService.preferencePicker.putString(
            ResponseCodeVersion::class.java.simpleName,
            codeVersion.toJsonSafe()
        )
        val mainIntent = Intent().setClass(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Extras are forwarded only on a fresh start, not when the task is reopened from recents.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            // getExtras hands back a copy, so "from" is set on that copy and not on this intent.
            // "from" is true for a deep link, or whenever a LOAD_MENU_URL destination was set, as
            // happens for the "kakaoKAKAO_APP_KEY" scheme even though checkScheme returns false
            // for it.
            intent.extras?.apply {
                putBoolean(
                    "from",
                    if (isFromDeepLink) true else getString(
                        "LOAD_MENU_URL",
                        ""
                    ).isNotEmpty()
                )
            }?.clone()?.let {
                mainIntent.putExtras(it as Bundle)
            }
        }

        startActivityOrToast(mainIntent, "")
        finish()
    }

    /**
     * Empty class names are ignored. checkCodeVersion stops before calling this when a field has
     * no matching handler class.
     */
    private fun addServerProcess(task: String) {
        if (task.isNotEmpty()) {
            launchingServerProcessor.addTask(task)
        }
    }

    /**
     * Decides which drawer and menu lists must be fetched again, copies server switches into
     * Config, and may stop for the optional-update dialog.
     */
    private fun checkServiceVersion(versionInfo: ResponseVersionInfo) {
        // A missing value or the text "null" falls back to an empty ResponseVersionInfo, which
        // makes every list below count as missing.
        localVer = launcherService.albaSharedPref.getString(ResponseVersionInfo::class.java.simpleName)
            .takeIf { it.isNotEmpty() && it != "null" }
            ?.fromJson(ResponseVersionInfo::class.java)
            ?: ResponseVersionInfo()
        serverVer = versionInfo
        val info = CoreAppUtil.getPackageInfo(this)
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        // After an app update the stored menu and left drawer versions are blanked, which forces
        // those two lists to be fetched again. The right drawer is not blanked.
        if (launcherService.albaSharedPref.getCurrentVersion() != versionCode) {
            localVer.lastJobMenuList_ver = ""
            localVer.leftdrawer_ver = ""
        }
        launcherService.albaSharedPref.setCurrentVersion(versionCode)

        // Each list is fetched when its stored version is empty or differs from the server's. A
        // match skips the fetch and keeps the stored data.
        if (localVer.leftdrawer_ver.isNotEmpty()) {
            if (localVer.leftdrawer_ver != serverVer.leftdrawer_ver) {
                addServerProcess(HttpHandlers.LeftDrawerList::class.java.name)
            }
        } else {
            addServerProcess(HttpHandlers.LeftDrawerList::class.java.name)
        }

        if (localVer.rightDrawer_ver.isNotEmpty()) {
            if (localVer.rightDrawer_ver != serverVer.rightDrawer_ver) {
                addServerProcess(HttpHandlers.RightDrawerList::class.java.name)
            }
        } else {
            addServerProcess(HttpHandlers.RightDrawerList::class.java.name)
        }

        launcherService.albaSharedPref.directionBtnVisible = serverVer.albaRoad

        MenuStore.obtain(this)
        if (localVer.lastJobMenuList_ver.isNotEmpty()) {
            if (localVer.lastJobMenuList_ver != serverVer.lastJobMenuList_ver) {
                addServerProcess(HttpHandlers.JobMenuList::class.java.name)
            }
        } else {
            addServerProcess(HttpHandlers.JobMenuList::class.java.name)
        }

        Config.baseUrl = serverVer.nativeSearchBar
        Config.tracking = "Y".matchesIgnoreCase(serverVer.useTracking)
        // Either "ALL" or "AOS" turns native detail on. For example, a server value of "AOS" sets
        // nativeDetail to true.
        Config.nativeDetail = "ALL".matchesText(serverVer.nativeJobDetail) ||
                "AOS".matchesText(serverVer.nativeJobDetail)
        Config.nativeLogin = "ALL".matchesIgnoreCase(serverVer.nativeLogin)
        Config.bizLogin = serverVer.MbizLogin
        Config.chatBotJobUse = serverVer.chatBotJobUse
        Config.nativeBizHome = "ALL".matchesIgnoreCase(serverVer.nativeBizHome)
        // The server message becomes the app version only when it starts with the three-part
        // pattern here.
        if (versionInfo.msg.matches("^[0-9].[0-9].\\d{1,2}".toRegex())) {
            Config.appVersion = versionInfo.msg
        }

        localVer.SplashTime = serverVer.SplashTime

        versionInfo.updateFlag?.let {
            // Shows the optional update when the flag is "Y" and the server version is above
            // 5.5.57. For example, "5.6.0" compares 5 with 6 at the second part, so compareVersion
            // returns a negative value and the dialog appears. The dialog's cancel resumes the
            // server tasks.
            if ("Y" == it && compareVersion("5.5.57", versionInfo.msg) < 0) {
                userUpdateMessage.value = getString(R.string.app_update)
                return
            }
        }

        nextServerProcessor()
    }

    /** Compares dotted versions part by part as numbers, so 5.5.100 is newer than 5.5.57. */
    private fun compareVersion(a: String, b: String): Int {
        // Non-numeric parts count as 0, and a shorter version is padded with 0, so "5.5" equals
        // "5.5.0".
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }

    /**
     * Failures of the listed response types stop the launch with the retry dialog. Failures of any
     * other type, such as ResponseCompelUpgrade or ResponseSubWayColorCode, are skipped and the
     * next task runs.
     */
    private fun fail(response: Response) {
        when (response) {
            is ResponseVersionInfo, is ResponseServiceValidation,
            is ResponseCodeVersion, is ResponseLeftDrawerList,
            is ResponseRightDrawerList, is ResponseJobMenuList,
            is ResponseJobInterCode, is ResponsePayCode, is ResponseJobInterOptionCode  -> {
                showErrorMsg(response)
            }

            else -> {
                nextServerProcessor()
            }
        }
    }

    /**
     * Stores each response and then either runs the next server task or stops on a dialog.
     * ResponseVersionInfo and ResponseCodeVersion hand over to their check methods, which call
     * nextServerProcessor themselves.
     */
    private fun success(response: Response) {
        when (response) {
            is ResponseVersionInfo -> {
                checkServiceVersion(response)
            }

            is ResponseServiceValidation -> {
                if (response.result != "Y") {
                    liveServiceMessage.value = getString(R.string.app_exception, response.result)
                } else {
                    nextServerProcessor()
                }
            }

            is ResponseCompelUpgrade -> {
                // An empty server message falls back to the built-in forced-update text.
                if ("Y" == response.flag) {
                    var message = response.msg
                    if (message.isEmpty()) {
                        message = getString(R.string.app_compel_update)
                    }
                    compelUpdateMessage.value = message
                } else {
                    nextServerProcessor()
                }
            }

            is ResponseCodeVersion -> {
                checkCodeVersion(response)
            }

            is ResponseSubWayColorCode -> {
                launcherService.albaSharedPref.subwayCode = AppUtils.getResponseJson(response)
                nextServerProcessor()
            }

            is ResponseLeftDrawerList -> {
                // The left drawer is saved as its original JSON, while the right drawer below is
                // saved from AppUtils.getResponseJson.
                launcherService.albaSharedPref.putString(
                    ResponseLeftDrawerList::class.java.simpleName, response.originJson
                )
                // The version is copied only after the data has been saved, so goMain persists the
                // version that matches what is stored.
                localVer.leftdrawer_ver = serverVer.leftdrawer_ver
                nextServerProcessor()
            }

            is ResponseRightDrawerList -> {
                launcherService.albaSharedPref.putString(
                    response.javaClass.simpleName,
                    AppUtils.getResponseJson(response)
                )
                localVer.rightDrawer_ver = serverVer.rightDrawer_ver
                nextServerProcessor()
            }

            is ResponseJobMenuList -> {
                launcherService.applyMenuList(response)
                localVer.lastJobMenuList_ver = serverVer.lastJobMenuList_ver
                nextServerProcessor()
            }

            is ResponseJobInterCode, is ResponsePayCode, is ResponseJobInterOptionCode -> {
                val json = AppUtils.getResponseJson(response)
                // An empty JSON result for these code lists counts as a failure and shows the
                // retry dialog.
                if (json.isNotEmpty()) {
                    launcherService.preferencePicker.putString(response.javaClass.simpleName, json)
                    nextServerProcessor()
                } else {
                    showErrorMsg(response)
                }
            }

            else -> {
                nextServerProcessor()
            }
        }
    }

    /**
     * Every failure shows the same system error text. The response is not read.
     */
    private fun <T : Response?> showErrorMsg(response: T) {
        fetchServerErrorMessage.value = getString(R.string.app_err_system)
    }

    /**
     * Each declared field of ResponseCodeVersion names a nested HttpHandlers class. The server's
     * version for that field is compared with the stored one to decide whether to queue that
     * fetch.
     */
    private fun checkCodeVersion(version: ResponseCodeVersion) {
        codeVersion = version
        // Stored JSON of 10 characters or fewer is ignored and an empty ResponseCodeVersion is
        // used instead.
        val storedVersion = launcherService.preferencePicker
            .getString(codeVersion.javaClass.simpleName)
            ?.takeIf { it.isNotEmpty() && it.length > 10 }
            ?.fromJson(ResponseCodeVersion::class.java)
            ?: ResponseCodeVersion()
        ResponseCodeVersion::class.java.declaredFields.forEach { v ->
            val fieldName = v.name
            val sVersion = DataUtil.getFieldValue(codeVersion, String::class.java, fieldName) as? String
            // Values that are not a String become null through the safe cast and are skipped.
            sVersion?.let { ver ->
                val className = ClassUtil.findNestedClassName(HttpHandlers::class.java, fieldName)

                // An empty server version or a field without a matching handler class calls fail
                // and returns from the whole method, since forEach and let are inline. No later
                // field is checked and nextServerProcessor is not called here.
                if (ver.isEmpty() || className.isEmpty()) {
                    fail(version)
                    return
                }
                // This local localVer is the stored code version for the field, not the activity's
                // localVer.
                val localVer = DataUtil.getFieldValue(storedVersion, String::class.java, fieldName) as? String
                localVer?.also { lVer ->
                    if (ver.compareTo(
                            lVer.trim { it <= ' ' },
                            ignoreCase = true
                        ) > 0
                    ) {
                        addServerProcess(className)
                    }
                }
            }
        }
        nextServerProcessor()
    }

    /**
     * Clears all tasks first, so a retry does not duplicate any task added earlier.
     */
    private fun loadLaunchingServerProcess() {
        launchingServerProcessor.clearTasks()
        serviceTasks.forEach {
            launchingServerProcessor.addTask(it)
        }
    }

    /**
     * Starts the next queued server task. If launching it throws, the activity finishes.
     */
    private fun nextServerProcessor() {
        runCatching {
            launchingServerProcessor.launchNext()
        }.onFailure {
            finish()
        }
    }

    /**
     * A direct link always overwrites loadUri, even with null, while a deferred link only
     * overwrites it when non-null.
     */
    private fun checkAirBridgeDeferredDeepLink() {
        Airbridge.handleDeeplink(intent) { uri ->
            loadUri = uri
        }
        Airbridge.handleDeferredDeeplink { uri ->
            if (uri != null) loadUri = uri
        }
    }

    private fun checkAppsFlyerDeferredDeepLink() {
        // Only a deferred link with a non-empty value is used. It is URL-decoded and then parsed
        // into loadUri. Errors while reading it are swallowed.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            when (result.status) {
                DeepLinkResult.Status.FOUND -> {
                    runCatching {
                        result.deepLink.takeIf {
                            it.isDeferred == true
                        }?.takeIf { it.deepLinkValue.isNullOrEmpty().not() }?.let {
                            loadUri = it.deepLinkValue?.urlDecodeSafe()?.toUri()
                        }
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> Log.i("Appsflyer", "Deep link not found")
                else -> Log.i("Appsflyer", "Deep link error : ${result.error}")
            }
        }
    }

    /**
     * Seeds the stores from the asset folder "1" on a first launch, so the server step can compare
     * versions against bundled data. Only entries whose name contains "Response" and whose text is
     * non-empty are used.
     */
    private fun preLoad() {
        assets.list("1")?.forEach {
            if (it.contains("Response")) {
                val json = AppUtils.readAssetText(this, "1/$it") ?: ""
                if (json.isNotEmpty()) {
                    when (it) {
                        "ResponseVersionInfo" -> launcherService.albaSharedPref.putString(it, json)
                        "ResponseLeftDrawerList" -> launcherService.albaSharedPref.putString(
                            ResponseLeftDrawerList::class.java.simpleName,
                            json
                        )

                        "ResponseRightDrawerList" -> launcherService.albaSharedPref.putString(it, json)
                        "ResponseJobMenuList" -> json.fromJson(ResponseJobMenuList::class.java)?.let {
                            launcherService.applyMenuList(it)
                        }

                        "ResponseSubWayColorCode" -> launcherService.albaSharedPref.subwayCode = json
                        "ResponsePayCode",
                        "ResponseJobInterCode", "ResponseCodeVersion",
                        "ResponseJobInterOptionCode" -> launcherService.preferencePicker.putString(it, json)

                        else -> {
                            launcherService.albaSharedPref.putString(
                                ResponseVersionInfo::class.java.simpleName, ""
                            )
                            launcherService.preferencePicker.putString(
                                ResponseCodeVersion::class.java.simpleName, ""
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a destination was set from one of the schemes handled by the first
     * branch of resultSetUpDestination. A URI with no scheme, or without the needed query, returns
     * false.
     */
    private fun checkScheme(): Boolean {
        val loadScheme = (loadUri ?: intent?.data).also {
            loadUri = it
        }?.scheme ?: ""
        Log.i("deep", "check uri = $loadUri")

        if (loadScheme.isEmpty()) return false

        // Web and "kakaoKAKAO_APP_KEY" links pass the whole URI along. Other schemes pass only
        // their query string.
        val extra = when (loadScheme) {
            "http", "https", "kakaoKAKAO_APP_KEY" -> loadUri.toString()
            else -> loadUri?.query
        }

        return if (extra.isNullOrEmpty()) {
            false
        } else {
            resultSetUpDestination(loadScheme, extra)
        }
    }

    /**
     * For the first group of schemes, the decoded text must be a valid URL. One trailing ";" is
     * dropped before the app parameters are appended, and the menunm and action query values
     * become the destination. For example, a decoded value ending in "page;" is used as ending in
     * "page".
     */
    private fun resultSetUpDestination(scheme: String, extra: String): Boolean {
        when (scheme) {
            "webappalba", "intent", "albaappsflyer", "http", "https" -> {
                runCatching {
                    val scheme = extra.urlDecodeSafe()
                    if (URLUtil.isValidUrl(scheme)) {
                        val isTruncateUrl = if (scheme.endsWith(";")) { scheme.dropLast(1) } else scheme
                        Uri.parse(isTruncateUrl.appendAppParams).also { parseUri ->
                            setDestination(
                                menu = parseUri.getQueryParam("menunm"),
                                link = parseUri.toString(),
                                action = parseUri.getQueryParam("action")
                            )
                            return true
                        }
                    }
                }
            }

            "kakaoKAKAO_APP_KEY" -> {
                // The "url" query value becomes the link, with each share key that loadUri has
                // appended as &key=value. The method returns false even after setting a
                // destination.
                Uri.parse(extra).also { parseUri ->
                    val deeplinkUrl = parseUri.getQueryParameter("url")
                    if (deeplinkUrl != null) {
                        val builder = StringBuilder(deeplinkUrl)
                        shareReferKey.forEach {
                            loadUri?.let { uri ->
                                val referValue = uri.getQueryParam(it)?.takeIf { it.isNotEmpty() }
                                if (referValue != null) {
                                    builder.append("&").append(it).append("=").append(referValue)
                                }
                            }
                        }
                        setDestination(
                            menu = "",
                            link = builder.toString(),
                            action = parseUri.toString().getUrlParam("action")
                        )
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Bundles the destination for MainActivity. An incoming LOAD_ACTION is read before
     * setDestination overwrites it and is kept as ACTS_LINK.
     */
    private fun setDestination(
        menu: String?,
        link: String,
        action: String?
    ) {
        val extras = Bundle().apply {
            putString("LOAD_MENU", menu)
            putString("LOAD_MENU_URL", link)
            putString("LOAD_ACTION", action)
        }
        intent.getStringExtra("LOAD_ACTION")?.takeIf {
            it.isNotEmpty()
        }?.let {
            extras.putString("ACTS_LINK", it)
        }
        setDestination(extras)
    }

    /**
     * getExtras returns a copy, so the merged bundle is written back with putExtras. The new keys
     * replace existing ones of the same name.
     */
    private fun setDestination(extras: Bundle) {
        intent.putExtras(intent.extras?.apply { putAll(extras) } ?: extras)
    }

    /**
     * Does nothing once the activity is no longer usable or the queue is empty. Otherwise it
     * removes the head step and posts its ordinal after delay milliseconds, so every step runs on
     * the handler rather than inside the caller.
     */
    private fun nextAppRunStep(delay: Int = 0) {
        if (this.isActivityUsable()) {
            runAppTaskQueue.poll()?.also {
                uiHandler.sendEmptyMessageDelayed(it.ordinal, delay.toLong())
            }
        }
    }

    /**
     * The process ends right after the store is opened, so the launch never continues past an
     * update prompt that was accepted.
     */
    private fun gotoMarket() {
        MarketUtil.openStoreListing(this, packageName, null, "market://")
        exitProcess(0)
    }

}
