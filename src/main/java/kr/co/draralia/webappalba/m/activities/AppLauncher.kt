/*
 * Runs the launch screen: it shows a splash, works through a fixed queue of start-up steps, and
 * then opens MainActivity with any deep-link destination attached to its intent. nextAppRunStep
 * takes the next RunTask from runAppTaskQueue and posts its ordinal through uiHandler.
 * handleMessage maps the ordinal back to a step and runs it, and steps move on by calling
 * nextAppRunStep again, either directly or from a callback, timeout or dialog button. CHECK_TOKEN
 * loads the server handlers in serviceTasks into launchingServerProcessor. From CHECK_MIGRATION
 * on, each response handled by success or fail calls nextServerProcessor, until the processor's
 * completion listener hands control back to the step queue. Responses fill localVer, serverVer and
 * codeVersion, which goMain persists, and the deep-link steps write destination extras into this
 * activity's intent for goMain to forward.
 */
package kr.co.draralia.webappalba.m.activities

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pelnono.android.library.core.LaunchingProcessor
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.HttpUtil
import com.pelnono.android.library.core.utils.MarketUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.regex.Pattern

import javax.inject.Inject

import kotlin.system.exitProcess

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DetailTermCommonParams
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.common.WebSubPopManager
import kr.co.draralia.webappalba.m.customview.TwoButtonDialog
import kr.co.draralia.webappalba.m.databinding.LauncherBinding
import kr.co.draralia.webappalba.m.drawers.left.FavoriteStore
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.main.SplashManager
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.notification.PushServiceManager
import kr.co.draralia.webappalba.m.response.ResponseCodeVersion
import kr.co.draralia.webappalba.m.response.ResponseCompelUpgrade
import kr.co.draralia.webappalba.m.response.ResponseEventFirstLog
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.response.ResponseMixDongConvertJson
import kr.co.draralia.webappalba.m.response.ResponsePayCode
import kr.co.draralia.webappalba.m.response.ResponsePromotion
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseServiceValidation
import kr.co.draralia.webappalba.m.response.ResponseStartLog
import kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode
import kr.co.draralia.webappalba.m.response.ResponseToken
import kr.co.draralia.webappalba.m.response.ResponseVersionInfo
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignManager
import kr.co.draralia.webappalba.m.sign.SignUseCase
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.addDefaultParams
import kr.co.draralia.webappalba.m.utils.containWithCase
import kr.co.draralia.webappalba.m.utils.equalUpperCase
import kr.co.draralia.webappalba.m.utils.equalWithCase
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParameterWithCase
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.utils.startActivity
import kr.co.draralia.webappalba.m.utils.toDecoding
import kr.co.draralia.webappalba.m.utils.toJson
import kr.co.draralia.webappalba.m.widget.AppDialog
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class AppLauncher : Hilt_AppLauncher<LauncherBinding>(R.layout.launcher) {
    @Inject lateinit var preferenceDelegate: PreferenceDelegate
    @Inject lateinit var signManager: SignManager
    @Inject lateinit var signUseCase: SignUseCase
    @Inject lateinit var appTrackingUseCase: AppTrackingUseCase
    
    /**
     * Start-up steps in run order. runAppTaskQueue is filled from entries in declaration order,
     * and handleMessage turns a message's what back into a step by ordinal. Reordering or
     * inserting constants therefore changes the launch order and the total that showProgress
     * divides by.
     */
    private enum class RunTask {
        CHECK_PRELOAD,
        SYNC_COOKIE,
        INTEGRITY,
        WARMING_UP,
        POST_NOTIFICATIONS,
        CHECK_TOKEN,
        CHECK_MIGRATION,
        CHECK_FIREBASE_DEEP_LINK,
        CHECK_DEEP_LINK,
        CHECK_SIGN,
        CHECK_PROMOTION,
        CHECK_FIRST_RUN,
        GO_MAIN
    }
    
    /**
     * Created on first use, which lets it read serviceTasks even though that field is declared
     * further down. Its completion listener is the only hand-off from the server chain back to the
     * step queue, and it calls nextAppRunStep(0) without looking at any result.
     */
    private val launchingServerProcessor : LaunchingProcessor<AppLauncher> by lazy {
        val bundle = Bundle()
        val httpParams = HttpParams.getInstance(applicationContext, bundle)
        LaunchingProcessor<AppLauncher>(this , serviceTasks, httpParams).also {
            it.setOnCompletedListener {
                // 무조건 다음 단계 수행
                nextAppRunStep(0)
            }
        }
    }
    
    /**
     * Capacity equals the number of steps, and the queue starts out holding every step once, in
     * declaration order. poll removes the head and nothing adds steps back, so each step runs at
     * most once and a poll after GO_MAIN yields null.
     */
    private val runAppTaskQueue : BlockingQueue<RunTask> =
        ArrayBlockingQueue<RunTask>(RunTask.entries.size, false, RunTask.entries)
    
    /**
     * Carries the step messages (what = RunTask ordinal) and the 5-second fallbacks posted by
     * checkToken and checkFireBaseLink.
     */
    private val uiHandler : WeakReferenceHandler<AppLauncher> = WeakReferenceHandler(this)
    
    /**
     * Assigned only in version() and checkCodeVersion(). goMain serializes localVer and
     * codeVersion, so it needs both responses to have arrived, or reading the uninitialized
     * properties throws.
     */
    private lateinit var serverVer : ResponseVersionInfo
    private lateinit var localVer : ResponseVersionInfo
    private lateinit var codeVersion : ResponseCodeVersion
    
    /**
     * lastPressTime and easterEgg back the tap counter on the permission guide dialog.
     */
    private var lastPressTime: Long = 0
    private var easterEgg: Int = 0
    /**
     * Deep-link source. It is set from a Firebase dynamic link, from onNewIntent, or from the
     * launch intent's data inside checkScheme when still null.
     */
    private var loadUri : Uri? = null
    
    /**
     * Stays empty unless warmingUp loaded the CID page. checkDeepLink compares the web view's
     * current URL with it to decide whether to wait 2 seconds.
     */
    private var loadCIDURL: String = ""
    
    /**
     * Set only when no CID existed at warmingUp; goMain then runs FavoriteStore.coldStart after
     * the sign use case.
     */
    private var isColdStart = false

    /**
     * Result of checkScheme in checkDeepLink. goMain sets the forwarded "from" extra to true when
     * it holds.
     */
    private var isFromDeepLink = false

    /**
     * Lets only the first of the 5-second timeout and the dynamic-link callback advance the queue.
     */
    private var isFireBaseActionCompleted = false

    /**
     * Query keys copied from loadUri onto the target URL in the last branch of checkScheme(scheme,
     * extra); keys whose value is null or empty are skipped.
     */
    private val shareReferKey = arrayOf(
        "refertype",
        "refersrc",
        "refermedium",
        "refercontent",
        "referterm"
    )

    /**
     * Server handlers loaded in this order at CHECK_TOKEN, and part of showProgress's total.
     * checkToken may append a token handler, and version and checkCodeVersion append list handlers
     * behind these as their responses arrive.
     */
    private val serviceTasks: Array<String> = arrayOf(
        // 서비스 점검
        HttpHandlers.ServiceCheck::class.java.name,
        // 강제 업데이트
        HttpHandlers.CompelUpgrade::class.java.name,
        // 버전 정보 다운
        HttpHandlers.Version::class.java.name,
        // 로그 전송
        HttpHandlers.StartLog::class.java.name,
        // 버전 확인 자동완성 리스트
        HttpHandlers.CodeVersion::class.java.name,
        // 기등록 즐겨찾기 리스트 요청
        HttpHandlers.MenuFavoriteSelDataLoader::class.java.name
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws the splash under a transparent status bar with dark status-bar icons. API 30 and
        // up uses the insets controller; older releases set the equivalent systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.window?.let {
                @Suppress("DEPRECATION")
                it.statusBarColor = Color.TRANSPARENT
                it.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                it.setDecorFitsSystemWindows(false)
            }
        } else {
            this.window?.let {
                @Suppress("DEPRECATION")
                it.statusBarColor = Color.TRANSPARENT
                @Suppress("DEPRECATION")
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        // A plain launcher-icon start into a task that already has activities finishes at once, so
        // the existing task comes forward and start-up does not run again. A start that carries
        // data still goes through.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN && intent.data == null) {
            finish()
            return
        }
        
        // Back during launch ends the whole process through forceClose, not only this activity.
        onBackPressedDispatcher.addCallback {
            forceClose()
        }

        // These local migrations run synchronously before any step is queued.
        PushServiceManager(this).setPushDataMigration()
        DetailTermCommonParams.getInstance().also {
            it.workWeekMigration(this)
            it.initGenderAndAgeData(this)
        }

        // Without a binding no step is ever queued; bindingError is called instead.
        if(isInitializedBinding()) {
            initView()
            
            if(Config.getAppCID().isNotEmpty())
                appTrackingUseCase.logEvent("/app/launcher")
            
            // Until the referrer has been checked once, checkInstallReferer takes over, and its
            // callback makes the first nextAppRunStep call. The return stops this method from
            // starting the queue as well. A SecurityException is recorded and the queue then
            // starts normally.
            try {
            if (!preferenceDelegate.getPreference().getReferCheck()){
                checkInstallReferer()
                return
                }
            } catch (e: SecurityException){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            
            nextAppRunStep(0)
        }else
            bindingError()
    }
    
    private fun initView() {
        
        // Stored splash data uses the downloaded image and its background code, with a missing '#'
        // added, so BGCODE "FFED46" becomes "#FFED46". Any failure while decoding or parsing is
        // swallowed and leaves the layout's default splash.
        val splashData = SplashManager(this).splashData
        
        if (splashData != null) {
            try {
                val path = FileManager.getSplashImagePath(this, splashData.AOSURL)
                if (!path.isNullOrEmpty()) {
                    val bitmap = BitmapFactory.decodeFile(path)
                    if (bitmap != null)
                        binding.splashView.setImageBitmap(bitmap)
                    if (splashData.BGCODE.isNotEmpty())
                        binding.splashView.setBackgroundColor((if(splashData.BGCODE.indexOf("#") >= 0) splashData.BGCODE else "#${splashData.BGCODE}").toColorInt())
                }
            } catch (e : Exception) {}
        } else {
            // Without stored splash data, the built-in yellow background and splash drawable are
            // shown.
            window.decorView.setBackgroundColor(UIUtil.getColor(this, R.color.color_FFED46))
            binding.splashView.setBackgroundColor("#ffED46".toColorInt())
            binding.splashView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.splashView.setImageResource(R.drawable.background_splash)
        }

        // This web view loads the CID page in warmingUp and bridge pages in checkScheme. Those
        // pages can call back through the webviewlink JavaScript object.
        with(binding.webViewer) {
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.setSupportMultipleWindows(true)
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            settings.loadsImagesAutomatically = true
            settings.builtInZoomControls = true
            settings.useWideViewPort = true
            addJavascriptInterface(WebJavaScriptInterface(), "webviewlink")
        }

        val noticeNumber = ""
        
        val status = if(noticeNumber.isNotEmpty()) noticeNumber else ""
        if(status.isNotEmpty()){
            binding.loadingMessage.run {
                visibility = View.VISIBLE
                text = status
            }
        }
    }

    /**
     * Runs the step whose ordinal arrived as msg.what. Each branch must later call nextAppRunStep
     * (or start the server chain); a branch that shows a dialog or finishes without doing so halts
     * the launch at that step.
     */
    private fun handleMessage(msg: Message) {
        Log.i("TASK", "RUN_TASK MESSAGE : ${RunTask.entries[msg.what].name }")
            when(RunTask.entries[msg.what]) {
                RunTask.CHECK_PRELOAD -> {
                    // Assets are seeded only while no ResponseVersionInfo is stored. If seeding
                    // throws, the stored version info and code version are blanked, which also
                    // makes the next launch seed again; either way the queue continues.
                    runCatching {
                        if (preferenceDelegate.getPreference().get("ResponseVersionInfo").isEmpty()) {
                            preLoad()
                        }
                    }.onFailure {
                        preferenceDelegate.getPreference().put("ResponseVersionInfo", "")
                        preferenceDelegate.getPreference().getPickerPref().putCodeData(
                            "ResponseCodeVersion", ""
                        )
                    }
                    // 설정 저장 실패시 무조건 진행
                    nextAppRunStep(0)

                }
                RunTask.SYNC_COOKIE -> syncCookies()
                RunTask.INTEGRITY -> checkIntegrity()
                RunTask.WARMING_UP -> warmingUp()
                RunTask.POST_NOTIFICATIONS -> postNotifications()
                RunTask.CHECK_TOKEN -> checkToken()
                RunTask.CHECK_MIGRATION -> checkMigration()
                RunTask.CHECK_FIREBASE_DEEP_LINK -> checkFireBaseLink()
                RunTask.CHECK_DEEP_LINK -> checkDeepLink()
                RunTask.CHECK_SIGN -> checkSign()
                RunTask.CHECK_PROMOTION -> checkPromotion()
                RunTask.CHECK_FIRST_RUN -> logEventIfFirstRun()
                RunTask.GO_MAIN -> goMain()
            }
    }

    /**
     * Android 13,TIRAMISU 대응 로직
     */
    private fun postNotifications() {
        // The system prompt appears at most once: only on API 33 and up, when
        // PermissionHelper2.canGrant is false for the permission and the prompt flag is unset.
        // Whatever the user picks, the flag is set and the queue advances; every other case
        // advances at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_POST_NOTIFICATIONS)
            && !preferenceDelegate.getPreference().getPushPermissionVisible()
        ) {
            PermissionHelper2.requestPermissions(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                arrayOf(PermissionHelper.PERMISSION_POST_NOTIFICATIONS)
            ) { _ ->
                preferenceDelegate.getPreference().setPushPermissionVisible(true)
                nextAppRunStep(0)
            }
        } else {
            // 이전에 권한 요청을 보여줬거나 이미 받았을경우 다음 작업 처리로 바로 전달
            DLog.d("TEST", "permission pass")
            nextAppRunStep(0)
        }
    }
    

    /**
     * Seeds stored data from the bundled asset folder named by assets. Each file whose name starts
     * with "Response" is keyed by its file name, which is matched against response class simple
     * names to pick a store. Files that read as null or empty are skipped. A Response file with no
     * matching branch blanks the version info and code version and stops, so later files are not
     * seeded.
     */
    @Throws(Exception::class)
    private fun preLoad() {
        val assets = "1"
        val list = this.assets.list(assets)
        list?.let { assetList ->
            for (file in assetList) {
                if (file.startsWith("Response")) {
                    val data = AppUtils.fromAssets(this, assets + "/" + file)
                    if (data?.isNotEmpty() != true) continue
                    when (file) {
                        ResponseVersionInfo::class.java.simpleName -> {
                            preferenceDelegate.getPreference().put(file, data)
                        }
                        ResponseCodeVersion::class.java.simpleName -> {
                            preferenceDelegate.getPreference().getPickerPref().putCodeData(file, data)
                        }
                        ResponseRightDrawerList::class.java.simpleName -> {
                            preferenceDelegate.getPreference().put(file, data)
                        }
                        ResponseLeftDrawerList::class.java.simpleName -> {
                            MenuStore.with(this).saveLeftDrawList(data)
                        }
                        ResponseJobMenuList::class.java.simpleName -> {
                            // The parsed list goes to MenuStore, and MenuStore.clear() runs
                            // whether or not parsing succeeded.
                            val json = data.fromJson(ResponseJobMenuList::class.java)
                            if (json != null) {
                                MenuStore.with(this).updateMenuList(json)
                            }
                            MenuStore.clear()
                        }
                        ResponseSubWayColorCode::class.java.simpleName -> {
                            preferenceDelegate.getPreference().setSubWayColorCode(data)
                        }
                        ResponsePayCode::class.java.simpleName,
                        ResponseJobInterCode::class.java.simpleName,
                        ResponseJobInterOptionCode::class.java.simpleName-> {
                            preferenceDelegate.getPreference().getPickerPref().putCodeData(file, data)
                        }
                        else -> {
                            // 버전관리 데이터 초기화
                            preferenceDelegate.getPreference().put(ResponseVersionInfo::class.java.simpleName, "")
                            preferenceDelegate.getPreference().getPickerPref().putCodeData(ResponseCodeVersion::class.java.simpleName, "")
                            return
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Advances only from the callback of removeSessionCookieApi21, so the queue waits for cookie
     * removal to report back.
     */
    private fun syncCookies() {
        HttpUtil.removeSessionCookieApi21 {
            nextAppRunStep(0)
        }
    }
    
    
    /**
     * Finishes if the activity has stopped running. When offline, the network dialog is shown
     * instead of advancing, leaving the queue where it is. With no CID yet, it loads the CID page
     * without waiting for it and marks a cold start. The queue advances here only if the
     * permission guide was accepted before; otherwise the guide's confirm button advances it.
     */
    fun warmingUp() {
        Sign.loadInfo().init()

        if(!this.isRunning) {
            finish()
            return
        }
        
        if (!CoreNetUtil.isConnected()) {
            val msg = getString(R.string.msg_fail_connect_server)
            showErrorMsgNetNotConnect(msg)
            return
        }

        if (Config.getAppCID().isEmpty()){
            isColdStart = true
            // addDefaultParams appends the common query parameters; the resulting URL is kept for
            // checkDeepLink's comparison.
            loadCIDURL = "https://m.jobboard.example/SetCID.asp".addDefaultParams()
            binding.webViewer.loadUrl(loadCIDURL)
        }

        Analytics.sendPageView("인트로")

        if(checkPermissionGuide())
            nextAppRunStep(0)
        
    }
    
    
    /**
     * The first run stores build_type as "release"; a different stored value shows a toast and
     * finishes. A device that DeviceUtil.isDeviceRooted2 reports as rooted gets a non-fatal
     * Crashlytics report, a toast and finish; otherwise the queue advances.
     */
    private fun checkIntegrity(){
        if(preferenceDelegate.getPreference().get("build_type").isEmpty()) {
            preferenceDelegate.getPreference().put("build_type", "release")
        }else if (preferenceDelegate.getPreference().get("build_type") != "release") {
            AppToast.showLong(this, R.string.error_build_type)
            finish()
        } else {
            DLog.d("TEST", "Build type is successful")
        }
        if(!DeviceUtil.isDeviceRooted2(applicationContext)) {
            nextAppRunStep(0)
        }else {
            FirebaseCrashlytics.getInstance().recordException(SecurityException("Integrity rooted"))
            AppToast.showLong(applicationContext, R.string.rooted_device)
            finish()
        }
    }
    
    /**
     * Loads the launch-time server handlers first, so they are pending when CHECK_MIGRATION starts
     * the server chain. If checkPlayServices fails, it has already shown its dialog or toast and
     * nothing advances. Otherwise the queue moves on once: when the FCM token task completes or
     * after 5 seconds, whichever comes first. isTokenActionCompleted turns the later one into a
     * no-op. A failed or null token advances without any registration.
     */
    private fun checkToken() {
        loadLaunchingServerProcess()
        if(checkPlayServices()){
            DLog.d("TEST", "startTokenService()")

            var isTokenActionCompleted = false

            uiHandler.postDelayed({
                if (!isTokenActionCompleted) {
                    isTokenActionCompleted = true
                    nextAppRunStep(0)
                }
            }, 5000)

            FirebaseMessaging.getInstance().token
                .addOnCompleteListener {
                if (!isTokenActionCompleted) {
                    isTokenActionCompleted = true
                    try {
                        if (!it.isSuccessful || it.result == null) {
                            nextAppRunStep(0)
                            return@addOnCompleteListener
                        }
                    }catch (ignore : Exception){}
                    // The token handler is appended inside this runnable before nextAppRunStep
                    // posts CHECK_MIGRATION, so a TokenRegister or TokenUpdate request runs in the
                    // server chain that the next step starts.
                    runOnUiThread {
                        checkToken(it.result)
                        nextAppRunStep(0)
                    }
                }
            }
        }
    }
    
    /**
     * Chooses registration when no token or no server-registered token is stored, an update when
     * the new token differs, and nothing when they match. Example: stored "a", registration
     * present, new "b" gives TokenUpdate with prev_token "a" and token "b". The tokens are saved
     * before the request is sent, and the parameters are set through HttpParams' static put.
     */
    private fun checkToken(token: String?) {
        DLog.i("debug", "device token received")
        if (token.isNullOrEmpty()) return
        val currentToken = preferenceDelegate.getPreference().getToken()
        val processor : String? = when {
            currentToken.isEmpty() || (preferenceDelegate.getPreference().getRegisterToken().isEmpty()) -> HttpHandlers.TokenRegister::class.java.name
            currentToken != token -> HttpHandlers.TokenUpdate::class.java.name
            else -> null
        }
        
        processor?.let {
            preferenceDelegate.getPreference().setPrevToken(currentToken)
            preferenceDelegate.getPreference().setToken(token)
            HttpParams.getInstance(this, Bundle())
            HttpParams.put("prev_token", currentToken)
            HttpParams.put("token", token)
            HttpParams.put("cid", Config.getAppCID())

            addServerProcess(it)
        }
    }

    private fun checkMigration() {
        // Flag 32 marks the region migration as done. Users with region values and area binding
        // checked send them once to MixDongConvertJson, whose response runs migrateMixDong and
        // then nextServerProcessor; everyone else gets the flag set now. Both paths start the
        // server chain, and the early return keeps it from starting twice.
        if(!preferenceDelegate.getPreference().isFlagSet(32)) {
            val detailSetManager = DetailSetManager.getInstance(this).saveData
            // 지역설정이 없는사용자는 따로 마이그레이션 타지 않음
            val valueList = detailSetManager.getContentsValues("LOCAL")
            if(valueList.isNotEmpty() && detailSetManager.isAreaBindChecked) {
                val builder = StringBuilder()
                
                for ((index, value) in valueList.withIndex()) {
                    // 복수 선택의 경우 , 로 구분
                    if(index > 0) { builder.append(",") }
                    // Each value becomes code||second||third, with "전체" turned into empty; the
                    // second value keeps "전체" only when the first code is 044. Example: (A, 전체,
                    // 전체) and (B, X, Y) give "A||||,B||X||Y".
                    builder.append("${value.firstValueCode}||")
                    builder.append("${if(value.secondValue == "전체" && value.firstValueCode != "044") "" else value.secondValue}||${if(value.thirdValue != "전체") value.thirdValue else ""}")
                }
                val serviceTask = HttpHandlers.MixDongConvertJson::class.java.name
                // multiarea is set on HttpCodeParams, and the request goes straight to HttpHandler
                // with this activity as receiver, outside launchingServerProcessor.
                with(HttpCodeParams) {
                    multiarea = builder.toString()
                    HttpHandler.getInstance().sendAsyncHttp(HttpProvider(serviceTask, this).also { it.setReceiver(this@AppLauncher) })
                }
                return
            }else {
                preferenceDelegate.getPreference().setFlag(32, true)
            }
        }
        nextServerProcessor()
    }
    
    private fun checkFireBaseLink() {

        isFireBaseActionCompleted = false

        uiHandler.postDelayed({
            if (!isFireBaseActionCompleted) {
                isFireBaseActionCompleted = true
                nextAppRunStep(0)
            }
        }, 5000)

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnCompleteListener(this) { task ->
                if (!isFireBaseActionCompleted) {
                    isFireBaseActionCompleted = true

                    try {
                        if (task.isSuccessful && task.result.link != null) {
                            Log.i("FDL", "task.getResult().getLink().toString() :${task.result.link?.toString()}")
                            loadUri = Uri.parse(toDecoding("webappalba://url?" + task.result.link))
                        }
                    } catch (ignore : Exception){
                    }

                    nextAppRunStep(0)
                }
            }
    }

    /**
     * With brand cookies but no app cookies, only the brand session ("B") is re-synced, and the
     * queue moves on after 500 ms without waiting for it. Otherwise the signed state is synced
     * with a signature, and completedSync chooses the delay before the next step.
     */
    private fun checkSign () {
        val preHasBrandCookies = signManager.hasBrandCookies()
        val preHasCookies = signManager.hasCookies()

        // SSO Brand 세션정보 없거나 앱로그인과 다르면서 SSO로그인 정보도 없을 경우 브랜드 SSO 세션정보 초기화
        if (preHasBrandCookies && !preHasCookies) {
            Sign.loadApi("")
                .setOnReceiver(null)
                .syncBrandInfo(Bundle().also {
                    it.putString("session", "B")
                })
            nextAppRunStep(500)

            return
        }

        Sign.loadSignWeb("https://m.jobboard.example")
            .setOnReceiver(object : Sign.OnSSOListener{
                override fun success(data: Bundle) {

                }

                override fun fail(data: Bundle) {

                }

                // Result codes 1 and -1 end the check normally; any other code toasts the server
                // message if there is one, signs out and waits 3 s. For a C or P user the delay is
                // 3 s only when web sign-in is forced, which happens when no app cookies existed
                // but an account is stored; otherwise it is 0. It becomes 1 s when a C user also
                // had brand cookies. Codes 1 or -1 without a C or P sign-in advance at once.
                override fun completedSync(data: Bundle) {
                    Sign.loadSignWeb("https://m.jobboard.example")
                        .setOnReceiver(null)

                    // 1: SUCCESS, -1 로그인시 실패
                    val signInfo = Sign.loadInfo()
                    var delayTime = 0
                    if(signInfo.resultCode == 1 || signInfo.resultCode == -1) {
                        if(signInfo.isSigned && (signInfo.signedType == "C" || signInfo.signedType == "P")){
                            delayTime = 3_000

                            // 앱 로그인 -> 안드 인트로 / SSO - 여기서는 웹바로 로그인
                            // 백그라운드 유령 세션이 존재할수 있음. 둘중 하나만 살아있다면 SSO에서도 동기화
                            if(!preHasCookies && signInfo.getAccountInPreferences().isNotEmpty()){
                                signManager.forceToSignInWeb()
                            }else{
                                delayTime = 0
                            }

                            /////// Braze Live User 설정 ///////////
                            signInfo.let {
                                ExternalSolutionTracker.setBrazeSignInUserAttribute(this@AppLauncher, it)
                            }
                            //////////////////////////////////

                            // 베스트인 경우 브랜드 SSO 세션정보 조회
                            if (preHasBrandCookies && signInfo.signedType == "C") {
                                Sign.loadApi("")
                                    .setOnReceiver(null)
                                    .syncBrandInfo(Bundle().also {
                                        it.putString("session", "B")
                                    })

                                delayTime = 1_000
                            }
                            
                            FirebaseCrashlytics.getInstance().setCustomKey("no", signInfo.uno)
                        }
                    } else {
                        delayTime = 3_000
                        if(signInfo.resultMessage.isNotEmpty() && this@AppLauncher.isRunning)
                            AppToast.show(this@AppLauncher, signInfo.resultMessage)
                        // SSO Session 초기화
                        signManager.forceToSignOut()
                    }

                    // HttpParams is cleared before the next step, so later requests start from
                    // fresh parameters.
                    HttpParams.clear()
                    nextAppRunStep(delayTime)
                }
            })
            .syncSignedInfoWithSignature()
    }

    
    /**
     * Strips every "B" from usertype and sends the provider and store codes encrypted with
     * SeedSecurity. A ResponsePromotion goes to promotion() through success, a failure goes to
     * fail(), and both advance the step queue.
     */
    private fun checkPromotion() {
        val serviceTask = HttpHandlers.Promotion::class.java.name
        val httpParams = HttpParams.getInstance(this, Bundle()).apply {
            usertype = usertype.replace("B","")
            providercd = SeedSecurity.encrypt( signUseCase.userInfo.getValue().providerCD)
            storecd = SeedSecurity.encrypt( signUseCase.userInfo.getValue().storeCD )
        }
        send(HttpProvider(serviceTask, httpParams))
    }

    /**
     * Runs while no install event is stored. It sends the first-start log with the device id and
     * the same fixed version string that version() compares against. Only a result of "1" stores
     * the event, so any other result sends again on the next launch. Success and failure both
     * advance the step queue.
     */
    private fun logEventIfFirstRun() {
        if(preferenceDelegate.getPreference().getEventAppInstall().isEmpty()) {
            HttpParams.getInstance(this, Bundle()).also {
                DataUtil.setFieldValue(it, "registid", Config.getDeviceid())
                DataUtil.setFieldValue(it, "servicenm","ALBA")
                DataUtil.setFieldValue(it, "devicenm","android")
                DataUtil.setFieldValue(it,"appverinfo", "5.5.25")
                val serviceTask = HttpHandlers.EventFirstStartLog::class.java.name
                send(HttpProvider(serviceTask,it))
            }
        }else {
            nextAppRunStep(0)
        }
    }

    /**
     * After clear(), the serviceTasks are added in order; calling this again drops anything
     * appended before it.
     */
    fun loadLaunchingServerProcess() {
        launchingServerProcessor.clear()
        serviceTasks.forEach {
            launchingServerProcessor.add(it)
        }
    }

    /**
     * Releases launch-only state, then persists localVer and codeVersion so the next launch
     * compares against what was fetched. It runs the sign use case and, on a cold start, the
     * favorite migration, then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
     */
    private fun goMain() {
        MenuStore.clear()
        launchingServerProcessor.clear()
        launchingServerProcessor.finish()
        HttpParams.clear()
        WebSubPopManager.clear()
        
        preferenceDelegate.getPreference().put(ResponseVersionInfo::class.java.simpleName, localVer.toJson())
        preferenceDelegate.getPreference().getPickerPref().putCodeData(ResponseCodeVersion::class.java.simpleName, codeVersion.toJson())

        // Sign 싱글톤의 Preference가 초기화 되는 작업 때문에 한번 실행되어주면 좋다
        // SSO 기본정보 셋팅 먼저 실행
        signUseCase.execute()

        // 로그인시 즐겨찾기 정렬 마이그레이션 작업
        if(isColdStart) {
            // SignUseCase가 끝난 이후 수행되어야함(로그인 정보가 파일에 저장됨)
            FavoriteStore.coldStart(this@AppLauncher)
        }
        
        // The launch extras, including any destination set by setDestination, are forwarded only
        // when not relaunched from recents. "from" is true for a deep link or any non-empty
        // LOAD_MENU_URL. The bundle is cloned, so the new intent does not hold the launch intent's
        // own Bundle instance.
        val newIntent = Intent().setClass(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).let {
            // 최근 실행 목록에서 시작된 경우가 아니면 기존 extras 전달
            if((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)== 0 ){
                intent.extras?.apply {
                    putBoolean(
                        "from",
                        if(isFromDeepLink) true else getString(
                            "LOAD_MENU_URL",
                            ""
                        ).isNotEmpty()
                    )
                }?.let { extra -> it.putExtras( extra.clone() as Bundle ) }
            }
            it
        }
        
        startActivity(newIntent, "")
        finish()
    }


    /**
     * Any result other than SUCCESS shows Google's resolution dialog (request code 9000), which
     * finishes this activity when dismissed, or a toast followed by finish when no dialog exists.
     * It then returns false, so checkToken posts no further step.
     */
    private fun checkPlayServices() : Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        val playServiceErrorMSG = "구글 플레이 서비스에 오류가 있습니다." + "구글 플레이 서비스를 재 시작하거가 디바이스를 재 시작하세요."
        if (resultCode != ConnectionResult.SUCCESS) {
            val dialog = googleApiAvailability.getErrorDialog(this, resultCode, 9000)
            if (dialog != null) {
                with(dialog) {
                    setCancelable(false)
                    setOnDismissListener { di ->
                        di?.dismiss()
                        finish()
                    }
                    show()
                }
            } else {
                AppToast.show(this, playServiceErrorMSG)
                finish()
            }
            return false
        }
        return true
    }
    
    /**
     * Takes the next step off the queue and posts its ordinal after the given delay in
     * milliseconds, then refreshes the bar. Nothing happens once the activity stops running, and
     * after GO_MAIN has been taken, poll returns null so only the bar updates.
     */
    private fun nextAppRunStep(delay : Int) {
        if(this.isRunning) {
            runAppTaskQueue.poll()?.let {
                uiHandler.sendEmptyMessageDelayed(it.ordinal, delay.toLong())
            }
            showProgress()
        }
    }

    
    /**
     * Moves the server chain one handler forward; the processor's completion listener is what
     * returns control to the step queue. Any exception thrown here finishes the activity.
     */
    fun nextServerProcessor() {
        runCatching {
            showProgress()
            launchingServerProcessor.next()
        }.onFailure {
            finish()
        }
    }
    
    /**
     * Percent done out of all steps plus the launch-time handlers. Remaining work is counted as
     * queued steps plus pending handlers, capped at serviceTasks.size. Example: 13 steps and 6
     * handlers give 19; with 12 steps and 6 handlers pending, (19 - 18) * 100 / 19 = 5, since
     * integer division rounds down.
     */
    private fun showProgress() {
        if(!this.isRunning) return
        
        val runTasksSize = RunTask.entries.size + serviceTasks.size
        var finishedTaskSize = runAppTaskQueue.size + ( if(launchingServerProcessor.size() < serviceTasks.size )  launchingServerProcessor.size() else serviceTasks.size )
        binding.topProgress.progress = (runTasksSize - finishedTaskSize) * 100 / runTasksSize
    }

    /**
     * Empty handler names are ignored.
     */
    private fun addServerProcess(s: String) {
        if(s.isNotEmpty()) {
            launchingServerProcessor.add(s)
        }
    }
    

    private fun forceClose() {
        exitProcess(0)
    }

    /**
     * ResponseMenuFavoriteSelData is written straight into the default preferences under its class
     * name; every other response goes through put, also keyed by its simple class name.
     */
    private fun Response.putResponseToJson() {
        // ResponseLeftDrawerList, ResponseJobMenuList 은 별도의 저장소에 저장
        if(this is ResponseMenuFavoriteSelData) {
            preferenceDelegate.getPreference().getDefaultPref().edit()
                .putString(this::class.java.simpleName, AppUtils.getResponseJson(this))
                .apply()
        }else {
            preferenceDelegate.getPreference().put(this::class.java.simpleName, AppUtils.getResponseJson(this))
        }
    }

    // region [################ Network Response ################]
    private fun token(response: ResponseToken){
        // Stores the server-confirmed token only when result is "true" and a token came back; the
        // server chain continues either way.
        if(response.result == "true" &&
            response.token.isNotEmpty()) {
            preferenceDelegate.getPreference().setRegisterToken(response.token)
        }
        
        this.nextServerProcessor()
    }
    
    /**
     * A response with no modal (modalurl or linkurl empty) and no murl clears the stored
     * promotion, disables it and advances.
     */
    private fun promotion(response: ResponsePromotion) {
        with(preferenceDelegate.getPreference()) {
            // 표시할 Modal 정보 X
            if(response.modalurl.isEmpty() || response.linkurl.isEmpty()) {
                if(response.murl.isEmpty()) {
                    this.put(ResponsePromotion::class.java.simpleName,"")
                    this.putBoolean("ENABLE_PROMOTION", false)
                    nextAppRunStep(0)
                    return
                }
            }
            
            // The promotion is suppressed only when DISABLE_ONE_DAY is set for this same idx,
            // NEXT_DAY is not empty, and the current time is still before it. An unparsable
            // NEXT_DAY counts as 0, which has always passed. Example: day-disabled idx "7",
            // response idx "7" and a future NEXT_DAY keep the old data; any other idx stores and
            // enables the new promotion.
            val disableOneDay = getBoolean("DISABLE_ONE_DAY", false)
            val promotionIdx = getString("PROMOTION_INDEX", "'")
            val nextDay = getString("NEXT_DAY", "0")
            val nextDayTime: Long = try {
                nextDay.toLong()
            }catch (e : NumberFormatException) {
                0L
            }
            
            val disablePromotion = !(!(disableOneDay && promotionIdx == response.idx) || "" == nextDay || System.currentTimeMillis() >= nextDayTime)
            
            if (!disablePromotion) {// 프로모션 정보 갱신
                put(ResponsePromotion::class.java.simpleName, response.toJson())
                putBoolean("ENABLE_PROMOTION", true)
            } else {
                DLog.d("debug", "Do not need to show Promotion")
            }
        }
    
        nextAppRunStep(0)

    }
    
    /**
     * When the server requires an update, a dialog with the server message (or the default text)
     * holds the chain. Back cancels it and finishes the activity, touches outside are ignored, and
     * CompelUpgradeListener handles the buttons. Otherwise the chain continues.
     */
    private fun compelUpgrade(response: ResponseCompelUpgrade) {
        if(response.isUpdated) {
            var msg = response.msg ?: ""
            if(msg.isEmpty()) {
                msg = getString(R.string.app_compel_update_content)
            }
            
            val dialog = TwoButtonDialog(this, "", msg)
            dialog.create(R.string.label_close, R.string.app_update_title, null)
            dialog.setMessageGravity(Gravity.CENTER)
            
            dialog.dialog?.apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setOnCancelListener { di ->
                    di?.dismiss()
                    this@AppLauncher.finish()
                }
            }
            dialog.setOnListener(CompelUpgradeListener(dialog, this))
            dialog.show()
        } else {
            nextServerProcessor()
        }
    }
    
    /**
     * Compares stored versions with the server's to decide which lists to refetch, applies the
     * server's feature switches to Config, and may offer an optional update. A stored string that
     * is empty or "null" counts as no local version.
     */
    private fun version(response: ResponseVersionInfo) {
        val localString = with(this.preferenceDelegate.getPreference()) {
            get(ResponseVersionInfo::class.java.simpleName)
        }
        val fromJson = if(localString.isNotEmpty() && localString != "null") {
            localString.fromJson(ResponseVersionInfo::class.java)
        }else {
            null
        }
        localVer = fromJson ?: ResponseVersionInfo()
        serverVer = response
        
        fun initVersion(){
            localVer.Leftdrawer_ver = ""
            localVer.LastJobMenuList_ver = ""
        }
        
        val packageInfo = CoreAppUtil.getPackageInfo(this)
        val versionCode : Long = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()

        // After an app update, the left drawer and job menu versions are blanked so both are
        // refetched; the right drawer version is kept.
        if(preferenceDelegate.getPreference().getAppVersionCode() != versionCode) {
            // 앱이 업데이트 된 경우 기존에 저장된 버전은 사용하지 않음
            initVersion()
        }
        preferenceDelegate.getPreference().setAppVersionCode(versionCode)
        
        // A list is refetched when its local version is empty or differs from the server's. The
        // success handlers copy the server version into localVer only after storing the list, so a
        // failed fetch leaves the old version in place.
        if(localVer.Leftdrawer_ver.isNotEmpty()) {
            if(localVer.Leftdrawer_ver != serverVer.Leftdrawer_ver) {
                addServerProcess(HttpHandlers.LeftDrawerList::class.java.name)
            }
        }else{
            addServerProcess(HttpHandlers.LeftDrawerList::class.java.name)
        }

        if(localVer.RightDrawer_ver.isNotEmpty()) {
            if(localVer.RightDrawer_ver != serverVer.RightDrawer_ver) {
                addServerProcess(HttpHandlers.RightDrawerList::class.java.name)
            }
        }else{
            addServerProcess(HttpHandlers.RightDrawerList::class.java.name)
        }

        val preference = preferenceDelegate.getPreference()
        preference.setAlbaRoad(serverVer.AlbaRoad)

        MenuStore.clear()
        if(localVer.LastJobMenuList_ver.isNotEmpty()) {
            if(localVer.LastJobMenuList_ver != serverVer.LastJobMenuList_ver) {
                addServerProcess(HttpHandlers.JobMenuList::class.java.name)
            }
        }else{
            addServerProcess(HttpHandlers.JobMenuList::class.java.name)
        }
        
        Config.setNativeSearchBar(serverVer.NativeSearchBar)
        // UseTracking, NativeLogin and NativeBizHome are matched with equalUpperCase; native job
        // details are enabled for "ALL" or "AOS".
        Config.setTracking( equalUpperCase("Y", serverVer.UseTracking) )
        serverVer.NativeJobDetail.let {
            Config.setNativeDetail(
                (equalWithCase(
                "ALL", it) || equalWithCase("AOS", it) )
            )
        }

        Config.setNativeLogin(equalUpperCase("ALL", serverVer.NativeLogin))
        Config.setBizLogin(serverVer.MbizLogin)
        Config.setAlbaCashUseYN(serverVer.AlbaCashUseYN)
        Config.setNativeBizHome(equalUpperCase("ALL", serverVer.NativeBizHome))
        // 버전 형식일 때만 스토어 버전으로 저장
        if(Pattern.matches("^[0-9].[0-9].\\d{1,2}", serverVer.msg)){
            Config.setVersionOnStore(serverVer.msg)
        }
        // SplashTime is carried into localVer so that goMain persists it.
        this.localVer.SplashTime = serverVer.SplashTime
        // Flag "Y" with a server version above the built-in one offers an optional update.
        // compareVersion("5.5.25", "5.6.0") is -1, so that case shows the dialog and
        // VersionListener takes over the chain.
        val ignore = response.flag == "Y" && compareVersion("5.5.25", response.msg) < 0
        if(ignore) {
            val dialog = TwoButtonDialog(this, R.string.none, R.string.app_update_content)
            dialog.create(R.string.label_no, R.string.label_yes, null)
            dialog.setMessageGravity(Gravity.CENTER)
            dialog.setOnListener(VersionListener(dialog, this))
            dialog.show()
        } else {
            this.nextServerProcessor()
        }
    }
    
    /**
     * Compares part by part as numbers, treating missing or non-numeric parts as 0, so "5.5"
     * equals "5.5.0" and "5.10" is above "5.9". Returns the first non-zero Int.compareTo result.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * A disabled service shows the maintenance message with the server's errMsg and exits the
     * process on confirm; the chain does not continue. A failure to show the dialog is swallowed.
     */
    private fun serviceValidation(response: ResponseServiceValidation) {
        if(!response.isServiceEnable) {
            kotlin.runCatching {
                val msg = "서비스점검중입니다. 이용에 불편을 드려 죄송합니다. 점검시간:${response.errMsg}"
                val button = getString(R.string.label_confirm)
                AppDialog.show(this, msg, button) {
                    exitProcess(0)
                }
            }
        }else {
           this.nextServerProcessor()
        }
    }
    
    /**
     * Opens the store page for this package, then exits the process.
     */
    fun gotoMarket() {
        val packageName = packageName
        MarketUtil.startMarket(this, packageName, null, "market://")
        forceClose()
    }
    

    /**
     * Each String field of ResponseCodeVersion names both a version value and, by the same name, a
     * handler class in HttpHandlers. An empty server value or an empty handler lookup sends the
     * whole response to fail and stops. A field is skipped when getDeclaredFieldValue gives null.
     * A handler is queued when the server value sorts after the trimmed local value ignoring case,
     * e.g. "0012" over "0011". Stored data of 10 characters or fewer is treated as absent.
     */
    private fun checkCodeVersion(response: ResponseCodeVersion) {
        this.codeVersion = response
        val pref = preferenceDelegate.getPreference().getPickerPref()
        val data = pref.getCodeData(codeVersion::class.java.simpleName)?.let {
            if(it.isNotEmpty() && it.length > 10) {
                it
            }else {
                null
            }
        }

        val localCode = data?.fromJson(ResponseCodeVersion::class.java) ?: ResponseCodeVersion()
        ResponseCodeVersion::class.java.declaredFields.forEach { field ->
        
            val key = field.name
            // 코드 버전 값
            val value = DataUtil.getDeclaredFieldValue(codeVersion, String::class.java, key) ?: return@forEach
            // 서버 서비스 값
            val service = ClassUtil.findClassByName(HttpHandlers::class.java, key)
            if(value.isEmpty() || service.isEmpty()) {
                fail(response)
                return
            }
            // 로컬 코드 버전 값
            val localValue = DataUtil.getDeclaredFieldValue(localCode, String::class.java, key) ?: return@forEach
            
            if(value.compareTo(localValue.trim(), true) > 0) {
                addServerProcess(service)
            }
        }
        nextServerProcessor()
    }

    /**
     * Applies the server's dong conversions to the saved region list, then empties the region part
     * of the auto-complete history. It sets flag 32 so checkMigration does not send the request
     * again.
     */
    private fun migrateMixDong(response: ResponseMixDongConvertJson) {
        val detailSetManager = DetailSetManager.getInstance(this).saveData
        val mixedList = detailSetManager.getContentsValues("LOCAL")
        // A false result or a count mismatch empties the saved list in place instead of converting
        // it.
        val itemList = if(response.result && mixedList.size == response.items.size) mixedList else mixedList.apply { clear() }
        for((index, items) in itemList.withIndex()) {
            // Items are matched by position: sort 1 pairs with the first saved item, and the sido
            // code and gu name must also agree. A match replaces the third value with the dong
            // name and blanks its code, and sets radius code A unless the name is empty or "전체".
            val mixedItem = response.items.firstOrNull {
                it.sort == (index + 1) &&
                it.sidoCode == items.firstValueCode &&
                it.guName == items.secondValue
            }
            mixedItem?.let{
                items.thirdValue = it.dongName
                items.thirdValueCode = ""
                if(items.thirdValue !="" && items.thirdValue != "전체"){
                    items.setRadiusCode("A")
                }
            }

        }
        // 같은 동의 이름으로 리팩터링 된 경우 마이그레이션
        DetailSetManager.getInstance(this).also { instance ->
            instance.saveData.also{
                it.setContentsValues("LOCAL", itemList)
                it.removeSelectedValue("LOCAL")
                it.isAreaBindChecked = false
                instance.saveData = it
            }
        }


        // Only a non-empty LOCAL list in the stored auto-complete map is replaced with an empty
        // list, and the map is saved again. An empty stored string starts from an empty map.
        with(preferenceDelegate.getPreference()) {
            val autoComplete = get("ResponseCodeAutoComplete")
            val dataMap = if(autoComplete.isNotEmpty()) {
                autoComplete.fromJson<HashMap<String, Any?>?>(MixDongMapType().getType())
            }else {
                null
            } ?: HashMap<String, Any?>()
            
            ((dataMap["LOCAL"] as ArrayList<*>?))?.let {
                if(it.isNotEmpty()) dataMap["LOCAL"] = arrayListOf<Any>()
            }
            put("ResponseCodeAutoComplete", dataMap.toJson())
        }
        
        preferenceDelegate.getPreference().setFlag(32, true)
    }
    
    // region [################ HttpProvider.Receiver ################]
    private fun success(response: Response) {
        // Routes each response type to its handler. Step-queue requests (promotion, first-run log)
        // end in nextAppRunStep. Every other branch ends in nextServerProcessor, except branches
        // that show an error or update dialog, which leave the chain waiting.
        when(response) {
            is ResponseVersionInfo -> {
                this.version(response)
           }
            is ResponseServiceValidation -> {
                this.serviceValidation(response)
           }
            is ResponseCompelUpgrade -> {
                this.compelUpgrade(response)
           }
            is ResponsePromotion -> {
                this.promotion(response)
           }
            is ResponseToken -> {
                this.token(response)
           }
            is ResponseEventFirstLog -> {
                // Only result "1" marks the install event as sent.
                if(response.result == "1") {
                    preferenceDelegate.getPreference().setEventAppInstall(response.result)
                }
               this.nextAppRunStep(0)
           }
            is ResponseStartLog -> {
               this.nextServerProcessor()
           }
            is ResponseSubWayColorCode -> {
                preferenceDelegate.getPreference().setSubWayColorCode((AppUtils.getResponseJson(response)))
               this.nextServerProcessor()
           }
            is ResponseLeftDrawerList -> {
                // A failed left drawer list shows the main-data alert and stops the chain.
                if(response.result != "SUCCESS") {
                    AppDialog.showAlertMainData(this)
                    return
                }
                MenuStore.with(this).saveLeftDrawList(response.originJson)
                this.nextServerProcessor()
                this.localVer.Leftdrawer_ver = this.serverVer.Leftdrawer_ver
           }
            is ResponseRightDrawerList -> {
                if(response.result != "SUCCESS") {
                    AppDialog.showAlertMainData(this)
                }else {
                    response.putResponseToJson()
                    this.localVer.RightDrawer_ver = this.serverVer.RightDrawer_ver
                    this.nextServerProcessor()
                }
            }
            is ResponseMenuFavoriteSelData -> {
                // Stored only on SUCCESS and when the code does not contain "5." according to
                // containWithCase; the chain continues either way.
                if(response.result == "SUCCESS" && !(response.code.containWithCase("5."))) {
                    response.putResponseToJson()
                }
                nextServerProcessor()
            }
            is ResponseJobMenuList -> {
                MenuStore.with(this).updateMenuList(response)
                MenuStore.clear()
                localVer.LastJobMenuList_ver = this.serverVer.LastJobMenuList_ver
                this.nextServerProcessor()
            }
            is ResponseCodeVersion -> {
                checkCodeVersion(response)
            }
            is ResponseJobInterCode,
            is ResponsePayCode,
            is ResponseJobInterOptionCode -> {
                (AppUtils.getResponseJson(response)?.let {if(it.isNotEmpty()) it else null })?.let {
                    this.codeData(response::class.java.simpleName, it)
                } ?: this.showErrorMsg(response)
            }
            is ResponseMixDongConvertJson -> {
                migrateMixDong(response)
                nextServerProcessor()
            }
            else -> {
                this.nextServerProcessor()
           }
        }
    }
    
    /**
     * Failures of the requests listed first show the close/retry dialog. Promotion and
     * first-run-log failures move the step queue on, and any other failed handler is skipped by
     * advancing the server chain.
     */
    private fun fail(response: Response) {
        when(response) {
            is ResponseVersionInfo,
            is ResponseServiceValidation,
            is ResponseToken,
            is ResponseLeftDrawerList,
            is ResponseRightDrawerList,
            is ResponseJobMenuList,
            is ResponseCodeVersion,
            is ResponseJobInterCode,
            is ResponsePayCode,
            is ResponseJobInterOptionCode,
            is ResponseMixDongConvertJson -> {
                    this.showErrorMsg(response)
           }
           is ResponsePromotion,
           is ResponseEventFirstLog -> {
               this.nextAppRunStep(0)
           } else -> {
                this.nextServerProcessor()
           }
        }
    }

    private fun codeData(key: String, data: String) {
        preferenceDelegate.getPreference().getPickerPref().putCodeData(key, data)
        this.nextServerProcessor()
    }
    
    /**
     * The response itself is not used; every failure shows the same connection message.
     */
    private fun <T : Response> showErrorMsg(response: T) {
        val msg = getString(R.string.msg_fail_connect_server)
        showErrorMsg(msg)
    }
    
    private fun showErrorMsg(msg : String) {
        getTwoButtonDialog(msg).also {
            it.setOnListener(ErrorListener(it, this))
            it.show()
        }
    }
    
    /**
     * The dialog is shown only while the activity runs; the step queue does not advance here, and
     * NetNotConnectListener decides what follows.
     */
    private fun showErrorMsgNetNotConnect(msg: String) {
        getTwoButtonDialog(msg).also {
            it.setOnListener(NetNotConnectListener(it, this))
            if(this.isRunning)
                it.show()
        }
    }
    
    /**
     * Builds a dialog with close and retry buttons and a centered message.
     */
    private fun getTwoButtonDialog(msg: String): TwoButtonDialog {
        return TwoButtonDialog(this, "", msg).also {
            it.create(R.string.label_close, R.string.label_retry, null)
            it.setMessageGravity(Gravity.CENTER)
        }
    }
    
    /**
     * Keeps the newest data URI for the deep-link steps; an intent without data leaves loadUri
     * unchanged. setIntent is not called, so intent still refers to the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        
        intent?.let {
            it.data?.let { uri -> loadUri = uri }
        }
    }
    
    /**
     * When the launch is not recognised as a deep link, onNewIntent(intent) copies the launch data
     * into loadUri. The next step waits 2 s while the web view still shows the CID page from
     * warmingUp, and runs at once otherwise.
     */
    private fun checkDeepLink() {
        isFromDeepLink = checkScheme()

        // 인트로 뜬 경우, Newintent를 거치지 않아 loadUri값이 채워지지 않음
        if (!isFromDeepLink) {
            onNewIntent(intent)
        }

        this.nextAppRunStep(if(!binding.webViewer.url.isNullOrEmpty() && binding.webViewer.url == loadCIDURL ) 2000 else 0)

    }
    
    
    /**
     * Falls back to the launch intent's data while loadUri is null. For http, https and the third
     * scheme listed, the whole URI is passed on; for other schemes only its query. A URI with a
     * scheme but no query counts as a deep link without further handling, and otherwise
     * checkScheme(scheme, query) decides. No URI or no scheme gives false.
     */
    private fun checkScheme() : Boolean {
        var result = false
        Log.i("deep", "check scheme = ${intent?.data}")

        if(null == loadUri) { loadUri = intent.data }
        val scheme = loadUri?.scheme?: ""

            loadUri?.let { uri ->
                if(scheme.isNotEmpty()) {
                    var query: String? = if (uri.scheme =="http" || uri.scheme=="https"||uri.scheme=="kakaoYOUR_KAKAO_APP_KEY") {
                        "$loadUri"
                    } else {
                        uri.query
                    }

                    result = if ((query == null || query.isEmpty() || scheme.isEmpty()) || checkScheme(
                            scheme,
                            query
                        )
                    ) {
                        true
                    } else {
                        false
                    }
                }
            }

        return result
    }

    /**
     * Turns a deep-link URI into a destination. For the first three schemes, the decoded text must
     * be a valid URL; a trailing ';' is removed and the default parameters are added. Bridge pages
     * load in the web view, whose script reports back through getWebViewLink. Other URLs become
     * the destination with their menunm and action parameters. An invalid URL or any exception
     * falls through to false.
     */
    private fun checkScheme(scheme: String?, extra: String?) : Boolean {
        when (scheme) {
            "webappalba", "intent","albaappsflyer" -> {
                runCatching {
                    var url = (if (extra != null) toDecoding(extra) else null) ?: ""

                    if (URLUtil.isValidUrl(url)) {
                        if(url.length > 0 && url[url.length - 1] == ';')
                            url = url.substring(0, url.length - 1)
                        url = url.addDefaultParams()

                        val target = Uri.parse(url)
                        if (url.startsWith("https://m.jobboard.example/deep/bridge.asp") ||
                            (target.scheme.equals("https", true) &&
                                target.host.equals("m.jobboard.example", true) &&
                                (target.path ?: "").contains("gate_bridge.asp"))
                        ) {
                            binding.webViewer.loadUrl(url)
                        } else {
                            val uri = Uri.parse(url)
                            setDestination(
                                uri.getQueryParameterWithCase("menunm"),
                                uri.toString(),
                                uri.getQueryParameterWithCase("action")
                            )
                        }
                        return true
                    }
                }
            }
            "http","https" -> {
                // Plain web links become a NEW_WINDOW destination with the whole URI string as the
                // URL.
                setDestination("", extra ?: "", "NEW_WINDOW")
                return true
            }
            "kakaoYOUR_KAKAO_APP_KEY" -> {
                // This branch takes the target from the url parameter and appends each non-empty
                // shareReferKey value found on loadUri. For example, "page?a=1" plus refertype=x
                // gives "page?a=1&refertype=x". It returns false although a destination was set,
                // so isFromDeepLink stays false for this scheme.
                val firstUri = extra?.let { Uri.parse(it) }
                val menuUrl = firstUri?.getQueryParameter("url") ?: return false
                val sb = StringBuilder(menuUrl)
                shareReferKey.forEach { param ->
                    loadUri?.let {
                        var value = it.getQueryParameterWithCase(param)
                        if(value.isNullOrEmpty()) value = null
                        value?.let { sb.append("&").append(param).append("=").append(value) }
                    }
                }
                val url = sb.toString()
                val action = firstUri.toString().getQueryParameterWithCase("action")
                setDestination("", url, action)
                return false
            }
        }
        return false
    }
    
    /*****************************************************************
     * @param menu - 이동하려는 메뉴 명
     * @param url - 이동하려는 페이지 주소
     * @param action - 이동 액션
     */
    private fun setDestination(menu: String?, url: String?, action: String?) {
        // Packs the destination under LOAD_MENU, LOAD_MENU_URL and LOAD_ACTION. A non-empty
        // LOAD_ACTION already on the launch intent is kept as ACTS_LINK, because the merge below
        // overwrites the original.
        val bundle = Bundle()
        bundle.putString("LOAD_MENU", menu)
        bundle.putString("LOAD_MENU_URL", url)
        bundle.putString("LOAD_ACTION", action)

        val intentAction = intent.getStringExtra("LOAD_ACTION")
        intentAction?.let {
            if (it.isEmpty()) null else it
        }?.let {
            bundle.putString("ACTS_LINK", it)
        }

        setDestination(bundle)
    }
    
    /*****************************************************************
     * @param b  딥링크로 전달된 이동하려는 메뉴 명, 주소 전송
     */
    private fun setDestination(b: Bundle) {
        // Merges the destination into the activity intent's extras, or uses it alone when there
        // are none, and writes the result back, so goMain forwards it to MainActivity.
        val intent = intent
        val extras = intent.extras?.apply { putAll(b) } ?: b
        intent.putExtras(extras)
    }
    
    /**
     * Flag 2 records that the guide was accepted. Until then, a non-cancelable dialog is shown and
     * the method returns false, so warmingUp does not advance. The confirm button sets the flag
     * and advances, while Back finishes the activity.
     */
    private fun checkPermissionGuide(): Boolean {
        with(preferenceDelegate.getPreference()) {
            if(!isFlagSet(2)) {
                AlertDialog.Builder(this@AppLauncher, R.style.Theme_TransparentBackground_PermissionDialog).also {
                    it.setCancelable(false)
                    val view = LayoutInflater.from(this@AppLauncher).inflate(R.layout.permission_guide_dialog_layout, null)
                
                    // Taps count only when more than 300 ms apart; the 21st counted tap turns on
                    // DLog and resets the counter.
                    view.findViewById<View>(R.id.easterEgg).setOnClickListener {
                        val thisTIme = System.currentTimeMillis()
                        if(thisTIme - lastPressTime > 300) {
                            lastPressTime = thisTIme
                            easterEgg++
                            if(easterEgg > 20) {
                                DLog.setEnable(true)
                                AppToast.show(this@AppLauncher, "그만 때려요!!")
                                easterEgg = 0
                            }
                        }
                    }
                    
                    it.setPositiveButton(R.string.label_confirm) { di, _ ->
                        if(di is AlertDialog && di.isShowing) {
                            if(this@AppLauncher.isRunning) {
                                di.dismiss()
                            }
                        }
                        preferenceDelegate.getPreference().setFlag(2,true)
                        this@AppLauncher.nextAppRunStep(0)
                    }
                    
                    it.setOnKeyListener { dialog, keyCode, event ->
                        if(event.keyCode == KeyEvent.KEYCODE_BACK) {
                            if(dialog is AlertDialog && dialog.isShowing && CoreAppUtil.isActivityRunning(this@AppLauncher)) {
                                dialog.dismiss()
                            }
                            this@AppLauncher.finish()
                            return@setOnKeyListener true
                        }
                        return@setOnKeyListener false
                    }
                    
                    // The dialog content is 83% of the screen width in pixels, e.g. 896 for 1080.
                    view.findViewById<ViewGroup>(R.id.container)?.let { container ->
                        container.layoutParams.width = (DPIUtil.getWidthPixels() * 0.83).toInt()
                    }
                    
                    it.setView(view)
                    
                    it.create().also { dlg ->
                        dlg.window?.setBackgroundDrawableResource(R.drawable.shape_round_rectangle_bg_white)
                        dlg.show()
                    }
                }
                return false
            }
        }
        return true
    }
    
    /**
     * maker 등 유입 관련 체크
     */    private fun checkInstallReferer() {
        // Reads the install referrer once per install. Only the first callback acts, thanks to
        // isReferrerHandled. A non-empty referrer goes to referReceive, the connection is ended,
        // the check is marked done, and the step queue starts. Errors while reading are printed
        // and otherwise ignored, and a disconnect before setup also marks the check done and
        // starts the queue.
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        var isReferrerHandled = false
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (isReferrerHandled) return
                isReferrerHandled = true
                runCatching {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        val installReferrer =
                            referrerClient.installReferrer.installReferrer?.let {
                                if (it.isEmpty()) {
                                    null
                                } else {
                                    it
                                }
                            }
                        installReferrer?.let {
                            referReceive(it)
                            DLog.d("debug", "installReferrer : $it")
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
                runCatching { referrerClient.endConnection() }
                with(preferenceDelegate.getPreference()) {
                    setReferCheck(true)
                }
                nextAppRunStep(0)
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (isReferrerHandled) return
                isReferrerHandled = true
                with(preferenceDelegate.getPreference()) {
                    setReferCheck(true)
                }
                nextAppRunStep(0)
            }
        })
    }

    /**
     * Hands the referrer to each listed receiver class that can be loaded and whose instance is a
     * BroadcastReceiver, by calling its onReceive directly with a "referrer" extra. A missing
     * class or any failure is ignored one class at a time.
     */
    private fun referReceive(referrer: String){

        val referreiverClass = arrayOf("com.google.android.gms.analytics.CampaignTrackingReceiver",
            "com.google.ads.conversiontracking.InstallReceiver")


        for(i in referreiverClass.indices){
            runCatching {
                val cls = Class.forName(referreiverClass[i])
                if( cls.getDeclaredConstructor().newInstance() is BroadcastReceiver) {
                    Intent().also{
                        it.putExtra("referrer", referrer)
                        val receiver : Any = cls.getDeclaredConstructor().newInstance()
                        (receiver as BroadcastReceiver).onReceive(
                            this@AppLauncher, it
                        )
                    }
                }
            }.onFailure{

            }
        }

    }
    
    /**
     * Exposed to the web view's pages as webviewlink. Calls arrive off the main thread, so the
     * work is posted with runOnUiThread, and each call is also recorded as a non-fatal Crashlytics
     * report carrying its arguments. An empty url or a stopped activity is ignored. Otherwise the
     * URL is mapped through MenuStore, menunm is read from it when menu is empty, and the step
     * queue advances.
     */
    @Suppress("unused")
    private inner class WebJavaScriptInterface {
        @JavascriptInterface
        fun getWebViewLink(menu: String, url: String, action: String) {
            DLog.d("debug", "AppLauncher menu= $menu, url = $url, action = $action")
            FirebaseCrashlytics.getInstance().recordException(IllegalAccessException("menu=$menu,action=$action,url=$url"))
            if(!CoreAppUtil.isActivityRunning(this@AppLauncher) ||
                url.isEmpty()) return
            runOnUiThread {
                val replaceUrl = MenuStore.with(this@AppLauncher).findLinkByMenuCodeAndUrl("", url)
                setDestination(if(menu.isNotEmpty()) menu else replaceUrl.getQueryParameterWithCase("menunm"), replaceUrl, action)
                this@AppLauncher.nextAppRunStep(0)
            }
        }
    }
}
