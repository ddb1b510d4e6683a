package kr.co.draralia.webappalba.m.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.detail.module.ApplyMoudle
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
import kr.co.draralia.webappalba.server.StandInServer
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
 * Apply to similar jobs (job L3): after applying, the detail's similar-apply popup asks the service,
 * through the apply repository the app's module provides, for open postings like the one applied to.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyToSimilarJobTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    private fun repository() = ApplyMoudle().provideApplyRepository(app, SignDataSourceImpl(app),
        NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO))

    @Test
    fun aMemberIsOfferedOpenPostingsLikeTheOneAppliedTo() = runBlocking {
        // alba01 signs in at the server, and the app holds that member's info
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")

        val answer: ResponseApplySimilarJob = repository().applyToSimilarJob("110001").getOrThrow()

        assertEquals("SUCCESS", answer.result)
        assertTrue(answer.items.isNotEmpty())
        val adids = answer.items.map { it.adid }
        assertFalse("the posting applied to is not offered again", "110001" in adids)
        assertFalse("a closed posting is not offered", "110005" in adids)
        assertTrue(server.log.any { it.contains("/job/JobOnlineApplyDataLoader.asp") })
    }

    @Test
    fun withoutASignedInMemberNothingIsOffered() = runBlocking {
        Sign.signedInfo.unSync()

        val answer: ResponseApplySimilarJob = repository().applyToSimilarJob("110001").getOrThrow()

        assertEquals("FAIL", answer.result)
        assertTrue(answer.items.isEmpty())
    }
}
