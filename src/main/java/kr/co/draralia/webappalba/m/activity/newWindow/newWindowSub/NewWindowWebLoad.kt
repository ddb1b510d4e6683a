/*
 * Hosts one WebView in a new-window screen, turning JavaScript bridge calls, local broadcasts and
 * event-bus events into navigation, reloads, downloads, video-call room lookups and full-page
 * captures. create must run first: it sets every lateinit field, builds the view, registers the
 * receivers, observes the activity lifecycle and starts collecting events. Requests that touch the
 * view (close, capture, reload) are sent through uiHandler under the message codes that
 * handleMessage switches on. A capture moves the WebView into webviewCaptureContainer, waits for a
 * layout pass, draws the container into a bitmap, saves it and moves the view back. On ON_DESTROY,
 * destroy undoes the registrations.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreAppUtils
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UiUtilities
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import java.io.Serializable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activity.newWindow.NewWindowManager
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.customview.CommonWebView
import kr.co.draralia.webappalba.m.databinding.NewWindowWebLayoutBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.receivers.WebBroadcastReceiver
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.addDefaultParams
import kr.co.draralia.webappalba.m.utils.containWithCase
import kr.co.draralia.webappalba.m.utils.getQueryParameterWithCase
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.loadScript
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.tryStartActivity
import kr.co.draralia.webappalba.m.utils.unRegister
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * One instance serves as the listener for layout changes, lifecycle events, JavaScript data,
 * reload broadcasts, clicks and back presses, so `this` is what gets registered and unregistered
 * in each place.
 */
class NewWindowWebLoad : NewWindowManager.NewWindowDataListener, CommonWebView.JavaScriptDataListener, WebReloadBroadCastReceiver.WebReloadListener, OnBackPressCompat, View.OnClickListener, View.OnLayoutChangeListener, LifecycleEventObserver {

