/*
 * Runs one video interview screen on top of a shared RTCClient. Room data from the arguments sets
 * the server time, start time and end time; a countdown runs until the start, and then the client
 * connects and a one-second clock takes over. RTCClient callbacks turn into message codes that
 * handleMessage uses to move renderer views between the camera, hold, avatar and keypad layouts.
 * One Timer drives both the clock task and a three-second frame capture, whose bitmaps are
 * uploaded as snapshots. Extension requests share the same HTTP path, and onDestroy tears down
 * tracks, capturer, audio and timers.
 */
package kr.co.draralia.webappalba.m.videocall.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.FragmentVideoCallBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRoomExtensionUpdProc
import kr.co.draralia.webappalba.m.response.ResponseRoomSnapShot
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.getSerializableCompat
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.videocall.RTCClient
import kr.co.draralia.webappalba.m.videocall.VideoCallActivity
import kr.co.draralia.webappalba.m.videocall.apprtcutils.AppRTCAudioManager
import kr.co.draralia.webappalba.m.videocall.apprtcutils.AppRTCUtils
import kr.co.draralia.webappalba.m.videocall.callback.RtcViewRendererCallback
import kr.co.draralia.webappalba.m.widget.AppToast
import org.json.JSONObject
import org.webrtc.EglRenderer
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlin.Triple

/**
 * Acts as the RTCClient's render callback and as an EglRenderer frame listener, so it receives
 * both remote view changes and captured bitmaps.
 */
