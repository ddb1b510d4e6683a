/*
 * Sends the app's endpoint descriptions, and the sign-in library's, through HttpHandler against a
 * StandInServer. There are two ways in: execute runs a request synchronously and unwraps its
 * Result, and start begins one the way screens do and polls a Receiver while idling the main
 * looper. Before each test, setUp starts the server and sets the property first, then sets up
 * Core, ApiProvider and Sign. After each test, tearDown clears the property and HttpParams and
 * stops the server. Request fields come from HttpParams.getInstance, and each test adjusts them
 * with apply before sending.
 */
package kr.co.draralia.webappalba.m.net

import android.os.Looper
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.webappalba.m.response.ResponseCompelUpgrade
import kr.co.draralia.webappalba.m.response.ResponseCreateRoom
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSendMessage
import kr.co.draralia.webappalba.m.response.ResponseServiceValidation
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** The sign-in library's request fields (its Params.LoginMobileProc), as public fields. */
    class SignInFields(@JvmField var userid: String, @JvmField var passwd: String) {
        /**
         * site is the one field not passed through the constructor; it is always sent as "MOBILE".
         */
        @JvmField var site = "MOBILE"
    }

    /** Receives the answers of requests that are not synchronous, as a screen would. */
    class Receiver {
        /**
         * answer stays null until the engine calls success or fail. start polls it and treats both
         * the same way.
         */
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
        // The sign-in library as the app's SignModule sets it up: its hosts, and the signed info HttpParams reads.
        Sign.initialize(RuntimeEnvironment.getApplication(), hashMapOf("domain_sign" to "https://sign.jobboard.example",
            "domain_app" to "https://app.jobboard.example", "domain_m" to "https://m.jobboard.example",
            "cook_name" to "JOBBOARD", "service_name" to "JOBBOARD"), CoroutineScope(Dispatchers.Unconfined))
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        // HttpParams is cleared, so getInstance in the next test builds fresh params.
        HttpParams.clear()
        server.stop()
    }

    /**
     * Each call asks HttpParams.getInstance for params with a null second argument. Tests then set
     * the fields a request needs, such as adid or code.
     */
    private fun params() = HttpParams.getInstance(RuntimeEnvironment.getApplication(), null)

    /**
     * getOrThrow turns a failed request into an exception, so a broken call fails the test at this
     * point.
     */
    private fun execute(handler: Class<*>, fields: Any): Any? =
        HttpHandler.execute(HttpProvider(handler.name, fields)).getOrThrow()

    /** Starts a request the way screens do and waits for its answer on the main looper. */
    private fun start(handler: Class<*>, fields: Any): Response {
        // The Receiver is attached to the provider before start, so an answer posted to the main
        // looper has somewhere to go.
        val receiver = Receiver()
        HttpHandler.start(HttpProvider(handler.name, fields).apply { setReceiver(receiver) })
        val until = System.currentTimeMillis() + 10_000
        while (receiver.answer == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If neither callback runs within 10 seconds, the test fails and names the handler.
        return receiver.answer ?: throw AssertionError("no answer from " + handler.simpleName)
    }

    @Test
    fun launcherChecksAnswerFromTheAppsVersion() {
        // CompelUpgrade answers "N" with the params' default code and "Y" once code is set to
        // 4.0.1.
        assertEquals("Y", (start(HttpHandlers.ServiceCheck::class.java, params()) as ResponseServiceValidation).result)
        assertEquals("N", (start(HttpHandlers.CompelUpgrade::class.java, params()) as ResponseCompelUpgrade).flag)
        assertEquals("Y", (start(HttpHandlers.CompelUpgrade::class.java, params().apply { code = "4.0.1" }) as ResponseCompelUpgrade).flag)
    }

    @Test
    fun jobDetailIsFoundOnlyForAPostingThatExists() {
        // Posting 11000103 is found, with result success and its company name. Posting 1 is
        // answered with reason DEL.
        val found = start(HttpHandlers.JobDetailDataLoader::class.java, params().apply { adid = "11000103" }) as ResponseJobDetailInfo
        assertEquals("success", found.result)
        assertEquals("바른편의점", found.comName)
        val missing = start(HttpHandlers.JobDetailDataLoader::class.java, params().apply { adid = "1" }) as ResponseJobDetailInfo
        assertEquals("DEL", missing.reason)
    }

    @Test
    fun signInThenAChatMessageReachesTheRoom() {
        // A wrong password gives resultcd -2, and the right one gives 1.
        val wrong = execute(kr.co.draralia.m.sso.net.HttpHandlers.LoginMobileProc::class.java,
            SignInFields("alba01", "nope")) as ResponseLoginMobileProc
        assertEquals(-2, wrong.resultcd)
        val signedIn = execute(kr.co.draralia.m.sso.net.HttpHandlers.LoginMobileProc::class.java,
            SignInFields("alba01", "pass1234")) as ResponseLoginMobileProc
        assertEquals(1, signedIn.resultcd)

        // The room is created for member 1001 and posting 11000101. Its roomIdx, turned into a
        // string, addresses the message that follows.
        val room = start(HttpHandlers.ChatCreateRoom::class.java, params().apply { userno = "1001"; adid = "11000101" }) as ResponseCreateRoom
        assertEquals("SUCCESS", room.result)
        val sent = start(HttpHandlers.ChatSendMessage::class.java,
            params().apply { roomIdx = room.data!!.roomIdx.toString(); message = "내일 면접 가능할까요?" }) as ResponseSendMessage
        assertEquals("SUCCESS", sent.result)
        // A message with this text is answered "fail". The server's only room keeps just the first
        // message, which single() and a size of 1 confirm.
        val banned = start(HttpHandlers.ChatSendMessage::class.java,
            params().apply { message = "사기 아니죠?" }) as ResponseSendMessage
        assertEquals("fail", banned.result)
        assertEquals(1, server.data.chatRooms.single().messages.size)
    }
}
