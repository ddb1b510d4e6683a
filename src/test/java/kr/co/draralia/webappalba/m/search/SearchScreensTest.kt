/*
 * Robolectric tests for SearchActivity and StorySearcherActivity, using SearchVideoSupport and, in
 * one test, StartSupport from the launcher. Before each test a NewWindowActivity opens on
 * "/main/Main.asp", and the intents started while it loads are drained, so routed() gets only the
 * intent its script starts. Each screen is launched with its routed intent. Tests then poll with
 * waitFor or until and check the view models' flows, the WebView's last loaded URL, toasts and the
 * server's request log. After each test, stop() stops StartSupport if it was used, resets the
 * speech recognizer shadow and stops the support.
 */
package kr.co.draralia.webappalba.m.search

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.story.StorySearcherActivity
import kr.co.draralia.webappalba.m.story.StoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/**
 * Unified search (J1), voice search (J2) and the per-menu (community) search (J3), opened as the
 * main screen's search button and a menu's search link open them: NEW_WINDOW_SEARCH through the
 * router (here from a web window), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class, shadows = [PlayServicesOnDevice::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class SearchScreensTest {
    /**
     * JUnit makes a new test instance per test, so every test gets its own support and server.
     */
    private val run = SearchVideoSupport()
    private lateinit var main: NewWindowActivity

    @Before
    fun openAWindow() {
        main = run.window("/main/Main.asp")
        run.settle()
        // nextStartedActivity removes and returns one recorded intent at a time; the loop ends
        // when it returns null.
        while (shadowOf(run.app).nextStartedActivity != null) Unit
    }

    /** The start from the launcher, for the test that takes it. */
    private var started: StartSupport? = null

    @After
    fun stop() {
        started?.stop()
        ShadowSpeechRecognizer.reset()
        run.stop()
    }

    /**
     * Runs the window's script with the NEW_WINDOW_SEARCH action and returns the intent the router
     * started.
     */
    private fun routed(title: String, url: String): Intent {
        main.runScript(title, url, "NEW_WINDOW_SEARCH")
        return shadowOf(run.app).nextStartedActivity
    }

    private fun openSearch(): SearchActivity {
        // Launches the search screen from the routed intent and waits for its first loads.
        val search = run.launch(SearchActivity::class.java, routed("통합검색", "/search/Search.asp?menucd=SEARCH"))
        run.settle()
        return search
    }

    /**
     * Polls value() and returns the first non-null result, settling the looper 100 ms between
     * tries; it returns null after the timeout.
     */
    private fun <T> waitFor(timeoutMs: Long = 5000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            run.settle(100)
        }
        return value()
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is of the given class.
     */
    private fun recyclerWith(root: View, adapterClass: Class<*>): RecyclerView? {
        if (root is RecyclerView && adapterClass.isInstance(root.adapter)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) recyclerWith(root.getChildAt(i), adapterClass)?.let { return it }
        return null
    }

    /** The community search's own search, as its search button and history chips run it. */
    private fun submit(story: StorySearcherActivity, word: String) {
        // submitSearch is private, so it is called through reflection. The looper then runs idle
        // and settles, so the results page starts loading.
        val submit = StorySearcherActivity::class.java.getDeclaredMethod("submitSearch", String::class.java)
        submit.isAccessible = true
        submit.invoke(story, word)
        shadowOf(Looper.getMainLooper()).idle()
        run.settle(300)
    }

    /** The words a search screen's results page was loaded for, once it loaded one. */
    private fun resultsFor(screen: Activity): String? = screen.findViewById<WebView>(R.id.smart_list_view)
        ?.let { shadowOf(it).lastLoadedUrl }?.let { Uri.parse(it).getQueryParameter("wquery") }

    @Test
    fun fromTheStartATypedSearchAndACommunitySearchLoadTheirResultsPages() {
        // Kept in started so stop() shuts it down even if an assertion fails.
        val start = StartSupport(run.server).also { started = it }
        val home = start.reachMain()

        // the main screen's search button, then a typed search
        home.findViewById<View>(R.id.right_icon)!!.performClick()
        // follow() takes the activity the click started, as StartSupport reads it.
        val search = start.follow(SearchActivity::class.java)!!
        search.searchEditText.setText("카페")
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // resultsFor reads wquery from the results WebView's last URL, so a match means the page
        // loaded for "카페".
        assertTrue(start.until { resultsFor(search) == "카페" })

        // the community menu's search button (its menu's search link), then a search there
        home.runScript("동네알바톡", "/story/Main.asp?menucd=ALBASTORY", "NEW_WINDOW_SEARCH")
        val story = start.follow(StorySearcherActivity::class.java)!!
        submit(story, "주말")
        assertTrue(start.until { resultsFor(story) == "주말" })
    }

    @Test
    fun searchActionsOpenTheUnifiedAndTheMenuSearch() {
        val unified = routed("통합검색", "/search/Search.asp?menucd=SEARCH")
        assertEquals(SearchActivity::class.java.name, unified.component!!.className)
        // The unified search gets the whole link as its "link" extra.
        assertEquals("/search/Search.asp?menucd=SEARCH", unified.getStringExtra("link"))

        val story = routed("알바톡", "/story/Search.asp?menucd=ALBASTORY")
        assertEquals(StorySearcherActivity::class.java.name, story.component!!.className)
        // The menu search gets the menu's title as "menunm".
        assertEquals("알바톡", story.getStringExtra("menunm"))
    }

    @Test
    fun typingShowsAutocompleteBesideHotAndRecommendedKeywords() {
        val search = openSearch()
        val model = search.searchViewModel

        // the hot keywords arrive when the screen opens
        assertTrue(waitFor { model.hotSearchFlow.value.takeIf { it.isNotEmpty() } }!!.any { it.keyword == "카페" })

        search.searchEditText.setText("편의")
        // Typing alone triggers autocomplete; waitFor waits until a non-empty list arrives.
        val words = waitFor { model.autoCompleteLiveData.value.takeIf { it.isNotEmpty() } }!!
        assertTrue(words.any { it.keyword == "편의점" })
        // each suggestion carries the typed query for highlighting
        assertTrue(words.all { it.query == "편의" })
        // The request to the autocomplete service carries the typed text as query.
        assertTrue(run.server.log.any { it.contains("/search/ark/ark_trans_app.asp") && it.contains("query=편의") })

        // after a search, the keywords recommended are those near the words searched last
        search.searchEditText.setText("카페")
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Recommendations are requested with the last searched word as historykeyword.
        val recommended = waitFor { model.getRecommendLiveData().value?.takeIf { it.isNotEmpty() } }!!
        assertTrue(recommended.contains("일반음식점"))
        // The word just searched is left out of its own recommendations.
        assertFalse(recommended.contains("카페"))
        assertTrue(run.server.log.any { it.contains("/QSearch/GetRecomKeyword.asp") && it.contains("historykeyword=카페") })
    }

    @Test
    fun aSearchIsRecordedAsRecentAndCanBeDeleted() {
        val search = openSearch()
        val model = search.searchViewModel

        // The trailing comma is a separator; it becomes a space and is trimmed, so "카페" is what
        // gets kept.
        search.searchEditText.setText("카페,")
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.settle(300)
        // separators become spaces and the ends are trimmed before the query is kept
        assertEquals("카페", model.recentSearchesFlow.value.first())

        // the recent list's delete icon removes the word
        val history = recyclerWith(search.window.decorView, SearchActivity.HistoryAdapter::class.java)!!
        // Measuring and laying out the list makes RecyclerView create its rows; without that,
        // getChildAt(0) would be null.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 1080, 200)
        // The first row is the newest word, "카페", and its icon deletes it.
        history.getChildAt(0).requireViewById<View>(R.id.icon).performClick()
        assertFalse(model.recentSearchesFlow.value.contains("카페"))
    }

    @Test
    fun recentSearchesKeepTheTenLatestOnceEachAndOutliveTheScreen() {
        val intent = routed("통합검색", "/search/Search.asp?menucd=SEARCH")
        val first = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        run.settle()
        val model = first.get().searchViewModel
        (1..11).forEach { model.addRecentSearch("w$it") }
        model.addRecentSearch("w5")
        val expected = listOf("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2")
        assertEquals(expected, model.recentSearchesFlow.value)

        // the list is saved when the screen pauses and read back by the next one
        first.pause().stop().destroy()
        // The same intent opens a new screen whose view model reads the saved list back.
        val second = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        run.settle()
        assertEquals(expected, second.get().searchViewModel.recentSearchesFlow.value)
        second.pause().stop().destroy()
    }

    @Test
    fun aBlankSearchIsRefusedWithAMessage() {
        val search = openSearch()
        // After the separator becomes a space and the ends are trimmed, nothing is left to search.
        search.searchEditText.setText(" / ")
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(search.getString(R.string.main_process_search_required), ShadowToast.getTextOfLatestToast())
        // The refused search adds no blank entry to the recent list.
        assertTrue(search.searchViewModel.recentSearchesFlow.value.none { it.isBlank() })
    }

    @Test
    fun speechIsTurnedIntoASearchThroughTheVoiceFilter() {
        // On-device recognition is reported as available and RECORD_AUDIO is granted, so the mic
        // button starts listening.
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        shadowOf(run.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val search = openSearch()

        search.requireViewById<View>(R.id.mic_button).performClick()
        // The recognizer is the one the mic click created.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        val heard = Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("강남구 카페 알바"))
        }
        recognizer.triggerOnReadyForSpeech(Bundle())
        // Partial results are written into the search field as they arrive.
        recognizer.triggerOnPartialResults(heard)
        assertEquals("강남구 카페 알바", search.searchEditText.text.toString())
        // Final results send the heard text to the voice filter.
        recognizer.triggerOnResults(heard)

        // the service names the job kind and the area it heard, and that is what is searched
        val searched = waitFor { search.searchViewModel.recentSearchesFlow.value.firstOrNull()?.takeIf { it.isNotEmpty() } }
        // The searched word is the job kind followed by the area, in the service's order.
        assertEquals("카페 강남구", searched)
        assertTrue(run.server.log.any { it.contains("/search/AiVoiceFilter.asp") && it.contains("schtext=강남구 카페") })
    }

    @Test
    fun theMenuSearchKeepsItsHistoryByMenuAndGoesBackToItFromTheResults() {
        val story = run.launch(StorySearcherActivity::class.java, routed("알바톡", "/story/Search.asp?menucd=ALBASTORY"))
        run.settle()
        // ViewModelProvider on the activity returns the StoryViewModel the screen already holds.
        val model = ViewModelProvider(story)[StoryViewModel::class.java]

        // The question mark is removed before the word is kept, so the history entry is "주말 알바".
        submit(story, "주말 알바?")

        // After a submit, the screen shows its web results.
        assertEquals(StoryViewModel.ViewState.WEB, model.viewState.value)
        // The history is read for menu code "ALBASTORY"; it is JSON text, so the entry appears
        // quoted.
        assertTrue(run.until { runBlocking { model.readList("ALBASTORY").first() }.contains("\"주말 알바\"") })

        // back from the results shows the search screen again, and back there closes it
        story.onBackPressedDispatcher.onBackPressed()
        // The first back press leaves the results and shows the native search again.
        assertEquals(StoryViewModel.ViewState.NATIVE, model.viewState.value)
        story.onBackPressedDispatcher.onBackPressed()
        // The second back press, on the native view, closes the screen.
        assertTrue(story.isFinishing)
    }
}
