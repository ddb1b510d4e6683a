package kr.co.draralia.webappalba.m.net

import android.os.Looper
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.net.Domain as SignDomain
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.webappalba.m.response.ResponseCompelUpgrade
import kr.co.draralia.webappalba.m.response.ResponseCreateRoom
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSendMessage
import kr.co.draralia.webappalba.m.response.ResponseServiceValidation
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own endpoint descriptions (net/HttpHandlers, the sign-in library's HttpHandlers) sent
 * through the core HTTP engine, which the setting webappalba.server points at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestsTest {

    /** The request fields the endpoints below name (Params.*), as public fields. */
    class Fields {
        @JvmField var cid = "C100"
        @JvmField var pid = ""
        @JvmField var code = ""
        @JvmField var userid = ""
        @JvmField var passwd = ""
        @JvmField var site = "MOBILE"
        @JvmField var userno = ""
        @JvmField var adid = ""
        @JvmField var roomIdx = ""
        @JvmField var message = ""
    }

    /** Receives the answers of requests that are not synchronous, as a screen would. */
    class Receiver {
        var answer: Response? = null
        fun success(r: Response) { answer = r }
        fun fail(r: Response) { answer = r }
    }

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Core.setup(RuntimeEnvironment.getApplication(), "ALBA")
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        SignDomain.updateDomains(mapOf("domain_sign" to "https://sign.jobboard.example",
            "domain_app" to "https://app.jobboard.example", "domain_m" to "https://m.jobboard.example"))
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun execute(handler: Class<*>, fields: Fields): Any? =
        HttpHandler.execute(HttpProvider(handler.name, fields)).getOrThrow()

    /** Starts a request the way screens do and waits for its answer on the main looper. */
    private fun start(handler: Class<*>, fields: Fields): Response {
        val receiver = Receiver()
        HttpHandler.start(HttpProvider(handler.name, fields).apply { setReceiver(receiver) })
        val until = System.currentTimeMillis() + 10_000
        while (receiver.answer == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return receiver.answer ?: throw AssertionError("no answer from " + handler.simpleName)
    }

    @Test
    fun launcherChecksAnswerFromTheAppsVersion() {
        assertEquals("Y", (start(HttpHandlers.ServiceCheck::class.java, Fields()) as ResponseServiceValidation).result)
        assertEquals("Y", (start(HttpHandlers.CompelUpgrade::class.java, Fields().apply { code = "4.0.1" }) as ResponseCompelUpgrade).flag)
        assertEquals("N", (start(HttpHandlers.CompelUpgrade::class.java, Fields().apply { code = "5.5.57" }) as ResponseCompelUpgrade).flag)
        assertTrue(server.log.any { it.startsWith("POST /alba/init/appCheck.asp") || it.startsWith("GET /alba/init/appCheck.asp") })
    }

    @Test
    fun jobDetailIsFoundOnlyForAPostingThatExists() {
        val found = start(HttpHandlers.JobDetailDataLoader::class.java, Fields().apply { adid = "110003" }) as ResponseJobDetailInfo
        assertEquals("success", found.result)
        assertEquals("바른편의점", found.comName)
        val missing = start(HttpHandlers.JobDetailDataLoader::class.java, Fields().apply { adid = "1" }) as ResponseJobDetailInfo
        assertEquals("DEL", missing.reason)
    }

    @Test
    fun signInThenAChatMessageReachesTheRoom() {
        val wrong = execute(kr.co.draralia.m.sso.net.HttpHandlers.LoginMobileProc::class.java,
            Fields().apply { userid = "alba01"; passwd = "nope" }) as ResponseLoginMobileProc
        assertEquals(-2, wrong.resultcd)
        val signedIn = execute(kr.co.draralia.m.sso.net.HttpHandlers.LoginMobileProc::class.java,
            Fields().apply { userid = "alba01"; passwd = "pass1234" }) as ResponseLoginMobileProc
        assertEquals(1, signedIn.resultcd)

        val room = start(HttpHandlers.ChatCreateRoom::class.java, Fields().apply { userno = "1001"; adid = "110001" }) as ResponseCreateRoom
        assertEquals("SUCCESS", room.result)
        val sent = start(HttpHandlers.ChatSendMessage::class.java,
            Fields().apply { userno = "1001"; roomIdx = room.data!!.roomIdx.toString(); message = "내일 면접 가능할까요?" }) as ResponseSendMessage
        assertEquals("SUCCESS", sent.result)
        val banned = start(HttpHandlers.ChatSendMessage::class.java,
            Fields().apply { userno = "1001"; roomIdx = room.data!!.roomIdx.toString(); message = "사기 아니죠?" }) as ResponseSendMessage
        assertEquals("fail", banned.result)
        assertEquals(1, server.data.chatRooms.single().messages.size)
    }
}
