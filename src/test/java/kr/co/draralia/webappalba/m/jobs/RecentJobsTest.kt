/*
 * Checks RecentJobDelegate working over RecentJobRepositoryImpl and RecentViewedJobs, which are
 * backed by the app's preference delegate. Ids must be kept newest first without duplicates, only
 * numeric ids may be accepted, and a removed id must be gone. Each check reads recentJobIds twice:
 * from the delegate that wrote and from a freshly built one. The second read can only pass if the
 * list was written to preferences.
 */
package kr.co.draralia.webappalba.m.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kr.co.draralia.webappalba.m.shared.PreferenceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentJobsTest {
    /**
     * The preference delegate runs on this scope. SupervisorJob keeps one failed child from
     * cancelling the rest, and the scope is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val prefs = PreferenceModule.providePreferenceDelegate(scope, RuntimeEnvironment.getApplication())

    private fun delegate() = RecentJobDelegate(RecentJobRepositoryImpl(RecentViewedJobs(prefs)))

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun viewedJobsAreKeptNewestFirstAndReadBackByANewList() {
        val recent = delegate()
        recent.addRecentJob("101")
        recent.addRecentJob("202")
        recent.addRecentJob("101")
        // Adding 101 again moves it to the front instead of keeping a second copy: 101, 202, 101
        // gives "101,202".
        assertEquals("101,202", recent.recentJobIds)
        // A list built later (e.g. after a restart) reads the stored jobs back.
        assertEquals("101,202", delegate().recentJobIds)
    }

    @Test
    fun onlyNumericIdsAreKeptAndRemovingOneDropsIt() {
        val recent = delegate()
        recent.addRecentJob("abc")
        recent.addRecentJob("7")
        recent.addRecentJob("8")
        recent.removeRecentJob("7")
        // "abc" is not kept and 7 is removed, so 8 is all that is left.
        assertEquals("8", recent.recentJobIds)
        assertEquals("8", delegate().recentJobIds)
    }
}
