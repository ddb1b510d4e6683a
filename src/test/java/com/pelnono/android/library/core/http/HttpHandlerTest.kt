/*
 * Drives HttpHandler against a MockWebServer. Each @HttpInfo object names a url, a params class
 * and a response class. An HttpProvider is built from that object's class name plus a data object.
 * execute returns a Result to read directly, while start reports to the callback target's success
 * or fail on another thread, which the tests wait for with a latch. setUp starts the server, sets
 * up Core with a cid and ApiProvider, and points each request object at its own path before any
 * request is sent. The tests check the form body and headers, number parsing, error statuses,
 * cookie sharing with CookieManager and multipart uploads.
 */
package com.pelnono.android.library.core.http

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.annotation.HttpInfo
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.ClassUtil
import android.webkit.CookieManager
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A request described by a HttpHandlers-style class goes out through HttpOkController and comes back parsed. */
@RunWith(RobolectricTestRunner::class)
class HttpHandlerTest {

    /**
     * Declared as a POST and used only with execute, whose Result the tests read at once.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object MemberSave {
        @JvmField var url: String = ""
        @JvmField val params: String = MemberParams::class.java.name
        @JvmField val response: String = ResponseMember::class.java.name
    }

    /**
     * The cookie test expects requests for this object to send CookieManager's cookies for its url
     * and to store the Set-Cookie header of the answer there.
     */
    @HttpInfo(setCookie = true)
    object CookieCheck {
        @JvmField var url: String = ""
        @JvmField val params: String = MemberParams::class.java.name
        @JvmField val response: String = ResponseMember::class.java.name
    }

    /**
     * Used with putFile and putParam; the test expects a multipart body holding the file and the
     * extra field.
     */
    @HttpInfo(provider = "upload")
    object FileUpload {
        @JvmField var url: String = ""
        @JvmField val params: String = MemberParams::class.java.name
        @JvmField val response: String = ResponseMember::class.java.name
    }

    /** Takes the answer the way the app's screens do: success/fail named by @ResponseFields. */
    class Screen {
        /**
         * Counted down by either success or fail, so a test can wait for whichever answer arrives.
         */
        val answered = CountDownLatch(1)
        var failed: Response? = null
        var succeeded: Response? = null

        fun success(response: Response) {
            succeeded = response
            answered.countDown()
        }

        fun fail(response: Response) {
            failed = response
            answered.countDown()
        }
    }

    /**
     * The constant values are the form keys. The posted form is expected to hold exactly name and
     * age, with the values of the MemberData fields of those names.
     */
    object MemberParams {
        const val NAME = "name"
        const val AGE = "age"
    }

    class MemberData {
        /**
         * A non-ASCII value, so the test can check it is sent percent-encoded as UTF-8.
         */
        @JvmField var name = "김 알바"
        @JvmField var age = "20"
    }

    @ResponseFields
    class ResponseMember : Response() {
        var result = 0
        var memberNo = ""
        /**
         * Nullable numbers: an empty string in the JSON is expected to read as 0 or 0.0 rather
         * than stay null.
         */
        var point: Int? = null
        var distance: Double? = null
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        Core.setup(RuntimeEnvironment.getApplication(), "ALBA")
        Core.cid = "C100"
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        MemberSave.url = server.url("/member/save.asp").toString()
        CookieCheck.url = server.url("/member/cookie.asp").toString()
        FileUpload.url = server.url("/member/photo.asp").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsTheDataFieldsNamedByTheParamsClassAndParsesTheAnswer() {
        server.enqueue(MockResponse().setBody("""{"result":1,"memberNo":"M7"}"""))

        val result = HttpHandler.execute(HttpProvider(MemberSave::class.java.name, MemberData()))

        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/member/save.asp", sent.path)
        // The CID header carries Core.cid from setUp, and the User-Agent carries the app name
        // passed to Core.setup.
        assertEquals("C100", sent.getHeader("CID"))
        assertTrue(sent.getHeader("User-Agent")!!.contains("appname/ALBA"))
        // Field order is not fixed, so the body is compared as a set of key=value pairs. The name
        // value is UTF-8 percent-encoded with %20 for the space.
        val form = sent.body.readUtf8().split("&").toSet()
        assertEquals(setOf("name=%EA%B9%80%20%EC%95%8C%EB%B0%94", "age=20"), form)
        val response = result.getOrThrow() as ResponseMember
        assertEquals(1, response.result)
        assertEquals("M7", response.memberNo)
    }

