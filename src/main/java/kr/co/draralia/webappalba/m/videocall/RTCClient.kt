/*
 * Runs the WebRTC side of a video call room: it builds local camera and microphone tracks and
 * keeps one RTCClientConnection per remote socket id, each driven by RTCSignaling messages.
 * connect must come first, because it creates the signaling and schedules a room-info HTTP
 * request. startRendering must then run before any connection exists, because it creates eglBase
 * and peerFactory, and createConnection needs both. On the offering side,
 * signalingDidMessageGotUserMedia sends an offer and setRemoteAnswer applies the reply; on the
 * answering side, setRemoteOffer is followed by sendAnswerMessageOffer; addIceCandidate serves
 * both. Connection callbacks come back through the listener methods, which switch to the UI
 * thread, and disconnectAll tears everything down.
 */
package kr.co.draralia.webappalba.m.videocall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.videocall.callback.RTCRemoteInfoAddListener
import kr.co.draralia.webappalba.m.videocall.callback.RtcViewRendererCallback
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallFragment
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/**
 * One shared instance is held by the companion object; the listener interface lets each
 * RTCClientConnection report renderers, user info and outgoing objects back here.
 */
class RTCClient constructor(context: Context) : RTCRemoteInfoAddListener {
    /**
     * Kept nullable: requestRoomInfo, createConnection and connect stop on null, while the
     * UI-thread hops cast it to Activity.
     */
    private val context: Context? = context

    /**
     * Created in initLocalRenderer and shared by the local renderer, the codec factories, the
     * capture helper and every connection; disconnectAll sets it back to null.
     */
    var eglBase: EglBase? = null
    /**
     * Taken from userInfo.observer in connect; it only changes rendering if connect runs before
     * startRendering.
     */
    private var isPrimaryUser = false
    /**
     * Built in initMediaSources, so createConnection and disconnectAll depend on startRendering
     * having run.
     */
    private lateinit var peerFactory: PeerConnectionFactory

    var signaling: RTCSignaling? = null

    /**
     * Handed to every new connection; it stays empty when no camera capturer could be created.
     */
    private val localTracks = arrayListOf<MediaStreamTrack>()
    var videoTrack: VideoTrack? = null
    var audioTrack: AudioTrack? = null
        private set
    var videoSink: VideoSink? = null
    var localRenderer: SurfaceViewRenderer? = null
    /**
     * updateIceServers swaps in a new list object, so connections built earlier keep the list they
     * were given.
     */
    private var iceServers = kotlin.collections.arrayListOf<ResponseTurnServerData.IceServer>()
    var videoCapturer: VideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    private var rendererCallback: RtcViewRendererCallback? = null
    /**
     * At most one entry per socket id; createConnection releases any entry it replaces.
     */
    private val connections = hashMapOf<String, RTCClientConnection>() // Key : socketId

    /**
     * eglBase must exist before the renderer is initialised and before the factories and capture
     * helper are built, and the renderer must exist before createLocalTracks adds it as the video
     * sink.
     */
    private fun initLocalRenderer() {
        eglBase = EglBase.create()
        localRenderer = SurfaceViewRenderer(context).apply {
            init(eglBase?.eglBaseContext, null)
            // translucent black
            setBackgroundColor(0x40000000)
            // When the user is not an observer, the local surface is layered as a media overlay
            // above other surfaces.
            if (!isPrimaryUser) setZOrderMediaOverlay(true)
        }
        // notify Local Renderer Callback
        (context as Activity).runOnUiThread {
            rendererCallback?.run {
                localRenderer?.let { onViewDetached(it) }
            }
        }
        initMediaSources()
    }

    /**
     * An unknown id does nothing; a known one is released before it is dropped from the map.
     */
    private fun removeConnection(targetSocketId: String) {
        DLog.d("RTCClient", "targetSocketId  : $targetSocketId")
        connections[targetSocketId]?.release()
        connections.remove(targetSocketId)
    }

