package kr.co.draralia.webappalba.m.videocall

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The call's signalling (Q1): the app joins the interview room on the signalling host (reached
 * through the one server setting) and its offer, answer, candidates, mute state, extension and
 * farewell reach the other side of the room through the relay. The other side is a plain
 * socket.io client here.
 */
@RunWith(RobolectricTestRunner::class)
class RTCSignalingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = SignalingRelay()
    private lateinit var peer: Socket
    private val toPeer = LinkedBlockingQueue<JSONObject>()
    private val extensions = LinkedBlockingQueue<String>()

    @Before
    fun start() {
        Core.setup(app, "ALBA")
        val url = relay.start()
        System.setProperty(ServerSetting.PROPERTY, url)
        Sign.initialize(app, SignServer.signMap(url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "alba01", uno = "1001", utype = "P"))

        peer = IO.socket(url, IO.Options().apply { transports = arrayOf("websocket"); forceNew = true })
        peer.on("message") { args -> toPeer.add(args[0] as JSONObject) }
        peer.on("extension") { args -> extensions.add(args[0] as String) }
        peer.on(Socket.EVENT_CONNECT) { peer.emit("join", "R61") }
        peer.connect()
        waitUntil { relay.members("R61") == 1 }
    }

    @After
    fun stop() {
        peer.disconnect()
        relay.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(check())
    }

    private fun nextToPeer(): JSONObject = toPeer.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("nothing reached the peer")

    @Test
    fun theAppJoinsTheRoomAndItsCallMessagesReachThePeer() {
        val client = RTCClient(app)
        val signaling = RTCSignaling(app, client, "R61", VideoCallFragment.UserInfo(false, false, true))
        client.signaling = signaling
        signaling.connectRoom()

        // once joined, the app asks the room for an offer and says who it is
        val ask = nextToPeer()
        assertEquals("request offer", ask.getString("message"))
        val who = ask.getJSONObject("userInfo")
        assertEquals(1001, who.getInt("userno"))
        assertEquals("P", who.getString("usertype"))
        assertFalse(who.getBoolean("cameramute"))
        assertTrue(who.getBoolean("microphonemute"))
        val appSocket = ask.getString("socketId")

        // offer, answer and candidates go to the one peer they are for
        signaling.sendOffer("v=0 offer", peer.id())
        val offer = nextToPeer().getJSONObject("message")
        assertEquals("offer", offer.getString("type"))
        assertEquals("v=0 offer", offer.getString("sdp"))
        signaling.sendAnswer("v=0 answer", peer.id())
        assertEquals("v=0 answer", nextToPeer().getJSONObject("message").getString("sdp"))
        client.onRemoteObjectAdded(JSONObject().put("type", "candidate").put("label", 0).put("id", "0")
            .put("candidate", "candidate:1 1 udp 2122260223 10.0.0.2 50000 typ host"), peer.id())
        val candidate = nextToPeer()
        assertEquals(appSocket, candidate.getString("socketId"))
        assertEquals("candidate", candidate.getJSONObject("message").getString("type"))

        // turning the camera off tells the room the new state
        client.sendMuteState("cameramute", true)
        val state = nextToPeer()
        assertEquals("userInfo", state.getString("message"))
        assertTrue(state.getJSONObject("userInfo").getBoolean("cameramute"))

        client.sendInterviewDate("2026-12-17 11:10:00")
        assertEquals("2026-12-17 11:10:00", extensions.poll(5, TimeUnit.SECONDS))

        // leaving says goodbye to the room
        client.disconnectAll()
        assertEquals("bye", nextToPeer().getString("message"))
    }
}