    private lateinit var binding: NewWindowWebLayoutBinding
    private lateinit var activity: Activity
    private lateinit var url: String
    /**
     * Carries MSG_CLOSE_APPLY, MSG_CAPTURE, FILE_SAVE and the 65480 reload code that handleMessage
     * switches on.
     */
    private lateinit var uiHandler: WeakReferenceHandler<NewWindowWebLoad>
    private lateinit var webView: CommonWebView
    /**
     * Created with the instance; it gets its listener and registration only in setLocalManagerReg.
     */
    private val webReloadBroadCastReceiver: WebReloadBroadCastReceiver = WebReloadBroadCastReceiver()
    /**
     * Late-initialized because its constructor takes the WebView, which exists only after
     * initView.
     */
    private lateinit var webBroadcastReceiver: WebBroadcastReceiver
    /**
     * Scroll offset saved before a capture and put back by restoreWebView, once the view is back
     * in its own container.
     */
    private var currentScrollY = 0
    /**
     * Reloads the current page on the video-call list action; registered in setLocalManagerReg and
     * unregistered in destroy.
     */
    private val videoCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "kr.co.draralia.webappalba.m.VIDEO_CALL_LIST_RELOAD" -> {
                    webView.reload()
                }
            }
        }
    }

    /**
     * Message codes for uiHandler; webReload sends 65480, which has no constant here.
     */
    companion object {
        private const val MSG_CLOSE_APPLY = 300
        private const val MSG_CAPTURE = 400
        private const val FILE_SAVE = 500
    }

    override fun create(activity: Activity, fragmentManager: FragmentManager, viewDataBinding: ViewDataBinding, url: String) {
        // With any other binding type this returns before setting anything, so no view, receiver
        // or subscription is set up.
        binding = (viewDataBinding as? NewWindowWebLayoutBinding) ?: return
        this.activity = activity
        // Default params are added only here; setUrl stores its argument unchanged.
        this.url = url.addDefaultParams()
        uiHandler = WeakReferenceHandler(this)
        initView()
        // Must follow initView, because WebBroadcastReceiver is constructed with the WebView.
        setLocalManagerReg()
        (this.activity as? ComponentActivity)?.lifecycle?.addObserver(this)
        // 이벤트 버스 구독
        (activity as? ComponentActivity)?.lifecycleScope?.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed;
            // collectLatest cancels a block still running when the next event arrives.
            EventBus.events
                .filterIsInstance<EventBusData>()
                .collectLatest {
                    // Leaves at once if this block was already cancelled by a newer event.
                    currentCoroutineContext().ensureActive()
                    when (it.action) {
                        "kr.co.draralia.webappalba.m.RELOADALL_BIZ" -> {
                            // Same path as a reload broadcast: a 65480 message with an empty link.
                            webReload("")
                        }
                        "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH" -> {
                            activity.finish()
                        }
                        "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" -> {
                            // CLEAR_TOP finishes any activities above an existing MainActivity in
                            // the task, this window included.
                            activity.startActivity(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            )
                        }
                    }
                }
        }
    }

    override fun setUrl(url: String) {
        // Stores the URL only; the WebView is not reloaded.
        this.url = url
    }

    override fun getUrl(): String {
        return url
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Acts only after the capture container has a real size; an early pass with bottom 0 keeps
        // the listener waiting for the next layout.
        if (bottom != 0 && ::webView.isInitialized) {
            // One capture per request, so later layout passes of the container are ignored.
            v.removeOnLayoutChangeListener(this)
            // 웹뷰 전체 콘텐츠 높이(px)
            val contentHeight = (webView.contentHeight * activity.resources.displayMetrics.density).toInt()
            // Waits 300 ms on Android P and later, 700 ms before, before drawing the moved view.
            webView.postDelayed({
                val captureBitmap = loadBitmapFromView(contentHeight, binding.webviewCaptureContainer)
                if (captureBitmap != null) {
                    // If saving throws, the WebView is restored and the overlay hidden here
                    // instead of through FILE_SAVE; when the activity is not a NewWindowActivity
                    // the message object is null.
                    runCatching {
                        uiHandler.sendMessage(
                            uiHandler.obtainMessage(
                                FILE_SAVE,
                                (activity as? NewWindowActivity)?.captureFileSave(captureBitmap)
                            )
                        )
                    }.onFailure {
                        AppToast.show(v.context, R.string.capture_fail)
                        restoreWebView()
                        binding.currentViewCapture.visibility = View.GONE
                    }
                } else {
                    // A null bitmap (content height 0) ends the capture without saving.
                    restoreWebView()
                    binding.currentViewCapture.visibility = View.GONE
                }
            }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 300L else 700L)
        }
    }

    /** Puts the WebView back from the capture container, as a capture ends. */
    private fun restoreWebView() {
        // Removes the listener again so this can be called from any branch, whether or not
        // onLayoutChange already removed it.
        binding.webviewCaptureContainer.removeOnLayoutChangeListener(this)
        binding.webviewCaptureContainer.removeAllViews()
        binding.webviewContainer.addView(webView)
        // Set after re-adding, so the user returns to the spot they were at before the capture.
        webView.scrollY = currentScrollY
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }

    /**
     * onInterceptWebEvent returns true on every path, so the back press is always consumed here.
     */
    override fun onBackPressed(): Boolean {
        return onInterceptWebEvent()
    }

    fun getWebView(): CommonWebView {
        return webView
    }

    private fun initView() {
        // The WebView is built in code and added to webviewContainer, which is what lets a capture
        // move it to another parent.
        webView = CommonWebView(activity)
        binding.webviewContainer.addView(webView)
        webView.setBackgroundColor(Color.WHITE)
        webView.addJavaScriptDataListener(this)
        webView.loadUrl(url)
        // The title label is shown only for the custom job list page.
        if (url.contains("CustomJobList.asp")) {
            binding.labelTitle.labelLayout.visibility = View.VISIBLE
        }
    }

    private fun webPageCapture() {
        // Without storage permission it asks first; a grant retries the capture, and a refusal
        // without a rationale shows a dialog whose callback retries only if permission is now
        // granted.
        if (!PermissionHelper2.canGrant(activity, PermissionHelper.PERMISSION_READ_STORAGE)) {
            PermissionHelper2.requestPermissions(
                activity as ComponentActivity,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_READ_STORAGE
            ) { result ->
                if (result.filter { it.value as Boolean }.isNotEmpty()) {
                    webPageCapture()
                } else {
                    if (!PermissionHelper2.shouldShowRequestPermissionRationale(
                            activity,
                            PermissionHelper.PERMISSION_READ_STORAGE
                        )
                    ) {
                        PermissionHelper2.showPermissionEnableDialog(
                            activity,
                            activity.getString(R.string.permission_guide_read_storage_allow)
                        ) {
                            if (PermissionHelper2.canGrant(activity, PermissionHelper.PERMISSION_READ_STORAGE)) {
                                webPageCapture()
                            }
                        }
                    }
                }
            }
        } else {
            val height = webView.height
            // Height 0 means the WebView is not laid out yet, so a "page loading" toast is shown
            // instead.
            if (height == 0) {
                AppToast.show(activity,
                    "페이지 로딩중입니다. 잠시만 기다려 주세요.")
            } else {

                currentScrollY = webView.scrollY
                // A still image of the visible screen is drawn first and shown over the layout
                // while the WebView is moved and redrawn.
                val captureBitmap =
                    loadBitmapFromView(
                        height,
                        binding.newWindowParent
                    )
                captureBitmap?.let {
                    binding.currentViewCapture.visibility = View.VISIBLE
                    binding.currentViewCapture.setImageBitmap(it)
                }
                // 웹뷰를 captureContainer로 이동
                binding.webviewContainer.removeAllViews()
                binding.webviewCaptureContainer.addView(webView)

                binding.webviewCaptureContainer.addOnLayoutChangeListener(this)
            }
        }
    }

    /**
     * Draws view into a bitmap of screen width by the given height; returns null for height 0 or
     * no view. ARGB_8888 takes 4 bytes per pixel, so 1080 × 5500 uses about 23.8 MB.
     */
    private fun loadBitmapFromView(
        webViewHeight: Int,
        view: View?
    ): Bitmap? {
        if (webViewHeight == 0 || view == null) return null
        val bitmap = Bitmap.createBitmap(
            activity.resources.displayMetrics.widthPixels,
            webViewHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun setLocalManagerReg() {
        // The listener is added before registering, so a broadcast received right away already
        // reaches webReload.
        webReloadBroadCastReceiver.addWebReloadListener(this)

        // RELOAD and LOGIN_VIEW_BACK go to WebReloadBroadCastReceiver; its callbacks reach
        // webReload, loginViewBack and the other listener methods here.
        webReloadBroadCastReceiver.localRegister(
            activity,
            IntentFilter("kr.co.draralia.webappalba.m.RELOAD").apply {
                addAction("kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK")
            }
        )

        webBroadcastReceiver = WebBroadcastReceiver(webView)
        // The WebBroadcastReceiver gets the apply-change, location, location-or-fail and
        // target-URL reload actions and acts on the WebView it was given.
        webBroadcastReceiver.localRegister(
            activity,
            IntentFilter("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE").apply {
                addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
                addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL")
                addAction("kr.co.draralia.webappalba.m.RELOAD_TARGET_URL")
            }
        )

        videoCallReceiver.localRegister(
            activity,
            IntentFilter("kr.co.draralia.webappalba.m.VIDEO_CALL_LIST_RELOAD")
        )
    }

    fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_CLOSE_APPLY -> {
                // Closing an apply screen uses the same path as the back button.
                if (!onInterceptWebEvent()) {
                    activity.finish()
                }
            }
            MSG_CAPTURE -> {
                // A request that arrives while a capture is running is ignored.
                if (webView.parent !== binding.webviewCaptureContainer) {
                    webPageCapture()
                }
            }
            FILE_SAVE -> {
                // Order matters: the view is restored before the overlay fades 300 ms later, then
                // the saved file is scanned and the page is told through savedSnapshot.
                restoreWebView()
                binding.currentViewCapture.postDelayed({
                    binding.currentViewCapture.visibility = View.GONE
                }, 300)
                val mediaScanner = MediaScanner()
                // msg.obj is the path returned by captureFileSave.
                mediaScanner.mediaScanning(msg.obj as String)
                webView.post {
                    webView.loadScript("javascript:savedSnapshot()")
                }
            }
            65480 -> {
                // Reload requests from webReload; msg.obj is the link passed in, possibly empty or
                // null.
                AppUtils.loadUrlOrReload(webView, msg.obj)
            }
        }
    }

    /**
     * 뒤로가기 처리. 작성 화면에서는 웹 레이어를 먼저 닫는다.
     */
    private fun onInterceptWebEvent(): Boolean {
        // Pages other than resume registration, resume modification and job registration simply go
        // back in history or close the window.
        val uri = webView.url ?: ""
        if (!uri.contains("/person/resume/Regist.asp")
            && !uri.contains("/person/resume/Modify.asp")
            && !uri.contains("/biz/JobRegist.asp")
        ) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                activity.finish()
            }

            return true
        }
        // On an editor page whose URL has a fragment, e.g. ".../biz/JobRegist.asp#step2", history
        // navigation is tried first.
        if (uri.contains("#")) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        // Otherwise the page is asked to close its own layer; the job editor uses its
        // temporary-save layer script instead.
        val js = if (uri.contains("/biz/JobRegist.asp")) {
            "javascript:callNativeTemporaryLayer()"
        } else {
            "javascript:closeLayer()"
        }
        // The result arrives later, so the activity is checked again; any answer other than "true"
        // means the page did not handle it, and it goes back or finishes.
        UiUtilities.webScriptLoad(webView, js) { result ->
            if (!TextUtils.equals(result, "true")) {
                if (CoreAppUtils.isActivityRunning(activity)) {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        activity.finish()
                    }
                }
            }
        }

        return true

    }

    /**
     * 리소스 해제
     */
    private fun destroy() {
        // Undoes create: the JavaScript listener, all three local receivers, the download receiver
        // from FileManager and the lifecycle observer.
        webView.removeJavaScriptDataListener(this)
        webReloadBroadCastReceiver.removeListener(this)
        webReloadBroadCastReceiver.unRegister(activity)
        webBroadcastReceiver.unRegister(activity)
        videoCallReceiver.unRegister(activity)
        FileManager.unregisterReceiver(activity)
        (activity as? ComponentActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * One scanner per saved file: it connects on first use, scans the path once connected and
     * disconnects when the scan completes.
     */
    inner class MediaScanner {
        var mediaScanner: MediaScannerConnection? = null
        fun mediaScanning(path: String) {
            if (mediaScanner == null) {
                mediaScanner = MediaScannerConnection(
                    activity,
                    object : MediaScannerConnection.MediaScannerConnectionClient {
                        override fun onMediaScannerConnected() {
                            mediaScanner?.scanFile(path, null)
                        }

                        override fun onScanCompleted(
                            path: String?,
                            uri: Uri?
                        ) {
                            if (mediaScanner != null && mediaScanner?.isConnected() == true) {
                                mediaScanner?.disconnect()
                            }
                        }
                    }).apply { connect() }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only back_arrow is handled; it closes the window.
            R.id.back_arrow -> activity.finish()
        }
    }

    /**
     * Listener callbacks this window does not act on.
     */
    override fun webLoadUrl(menuName: String, url: String) {
    }

    override fun webReload(link: String?) {
        uiHandler.sendMessage(uiHandler.obtainMessage(65480, link))
    }

    override fun homeMove() {
    }

    override fun loginViewBack() {
    }

    override fun homeBackGroundLoad() {
    }

    override fun getJavaScriptData(menuName: String, url: String, action: String) {
        // The four-argument form with an empty menu code.
        getJavaScriptData(menuName, url, action, "")
    }

    override fun getJavaScriptData(menuName: String, url: String, action: String, menuCD: String) {
        // NEW_WINDOW_TITLE becomes CLOSE_WINDOW_LINK, which has no case below and so reaches the
        // link handling further down.
        val navigateId = when (action) {
            "NEW_WINDOW_TITLE" -> {
                "CLOSE_WINDOW_LINK"
            }
            else -> action
        }

        // Actions that change the view go through uiHandler; downloads and the apply popup are
        // handled at once, and each returns before the link handling.
        when (navigateId) {
            "CLOSE_APPLY" -> {
                uiHandler.sendEmptyMessage(MSG_CLOSE_APPLY)
                return
            }
            "FILE_DOWNLOAD" -> {
                download(menuName, url, action, menuCD)
                return
            }
            "saveSnapshot" -> {
                uiHandler.sendEmptyMessage(MSG_CAPTURE)
                return
            }
            "IMG_DOWNLOAD" -> {
                download(menuName, url, action, menuCD)
                return
            }
            "OPEN_APPLY" -> {
                val tempUri = Uri.parse(url)
                // The popup opens only when the URL has a non-empty adid; its reload callback
                // refreshes this page after an application.
                val adid = tempUri.getQueryParameterWithCase("adid")
                if (adid.isNotEmpty()) {
                    val jobListApplyPopUp = JobListApplyPopUp(activity, "", "")
                    jobListApplyPopUp.requestJobDetail(adid)
                    jobListApplyPopUp.setViewReloadListener(object :
                        JobListApplyPopUp.ViewReloadListener {
                        override fun reload() {
                            webView.reload()
                        }
                    })
                }
                return
            }
        }
        // 화상 면접방 링크는 방 정보를 조회, 그 외는 메뉴 링크로 이동
        when {
            url.containWithCase("/viv/vivRoom.asp") -> {
                // Shared params are cleared before getInstance builds the request, so only the
                // room number is set for this call.
                HttpParams.clear()
                val requestCode: String = HttpHandlers.RoomInfoData::class.java.name
                val params: HttpParams = HttpParams.getInstance(activity, Bundle())
                params.rno = url.getQueryParameterWithCase("rno")
                val httpProvider = HttpProvider(requestCode, params)
                httpProvider.setReceiver(this)
                HttpHandler.getInstance().sendAsyncHttp(httpProvider)
            }
            else -> {
                // The link is looked up by menu code and URL in MenuStore, then passed with the
                // action to postScript.
                val onAppLaunchMenu = MenuStore.with(activity).findLinkByMenuCodeAndUrl(menuCD, url)
                activity.postScript(menuName, onAppLaunchMenu, action)
            }
        }
    }

    private fun download(menuName: String, url: String, action: String, menuCD: String) {
        // Same permission flow as webPageCapture, retrying the download with the same arguments
        // once permission is granted.
        if (!PermissionHelper2.canGrant(activity, PermissionHelper.PERMISSION_READ_STORAGE)) {
            PermissionHelper2.requestPermissions(
                activity as ComponentActivity,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_READ_STORAGE
            ) { result ->
                if (result.values.contains(true)) {
                    download(menuName, url, action, menuCD)
                } else {
                    if (!PermissionHelper2.shouldShowRequestPermissionRationale(
                            activity,
                            PermissionHelper.PERMISSION_READ_STORAGE
                        )
                    ) {
                        PermissionHelper2.showPermissionEnableDialog(
                            activity,
                            activity.getString(R.string.permission_guide_read_storage_allow)
                        ) {
                            if (PermissionHelper2.canGrant(activity, PermissionHelper.PERMISSION_READ_STORAGE)) {
                                download(menuName, url, action, menuCD)
                            }
                        }
                    }
                }
            }
        } else {
            // 다운로드 시작
            FileManager.startFileDownload(url, activity)
            // The receiver registered here is unregistered in destroy.
            FileManager.registerReceiver(activity)
        }
    }

    private fun success(response: Response) {
        // Only room-info responses are handled; a result code of 1 opens VideoCallActivity with
        // the whole response as the roomInfo extra, and any other code shows resulttext.
        if (response is ResponseRoomDataLoader) {
            val roomInfo = response as ResponseRoomDataLoader
            DLog.d("TEST", "response.resultcode :" + roomInfo.resultcode)
            when (roomInfo.resultcode) {
                1 -> {
                    Intent().apply {
                        putExtra("roomInfo", response as Serializable)
                        setClass(activity, VideoCallActivity::class.java)
                        activity.tryStartActivity(this)
                    }
                }
                else -> {
                    AppToast.show(activity, roomInfo.resulttext)
                }
            }
        }
    }

    private fun fail(response: Response) {
        // Every failure is logged, but only a failed room-info request shows the server connection
        // message.
        DLog.d("TEST", "fail " + response.javaClass.simpleName)

        if (response is ResponseRoomDataLoader) {
            AppToast.showLong(activity, R.string.msg_fail_connect_server)
        }
    }
}
