/*
 * Hosts a web page in a new-window layout and turns requests from the page, local broadcasts and
 * the event bus into messages handled on a weak-reference handler. openWindow must run first: it
 * stores the binding and activity, creates the handler, builds the web view into rightFrame, and
 * registers the receivers, the lifecycle observer and the event-bus subscription that the other
 * methods rely on. Page actions flow from onDataReceived into handleMenuAction, which sends
 * handler codes (300 to close, 400 to snapshot) or starts downloads, popups, room requests or
 * scripts. A snapshot moves the web view from rightFrame to leftFrame, waits for a layout pass,
 * draws leftFrame at full content height, then code 500 moves it back. On the activity's
 * ON_DESTROY the listeners, receivers and observer are released.
 */
package kr.co.draralia.webappalba.m.common

import android.annotation.SuppressLint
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
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import java.io.Serializable
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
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
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.appendAppParams
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.loadContent
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Acts as data listener, reload listener, back handler, click listener, layout listener and
 * lifecycle observer at once, so every place that registers this instance has a matching removal
 * in releaseResources or restoreWebView.
 */
class NewWindowWebLoad : NewWindowManager(),
    CommonWebView.JavaScriptDataListener,
    WebReloadBroadCastReceiver.WebReloadListener,
    OnBackPressCompat, View.OnClickListener,
    View.OnLayoutChangeListener,
    LifecycleEventObserver {

    /**
     * setUpWebView reads this only once, so setUrl has to be called before openWindow for the page
     * to load it.
     */
    private var currentUrl: String = ""
    private lateinit var binding: NewWindowWebLayoutBinding
    /**
     * Assigned only in setUpWebView, and only when an activity is set; any access before a
     * successful openWindow throws.
     */
    lateinit var webView: CommonWebView
        private set
    private lateinit var webBroadcastReceiver: WebBroadcastReceiver
    /**
     * Messages are sent through this handler with the codes that handleMessage switches on.
     */
    private lateinit var uiHandler: WeakReferenceHandler<NewWindowWebLoad>

    private var activity: Activity? = null

    fun setUrl(url: String) {
        currentUrl = url.appendAppParams
    }

    /**
     * Recorded in showSnapshot before the web view leaves rightFrame and reapplied in
     * restoreWebView, so the page comes back at the position the user left.
     */
    private var savedScrollY: Int = 0

    private val reloadReceiver = WebReloadBroadCastReceiver()
    /**
     * Registered only for the video-call reload action, so the action check here only guards
     * against other intents reaching it.
     */
    private val videoCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "kr.co.draralia.webappalba.m.VIDEO_CALL_LIST_RELOAD") {
                webView.reload()
            }
        }
    }

    /**
     * A binding of another type makes this return before activity is set, so nothing is built and
     * releaseResources later does nothing. The order matters: activity is needed by setUpWebView,
     * and the web view must exist before registerReceivers hands it to WebBroadcastReceiver.
     */
    override fun openWindow(activity: Activity, fragmentManager: FragmentManager, viewDataBinding: ViewDataBinding) {
        val newBinding = viewDataBinding as? NewWindowWebLayoutBinding ?: return
        this.binding = newBinding
        this.activity = activity
        uiHandler = WeakReferenceHandler(this)
        setUpWebView()
        registerReceivers()

        //lifecycle observe
        (this.activity as? ComponentActivity)?.lifecycle?.addObserver(this)

        //eventbus
        (activity as? ComponentActivity)?.lifecycleScope?.launch {
            // The collecting coroutine runs in the activity's lifecycleScope, so the subscription
            // is tied to that activity's lifecycle.
            EventBus.subscribe<EventBusData> { event ->
                when (event.action) {
                    "kr.co.draralia.webappalba.m.RELOADALL_BIZ" -> {
                        // Takes the same handler path as any reload, as code 65480 with an empty
                        // link.
                        onReload("")
                    }
                    "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH" -> {
                        activity.finish()
                    }
                    "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" -> {
                        activity.finish()
                    }
                    "kr.co.draralia.webappalba.m.CLOSE_WINDOW_RELOAD" -> {
                        // Several windows can be open at once; only the one whose activity hash
                        // code matches the "hashcode" in the pack reloads, and the others ignore
                        // the event.
                        if (event.pack != null && event.pack.getInt("hashcode") == activity.hashCode()) {
                            DLog.debug("TEST","AA")
                            // A pack without "link" reloads with an empty link.
                            val url: String = event.pack.getString("link","")
                            onReload(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped entirely when no activity is set, leaving webView uninitialized. The web view starts
     * in rightFrame, which is where it sits whenever no snapshot is in progress.
     */
    private fun setUpWebView() {
        activity?.let { act ->
            webView = CommonWebView(act)
            binding.rightFrame.addView(webView)
            webView.setBackgroundColor(Color.WHITE)
            webView.addDataListener(this)
            webView.loadUrl(currentUrl)

            // Only pages whose URL contains "/CustomJobList" show the first title image; it is
            // never hidden again here.
            if(currentUrl.containsIgnoreCase("/CustomJobList")) {
                binding.titleBinding.firstImage.visibility = View.VISIBLE
            }
        }
    }

    /** 특정 뷰를 Bitmap으로 그리는 공통 메서드 */
    private fun captureBitmap(height: Int, target: View?): Bitmap? {
        // The width is the screen width, not the target's width. For example, height 2400 on a
        // 1080-pixel-wide screen gives a 1080 by 2400 ARGB_8888 bitmap of 1080 × 2400 × 4 =
        // 10,368,000 bytes.
        if (height == 0 || target == null) return null

        val width = activity?.resources?.displayMetrics?.widthPixels ?: return null

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            target.draw(canvas)
        }
    }

    /**
     * Codes: 300 close, 400 start snapshot, 500 snapshot saved, 65480 reload.
     */
    @SuppressLint("unused")
    fun handleMessage(msg: Message) {
        when (msg.what) {
            // close requested by the page
            300 -> {
                // handleBackPress returns true on every path, so a close request behaves exactly
                // like a back press: it goes back in history or finishes inside that method.
                if (!handleBackPress()) activity?.finish()
            }
            // take a snapshot of the page
            400 -> {
                showSnapshot()
            }
            // snapshot saved, msg.obj is the saved file path
            500 -> {
                // The web view is moved back first, while the overlay image keeps the captured
                // screen visible for another 300 ms; then the saved file is scanned and the page's
                // savedSnapshot script runs after the view is re-attached.
                restoreWebView()

                binding.closeButton.postDelayed({
                    hideSnapshot(this)
                }, 300)

                val mediaScanner = MediaScanner()
                mediaScanner.scanFile(msg.obj as String)

                webView.post {
                    callSavedSnapshot(this)
                }
            }
            // reload with the given link
            65480 -> {
                // msg.obj is whatever link onReload received, possibly null or empty.
                AppUtils.loadUrlInto(webView, msg.obj)
            }
        }
    }

    /**
     * A download receiver is registered on every call; releaseResources unregisters it once on
     * destroy.
     */
    private fun downloadFile(url: String) {
        activity?.let { activity ->
            FileManager.downloadWithGuessedName(url,activity)
            FileManager.registerDownloadReceiver(activity)
        }
    }

    /**
     * Works in two stages: this method shows the visible screen as an overlay and moves the web
     * view into leftFrame, and onLayoutChange finishes once leftFrame has been laid out.
     */
    private fun showSnapshot() {
        activity?.let {
            // A zero height means the page has not been laid out yet, so only a toast is shown and
            // nothing moves.
            if (webView.height == 0) {
                AppToast.showShortToast(it, "페이지 로딩중입니다. 잠시만 기다려 주세요.")
                return
            }
            // A request that comes while a snapshot is being taken is ignored.
            if (webView.parent === binding.leftFrame) return
            savedScrollY = webView.scrollY
            val webViewHeight = webView.height

            // When capture yields no bitmap the overlay stays hidden, but the web view still moves
            // and the snapshot continues.
            captureBitmap(webViewHeight, binding.contentLayout)?.let { bitmap ->
                binding.closeButton.visibility = View.VISIBLE
                binding.closeButton.setImageBitmap(bitmap)
            }
            binding.rightFrame.removeAllViews()
            binding.leftFrame.addView(webView)
            // Removed again in onLayoutChange after the first usable layout, and in
            // restoreWebView.
            binding.leftFrame.addOnLayoutChangeListener(this)
        }
    }

    /**
     * Handle back press.
     */
    private fun handleBackPress(): Boolean {
        // A null URL counts as empty and falls through to plain history navigation.
        val url = webView.url ?: ""
        when {
            // On the resume registration and edit pages and the job registration page, the page
            // itself gets the first chance to handle back.
            url.containsIgnoreCase("/person/resume/Regist") || url.containsIgnoreCase("/person/resume/Modify") || url.containsIgnoreCase("/biz/Jobregist") -> {
                // A URL with a fragment goes back in history first, when history exists, without
                // calling the page script.
                if(url.contains("#")) {
                    if (webView.canGoBack()) {
                        webView.goBack()
                        return true
                    }
                }
                val jsFunction = if(url.containsIgnoreCase("/biz/JobRegist")) {
                    "javascript:callNativeTemporaryLayer()"
                } else {
                    "javascript:closeLayer()"
                }
                // The callback runs later, so the activity is checked again; only when the
                // script's result is not exactly "true" does it go back or finish.
                UIUtil.evaluateScriptWithCallback(webView, jsFunction) { result ->
                    if (result != "true" && CoreAppUtil.isActivityAvailable(activity)) {
                        if (webView.canGoBack()) webView.goBack() else activity?.finish()
                    }
                }
            }
            else -> {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity?.finish()
                }
            }
        }
        // Always true, so callers never fall back to default back handling.
        return true
    }

    /**
     * These menu callbacks do nothing in a new window.
     */
    override fun onMoreLoadUrl(menuName: String, url: String) {}

    override fun onHomeBack() {}

    override fun onHomeMove() {}

    override fun onLoginViewBack() {}

    /**
     * Handle reload.
     */
    override fun onReload(link: String?) {
        // Routed through uiHandler as code 65480 instead of loading directly, so receivers and the
        // event bus all reach the web view through handleMessage.
        uiHandler.sendMessage(uiHandler.obtainMessage(65480, link))
    }

    override fun onClick(v: View) {
        when(v.id) {
            // close_button is the image view that shows the snapshot overlay; tapping it finishes
            // the activity.
            R.id.close_button -> {
                activity?.finish()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return handleBackPress()
    }

    /**
     * Handle data received.
     */
    override fun onDataReceived(menuName: String, url: String, action: String) {
        // No menu code comes with page data, so handleMenuAction gets an empty one.
        handleMenuAction(menuName,url, action,"")
    }

    fun handleMenuAction(menuName: String, url: String, action: String, menuCD: String) {
        activity?.let { activity ->
            var newAction = action
            // The rename only changes which branch runs; "CLOSE_WINDOW_LINK" has no branch of its
            // own, so it lands in else, which still passes the original action on.
            if(action == "NEW_WINDOW_TITLE") {
                newAction = "CLOSE_WINDOW_LINK"
            }
            when (newAction) {
                "CLOSE_APPLY" -> uiHandler.sendEmptyMessage(300)
                "FILE_DOWNLOAD",
                "IMG_DOWNLOAD" -> {
                    downloadFile(url)
                }
                "saveSnapshot" -> uiHandler.sendEmptyMessage(400)
                "OPEN_APPLY" -> {
                    val uri = Uri.parse(url)
                    val param = uri.getQueryParam("adid")
                    // A popup is made only when the URL carries a non-empty "adid"; its reload
                    // callback reloads this web view.
                    if(param.isNotEmpty()) {
                        val up = JobListApplyPopUp(activity, "", "")
                        up.requestJobDetail(param)
                        up.setViewReloadListener(object : JobListApplyPopUp.ViewReloadListener {
                            override fun onReload() {
                                webView.reload()
                            }
                        })
                    }
                }
                else -> if(url.containsIgnoreCase("/viv/vivRoom")) {
                    HttpParams.clear()
                    val name = HttpHandlers.RoomInfoData::class.java.name
                    val data = Bundle()
                    val p = HttpParams.getInstance(activity,data)
                    p.rno = url.getUrlParam("rno")
                    val provider = HttpProvider(name,p)
                    provider.setCallbackTarget(this)
                    HttpHandler.instance.start(provider)
                } else {
                    // Every other action runs through the activity with a URL resolved from the
                    // menu code, which is empty when called from onDataReceived.
                    activity.runScriptOnActivity(menuName, MenuStore.obtain(activity).resolveMenuUrl(menuCD, url), action)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Only ON_DESTROY is handled; other lifecycle events are ignored.
                releaseResources()
            }
            else -> {}
        }
    }

    /**
     * On layout change.
     */
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // A bottom of 0 means leftFrame has not been laid out; returning before removing the
        // listener lets the next layout pass try again.
        if (bottom == 0) return
        if (!::webView.isInitialized) return
        val activity = this.activity ?: return
        // Removed here so one snapshot request draws exactly once.
        v.removeOnLayoutChangeListener(this)

        // contentHeight is in CSS pixels and is scaled to device pixels: 3000 at density 2.75
        // gives 8250, so a 1080-wide bitmap needs 1080 × 8250 × 4 = 35,640,000 bytes.
        val webViewHeight = (webView.contentHeight * activity.resources.displayMetrics.density).toInt()
        // Older API levels wait 700 ms instead of 300 ms before drawing.
        val delay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 300L else 700L
        webView.postDelayed({
            sendSnapshotMessage(this, webViewHeight, activity, v)
        }, delay)
    }

    /** Moves the web view back from leftFrame into rightFrame, as a snapshot ends. */
    private fun restoreWebView() {
        binding.leftFrame.removeOnLayoutChangeListener(this)
        // leftFrame must let go of the web view first, because a view with a parent cannot be
        // added to rightFrame.
        binding.leftFrame.removeAllViews()
        binding.rightFrame.addView(webView)
        // Without this the page would not return to the position saved in showSnapshot.
        webView.scrollY = savedScrollY
    }

    /**
     * Needs webView already built, because WebBroadcastReceiver is constructed with it;
     * releaseResources unregisters all three receivers.
     */
    private fun registerReceivers() {
        activity?.let { activity ->
            reloadReceiver.addListener(this)
            val filter = IntentFilter("kr.co.draralia.webappalba.m.RELOAD").apply {
                addAction("kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK")
            }
            reloadReceiver.registerLocalReceiver(activity, filter)

            // This is the only assignment, and releaseResources depends on it having happened.
            webBroadcastReceiver = WebBroadcastReceiver(webView).also {
                val filter = IntentFilter("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE").apply {
                    addAction("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
                    addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
                    addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL")
                    addAction("kr.co.draralia.webappalba.m.RELOAD_TARGET_URL")
                    addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST")
                    addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_TARGET")
                }
                it.registerLocalReceiver(activity, filter)
            }

            val videoCallFilter = IntentFilter("kr.co.draralia.webappalba.m.VIDEO_CALL_LIST_RELOAD")
            videoCallReceiver.registerLocalReceiver(activity, videoCallFilter)
        }
    }

    private fun fail(response: Response) {
        DLog.debug("TEST", "fail " + response.javaClass.simpleName)
        // Only room-info failures show a toast; other response types are only logged.
        when(response) {
            is ResponseRoomDataLoader -> {
                activity?.let { AppToast.showLongToastRes(it, R.string.error_load_room_info) }
            }
        }
    }

    private fun success(response: Response) {
        when(response) {
            is ResponseRoomDataLoader -> {
                activity?.let { activity ->
                    DLog.debug("TEST","response.resultcode :"+response.resultcode)
                    // Only a result code of 1 opens the video call screen, with the whole response
                    // passed as the "roomInfo" extra; any other code shows the server's result
                    // text.
                    if(response.resultcode != 1) {
                        AppToast.showShortToast(activity, response.resulttext)
                    } else {
                        activity.startActivityOrToastSafely(Intent().apply {
                            putExtra("roomInfo", response as Serializable)
                            setClass(activity, VideoCallActivity::class.java)
                        })
                    }
                }
            }
        }
    }

    /**
     * Does nothing when openWindow bailed out before setting activity, which is also the case
     * where webView and the receivers were never created.
     */
    private fun releaseResources() {
        activity?.let {
            webView.removeDataListener(this)
            reloadReceiver.removeListener(this)
            reloadReceiver.unregisterLocalReceiver(it)
            webBroadcastReceiver.unregisterLocalReceiver(it)
            videoCallReceiver.unregisterLocalReceiver(it)
            FileManager.unregisterDownloadReceiver(it)
            (it as? ComponentActivity)?.lifecycle?.removeObserver(this)
        }
    }

    /**
     * A new scanner is made for each saved snapshot: it connects, scans the one path with a null
     * MIME type once connected, and disconnects when the scan completes.
     */
    private inner class MediaScanner {
        private var mediaScannerConnection: MediaScannerConnection? = null
        fun scanFile(path: String) {
            if (mediaScannerConnection == null) {
                mediaScannerConnection = MediaScannerConnection(activity, object :
                    MediaScannerConnection.MediaScannerConnectionClient {
                    override fun onMediaScannerConnected() {
                        mediaScannerConnection?.scanFile(path, null)
                    }

                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        if (mediaScannerConnection != null) {
                            if (mediaScannerConnection?.isConnected == true) {
                                mediaScannerConnection?.disconnect()
                            }
                        }
                    }

                })
                mediaScannerConnection?.connect()
            }
        }
    }

    companion object {
        private fun callSavedSnapshot(load: NewWindowWebLoad) {
            // Tells the page the snapshot has been saved by running its savedSnapshot function.
            load.webView.loadContent("javascript:savedSnapshot()")
        }

        /**
         * Draws leftFrame at full page height and posts code 500 with the saved file path. An
         * exception while saving shows a toast; then, as when no bitmap could be drawn, no 500 is
         * sent and the web view goes back at once.
         */
        private fun sendSnapshotMessage(load: NewWindowWebLoad, webViewHeight: Int, activity: Activity, view: View) {
            // sent is true only when a bitmap was drawn and sending did not throw. The message's
            // object is the path from saveBitmap, or null when the activity is not a
            // NewWindowActivity.
            val sent = load.captureBitmap(webViewHeight, load.binding.leftFrame)?.let { bitmap ->
                runCatching {
                    load.uiHandler.sendMessage(load.uiHandler.obtainMessage(500, (activity as? NewWindowActivity)?.saveBitmap(bitmap)))
                }.onFailure {
                    AppToast.showShortToastRes(view.context, R.string.failed_to_save_image)
                }.isSuccess
            } ?: false
            if (!sent) {
                load.restoreWebView()
                hideSnapshot(load)
            }
        }

        /**
         * Only hides the overlay; the bitmap stays set on the image view until the next snapshot
         * replaces it.
         */
        private fun hideSnapshot(load: NewWindowWebLoad) {
            load.binding.closeButton.visibility = View.GONE
        }

    }
}
