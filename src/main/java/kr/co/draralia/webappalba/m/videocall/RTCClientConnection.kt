/*
 * Wraps one WebRTC peer connection to a single remote party named by identity: construction builds
 * it from the given ICE servers and adds the local tracks, and observer callbacks report back
 * through an RTCRemoteInfoAddListener. Local ICE candidates are packed as JSON and passed to the
 * listener, and an incoming video track gets a SurfaceViewRenderer built on the UI thread that
 * becomes the track's sink. release() tears this down, sharing peerConnection, renderer,
 * videoTrack and remoteSink with that UI-thread block under a lock on the instance. Callbacks that
 * fire before setRemoteInfoAddListener is called are dropped, so it should follow construction
 * quickly.
 */
package kr.co.draralia.webappalba.m.videocall

import android.app.Activity
import android.content.Context
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.videocall.callback.RTCRemoteInfoAddListener
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/**
 * userInfo must hold a boolean "observer" entry; if it is true or missing, incoming tracks are
 * left untouched.
 */
class RTCClientConnection(
    private val context: Context,
    private val eglBase: EglBase,
    val identity: String,
    val userInfo: JSONObject,
    private val iceServers: ArrayList<ResponseTurnServerData.IceServer>,
    private val factory: PeerConnectionFactory,
    private val tracks: ArrayList<MediaStreamTrack>
) {

    /**
     * Assigned once in the constructor and cleared by release(); the UI-thread renderer setup
     * reads it to tell whether release() has already run.
     */
    var peerConnection : PeerConnection? = null
        private set

    /**
     * Written in onAddTrack on the observer's thread and cleared in release(), so writes must be
     * visible across threads.
     */
    @Volatile
    private var videoTrack: VideoTrack? = null

    /**
     * Set only after the renderer is attached to the track, so release() removes exactly what was
     * added.
     */
    private var remoteSink: VideoSink? = null
    private var listener: RTCRemoteInfoAddListener? = null

    /**
     * Built lazily when remote video arrives; stays null for observers or when context is not an
     * Activity.
     */
    var renderer : SurfaceViewRenderer? = null

    init {
        initPeerConnection()
    }

    fun setRemoteInfoAddListener(listener: RTCRemoteInfoAddListener) {
        this.listener = listener
    }

    /**
     * The connection is closed before the renderer and track are released, and disposed last.
     * peerConnection is null afterwards, so a second call skips that step.
     */
    fun release() {
        // The reference is kept so dispose() can run after the renderer and track are let go,
        // while the field is nulled at once.
        val closedConnection = peerConnection
        peerConnection?.run {
            close()
            peerConnection = null
        }

        // Same lock as the renderer setup in onAddTrack: either setup sees a null peerConnection
        // and stops, or it finished first and its renderer is released here.
        synchronized(this) {
            renderer?.run {
                release()
            }

            videoTrack?.run {
                if(remoteSink != null) {
                    videoTrack!!.removeSink(remoteSink!!)
                    remoteSink = null
                }
                videoTrack!!.setEnabled(false)
                videoTrack = null
            }
        }
        closedConnection?.dispose()
    }

    private fun initPeerConnection() {
        val iceServerList = ArrayList<PeerConnection.IceServer?>()

        // Each server becomes one IceServer carrying its urls, username and credential.
        iceServers.forEach {
            it.run {
                val iceServer = PeerConnection.IceServer.builder(this.urls).setUsername(this.username).setPassword(this.credential).createIceServer()
                iceServerList.add(iceServer)
            }
        }

        val rtcConfig = PeerConnection.RTCConfiguration(iceServerList)

        val pcObserver: PeerConnection.Observer = object : PeerConnection.Observer {
            override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {

                DLog.d("TEST", "onIceConnectionChange : ${iceConnectionState.name}")

                // FAILED and CLOSED both hand the current renderer back to the listener; with no
                // renderer yet, nothing is reported.
                when(iceConnectionState) {
                    PeerConnection.IceConnectionState.FAILED -> {
                        renderer?.run {
                            listener?.onRemoteRendererAdded(this, identity)
                        }
                    }
                    PeerConnection.IceConnectionState.CLOSED -> {
                        renderer?.run {
                            listener?.onRemoteRendererAdded(this, identity)
                        }
                    }
                    else -> {}
                }
            }

            override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                super.onStandardizedIceConnectionChange(newState)
                DLog.d("TEST", "onStandardizedIceConnectionChange : $newState")
            }

            override fun onIceConnectionReceivingChange(b: Boolean) {
            }

            override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
            }

            // The candidate is sent as {type:"candidate", label:sdpMLineIndex, id:sdpMid,
            // candidate:sdp}, e.g. label 0 for the first media section.
            override fun onIceCandidate(iceCandidate: IceCandidate) {
                try {
                    val jsonPut = JSONObject()
                    jsonPut.put("type", "candidate")
                    jsonPut.put("label", iceCandidate.sdpMLineIndex)
                    jsonPut.put("id", iceCandidate.sdpMid)
                    jsonPut.put("candidate", iceCandidate.sdp)
                    listener?.run {
                        listener!!.onRemoteObjectAdded(jsonPut, identity)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
            }

            override fun onAddStream(mediaStream: MediaStream) {
            }

            override fun onRemoveStream(mediaStream: MediaStream) {
            }

            override fun onDataChannel(dataChannel: DataChannel) {
            }

            override fun onRenegotiationNeeded() {
            }

            override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
                super.onSelectedCandidatePairChanged(event)

                DLog.d("TEST", "onSelectedCandidatePairChanged : $event")
            }

            override fun onAddTrack(receiver: RtpReceiver?, streams: Array<MediaStream>?) {
                try {
                    val mediaStreamTrack = receiver?.track()

                    // A missing "observer" key throws JSONException, caught below, so no track is
                    // enabled either way.
                    if (userInfo.getBoolean("observer")) return

                    val videoTrack = mediaStreamTrack as? VideoTrack
                    videoTrack?.setEnabled(true)

                    if(videoTrack != null) {
                        val context = context as? Activity
                        // Views must be created on the main thread; if context is not an Activity,
                        // no renderer is made but the track is still stored below.
                        context?.runOnUiThread {
                            synchronized(this@RTCClientConnection) {
                                // Nothing is built once release() has run.
                                if (this@RTCClientConnection.peerConnection == null) return@runOnUiThread

                                val renderer = SurfaceViewRenderer(context)
                                renderer.init(eglBase.eglBaseContext, null)

                                listener?.run {
                                    renderer.run {
                                        // The listener gets the renderer before any frames are
                                        // routed to it.
                                        listener!!.onRemoteUserInfoAdded(this@run, userInfo)
                                    }
                                }

                                this@RTCClientConnection.renderer = renderer
                                // the renderer itself is the sink of the remote video
                                videoTrack.run {
                                    addSink(this@RTCClientConnection.renderer)
                                }
                                // Recorded so release() can detach the renderer from the track.
                                this@RTCClientConnection.remoteSink = this@RTCClientConnection.renderer
                            }
                        }

                        // Runs immediately, before the posted UI block, so release() may find a
                        // track that has no sink yet.
                        this@RTCClientConnection.videoTrack = videoTrack
                    }

                    // set audio...
                    val audioTrack = mediaStreamTrack as? AudioTrack
                    // Audio needs no sink; enabling the track is enough for playback.
                    audioTrack?.setEnabled(true)
                } catch (e: Exception) {
                }
            }

            override fun onTrack(transceiver: RtpTransceiver?) {
                super.onTrack(transceiver)
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
                super.onConnectionChange(newState)
                DLog.d("TEST", "onConnectionChange : $newState")
            }
        }

        // If creation yields null, the loop below adds no tracks.
        peerConnection = factory.createPeerConnection(rtcConfig, pcObserver)

        tracks.forEach {
            peerConnection?.run {
                // Every local track is added with the same stream id, so the remote side groups
                // them as one stream.
                addTrack(it, listOf("ARDAMS"))
            }
        }
    }
}
