/*
 * Bottom bar of the video call screen, with four icon buttons. They toggle the local camera and
 * microphone, open the participant list, and open a job or resume detail page in a new window. The
 * fragment watches the process-wide lifecycle from onViewCreated until onDestroy. When the app
 * goes to the background, pauseCapture stops the camera and mutes the tracks that were on,
 * remembering which ones. When it comes back, resumeCapture restarts capture and re-enables only
 * those tracks. Each mute change is sent through RTCClient.sendMuteState and shown by
 * updateMuteIcons.
 */
package kr.co.draralia.webappalba.m.videocall.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.pelnono.android.library.core.utils.DLog

import java.util.Locale

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.FragmentVideoCallBottomNaviBinding
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.utils.getSerializableCompat
import kr.co.draralia.webappalba.m.videocall.RTCClient
import kr.co.draralia.webappalba.m.videocall.VideoCallparticipantActivity
import kr.co.draralia.webappalba.m.widget.AppToast

import org.webrtc.MediaStreamTrack
import org.webrtc.VideoCapturer

class VideoCallBottomNaviFragment
/**
 * R.layout.fragment_videocall_bottom_navi
 * 화상면접 하단 navi fragment
 */
    : BindingBaseFragment<FragmentVideoCallBottomNaviBinding>(R.layout.fragment_video_call_bottom_navi),
    View.OnClickListener, LifecycleObserver, LifecycleEventObserver {
    // Assigned in onViewCreated only when a context exists; while it is null, every toggle, pause
    // and resume does nothing.
    private var rtcClient: RTCClient? = null
    private var roomData: ResponseRoomDataLoader? = null
    // Snapshot written by pauseCapture and read by resumeCapture. A track the user had muted
    // before backgrounding therefore stays muted afterwards. A flag keeps its old value when its
    // track is null.
    private var cameraWasEnabled = false
    private var microphoneWasEnabled = false
    // The enabled state is recorded before anything is disabled. Reversing this order would always
    // record false, and nothing would be re-enabled on resume.
    private fun pauseCapture() {
        DLog.debug("TEST", "onPauseData()")
        val rtcClient = this.rtcClient
        if (rtcClient != null) {
            val capturer: VideoCapturer? = rtcClient.videoCapturer
            if (capturer != null) {
                DLog.debug("TEST", "stopCapture")
                capturer.stopCapture()
            }
            val videoTrack: MediaStreamTrack? = rtcClient.videoTrack
            if (videoTrack != null) {
                cameraWasEnabled = videoTrack.enabled()
            }
            val audioTrack: MediaStreamTrack? = rtcClient.audioTrack
            if (audioTrack != null) {
                microphoneWasEnabled = audioTrack.enabled()
            }
        }

        // 입력 중지
        if (rtcClient != null) {
            // Only tracks that were on are turned off and announced as muted, so no mute message
            // goes out for a track that was already muted.
            if (cameraWasEnabled) {
                val videoTrack: MediaStreamTrack? = rtcClient.videoTrack
                if (videoTrack != null) {
                    videoTrack.setEnabled(false)
                    rtcClient.sendMuteState("cameramute", true)
                }
            }
            if (microphoneWasEnabled) {
                val audioTrack: MediaStreamTrack? = rtcClient.audioTrack
                if (audioTrack != null) {
                    audioTrack.setEnabled(false)
                    rtcClient.sendMuteState("microphonemute", true)
                }
            }
        }
        // Shows the red muted icons for the tracks just disabled.
        updateMuteIcons()
    }

    // Undoes pauseCapture. For example, if the camera was on and the microphone off before
    // pausing, only the video track is re-enabled and only "cameramute" false is sent.
    private fun resumeCapture() {
        DLog.debug("TEST", "onResumeData()")
        val rtcClient = this.rtcClient
        if (rtcClient != null) {
            val capturer: VideoCapturer? = rtcClient.videoCapturer
            if (capturer != null) {
                DLog.debug("TEST", "startCapture")
                // VideoCapturer.startCapture takes width, height and frame rate, here 640x480 at
                // 30 fps.
                capturer.startCapture(640, 480, 30)
            }
            if (cameraWasEnabled) {
                val videoTrack: MediaStreamTrack? = rtcClient.videoTrack
                if (videoTrack != null) {
                    videoTrack.setEnabled(true)
                    rtcClient.sendMuteState("cameramute", false)
                }
            }
            if (microphoneWasEnabled) {
                val audioTrack: MediaStreamTrack? = rtcClient.audioTrack
                if (audioTrack != null) {
                    audioTrack.setEnabled(true)
                    rtcClient.sendMuteState("microphonemute", false)
                }
            }
        }
        updateMuteIcons()
    }

    // Flips the video track, then passes the new state to VideoCallFragment and sends the opposite
    // as the mute flag. For example, enabled true becomes false, updateRemoteViewState(false) is
    // called and "cameramute" true is sent. The icons are refreshed by the caller, onClick.
    private fun toggleCamera() {
        val rtcClient = this.rtcClient
        if (rtcClient != null) {
            val videoTrack: MediaStreamTrack? = rtcClient.videoTrack
            if (videoTrack != null) {
                videoTrack.setEnabled(!videoTrack.enabled())
                val activity: FragmentActivity? = getActivity()
                if (activity != null) {
                    // 상대 영상 처리
                    val otherFragment: VideoCallFragment? =
                        activity.getSupportFragmentManager().findFragmentByTag(VideoCallFragment::class.java.getSimpleName()) as? VideoCallFragment
                    // as? yields null when no fragment carries that class-name tag, and then this
                    // update is skipped.
                    otherFragment?.updateRemoteViewState(videoTrack.enabled())
                }
                // mute 정보 전송
                rtcClient.sendMuteState("cameramute", !videoTrack.enabled())
            }
        }
    }

    // Derives both icons from the current track states rather than stored flags. The local preview
    // gets alpha 0 while the camera is off. The binding check matters because process lifecycle
    // events can arrive when no view binding exists.
    private fun updateMuteIcons() {
        val rtcClient = this.rtcClient
        if (rtcClient != null) {
            val videoTrack: MediaStreamTrack? = rtcClient.videoTrack
            if (videoTrack != null) {
                if (isBindingInitialized()) binding.firstIcon.setImageResource(
                    if (videoTrack.enabled()) R.drawable.selector_videocamera_switch else R.drawable.selector_videocamera_bg_red_switch
                )
                val localRenderer: View? = rtcClient.localRenderer
                if (localRenderer != null) localRenderer.setAlpha(
                    if (videoTrack.enabled()) 1.0f else 0.0f
                )
            }
            val audioTrack: MediaStreamTrack? = rtcClient.audioTrack
            if (audioTrack != null) {
                if (isBindingInitialized()) binding.secondIcon.setImageResource(
                    if (audioTrack.enabled()) R.drawable.selector_voice_switch else R.drawable.selector_voice_bg_red_switch
                )
            }
        }
    }

    // Flips the audio track and sends "microphonemute" as the inverse of the new state. Icons are
    // refreshed by onClick.
    private fun toggleMicrophone() {
        val rtcClient = this.rtcClient
        if (rtcClient != null) {
            val audioTrack: MediaStreamTrack? = rtcClient.audioTrack
            if (audioTrack != null) {
                audioTrack.setEnabled(!audioTrack.enabled())
                // mute 정보 전송
                rtcClient.sendMuteState("microphonemute", !audioTrack.enabled())
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.first_icon -> {
                //이쪽 편에서 변경을함.
                toggleCamera()
                updateMuteIcons()
            }
            R.id.second_icon -> {
                toggleMicrophone()
                updateMuteIcons()
            }
            // Needs an RTCClient. The room data is attached only when present.
            R.id.third_icon -> if (rtcClient != null) {
                val activity: FragmentActivity? = getActivity()
                if (activity != null) {
                    val `in` = Intent()
                    `in`.setClass(activity, VideoCallparticipantActivity::class.java)
                    val roomData = this.roomData
                    if (roomData != null) {
                        `in`.putExtra("roomData", roomData)
                    }
                    startActivity(`in`)
                }
            }
            // Acts only for a signed-in user.
            R.id.fourth_icon -> {
                val context: Context? = getContext()
                if (context != null) {
                    val loginSign: Sign = Sign
                    val sginInfo = loginSign.signedInfo
                    if (sginInfo.isLoggedIn) {
                        val loginType = loginSign.signedInfo.userType
                        // The !! throws if roomData was never set.
                        val interviewees: ArrayList<ResponseRoomDataLoader.InterViews> = roomData?.interviewees!!
                        var radid = ""
                        var applicationidx = 0
                        // Only the last interviewee's values survive the loop. An empty list
                        // leaves radid as "" and applicationidx as 0.
                        for (views in interviewees) {
                            radid = views.radid.toString()
                            applicationidx = views.applicationidx
                        }
                        // A non-"P" user whose radid is "0" gets a toast and no page opens.
                        if (loginType != "P" && radid == "0") {
                            AppToast.show(context, context.getString(R.string.str_need_resume))
                            return
                        }
                        // For example, a non-"P" user with radid "12", jadid 34 and applicationidx
                        // 5 gets
                        // "/resume/ResumeDetail.asp?adid=12&roomyn=Y&jobadid=34&application_idx=5".
                        val url: String =
                            if (loginType == "P") "/job/JobDetail.asp?adid=" + roomData?.jadid else "/resume/ResumeDetail.asp?adid=" + radid + "&roomyn=Y&jobadid=" + roomData?.jadid + "&application_idx=" + applicationidx
                        val activity: Context? = getActivity()
                        if (activity != null) {
                            val intent = Intent(activity, NewWindowActivity::class.java)
                            // The extra key is "URL", uppercased with the locale-independent ROOT
                            // rule.
                            activity.startActivity(intent.putExtra("url".uppercase(Locale.ROOT), url)) // 새창
                        }
                    }
                }
            }
        }
    }

    // Pairs with addObserver in onViewCreated. Without this call, the process lifecycle would keep
    // calling into a destroyed fragment.
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    // LifecycleEventObserver
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // These are process-level events, so ON_RESUME and ON_PAUSE track the whole app entering
        // the foreground or background, not this fragment. All other events are ignored.
        if (event === Lifecycle.Event.ON_RESUME) {
            resumeCapture()
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            pauseCapture()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val context: Context? = getContext()
        if (context != null) rtcClient = RTCClient.getOrCreate(context)
        // Arguments are read only when newInstance has not already filled the field, for example
        // after the fragment is recreated.
        if (roomData == null) roomData = getArguments()?.getSerializableCompat("roomData", ResponseRoomDataLoader::class.java)

        // binding check
        if (!isBindingInitialized()) return
        // Listeners are attached only after the binding check passes, so without a binding the
        // buttons stay inert.
        binding.thirdIcon.setOnClickListener(this)
        // The fourth icon's image depends on user type "P", matching the two pages opened in
        // onClick.
        binding.fourthIcon.setImageResource(
            if (Sign.signedInfo.userType == "P") R.drawable.selector_qna_switch else R.drawable.selector_chatting_switch
        )
        binding.fourthIcon.setOnClickListener(this)
        binding.firstIcon.setOnClickListener(this)
        binding.secondIcon.setOnClickListener(this)
    }

    companion object {
        /**
         * Puts the room data into the arguments and reads it straight back into the field. This
         * makes it usable before onViewCreated and lets it be restored from the arguments later.
         */
        fun newInstance(ctx: Context, responseRoomDataLoader: ResponseRoomDataLoader): VideoCallBottomNaviFragment {
            val fragment: VideoCallBottomNaviFragment = VideoCallBottomNaviFragment()
            DLog.debug(
                "VideoCallBottomNaviFragment",
                "VideoCallFragment newInstance(" + ctx + "," + responseRoomDataLoader + ")"
            )
            val args = Bundle()
            args.putSerializable("roomData", responseRoomDataLoader)
            fragment.setArguments(args)
            fragment.roomData = fragment.getArguments()?.getSerializableCompat("roomData", ResponseRoomDataLoader::class.java)
            return fragment
        }
    }
}
