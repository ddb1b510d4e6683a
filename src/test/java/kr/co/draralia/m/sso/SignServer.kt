package kr.co.draralia.m.sso

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.security.SeedSecurity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import kr.co.draralia.webappalba.m.StartSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import sun.misc.Unsafe

/**
 * Answers the sign-in endpoints of sso/net/HttpHandlers as the service's server would, from the
 * request and the members it keeps. One server for the whole run: HttpHandlers reads its hosts once.
 */
object SignServer {
    data class Member(val id: String, val password: String, val type: String, val name: String)

    val members = mutableMapOf(
        "tester" to Member("tester", "pw-1234", "P", "김테스트"),
        "boss" to Member("boss", "pw-5678", "C", "박사장")
    )
    /** SNS accounts linked to members: "snscode/sns user id" -> member id. */
    val snsLinks = mutableMapOf("KAKAO/k-777" to "tester")
    /** Brands: provider code -> name and stores (store code -> name). */
    val brands = mapOf("PV01" to ("하늘브랜드" to mapOf("S01" to "강남점")))
    /** Tickets given out at sign-in: ticket -> member id (a saved account signs in again with its ticket). */
    val tickets = java.util.concurrent.ConcurrentHashMap<String, String>()
    val requests = LinkedBlockingQueue<RecordedRequest>()

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return MockResponse().setBody(answer(request).toString())
            }
        }
        start()
    }

    val baseUrl: String = server.url("").toString().trimEnd('/')

    private fun form(request: RecordedRequest): Map<String, String> {
        val body = request.body.clone().readUtf8()
        val query = request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" } }
        if (body.isEmpty()) return query
        return query + ("http://x/?$body").toHttpUrl().let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" } }
    }

    private fun answer(request: RecordedRequest): JSONObject {
        val params = form(request)
        val path = request.requestUrl!!.encodedPath
        return when (path) {
            "/login/LoginMobileProc.asp" -> {
                // a saved account names itself as it was handed out (encrypted) and brings its ticket
                val member = members[params["userid"]] ?: members.values.firstOrNull { SeedSecurity.encrypt(it.id) == params["userid"] }
                val byTicket = member != null && params["token"].orEmpty().isNotEmpty() && tickets[params["token"]] == member.id
                if (member != null && (member.password == params["passwd"] || byTicket)) {
                    // the ticket starts with the member type, as the saved accounts are told apart by it ("P.", "C.")
                    val ticket = "ST-" + member.id + "-" + (tickets.size + 1)
                    tickets[ticket] = member.id
                    JSONObject().put("resultcd", 1).put("userid", SeedSecurity.encrypt(member.id))
                        .put("usertype", member.type).put("sticket", member.type + "." + ticket).put("tckt", "SIG-" + member.id)
                } else {
                    JSONObject().put("resultcd", if (member == null) -1 else -2).put("resultmsg", "아이디 또는 비밀번호가 일치하지 않습니다.")
                }
            }
            "/alba/app_2.0/common/UserInfoDataLoader.asp" -> {
                val member = members[params["userid"]]
                if (member != null) {
                    JSONObject().put("resultcode", 1).put("uid", member.id).put("utype", member.type)
                        .put("usernm", member.name).put("uno", member.id.hashCode().toString())
                } else {
                    JSONObject().put("resultcode", -1).put("resulttext", "회원 정보가 없습니다.")
                }
            }
            "/login/logout.asp" -> JSONObject().put("resultcd", 1)
            "/login/LoginSnsProc.asp" -> {
                val member = members[snsLinks[params["snscode"] + "/" + params["userid"]]]
                if (member != null) {
                    JSONObject().put("resultcd", 1).put("userid", member.id).put("tckt", "SIG-" + member.id)
                } else {
                    JSONObject().put("resultcd", 0).put("resultmsg", "연결된 계정이 없습니다.")
                }
            }
            // no member kept here signs in through a brand site
            "/login/BrandSiteUserCheck.asp" -> JSONObject().put("RESULTCD", 0).put("userid", params["userid"])
            "/rsc/code/BrandSiteInfoJson.asp" -> JSONObject().put("brandList", org.json.JSONArray(brands.map { (code, brand) ->
                JSONObject().put("name", brand.first).put("provider", code) }))
            "/login/LoginBrandSite.asp", "/alba/app_2.0/common/BrandInfoDataLoader.asp" -> {
                val brand = brands[params["providercd"]]
                val store = brand?.second?.get(params["storecd"])
                when {
                    store == null && path.startsWith("/login") -> JSONObject().put("RESULTCD", -1).put("RESULTMSG", "등록되지 않은 매장입니다.")
                    store == null -> JSONObject().put("resultcode", -1).put("resulttext", "로그인한 매장이 아닙니다.")
                    path.startsWith("/login") -> JSONObject().put("RESULTCD", 1)
                    else -> JSONObject().put("resultcode", 1).put("providercd", params["providercd"]).put("comnm", brand.first)
                        .put("storecd", params["storecd"]).put("storenm", store)
                }
            }
            else -> JSONObject().put("resultcd", -99)
        }
    }

    /** The map the app gives Sign.initialize, pointed at this server (or at the server at [url]). */
    fun signMap(url: String = baseUrl): Map<String, Any> = mapOf(
        "service_name" to "ALBA", "cook_name" to "ALBA=",
        "domain_sign" to url, "domain_m" to url, "domain_app" to url
    )

    /** The code keeps its SEED key and IV hidden (empty here): the run uses a key of its own. */
    private val seedKey by lazy {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        SeedSecurity.getInstance()
        for ((name, bytes) in listOf("key" to ByteArray(16) { (it * 5 + 3).toByte() }, "iv" to ByteArray(16) { (it * 3).toByte() })) {
            val field = SeedSecurity::class.java.getDeclaredField(name)
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), bytes)
        }
    }

    fun initialize() {
        seedKey
        requests.clear()
        tickets.clear()
        // these tests name this server's host themselves: no routing to another server
        System.clearProperty(ServerSetting.PROPERTY)
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        Sign.initialize(RuntimeEnvironment.getApplication(), signMap(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        // drops the request values an earlier test left cached
        Sign.signedInfo.unSync()
    }

    /**
     * For the app's screens: the app's own Sign (set up at its start, which its sign state follows)
     * keeps its hosts, and every request the app sends is routed here. The default Firebase app is
     * up, as the manifest's provider starts it on a device (the sign listener reports to Crashlytics).
     */
    fun serveApp() {
        seedKey
        requests.clear()
        tickets.clear()
        System.setProperty(ServerSetting.PROPERTY, baseUrl)
        Sign.signedInfo.unSync()
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            StartSupport.firebasePlatform(app)
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "kr.co.draralia.webappalba.m.firebaseinitprovider")
        }
    }

    /** Runs the main looper until the condition holds (work on IO threads posts back to it). */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** A response for the account authenticator that writes each answer it gets ("result <name>" or "error <code>"). */
    fun authenticatorResponse(answers: MutableList<String>) = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
        override fun onResult(value: Bundle?) { answers.add("result " + value?.getString(AccountManager.KEY_ACCOUNT_NAME)) }
        override fun onRequestContinued() {}
        override fun onError(errorCode: Int, errorMessage: String?) { answers.add("error $errorCode") }
    })
}
