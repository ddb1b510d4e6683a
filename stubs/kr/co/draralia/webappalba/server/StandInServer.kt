/*
 * Stands in for the service's server: the JSON endpoints on the app, mobile-web, sign-in, static-JSON
 * and tracking hosts that net/HttpHandlers.kt and the sign-in library's net/HttpHandlers.kt name, which
 * cannot be reached from here. It listens on 127.0.0.1 (a free port unless one is given) and answers
 * each endpoint by its path, from the request's parameters and from the data it keeps (ServiceData).
 * The app is pointed at it with the system property "webappalba.server" (see core http/ServerSetting).
 *
 * Pages shown in WebViews are not served; the images the answers name (splash, road view) are, solid
 * images drawn on request. The video-call signalling host (socket.io on :9000) is not
 * served yet either; a relay can be started beside this server and registered through route().
 */
package kr.co.draralia.webappalba.server

import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StandInServer(val data: ServiceData = ServiceData()) {

    /** One request as the endpoints see it: the path, every query and form field, and the cookies. */
    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val cookies: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray
    ) {
        /** A field by name; names are matched without regard to case, as the server's pages do. */
        operator fun get(name: String): String =
            params[name] ?: params.entries.firstOrNull { it.key.equals(name, true) }?.value ?: ""

        fun header(name: String): String =
            headers.entries.firstOrNull { it.key.equals(name, true) }?.value ?: ""
    }

    /** An answer: JSON, or the bytes of a file ([body]) of the type [contentType]. */
    class Reply(val json: JsonElement, val status: Int = 200, val setCookies: List<String> = emptyList(),
                val body: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

    private val routes = HashMap<String, (Request) -> Reply>()

    /** Answers a request whose path has no route, or returns null for a 404. */
    var fallback: (Request) -> Reply? = { null }
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Every request the server answered, oldest first: "METHOD path?fields". */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        LaunchEndpoints(data).register(this)
        SignEndpoints(data).register(this)
        JobEndpoints(data).register(this)
        ChatEndpoints(data).register(this)
        AgentEndpoints(data).register(this)
        PushEndpoints(data).register(this)
        CodeEndpoints(data).register(this)
        HomeEndpoints(data).register(this)
        MapEndpoints(data).register(this)
        RouteEndpoints(data).register(this, MapEndpoints(data))
        ManagerEndpoints(data).register(this)
        VideoEndpoints(data).register(this)
        BizEndpoints(data).register(this)
        ExtraEndpoints(data).register(this)
    }

    /** Adds or replaces the answer for one path (paths are matched without regard to case). */
    fun route(path: String, handler: (Request) -> Reply) {
        routes[path.lowercase()] = handler
    }

    val port: Int get() = server?.address?.port ?: -1

    /** The base URL to give the app's setting, e.g. http://127.0.0.1:40123 */
    val url: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): StandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        s.executor = executor
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val params = LinkedHashMap<String, String>()
            parseFields(exchange.requestURI.rawQuery, params)
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseFields(String(body, Charsets.UTF_8), params)
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(contentType, body, params)
            }
            val cookies = HashMap<String, String>()
            exchange.requestHeaders["Cookie"]?.forEach { line ->
                line.split(';').forEach { part ->
                    val i = part.indexOf('=')
                    if (i > 0) cookies[part.substring(0, i).trim()] = part.substring(i + 1).trim()
                }
            }
            val headers = exchange.requestHeaders.entries.associate { it.key to (it.value.firstOrNull() ?: "") }
            val path = exchange.requestURI.path
            val request = Request(exchange.requestMethod, path, params, cookies, headers, body)
            log.add(exchange.requestMethod + " " + path + if (params.isEmpty()) "" else "?" + params.entries.joinToString("&"))

            val handler = routes[path.lowercase()]
            val reply = synchronized(data) { handler?.invoke(request) ?: fallback(request) }
                ?: Reply(Json.obj("result" to "fail", "errMsg" to "no such endpoint: $path"), 404)
            val bytes = reply.body ?: reply.json.toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            reply.setCookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (t: Throwable) {
            val bytes = Json.obj("result" to "fail", "errMsg" to t.toString()).toString().toByteArray()
            exchange.sendResponseHeaders(500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
        }
    }

    private fun parseFields(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        text.split('&').forEach { pair ->
            if (pair.isEmpty()) return@forEach
            val i = pair.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            val value = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
            into[key] = value
        }
    }

    /** Text parts become fields; a file part becomes the fields "<name>.filename" and "<name>.size". */
    private fun parseMultipart(contentType: String, body: ByteArray, into: MutableMap<String, String>) {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").forEach { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@forEach
            val head = part.substring(0, headerEnd)
            var content = part.substring(headerEnd + 4)
            if (content.endsWith("\r\n")) content = content.substring(0, content.length - 2)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (filename == null) {
                into[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            } else {
                into["$name.filename"] = filename
                into["$name.size"] = content.length.toString()
            }
        }
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 (port from the first argument, else a free one) and keeps it running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println(server.url)
            Thread.currentThread().join()
        }
    }
}
