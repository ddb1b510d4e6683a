package kr.co.draralia.webappalba.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The stand-in server answers from what it is sent and what it keeps. */
class StandInServerTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        // A new server per test, so a sign-in or scrap from one test cannot carry over into the
        // next.
        server = StandInServer().start()
    }

    @After
    fun stop() = server.stop()

    private fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        // An error status makes the input stream throw, so a failing request fails the test
        // instead of parsing an error page.
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    @Test
    fun signInChecksThePasswordAndAScrapShowsInTheDetail() {
        assertEquals(-2, post("/login/LoginMobileProc.asp", "userid" to "alba01", "passwd" to "wrong").get("resultcd").asInt)
        // Before the successful sign-in a scrap answers "-1"; the same request after it answers
        // "1".
        assertEquals("-1", post("/alba/app_2.0/person/scrapproc.asp?device=android", "userid" to "alba01", "adid" to "11000101").get("result").asString)

        val signIn = post("/login/LoginMobileProc.asp", "userid" to "alba01", "passwd" to "pass1234")
        assertEquals(1, signIn.get("resultcd").asInt)
        assertEquals("P", signIn.get("usertype").asString)

        assertEquals("1", post("/alba/app_2.0/person/scrapproc.asp?device=android", "userid" to "alba01", "adid" to "11000101").get("result").asString)
        val detail = post("/alba/app_2.0/job/DetailDataLoader.asp", "adid" to "11000101", "userid" to "alba01")
        assertEquals("success", detail.get("result").asString)
        assertEquals("Y", detail.get("scrap").asString)
    }

    @Test
    fun detailOfAMissingOrClosedPostingFailsWithTheReason() {
        assertEquals("DEL", post("/alba/app_2.0/job/DetailDataLoader.asp", "adid" to "999999").get("reason").asString)
        // An unknown adid fails with "DEL"; 11000105 is a known posting and fails with "CLOSE".
        assertEquals("CLOSE", post("/alba/app_2.0/job/DetailDataLoader.asp", "adid" to "11000105").get("reason").asString)
    }

    @Test
    fun upgradeChecksCompareTheAppsVersion() {
        // A lower app version ("4.9.9") is flagged "Y", while "5.5.57" is flagged "N".
        assertEquals("Y", post("/alba/init/appCheck.asp", "code" to "4.9.9").get("flag").asString)
        assertEquals("N", post("/alba/init/appCheck.asp", "code" to "5.5.57").get("flag").asString)
        assertEquals("Y", post("/alba/init/verCheck.asp", "ver" to "400").get("flag").asString)
    }
}