    /**
     * The user number is encrypted after SeedSecurity.init, while user type and room number go as
     * plain values; the HTTP reply is delivered to context as the callback target.
     */
    private fun requestRoomInfo(room: String) {
        context ?: return
        val sInfo = Sign.signedInfo
        HttpParams.clear()
        val params: HttpParams = HttpParams.getInstance(context, Bundle())
        SeedSecurity.init()
        DataUtil.setPublicFieldValue(params, "userno", SeedSecurity.encrypt(sInfo.uno))
        DataUtil.setPublicFieldValue(params, "usertype", sInfo.userType)
        DataUtil.setPublicFieldValue(params, "rno", room)
        val provider = HttpProvider(HttpHandlers.RoomInfoData::class.java.name, params)
        provider.setCallbackTarget(context)
        HttpHandler.instance.start(provider)
    }

    /**
     * Runs on the main looper 2000 ms later, while connect starts the room connection straight
     * away.
     */
    private fun requestRoomInfoDelayed(room: String) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            requestRoomInfo(room)
        }, 2000)
    }

    private fun initMediaSources() {
        peerFactory = buildPeerConnectionFactory()
        createLocalTracks()
    }

    private fun fail(response: Response?) {
        DLog.d("TEST", "fail")
    }

    private fun success(response: Response?) {
        DLog.d("TEST", "success")
    }

    /**
     * Two passes make any front camera win over any back camera, e.g. devices [back0, front1] give
     * front1; an empty list, or names that give no capturer, return null.
     */
    private fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames

        // First, try to find front facing camera
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, null)
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }

        // Back facing
        for (deviceName in deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, null)
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }
        return null
    }

    /**
     * Uses Camera2 when the device supports it, otherwise Camera1 set to capture into a texture.
     */
    private fun createVideoCapturer(): VideoCapturer? {
        return createCameraCapturer(if (Camera2Enumerator.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator(true)
        })
    }

    /**
     * Initialises the WebRTC library with the internal tracer on; the encoder factory enables the
     * Intel VP8 encoder and leaves H.264 High Profile off, and both codec factories share
     * eglBase's context.
     */
    private fun buildPeerConnectionFactory(): PeerConnectionFactory {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )
        val options = PeerConnectionFactory.Options()
        val defaultVideoEncoderFactory: VideoEncoderFactory = DefaultVideoEncoderFactory(eglBase?.eglBaseContext, true, false)
        val defaultVideoDecoderFactory: VideoDecoderFactory = DefaultVideoDecoderFactory(eglBase?.eglBaseContext)
        return PeerConnectionFactory.builder().also {
            it.setOptions(options)
            it.setVideoEncoderFactory(defaultVideoEncoderFactory)
            it.setVideoDecoderFactory(defaultVideoDecoderFactory)
        }.createPeerConnectionFactory()
    }

    /**
     * The capturer is initialised with the capture helper and the source's observer before capture
     * starts at 640x480 and 30 fps. If no capturer is found, the source is null and the method
     * returns early, so no video or audio track is made and localTracks stays empty.
     */
    private fun createLocalTracks() {
        videoCapturer = createVideoCapturer()
        val videoSource = videoCapturer?.let { peerFactory.createVideoSource(it.isScreencast) }
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase?.eglBaseContext)
        videoCapturer?.initialize(surfaceTextureHelper, context, videoSource?.capturerObserver)
        val peerFactory = peerFactory
        if (videoSource == null) return
        videoCapturer?.startCapture(640, 480, 30)
        videoTrack = peerFactory.createVideoTrack("ARDAMSv0", videoSource)
        videoTrack?.setEnabled(true)
        videoTrack?.addSink(localRenderer)
        audioTrack = peerFactory.createAudioTrack("101", peerFactory.createAudioSource(MediaConstraints()))
        audioTrack?.setEnabled(true)
        videoTrack?.run { localTracks.add(this) }
        audioTrack?.run { localTracks.add(this) }
    }

    /**
     * pairs.first is the remote socket id; pairs.second must be a JSONObject, or the cast throws.
     * A connection already held under that id is released and replaced, and the new one reports
     * back to this client as its listener.
     */
    private fun createConnection(pairs: Pair<String, Any?>) {
        context ?: return
        val rtcBase = eglBase ?: return
        if (connections.containsKey(pairs.first)) {
            DLog.d("TEST", "createPeerConnection pairs.first : ${pairs.first}")
            connections[pairs.first]?.release()
        }
        connections[pairs.first] = RTCClientConnection(context,
            rtcBase,
            pairs.first,
            pairs.second as JSONObject,
            iceServers,
            peerFactory,
            localTracks).also {
            it.setRemoteInfoAddListener(this)
        }
    }

    override fun onRemoteRendererAdded(renderer: SurfaceViewRenderer, identity: String) {
        (context as Activity).runOnUiThread {
            rendererCallback?.apply {
                // The callback takes the renderer's view out, and the connection that owns it is
                // released; one that has already replaced it under identity stays. With no
                // rendererCallback, none of this happens.
                onViewAttached(renderer)
                if (connections[identity]?.renderer === renderer) removeConnection(identity)
                DLog.d("RTCClient", "renderer22 : $renderer")
            }
        }
    }

    /**
     * The remote renderer and its user JSON are passed to the callback on the UI thread; with no
     * callback set, nothing happens.
     */
    override fun onRemoteUserInfoAdded(renderer: SurfaceViewRenderer, userInfo: JSONObject) {
        (context as Activity).runOnUiThread {
            rendererCallback?.apply {
                onUserViewReady(renderer, userInfo)
                DLog.d("RTCClient", "renderer : $renderer")
            }
        }
    }

    /**
     * Objects produced by a connection are sent through signaling to the peer named by identity;
     * with no signaling, they are dropped.
     */
    override fun onRemoteObjectAdded(any: Any, identity: String) {
        signaling?.sendMessageTo(any, identity)
    }

    /**
     * The client is passed separately to RTCSignaling so signaling can call back into it. With a
     * null context, neither the room request nor signaling starts, but isPrimaryUser is still set.
     */
    fun connect(rtcClient: RTCClient, room: String, userInfo: VideoCallFragment.UserInfo) {
        isPrimaryUser = userInfo.observer
        context?.let {
            requestRoomInfoDelayed(room)
            signaling = RTCSignaling(it, rtcClient, room, userInfo).also {
                it.connectRoom()
            }
        }
    }

    /**
     * The callback is stored before initLocalRenderer so that the local renderer notification
     * reaches it.
     */
    fun startRendering(rtcViewRendererCallback: RtcViewRendererCallback) {
        this.rendererCallback = rtcViewRendererCallback
        initLocalRenderer()
    }

    fun notifyInterviewEnded(interViewEndData: String) {
        rendererCallback?.onDataReceived(interViewEndData)
    }

    /**
     * Only clears the companion reference; media and connections are released by disconnectAll.
     */
    fun clearInstance() {
        if (instance != null) instance = null
    }

    fun updateIceServers(servers: ArrayList<ResponseTurnServerData.IceServer>) {
        iceServers = servers
    }
    
    /**
     * Expects setRemoteOffer to have stored the remote offer for the same socket id. On success
     * the answer becomes the local description and its SDP is sent to pairs.first; an unknown id
     * does nothing.
     */
    fun sendAnswerMessageOffer(pairs: Pair<String, Any?>) {
        connections[pairs.first]?.peerConnection?.run {
            val constraints: MediaConstraints = MediaConstraints()
            createAnswer(object : SimpleSdpObserver() {
                override fun onCreateFailure(error: String?) {
                    super.onCreateFailure(error)
                    DLog.d("RTCSignaling", "onCreateFailure : $error")
                }

                override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                    if (sessionDescription == null) return
                    setLocalDescription(SimpleSdpObserver(), sessionDescription)
                    DLog.d("RTCSignaling", "description : ${sessionDescription.description}")
                    signaling?.sendAnswer(sessionDescription.description, pairs.first)
                }

                override fun onSetFailure(error: String?) {
                    super.onSetFailure(error)
                    DLog.d("RTCSignaling", "onSetFailure : $error")
                }

                override fun onSetSuccess() {
                    super.onSetSuccess()
                    DLog.d("RTCSignaling", "onSetSuccess")
                }
            }, constraints)
        }
    }

    fun sendInterviewDate(date: String) {
        signaling?.sendExtension(date)
    }

    fun sendMuteState(eventName: String, muted: Boolean) {
        signaling?.updateMute(eventName, muted)
    }

    fun disconnect(pairs: Pair<String, Any?>) {
        removeConnection(pairs.first)
    }

    /**
     * The offering path: a fresh connection is made, and the offer asks to receive both audio and
     * video. The offer becomes the local description and is then sent to pairs.first; set and
     * create failures are ignored.
     */
    fun signalingDidMessageGotUserMedia(pairs: Pair<String, Any?>) {
        createConnection(pairs)
        val constraints: MediaConstraints = MediaConstraints()
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        connections[pairs.first]?.peerConnection?.run {
            createOffer(
                object : SimpleSdpObserver() {
                    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                        setLocalDescription(SimpleSdpObserver(), sessionDescription)
                        sessionDescription?.run { signaling?.sendOffer(description, pairs.first) }
                    }

                    override fun onSetFailure(error: String?) {}

                    override fun onSetSuccess() {}

                    override fun onCreateFailure(error: String?) {}
                }, constraints)
        }
    }

    /**
     * Looks for the connection whose identity equals pairs.first and skips observer peers. If
     * userInfo is null, the !! throws; if it has no "observer" key, getBoolean throws. For the
     * first match only the camera flag reaches onMuteChanged, the microphone flag is only logged,
     * and the loop stops. For example, connections a and b with pairs.first "b" and b not an
     * observer give onMuteChanged(b's cameramute).
     */
    @Suppress("RedundantIf")
    fun handleMuteStatus(pairs: Pair<String, Any?>) {
        for (connection in connections) {
            when {
                connection.value.identity != pairs.first -> continue
                connection.value.userInfo?.getBoolean("observer")!! -> continue
            }
            val data = pairs.second as JSONObject
            val camMuted = data.getBoolean("cameramute")
            val audMuted = data.getBoolean("microphonemute")

            DLog.d("RTCClient", "didCameraAndMikeMute camera mute: $camMuted //// mike mute: $audMuted")

            if (context == null) break

            (context as Activity).runOnUiThread {
                rendererCallback?.onMuteChanged(camMuted)
            }
            break
        }
    }

    /**
     * Applies the remote answer to the offer made in signalingDidMessageGotUserMedia; an unknown
     * id does nothing.
     */
    fun setRemoteAnswer(sdp: String, pairs: Pair<String, Any?>) {
        connections[pairs.first]?.peerConnection?.run {
            setRemoteDescription(SimpleSdpObserver(), SessionDescription(SessionDescription.Type.ANSWER, sdp))
        }
    }

    /**
     * id is the sdpMid and label the m-line index; a candidate for an unknown socket id is
     * dropped.
     */
    fun addIceCandidate(id: String, label: Int, candidate: String, pairs: Pair<String, Any?>) {
        connections[pairs.first]?.peerConnection?.run {
            addIceCandidate(IceCandidate(id, label, candidate))
        }
    }

    /**
     * The answering path: a new connection replaces any old one under this id before the remote
     * offer is applied; the answer is made later by sendAnswerMessageOffer.
     */
    fun setRemoteOffer(sdp: String, pairs: Pair<String, Any?>) {
        createConnection(pairs)
        connections[pairs.first]?.peerConnection?.run {
            val sd = SessionDescription(SessionDescription.Type.OFFER, sdp)
            setRemoteDescription(SimpleSdpObserver(), sd)
        }
    }

    fun notifyTerminated() {
        DLog.d("RTCClient", "rtc didTerminate")
        rendererCallback?.run {
            onCallStarted()
        }
    }

    fun disconnectAll() {
        // Every connection is released first, then signaling is disconnected and local media is
        // released. The capturer is stopped and disposed by the caller (VideoCallFragment.onDestroy)
        // before this runs.
        connections.values.forEach { it.release() }
        signaling?.leave()
        surfaceTextureHelper?.dispose()
        // Setting the helper and renderer to null means a second call skips releasing them again.
        surfaceTextureHelper = null
        localRenderer?.release()
        localRenderer = null
        // The factory is made with eglBase, so it is disposed once, with it.
        eglBase?.let {
            it.release()
            if (::peerFactory.isInitialized) peerFactory.dispose()
        }
        eglBase = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: RTCClient? = null

        // TODO 이름변경
        fun getOrCreate(context: Context): RTCClient {
            return instance ?: let {
                instance = RTCClient(context)
                instance!!
            }
        }
    }
}
