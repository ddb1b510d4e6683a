/*
 * Runs the Socket.IO signaling channel for one video call room and passes what arrives to
 * RTCClient. The constructor only builds the socket. connectRoom then registers the handlers and
 * connects, and on connect the client emits "join" for the room. A "joined" reply leads it to
 * broadcast "request offer", and peers answer with offers, answers and ICE candidates that
 * onMessage sends on to rtcClient. Every outgoing "message" carries the room and a fresh user-info
 * object. That object reflects the mute flags as they are at send time, so peers always see the
 * latest state.
 */
package kr.co.draralia.webappalba.m.videocall

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.utils.DLog
import io.socket.client.IO
import io.socket.client.Socket
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallFragment
import org.json.JSONException
import org.json.JSONObject
import java.net.URISyntaxException

/**
 * One instance serves a single room. rtcClient receives every parsed signaling event, and the send
 * methods are called back to push SDP to a given peer.
 */
@StabilityInferred(parameters = 0)
class RTCSignaling(
    private val context: Context,
    private val rtcClient: RTCClient,
    private val room: String,
    private val userInfo: VideoCallFragment.UserInfo
) {
    companion object

    /**
     * Set only in onJoined, from the second argument of the "joined" event.
     */
    private var joinedSocketId: String? = null

    private var socket: Socket? = null
    /**
     * Both flags start from userInfo and change only through updateMute. buildUserInfo reads them
     * on every emit.
     */
    private var microphoneMute: Boolean? = null
    private var cameraMute: Boolean? = null

    init {
        // forceNew = false lets the socket share a cached manager. Reconnects are retried without
        // limit, starting near 1 s and capped at 5 s, with ±50% jitter, over websocket only.
        IO.Options().apply {
            forceNew = false
            reconnection = true
            reconnectionAttempts = Int.MAX_VALUE
            reconnectionDelay = 1000L
            reconnectionDelayMax = 5000L
            transports = arrayOf("websocket")
            randomizationFactor = 0.5
        }.run {
            // The socket is created here but does not connect until connectRoom calls connect().
            socket = IO.socket(ServerSetting.route(Domain.DOMAIN_WEBRTC), this)
        }

        cameraMute = userInfo.cameraMute
        microphoneMute = userInfo.mikeMute
    }

    /**
     * A new object is built for each send, so the current mute flags are always included. A
     * JSONException is swallowed, and the object is returned with only the fields put before it.
     * "userno" is sent as an int, and the receiver's getString("userno").toInt() still reads it,
     * for example 1234 → "1234" → 1234.
     */
    private fun buildUserInfo(): JSONObject? {
        val jsonObjUserInfo = JSONObject()
        val userData = Sign.signedInfo
        try {
            jsonObjUserInfo.put("userno", userData.uno.toInt())
            jsonObjUserInfo.put("usertype", userData.userType)
            jsonObjUserInfo.put("cid", Config.cidParam)
            jsonObjUserInfo.put("observer", userInfo.observer)
            jsonObjUserInfo.put("cameramute", cameraMute)
            jsonObjUserInfo.put("microphonemute", microphoneMute)
            jsonObjUserInfo.put("device", "ANDROID") // ANDROID
            jsonObjUserInfo.put("version", "5.5.57")
        } catch (e: JSONException) {
        }
        return jsonObjUserInfo
    }

    /**
     * Every handler is registered before connect() so early events are not missed. Each call adds
     * another set of listeners to the same socket, so this should run once per instance.
     */
    fun connectRoom() {
        try {
            socket?.run {
                on("connect") { args ->
                    onConnect(*args)
                }
                on("disconnect") { args ->
                    onDisconnect(*args)
                }
                on("connect_timeout") { args ->
                    onConnectTimeout(*args)
                }
                // This and the following built-in events only log their arguments, or do nothing.
                on("reconnect") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_RECONNECT : $value")
                        }
                    }
                }
                on("reconnect_attempt") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_RECONNECT_ATTEMPT : $value")
                        }
                    }
                }
                on("reconnecting") { args ->
                    args.let {
                        for (value in it) {
                        }
                    }
                }
                on("ping") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_PING : $value")
                        }
                    }
                }
                on("reconnect_failed") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_RECONNECT_FAILED : $value")
                        }
                    }
                }
                on("connect_error") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_CONNECT_ERROR : $value")
                        }
                    }
                }
                on("reconnect_error") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_RECONNECT_ERROR : $value")
                        }
                    }
                }
                on("error") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("TEST", "EVENT_ERROR : $value")
                        }
                    }
                }
                on("message") { args ->
                    args.let {
                        for (value in it) {
                            DLog.d("RTCSignaling", "EVENT_MESSAGE : $value")
                        }
                    }
                }
                // Room protocol events from the signaling server.
                on("ipadd") { args -> onIpAdd(*args) }
                on("full") { args -> onFull(*args) }
                on("join") { args -> onJoin(*args) }
                on("joined") { args -> onJoined(*args) }
                on("log") { args -> onLog(*args) }
                on("extension") { args -> onExtension(*args) }
                on("message") { args -> onMessage(*args) }

                connect()
            }
        } catch (e: URISyntaxException) {
        }
    }

    /**
     * "bye" is emitted while the socket is still connected. Peers receiving it call
     * rtcClient.disconnect with this client's socket id.
     */
    fun leave() {
        sendMessage("bye")
        socket?.disconnect()
    }

    /**
     * As an extension on Socket, emit goes to the socket that fired "connect". The join payload is
     * only the room name, and it is re-sent on each connect.
     */
    private fun Socket.onConnect(vararg args: Any?) {
        emit("join", room)
    }

    private fun onDisconnect(vararg args: Any?) {
    }

    /**
     * A connect timeout is only reported to the tracker. Reconnection is left to the socket
     * options.
     */
    private fun onConnectTimeout(vararg args: Any?) {
        val tmp = HashMap<String, String>()
        tmp["category1"] = "화상면접서비스 - 예시잡"
        tmp["category2"] = "TIMEOUT DISCONNECT"
        AlbaTracker.getInstance().trackPageUrl("/viv/Room", tmp)
    }

    private fun onIpAdd(vararg args: Any?) {
        DLog.d("RTCSignaling", "ipadd")
    }

    private fun onFull(vararg args: Any?) {
        DLog.d("RTCSignaling", "full")
    }

    private fun onJoin(vararg args: Any?) {
        DLog.d("RTCSignaling", "join")
    }

    /**
     * At least two arguments means the second is this client's socket id. With fewer, the socket
     * is disconnected. "request offer" is sent in both cases.
     */
    private fun onJoined(vararg args: Any?) {
        DLog.d("RTCSignaling", "joined")
        if (args.size >= 2) {
            val socketId = args[1] as? String
            joinedSocketId = socketId
        } else {
            socket?.disconnect()
        }
        sendMessage("request offer")
    }

    private fun onLog(vararg args: Any?) {
        DLog.d("RTCSignaling", "log")
        args.let {
            for (value in it) {
                DLog.d("RTCSignaling", "log : $value")
            }
        }
    }

    /**
     * The first argument must be a String, or the cast throws. Extra arguments are ignored.
     */
    private fun onExtension(vararg args: Any?) {
        if (args.isNotEmpty()) {
            rtcClient.notifyInterviewEnded(args[0] as String)
        }
    }

    /**
     * args[0] must be a JSONObject holding "message", "socketId" and an optional "userInfo". A
     * String message is a control word, while a JSONObject message is SDP or an ICE candidate.
     * dataPair pairs the sender's socket id with its user info for every rtcClient call.
     */
    private fun onMessage(vararg args: Any?) {
        if (args.isNotEmpty()) {
            var jsonObject = JSONObject()
            var message: Any? = null
            var socketId: String? = null
            var userInfo: Any? = null
            args.let {
                jsonObject = args[0] as JSONObject
                message = jsonObject.get("message")
                socketId = jsonObject.getString("socketId")
                userInfo = if (jsonObject.has("userInfo")) jsonObject.get("userInfo") else null
            }

            // The cast throws if socketId is null, but getString above already fails on a missing
            // key.
            val dataPair = Pair(socketId as String, userInfo)

            if (message is String) {
                val objectMessage = message

                if (objectMessage == "bye") {
                    DLog.d("RTCSignaling", "message bye : $message")
                    rtcClient.disconnect(dataPair)
                } else if (objectMessage == "request offer") {
                    val jsonObjUserInfo: JSONObject? = if (dataPair.second is JSONObject) {
                        dataPair.second as JSONObject
                    } else {
                        null
                    }
                    // Int.MAX_VALUE marks a missing user number
                    val userNo: Int =
                        if (jsonObjUserInfo != null && jsonObjUserInfo.has("userno")) {
                            jsonObjUserInfo.getString("userno").toInt()
                        } else {
                            Int.MAX_VALUE
                        }
                    // A request without user info or "userno" is dropped silently.
                    if (userNo != Int.MAX_VALUE) {
                        if (Sign.signedInfo.uno?.toInt() == userNo) {
                            // 본인은 offer 하지 않는다.
                            rtcClient.notifyTerminated()
                        } else {
                            rtcClient.signalingDidMessageGotUserMedia(dataPair)
                        }
                    }
                } else if (objectMessage == "userInfo") {
                    // Produced by a peer's updateMute, and carries that peer's mute flags in its
                    // user info.
                    rtcClient.handleMuteStatus(dataPair)
                } else if (objectMessage == "terminate") {
                    DLog.d("RTCSignaling", "terminate")
                    if (args.isNotEmpty()) {
                        rtcClient.notifyTerminated()
                    } else {
                        socket?.disconnect()
                    }
                }
            } else if (message is JSONObject) {
                val jsonMessage = message
                val type = jsonMessage.getString("type")

                // Any other type is ignored.
                when (type) {
                    "answer" -> {
                        val remoteDescription = jsonMessage.getString("sdp")
                        rtcClient.setRemoteAnswer(remoteDescription, dataPair)
                    }

                    "offer" -> {
                        // The remote offer is applied before the answer is requested, so the
                        // answer is built against it.
                        val remoteOffer = jsonMessage.getString("sdp")
                        rtcClient.setRemoteOffer(remoteOffer, dataPair)
                        rtcClient.sendAnswerMessageOffer(dataPair)
                    }

                    "candidate" -> {
                        // The "id" string and the "label" int are passed in this order with the
                        // candidate string. Any missing key throws JSONException out of the
                        // handler.
                        val sdpMLineIndex = jsonMessage.getString("id")
                        val sdpCandidate = jsonMessage.getString("candidate")
                        val label = jsonMessage.getInt("label")
                        rtcClient.addIceCandidate(
                            sdpMLineIndex,
                            label,
                            sdpCandidate,
                            dataPair
                        )
                    }
                }
            }
        }

    }

    /**
     * Wraps the SDP in {type, sdp}, the same shape onMessage parses, and sends it to one peer
     * only.
     */
    fun sendAnswer(sdp: String, targetSodketID: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", "answer")
            jsonObject.put("sdp", sdp)
            sendMessageTo(jsonObject, targetSodketID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as sendAnswer with type "offer". The receiver sets it as remote and replies with
     * an answer.
     */
    fun sendOffer(sdp: String, targetSodketID: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", "offer")
            jsonObject.put("sdp", sdp)
            sendMessageTo(jsonObject, targetSodketID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Broadcast form with four arguments: event, payload, room and user info.
     */
    fun sendMessage(message: Any) {
        socket?.emit("message", message, room, buildUserInfo())
    }

    /**
     * The target socket id as a fifth argument addresses the message to one peer.
     */
    fun sendMessageTo(message: Any, socketId: String) {
        socket?.emit("message", message, room, buildUserInfo(), socketId)
    }

    /**
     * An unknown eventName changes no flag, but the "userInfo" update is still emitted.
     */
    fun updateMute(eventName: String, muted: Boolean) {
        when (eventName) {
            "cameramute" -> {
                cameraMute = muted
            }

            "microphonemute" -> {
                microphoneMute = muted
            }
        }
        socket?.emit("message", "userInfo", room, buildUserInfo())
    }

    /**
     * Uses its own "extension" event with the room and date, not "message".
     */
    fun sendExtension(date: String) {
        socket?.emit("extension", room, date);
    }
}