    @Test
    fun emptyNumbersInNullableFieldsReadAsZero() {
        server.enqueue(MockResponse().setBody("""{"result":1,"point":"","distance":""}"""))

        val response = HttpHandler.execute(HttpProvider(MemberSave::class.java.name, MemberData())).getOrThrow() as ResponseMember

        assertEquals(0, response.point)
        assertEquals(0.0, response.distance!!, 0.0)
    }

    @Test
    fun invokeMethodHandsTheArgumentsToTheMethodOfThoseTypes() {
        val screen = Screen()
        val answer = ResponseMember()

        // The parameter type is given as Response, the declared type of success, while the
        // argument is a ResponseMember.
        ClassUtil.invokeMethod(screen, "success", Response::class.java, args = arrayOf(answer))

        assertSame(answer, screen.succeeded)
    }

    @Test
    fun anErrorStatusEndsInAFailure() {
        server.enqueue(MockResponse().setResponseCode(500))

        // The 500 answer has no body, and the Result is expected to be a failure.
        val result = HttpHandler.execute(HttpProvider(MemberSave::class.java.name, MemberData()))

        assertTrue(result.isFailure)
    }

    @Test
    fun aFailedAnswerReachesTheTargetsFailWithTheUrlAndCause() {
        server.enqueue(MockResponse().setResponseCode(404))
        val screen = Screen()

        // start answers on another thread. The failure response is expected to carry an
        // IOException as throwable and the request url as the extra data "url".
        HttpHandler.start(HttpProvider(CookieCheck::class.java.name, MemberData()).apply { setCallbackTarget(screen) })

        assertTrue(screen.answered.await(10, TimeUnit.SECONDS))
        assertNull(screen.succeeded)
        assertTrue(screen.failed!!.throwable is IOException)
        assertEquals(CookieCheck.url, screen.failed!!.getExtraData("url"))
    }

    @Test
    fun cookieRequestsShareTheWebViewCookies() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie(CookieCheck.url, "session=abc")
        // The quoted value is expected to arrive without its quotes. The Cookie header is compared
        // as a set because its order is not fixed.
        cookies.setCookie(CookieCheck.url, "mode=\"dark\"")
        server.enqueue(MockResponse().setBody("{}").addHeader("Set-Cookie", "token=t9; Path=/"))
        val screen = Screen()

        HttpHandler.start(HttpProvider(CookieCheck::class.java.name, MemberData()).apply { setCallbackTarget(screen) })

        assertTrue(screen.answered.await(10, TimeUnit.SECONDS))
        assertEquals(setOf("session=abc", "mode=dark"), server.takeRequest().getHeader("Cookie")!!.split("; ").toSet())
        // The answer's Set-Cookie is expected to appear in CookieManager under the same url.
        assertTrue(cookies.getCookie(CookieCheck.url).contains("token=t9"))
    }

    @Test
    fun anUploadSendsTheFileAndItsFieldsAsParts() {
        val photo = File.createTempFile("face", ".jpg").apply { writeText("JPEGDATA") }
        server.enqueue(MockResponse().setBody("{\"result\":1}"))
        val screen = Screen()

        // With null data, the plain fields come only from putParam. putFile names the file part
        // "UploadFile" after the file's path.
        HttpHandler.start(HttpProvider(FileUpload::class.java.name, null).apply {
            putFile("UploadFile", photo.path)
            putParam("kind", "profile")
            setCallbackTarget(screen)
        })

        assertTrue(screen.answered.await(10, TimeUnit.SECONDS))
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"UploadFile\"; filename=\"${photo.name}\""))
        assertTrue(body.contains("JPEGDATA"))
        assertTrue(body.contains("name=\"kind\""))
        assertEquals(1, (screen.succeeded as ResponseMember).result)
        // The uploaded file's path comes back as extra data under its part name.
        assertEquals(photo.path, screen.succeeded!!.getExtraData("UploadFile"))
    }
}
