package kr.co.draralia.webappalba.m.videocall

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject

/**
 * A signalling room for the tests, speaking socket.io (engine.io 4) over web sockets as the call's
 * signalling host does: "join" puts a socket in a room and answers "joined" (room, socket id);
 * "message" (message, room, sender info[, target]) reaches the target, or everyone else in the
 * room, as {message, socketId, userInfo}; "extension" (room, date) reaches everyone else as the date.
 */
class SignalingRelay {
    private val server = MockWebServer()
    private val ids = ConcurrentHashMap<WebSocket, String>()
    private val rooms = ConcurrentHashMap<String, MutableSet<WebSocket>>()
    private val next = AtomicInteger()

    fun start(connections: Int = 6): String {
        repeat(connections) { server.enqueue(MockResponse().withWebSocketUpgrade(listener)) }
        server.start()
        return "http://127.0.0.1:${server.port}"
    }

    /** Closes the sockets still open from the server side first, so the server can shut down. */
    fun stop() {
        ids.keys.forEach { it.close(1000, null) }
        server.shutdown()
    }

    fun members(room: String): Int = rooms[room]?.size ?: 0

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("""0{"sid":"e${next.incrementAndGet()}","upgrades":[],"pingInterval":60000,"pingTimeout":60000,"maxPayload":1000000}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text.startsWith("40") -> {
                    val id = "peer${next.incrementAndGet()}"
                    ids[webSocket] = id
                    webSocket.send("""40{"sid":"$id"}""")
                }
                text.startsWith("42") -> event(webSocket, JSONArray(text.substring(2)))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = leave(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = leave(webSocket)
    }

    private fun leave(webSocket: WebSocket) {
        rooms.values.forEach { it.remove(webSocket) }
    }

    private fun emit(to: WebSocket, vararg args: Any) {
        to.send("42" + JSONArray().apply { args.forEach { put(it) } })
    }

    private fun event(from: WebSocket, packet: JSONArray) {
        val sender = ids[from] ?: return
        when (packet.getString(0)) {
            "join" -> {
                val room = packet.getString(1)
                val members = rooms.getOrPut(room) { ConcurrentHashMap.newKeySet() }
                members.forEach { emit(it, "join", room) }
                members.add(from)
                emit(from, "joined", room, sender)
            }
            "message" -> {
                val room = packet.getString(2)
                val target = if (packet.length() > 4) packet.getString(4) else ""
                val relayed = JSONObject().put("message", packet.get(1)).put("socketId", sender)
                if (packet.length() > 3 && !packet.isNull(3)) relayed.put("userInfo", packet.get(3))
                rooms[room].orEmpty().filter { it != from && (target.isEmpty() || ids[it] == target) }
                    .forEach { emit(it, "message", relayed) }
            }
            "extension" -> {
                val room = packet.getString(1)
                rooms[room].orEmpty().filter { it != from }.forEach { emit(it, "extension", packet.getString(2)) }
            }
        }
    }
}
