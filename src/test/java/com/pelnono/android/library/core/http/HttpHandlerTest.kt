package com.pelnono.android.library.core.http

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.annotation.HttpInfo
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A request described by a HttpHandlers-style class goes out through HttpOkController and comes back parsed. */
@RunWith(RobolectricTestRunner::class)
class HttpHandlerTest {

    @HttpInfo(howTo = "post", synchronous = true)
    object MemberSave {
        @JvmField var url: String = ""
        @JvmField val params: String = MemberParams::class.java.name
        @JvmField val response: String = ResponseMember::class.java.name
    }

    object MemberParams {
        const val NAME = "name"
        const val AGE = "age"
    }

    class MemberData {
        @JvmField var name = "김 알바"
        @JvmField var age = "20"
    }

    @ResponseFields
    class ResponseMember : Response() {
        var result = 0
        var memberNo = ""
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        Core.setup(RuntimeEnvironment.getApplication(), "ALBA")
        Core.cid = "C100"
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        MemberSave.url = server.url("/member/save.asp").toString()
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
        assertEquals("C100", sent.getHeader("CID"))
        assertTrue(sent.getHeader("User-Agent")!!.contains("appname/ALBA"))
        val form = sent.body.readUtf8().split("&").toSet()
        assertEquals(setOf("name=%EA%B9%80%20%EC%95%8C%EB%B0%94", "age=20"), form)
        val response = result.getOrThrow() as ResponseMember
        assertEquals(1, response.result)
        assertEquals("M7", response.memberNo)
    }

    @Test
    fun anErrorStatusEndsInAFailure() {
        server.enqueue(MockResponse().setResponseCode(500))

        val result = HttpHandler.execute(HttpProvider(MemberSave::class.java.name, MemberData()))

        assertTrue(result.isFailure)
    }
}