class VideoCallFragment : BindingBaseFragment<FragmentVideoCallBinding>(R.layout.fragment_video_call),
        RtcViewRendererCallback, View.OnClickListener, EglRenderer.FrameListener {

    private var rtcClient: RTCClient? = null
    /**
     * Size in pixels that holdLayout takes when the renderer shrinks into it. computeViewSize sets
     * it, and it stays 0 before that.
     */
    private var remoteViewWidth = 0f
    private var remoteViewHeight = 0f
    private var rtcInfo: VideoCallActivity.RTCInfo? = null
    private var interViewStartTimer: CountDownTimer? = null
    private var interViewCountDownTimer: CountDownTimer? = null
    private var timer: Timer? = null
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var roomData: ResponseRoomDataLoader? = null
    /**
     * All three times are epoch milliseconds. currentTime starts at the server's "now" and
     * startOffset is now minus the start time, so it is negative while waiting. Both advance by
     * 1000 on every countdown or clock tick.
     */
    private var currentTime = 0L
    private var startOffset = 0L
    private var interViewEndTime = 0L
    /**
     * Makes sure the five-minute warning is raised once per fragment.
     */
    private var extensionWarned = false
    private var clockTask: TimerTask? = null
    private var captureTask: TimerTask? = null
    private var audioManager: AppRTCAudioManager? = null
    /**
     * Sent as the snapshot in place of the camera frame while the local video track is disabled.
     */
    private var defaultBitmap: Bitmap? = null
    private var roomNo = ""
    /**
     * Carries the message codes below to handleMessage, and is also used from Timer threads to get
     * work back onto the main looper.
     */
    private val handler: WeakReferenceHandler<VideoCallFragment> = WeakReferenceHandler(this)
    private var extensionYn = ""
    private var intervieweeName = ""

    /**
     * An observer places remote renderers in keypadLayout, not avatarLayout, and skips the shrink
     * and capture steps.
     */
    private var observer = false

    companion object {
        /**
         * Message codes that handleMessage switches on.
         */
        private const val ADD_REMOTE_VIEW = 0
        private const val REMOVE_LAYOUT = 1
        private const val REMOVE_REMOTE_VIEW = 2
        private const val UPDATE_UI = 3
        private const val CAPTURE_REMOTE_VIEW = 200

        /**
         * Stores the info under "rtcInfo", the key onCreateView reads it back from.
         */
        fun newInstance(info: VideoCallActivity.RTCInfo): VideoCallFragment {
            val fragment = VideoCallFragment()
            val bundle = Bundle()
            bundle.putSerializable("rtcInfo", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs the layout work for each message code. Every message sent to ADD_REMOTE_VIEW carries a
     * SurfaceViewRenderer, and UPDATE_UI may carry a JSONObject.
     */
    fun handleMessage(msg: Message) {
        when (msg.what) {
            ADD_REMOTE_VIEW -> {
                DLog.d("TEST", "ADD_REMOTE_VIEW")

                if (observer) {
                    // Observer views get fixed 320x480 params and media-overlay z-order so several
                    // can sit in keypadLayout above the video surface.
                    val view = msg.obj as SurfaceViewRenderer
                    view.setZOrderMediaOverlay(true)
                    view.layoutParams = LinearLayout.LayoutParams(320, 480)
                    binding.keypadLayout.addView(view)
                } else {
                    val remoteView = msg.obj as SurfaceViewRenderer
                    remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                    binding.avatarLayout.addView(remoteView)
                    remoteView.bringToFront()
                }
                // Queued after the add, so REMOVE_LAYOUT sees the new child count.
                handler.sendEmptyMessage(REMOVE_LAYOUT)
            }

            REMOVE_LAYOUT -> {
                // Runs only when exactly one remote view is shown. The camera layout animates to
                // scale 1 over 400 ms, then onRemoteLayoutAnimationEnd moves the stored renderer
                // into holdLayout, and snapshot capture begins.
                if (binding.avatarLayout.childCount == 1) {
                    val layout = binding.cameraLayout
                    layout.animate().setDuration(400).scaleX(1f).scaleY(1f).withEndAction {
                        onRemoteLayoutAnimationEnd(layout)
                    }
                    startFrameCapture()
                }
            }

            REMOVE_REMOTE_VIEW -> {
                DLog.d("TEST", "REMOVE_REMOTE_VIEW")
                // Runs once the last remote view has gone. The stored renderer comes out of
                // holdLayout and goes back to full-size cameraLayout.
                if (binding.avatarLayout.childCount == 0) {
                    val layout = binding.cameraLayout
                    binding.holdLayout.visibility = View.GONE
                    binding.holdLayout.removeView(remoteRenderer)

                    // The renderer is removed before addView because a View with a parent cannot
                    // be added again; addView would throw IllegalStateException.
                    if (layout.childCount >= 1) {
                        layout.removeView(remoteRenderer)
                    }
                    layout.visibility = View.VISIBLE
                    layout.addView(remoteRenderer)
                    // speakerLayout follows muteLayout, so the muted-speaker overlay stays
                    // consistent after the move.
                    binding.speakerLayout.visibility = if (binding.muteLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    binding.speakerText.text = if (Sign.signedInfo.userType == "P") {
                        intervieweeName
                    } else {
                        layout.context?.getString(R.string.intervieweeName)
                    }
                    if (binding.addLayout.visibility == View.VISIBLE) {
                        binding.addLayout.visibility = View.GONE
                    }
                    binding.timeText.text = if (Sign.signedInfo.userType == "P") {
                        intervieweeName
                    } else {
                        layout.context?.getString(R.string.intervieweeName)
                    }
                }
            }

            UPDATE_UI -> {
                var cameraMute: Boolean? = null
                val data = msg.obj as? JSONObject
                if (data != null) {
                    // getBoolean throws JSONException if "cameramute" is absent, so the peer's
                    // info must contain it.
                    cameraMute = data.getBoolean("cameramute")
                }

                activity?.runOnUiThread {
                    cameraMute?.let { onMuteChanged(it) }
                }
            }

            CAPTURE_REMOTE_VIEW -> {
                // Each capture tick registers a listener for one full-scale frame. Removing it
                // first keeps a listener from a tick that got no frame from piling up.
                remoteRenderer?.apply {
                    removeFrameListener(this@VideoCallFragment)
                    addFrameListener(this@VideoCallFragment, 1.0f)
                }
            }
        }
    }

    /**
     * The null check stops a second schedule. The task only sends a message because it runs on the
     * Timer thread. Nothing is scheduled while timer is null, that is, before startInterViewTimer.
     */
    private fun startFrameCapture() {
        if (captureTask == null) {
            DLog.d("TEST", "capture()")
            captureTask = object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(CAPTURE_REMOTE_VIEW)
                }
            }
            timer?.scheduleAtFixedRate(captureTask, 0, 3000)
        }
    }

    /**
     * Moves the stored renderer from cameraLayout into holdLayout, sized to remoteViewWidth x
     * remoteViewHeight. It then brings bottomLayout forward so its labels stay visible over the
     * video.
     */
    private fun onRemoteLayoutAnimationEnd(layout: FrameLayout) {
        if (binding.speakerLayout.visibility == View.VISIBLE) {
            binding.speakerLayout.visibility = View.GONE
        }
        layout.visibility = View.GONE
        layout.removeView(remoteRenderer)
        val holdLayout = binding.holdLayout
        holdLayout.visibility = View.VISIBLE

        val layoutParams = holdLayout.layoutParams
        layoutParams.width = remoteViewWidth.toInt()
        layoutParams.height = remoteViewHeight.toInt()
        holdLayout.layoutParams = layoutParams

        // The renderer is removed first if holdLayout already holds one, so the addView below
        // cannot fail on a parent it already has.
        for (i in 0 until holdLayout.childCount) {
            val child: View = holdLayout.getChildAt(i)
            if (child is SurfaceViewRenderer) {
                holdLayout.removeView(remoteRenderer)
                break
            }
        }

        holdLayout.addView(remoteRenderer)

        binding.bottomLayout.bringToFront()
        // Which label gets the interviewee name and which gets the generic string depends on
        // whether userType is "P".
        if (Sign.signedInfo.userType == "P") {
            binding.statusText.text = intervieweeName
            binding.timeText.text = layout.context.getString(R.string.intervieweeName)
        } else {
            binding.statusText.text = layout.context.getString(R.string.intervieweeName)
            binding.timeText.text = intervieweeName
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Reads the RTC info from the arguments. Without info, roomNo and extensionYn stay empty
        // strings and observer stays false.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        context?.let { rtcClient = RTCClient.getOrCreate(it) }
        val info = arguments?.getSerializableCompat("rtcInfo", VideoCallActivity.RTCInfo::class.java)
        rtcInfo = info
        if (info != null) {
            roomData = info.roomDataLoader
            roomNo = info.roomDataLoader.rno
            observer = info.observer
            extensionYn = info.roomDataLoader.extensionyn
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        DLog.d("TEST", "VideoCallFragment onDestroy")
        // Timers stop first, so no clock or capture task touches the views or the client while
        // they are being released.
        stopAllTimers()
        rtcClient?.let {
            val localVideoTrack = it.videoTrack
            localVideoTrack?.let { videoTrack ->
                val localRenderer = it.localRenderer
                if (localRenderer != null) {
                    localRenderer.removeFrameListener(this)
                    localRenderer.release()
                    it.localRenderer = null
                }
                videoTrack.removeSink(it.videoSink)
                it.videoSink = null
                videoTrack.setEnabled(false)
                it.videoTrack = null
            }

            val videoCapturer = it.videoCapturer
            if (videoCapturer != null) {
                videoCapturer.stopCapture()
                videoCapturer.dispose()
                it.videoCapturer = null
            }

            audioManager?.let { am ->
                am.close()
                audioManager = null
            }

            it.disconnectAll()
            if (it.signaling != null) {
                it.signaling = null
                DLog.d("TEST", "signaling : " + it.signaling)
            }
        }

        // Clears both layouts, so any renderer they still hold is dropped from the view tree.
        binding.holdLayout.removeAllViews()
        binding.cameraLayout.removeAllViews()
    }

    /**
     * Timer.cancel drops every task scheduled on it. The individual tasks are also cancelled and
     * nulled so later checks see them as gone.
     */
    private fun stopAllTimers() {
        cancelStartCountDownTimer()
        cancelFinishCountDownTimer()
        timer?.let {
            it.cancel()
            timer = null
        }
        clockTask?.let {
            it.cancel()
            clockTask = null
        }
        cancelCaptureTask()
    }

    /**
     * Both messages go through the same handler queue in order, so the view is added before its
     * mute state is applied.
     */
    override fun onUserViewReady(view: View, userInfo: JSONObject) {
        handler.sendMessage(handler.obtainMessage(ADD_REMOTE_VIEW, view))
        handler.sendMessage(handler.obtainMessage(UPDATE_UI, userInfo))
    }

    /**
     * The view is removed on the UI thread, and snapshot capture stops with it.
     */
    override fun onViewAttached(view: View) {
        activity?.runOnUiThread {
            removeRemoteView(view)
        }
        cancelCaptureTask()
    }

    /**
     * Outside observer mode, REMOVE_REMOTE_VIEW follows the removal so the layout can be restored
     * once avatarLayout is empty.
     */
    private fun removeRemoteView(view: View) {
        if (observer) {
            binding.keypadLayout.removeView(view)
        } else {
            binding.avatarLayout.removeView(view)
            handler.sendEmptyMessage(REMOVE_REMOTE_VIEW)
        }
    }

    override fun onViewDetached(view: View) {
        // This view becomes the renderer that handleMessage and onRemoteLayoutAnimationEnd later
        // move between cameraLayout and holdLayout.
        remoteRenderer = view as SurfaceViewRenderer
        binding.cameraLayout.addView(view)
    }

    /**
     * The peer sends the new end date. If it fails to parse, the old end time stays, but the popup
     * is still shown.
     */
    override fun onDataReceived(data: String) {
        AppRTCUtils.parseDate(data)?.let {
            interViewEndTime = it.time
        }

        activity?.runOnUiThread {
            showStartMessagePopup()
        }
    }

    private fun showStartMessagePopup() {
        showMessagePopup(R.string.dialog_alba_title, R.string.confirm, R.string.message_interview_extended, true)
    }

    /**
     * Hands off to onAdminDisconnect on the UI thread.
     */
    override fun onCallStarted() {
        activity?.let {
            DLog.d("TEST", "roomTerminate")
            it.runOnUiThread {
                onAdminDisconnect()
            }
        }
    }

    /**
     * Logs a tracking event and tears down the call. It then shows a non-cancelable popup titled
     * ok, whose right button finishes the activity.
     */
    private fun onAdminDisconnect() {
        val params = HashMap<String, String>()
        params.put("category1", "화상면접서비스 - 예시서비스")
        params.put("category2", "ADMIN DISCONNECT")
        AlbaTracker.getInstance().trackPageUrl("/viv/Room", params)
        onDestroy()
        showMessagePopup(R.string.dialog_alba_title, R.string.confirm, R.string.ok, false)
    }

    /**
     * When unmuted, the avatar is brought forward over solid backgrounds. When muted, the
     * addLayout placeholder replaces the avatar, with gradients only if both holdLayout and
     * muteLayout are visible.
     */
    override fun onMuteChanged(muted: Boolean) {
        if (!muted) {
            binding.avatarLayout.bringToFront()
            binding.holdLayout.setBackgroundColor(Color.BLACK)
            binding.bottomLayout.setBackgroundColor(0x66000000)
        } else {
            binding.addLayout.bringToFront()
            if (binding.holdLayout.visibility == View.VISIBLE
                    && binding.muteLayout.visibility == View.VISIBLE) {
                binding.holdLayout.setBackgroundResource(R.drawable.shape_gradient_top)
                binding.bottomLayout.setBackgroundResource(R.drawable.shape_gradient_bottom)
            } else {
                binding.holdLayout.setBackgroundColor(Color.BLACK)
                binding.bottomLayout.setBackgroundColor(0x66000000)
            }
        }

        binding.addLayout.visibility = if (muted) View.VISIBLE else View.GONE
        binding.avatarLayout.visibility = if (muted) View.GONE else View.VISIBLE
        binding.cameraText.text = if (Sign.signedInfo.userType == "P") {
            context?.getString(R.string.intervieweeName)
        } else {
            intervieweeName
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            val viewId = it.id
        }
    }

    /**
     * Only logs the device change.
     */
    private fun onAudioManagerDevicesChanged(device: AppRTCAudioManager.AudioDevice, availableDevices: Set<*>) {
        DLog.d("VideoCallFragment", "onAudioManagerDevicesChanged: " + availableDevices + ", selected: " + device)
    }

    /**
     * Order matters here. Sizes and times must be set before checkInterViewStart reads startOffset
     * and possibly connects, and the client must already render into this fragment. The audio
     * manager is created even when the binding is not ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.d("TEST", "onViewCreated")
        if (isBindingInitialized()) {
            defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_profile_wait)
            initRtcClient()
            updateVideoVisibility()

            computeViewSize()
            updateTimeValues()
            checkInterViewStart()

            binding.timeText.setOnClickListener(this)
            binding.timerText.setOnClickListener(this)

            updateIntervieweeName()
        }

        audioManager = AppRTCAudioManager.create(context)
        audioManager?.setDeviceListener { audioDevice, set ->
            this.onAudioManagerDevicesChanged(audioDevice, set)
        }
    }

    private fun updateVideoVisibility() {
        if (observer) {
            binding.keypadLayout.visibility = View.VISIBLE
            binding.avatarLayout.visibility = View.GONE
        } else {
            binding.keypadLayout.visibility = View.GONE
            binding.avatarLayout.visibility = View.VISIBLE
        }
    }

    private fun computeViewSize() {
        // For example, a 1080 px wide screen gives 360 px width and 360 * 640 / 480 = 480 px
        // height.
        remoteViewWidth = requireContext().resources.displayMetrics.widthPixels.toFloat() / 3
        remoteViewHeight = remoteViewWidth * 640 / 480
    }

    private fun initRtcClient() {
        if (context == null) {
            return
        }

        rtcClient?.apply {
            // Registers this fragment for renderer callbacks before any connect. Then it passes
            // the ICE server list from rtcInfo, when one is present.
            startRendering(this@VideoCallFragment)

            // Update RTC information if available
            rtcInfo?.list?.let {
                @Suppress("UNCHECKED_CAST")
                updateIceServers(it as ArrayList<ResponseTurnServerData.IceServer>)
            }

        }
    }

    /**
     * OK only dismisses the dialog. "dontShowAgain" also saves the flag that checkInterViewStart
     * checks, so the guide is not shown again.
     */
    private fun showCameraGuideDialog() {
        val activity = activity ?: return
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.popup_video_guide, null)
        val popupViewContainer = dialogView.findViewById<ViewGroup>(R.id.popupViewContainer)!!
        val dialog = Dialog(activity, R.style.AlbaTheme_Dialog)

        val layout = inflater.inflate(R.layout.popup_video_guide_check, popupViewContainer, false)
        layout.findViewById<TextView>(R.id.buttonOK)!!.setOnClickListener { dismissDialog(dialog, it) }

        val textView = layout.findViewById<TextView>(R.id.dontShowAgain)!!
        textView.setText(SpannableString(textView.getText().toString()))
        textView.setOnClickListener { dismissAndSkipGuide(dialog, it) }
        popupViewContainer.addView(layout)

        dialog.setContentView(dialogView)
        dialog.show()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun dismissAndSkipGuide(dialog: Dialog, view: View) {
        dialog.dismiss()
        AlbaSharedPref.getInstance(dialog.context).setVideoCallGuide(true)
    }

    /**
     * startOffset is set only if both "now" and the start date parse. For example, now 10:00:00
     * with a start at 10:05:00 gives -300000, which is a five-minute wait. The end time parses on
     * its own.
     */
    private fun updateTimeValues() {
        val roomData = roomData
        if (roomData != null) {
            AppRTCUtils.parseDate(roomData.now)?.let {
                currentTime = it.time
                AppRTCUtils.parseDate(roomData.interviewstartdt)?.let { startDate ->
                    startOffset = currentTime - startDate.time
                }
            }

            AppRTCUtils.parseDate(roomData.interviewenddt)?.let {
                interViewEndTime = it.time
            }
        }
    }

    /**
     * Takes the first interviewee's name. timeText shows that name when userType is "P" and the
     * generic string otherwise.
     */
    private fun updateIntervieweeName() {
        if (activity != null) {
            if (roomData != null) {
                roomData?.interviewees?.let {
                    it.size
                    intervieweeName = it[0].intervieweenm
                }
            }
            binding.timeText.text = if (Sign.signedInfo.userType == "P") {
                intervieweeName
            } else {
                context?.getString(R.string.intervieweeName)
            }
        }
    }

    /**
     * A start time that has already passed connects at once. Otherwise the guide may show, and a
     * countdown of |startOffset| ms connects when it finishes.
     */
    private fun checkInterViewStart() {
        if (startOffset >= 0) {
            sendUserInfo()
            return
        }

        context?.let {
            if (!AlbaSharedPref.getInstance(it).isVideoCallGuideShown()) {
                showCameraGuideDialog()
            }
        }

        val waitRoom = context?.getString(R.string.wait_room)
        val timeOffSet = Math.abs(startOffset)
        interViewStartTimer = object : CountDownTimer(timeOffSet, 1000) {
            var intervieweeTime = timeOffSet
            override fun onFinish() {
                cancelStartCountDownTimer()
                sendUserInfo()
            }

            override fun onTick(timeLeft: Long) {
                intervieweeTime = timeLeft
                // Breaks the remaining time into clock fields, for example 3725000 ms gives 1 h, 2
                // m, 5 s. Hours wrap at 24.
                val hours = intervieweeTime / (1000 * 60 * 60) % 24
                val minutes = intervieweeTime / (1000 * 60) % 60
                val seconds = intervieweeTime / 1000 % 60

                // When the display reads 00:00:10, the ten-second arc animation starts.
                if (hours == 0L && minutes == 0L && seconds == 10L) {
                    startCountDown()
                }

                if (binding.interViewLayout.visibility == View.VISIBLE) {
                    binding.nameText.text = seconds.toString()
                }

                binding.timerText.text = waitRoom + String.format(
                        "  %02d:%02d:%02d",
                        hours,
                        minutes,
                        seconds
                )

                // Advancing both counters keeps them in step with real time, so startOffset is
                // about 0 when the clock takes over.
                startOffset += 1000L
                currentTime += 1000L
            }
        }
        interViewStartTimer?.start()
    }

    /**
     * 10000 ms at 50 ms ticks gives about 200 ticks. count steps from 200 down to 0 on seekArc,
     * and the overlay hides once count goes negative or the timer finishes.
     */
    private fun startCountDown() {
        var count = 200
        binding.interViewLayout.visibility = View.VISIBLE
        interViewCountDownTimer = object : CountDownTimer(10000, 50L) {
            override fun onTick(millisUntilFinished: Long) {
                DLog.d("TEST", "count : $count")
                if (count >= 0) {
                    binding.seekArc.progress = count
                    count--
                } else {
                    binding.seekArc.progress = 0
                    binding.interViewLayout.visibility = View.GONE
                }
            }

            override fun onFinish() {
                DLog.d("TEST", "interViewCountDownTenSeconds onFinish")
                cancelFinishCountDownTimer()
                if (binding.interViewLayout.visibility == View.VISIBLE) {
                    binding.seekArc.progress = 0
                    binding.interViewLayout.visibility = View.GONE
                }
            }
        }
        interViewCountDownTimer?.start()
    }

    /**
     * Nulls the field, so repeated calls do nothing and a new timer can be created.
     */
    private fun cancelFinishCountDownTimer() {
        interViewCountDownTimer?.let {
            try {
                it.cancel()
            } catch (exception: Exception) {
            }
            interViewCountDownTimer = null
        }
    }

    private fun cancelStartCountDownTimer() {
        interViewStartTimer?.let {
            try {
                it.cancel()
            } catch (exception: Exception) {
            }
            interViewStartTimer = null
        }
    }

    /**
     * Mute flags are the negation of each track's enabled state, or null when the track is absent.
     * The clock starts right after connect is requested.
     */
    private fun sendUserInfo() {
        // Send user mute info to remote.
        rtcClient?.let {
            val cameraMuted = it.videoTrack?.enabled()?.not()
            val mikeMuted = it.audioTrack?.enabled()?.not()
            it.connect(it, roomNo, UserInfo(observer, cameraMuted, mikeMuted))
        }
        startInterViewTimer()
    }

    /**
     * Called on the renderer's thread with the captured frame. Encoding and upload are posted to
     * the main looper.
     */
    override fun onFrame(bitmap: Bitmap?) {
        Handler(Looper.getMainLooper()).post {
            sendSnapshot(bitmap)
        }
    }

    private fun cancelCaptureTask() {
        captureTask?.let {
            it.cancel()

            captureTask = null
        }
    }

    /**
     * Creates the Timer that startFrameCapture also uses. Each second the task shows the elapsed
     * time, advances the counters and checks the end time. Text goes through post because the task
     * runs on the Timer thread.
     */
    private fun startInterViewTimer() {
        val timeFormat = context?.getString(R.string.interView_time)
        timer = Timer()

        clockTask = object : TimerTask() {
            override fun run() {
                val hours = startOffset / (1000 * 60 * 60) % 24
                val minutes = startOffset / (1000 * 60) % 60
                val seconds = startOffset / 1000 % 60
                binding.timerText.post {
                    binding.timerText.text = timeFormat + " " + String.format("  %02d:%02d:%02d", hours, minutes, seconds)
                }
                startOffset += 1000L
                currentTime += 1000L

                if (Sign.signedInfo.userType == "C") {
                    // When userType is "C", warns once with 5 minutes (300000 ms) or less left.
                    // For example, an end at 11:00:00 and current 10:55:00 gives exactly 300000
                    // and triggers it.
                    if (interViewEndTime - currentTime <= 1000 * 60 * 5 && !extensionWarned) {
                        extensionWarned = true
                        activity?.runOnUiThread {
                            showStartMessagePopupCheck()
                        }
                    }
                }

                // After the end time passes, the call is torn down and a cancelable popup titled
                // ok finishes the activity on its right button.
                if (currentTime > interViewEndTime) {
                    activity?.runOnUiThread {
                        DLog.d("TEST", "setInterViewTimer")
                        onDestroy()
                        showMessagePopup(R.string.dialog_alba_title, R.string.confirm, R.string.ok, true)
                    }
                }
            }
        }

        timer?.scheduleAtFixedRate(clockTask, 0, 1000)
    }

    /**
     * Offers the extension only while extensionYn is not "Y". Its right button opens a
     * confirmation popup titled finish_interview, and that popup's right button sends the request.
     */
    private fun showStartMessagePopupCheck() {
        if (extensionYn != "Y") {
            showMessagePopup(R.string.confirm, R.string.message_finish_interview, R.string.cancel, true)
        }
    }

    /**
     * The Triple holds the left, right and title string ids. The title id alone decides what the
     * right button does, and the left button does nothing.
     */
    private fun showMessagePopup(leftString: Int, rightString: Int, titleString: Int, isCancelDialog: Boolean) {
        val twoButtonPopUp = TwoButtonPopUp(activity, Triple(leftString, rightString, titleString))
        twoButtonPopUp.setListener(object : TwoButtonPopUp.TwoButtonListener {
            override fun onLeftClick() {}

            override fun onRightClick() {
                when (titleString) {
                    R.string.cancel -> {
                        showMessagePopup(R.string.dialog_message_title, R.string.confirm, R.string.finish_interview, true)
                    }

                    R.string.finish_interview -> {
                        val params = HashMap<String, String>()
                        params.put("category1", "화상면접서비스 - 예시서비스")
                        params.put("category2", "TIME EXTENSION")
                        AlbaTracker.getInstance().trackPageUrl("/viv/Room", params)
                        requestTimeExtension()
                    }

                    R.string.ok -> {
                        activity?.let {
                            it.finish()
                        }
                    }
                }
            }

            override fun onBackPressed() {}
        })
        twoButtonPopUp.getDialog()?.setCancelable(isCancelDialog)
    }

    /**
     * The user number is encrypted with SeedSecurity. The room's ridx and updtype EXTENSION are
     * sent, and the response comes back to success or fail.
     */
    private fun requestTimeExtension() {
        context?.let {
            HttpParams.clear()
            val params = HttpParams.getInstance(it, Bundle())
            DataUtil.setPublicFieldValue(params, "userno", SeedSecurity.init().encrypt(Sign.signedInfo.uno))
            DataUtil.setPublicFieldValue(params, "ridx", roomData?.ridx)
            DataUtil.setPublicFieldValue(params, "updtype", "EXTENSION")
            sendHttpProvider(HttpProvider(HttpHandlers.RoomExtensionUpdProc::class.java.name, params))
        }
    }

    private fun requestRoomSnapShot(imgData: String) {
        context?.let {
            HttpParams.clear()
            val params = HttpParams.getInstance(it, Bundle())
            DataUtil.setPublicFieldValue(params, "userno", SeedSecurity.init().encrypt(Sign.signedInfo.uno))
            DataUtil.setPublicFieldValue(params, "usertype", Sign.signedInfo.userType)
            DataUtil.setPublicFieldValue(params, "ridx", roomData?.ridx)
            DataUtil.setPublicFieldValue(params, "imgdata", imgData)
            DataUtil.setPublicFieldValue(params, "device", "ANDROID")
            sendHttpProvider(HttpProvider(HttpHandlers.RoomSnapShotProc::class.java.name, params))
        }
    }

    /**
     * Registers this fragment as the target whose success and fail receive the response.
     */
    private fun sendHttpProvider(provider: HttpProvider) {
        provider.setCallbackTarget(this)
        HttpHandler.getInstance().start(provider)
    }

    // Response callbacks for the requests sent through sendHttpProvider.
    private fun fail(response: Response): Unit? {
        // A failed extension shows a toast and reopens the confirmation popup, so the request can
        // be retried.
        if (response is ResponseRoomExtensionUpdProc) {
            context?.let {
                AppToast.showShortToastRes(it, R.string.network_connect_fail)
                showMessagePopup(R.string.dialog_message_title, R.string.confirm, R.string.finish_interview, true)
                return Unit
            }
            return null
        }
        return Unit
    }

    private fun success(response: Response) {
        if (response is ResponseRoomExtensionUpdProc) {
            val data = response
            // resultcode 1 means the extension was granted. The new end time is stored where the
            // running clock reads it and sent to the peer, and the call list is told to reload.
            // Any other code shows resulttext.
            if (data.resultcode == 1) {
                // A stored "Y" stops showStartMessagePopupCheck from offering another extension.
                extensionYn = data.extensionyn

                AppRTCUtils.parseDate(data.interviewenddt)?.let {
                    interViewEndTime = it.time
                }
                data.let {
                    rtcClient?.sendInterviewDate(it.interviewenddt)
                }

                context?.let {
                    Intent("kr.co.draralia.webappalba.m.VIDEO_CALL_LIST_RELOAD").sendLocalBroadcast(it)
                    return
                }
                return
            }

            context?.let {
                AppToast.showShortToast(it, data.resulttext)
            }

        } else if (response is ResponseRoomSnapShot) {
            val resultcode = response.resultcode
        }
    }

    /**
     * Scales the frame to 228x304 and sends it as a JPEG data URI. When the local video track is
     * disabled, it sends the scaled defaultBitmap instead, and with no track it sends nothing.
     */
    private fun sendSnapshot(bitmap: Bitmap?) {
        if (bitmap != null) {
            val track = rtcClient?.videoTrack
            val snapshot: Bitmap? = if (track != null) {
                if (!track.enabled()) {
                    defaultBitmap?.let { Bitmap.createScaledBitmap(it, 228, 304, true) }
                } else {
                    Bitmap.createScaledBitmap(bitmap, 228, 304, true)
                }
            } else {
                null
            }

            snapshot?.let {
                val imgData = "data:image/jpeg;base64," + AppRTCUtils.encodeToBase64(it)
                DLog.d("lkj", "encodingString : $imgData")
                requestRoomSnapShot(imgData)
            }
        }
    }

    /**
     * Sent with connect. A null mute flag means the matching track did not exist.
     */
    data class UserInfo(val observer: Boolean, val cameraMute: Boolean?, val mikeMute: Boolean?)

    /**
     * With the small view in holdLayout, this shows or hides the muteLayout overlay and swaps the
     * backgrounds. Otherwise it swaps between speakerLayout and cameraLayout. true shows the
     * video.
     */
    fun updateRemoteViewState(isMutable: Boolean) {
        if (binding.holdLayout.visibility == View.VISIBLE) {
            if (isMutable) {
                binding.muteLayout.visibility = View.GONE
                binding.holdLayout.setBackgroundColor(Color.BLACK)
                binding.bottomLayout.setBackgroundColor(0x66000000)
            } else {
                binding.holdLayout.setBackgroundResource(R.drawable.shape_gradient_top)
                binding.bottomLayout.setBackgroundResource(R.drawable.shape_gradient_bottom)
                binding.muteLayout.visibility = View.VISIBLE
                binding.endText.text = if (Sign.signedInfo.userType == "P") {
                    intervieweeName
                } else {
                    context?.getString(R.string.intervieweeName)
                }
            }
        } else {
            if (isMutable) {
                binding.speakerLayout.visibility = View.GONE
                binding.cameraLayout.visibility = View.VISIBLE
            } else {
                binding.speakerLayout.visibility = View.VISIBLE
                binding.cameraLayout.visibility = View.GONE
                binding.speakerText.text = if (Sign.signedInfo.userType == "P") {
                    intervieweeName
                } else {
                    context?.getString(R.string.intervieweeName)
                }
            }
        }
    }
}
