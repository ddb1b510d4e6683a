/*
 * Robolectric tests that build a SearchDelegate through SearchModule and call it against a local
 * StandInServer. The delegate gets an API data source on Dispatchers.IO and a preference delegate
 * on an Unconfined scope. start() sets up Core and ApiProvider, starts the server and points
 * ServerSetting.PROPERTY at it, initializes Sign and clears HttpParams. stop() drops the property,
 * stops the server and cancels the scope.
 */
package kr.co.draralia.webappalba.m.search

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.shared.PreferenceModule
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchDelegateTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one scope shared by every preference delegate made in a test; it is cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /**
     * Builds a new delegate on every call, so a second call shows what a fresh instance reads from
     * preferences.
     */
    private fun delegate(): SearchDelegate {
        val module = SearchModule()
        val source = NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO)
        return module.provideSearchDelegate(module.provideSearchRepository(app, source), PreferenceModule.providePreferenceDelegate(scope, app))
    }

    @Before
    fun start() {
        Core.setup(app, "ALBA")
        ApiProvider.initialize(app)
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        HttpParams.clear()
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
        scope.cancel()
    }

    @Test
    fun typedQueryComesBackAsAutocompleteWords() = runBlocking {
        // Uses the name of a job kind the server knows, so the autocomplete answer must contain it
        // as a keyword.
        val kind = server.data.jobKinds.first().nm

        val words = delegate().fetchAutoComplete(kind).getOrThrow()

        assertEquals(kind, words.query)
        // The words arrive in groups, so they are flattened before the search.
        assertTrue(words.result.flatMap { it.items }.any { it.keyword == kind })
    }

    @Test
    fun hotKeywordsLoadAndRecentSearchesAreKept() = runBlocking {
        val search = delegate()
        // execute() loads the hot keywords into hotSearch before returning.
        search.execute()
        assertTrue(search.hotSearch.value.result.isNotEmpty())

        // The history is passed as a JSON array string; a new delegate reads the same two words
        // back, in the same order, from the shared preferences.
        search.saveHistory("[\"편의점\",\"카페\"]")
        assertEquals(arrayListOf("편의점", "카페"), delegate().historyList)
    }
}
