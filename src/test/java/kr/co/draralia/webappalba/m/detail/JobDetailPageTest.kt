/*
 * Drives the native job detail inside a Robolectric NewWindowActivity against a local HTTP server.
 * Each test opens a detail URL, then checks views, started intents, the server's request log and
 * its data. Before each test, start brings up the server and sign-in setup, turns the native
 * detail on through Config.nativeDetail and clears HttpParams; stop tears all of this down
 * afterwards, so tests share no server state. Views inside the detail's RecyclerView are reached
 * through DetailList.reveal, which scrolls cell by cell. Asynchronous loading is awaited with
 * waitUntil, which polls the main looper for up to 8 s. Some tests edit server.data under its lock
 * before opening, to shape the answer the detail loads.
 */
package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.addTextChangedListener
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.DetailWorkPlaceCellLayoutBinding
import kr.co.draralia.webappalba.m.detail.DetailTestSupport.texts
import kr.co.draralia.webappalba.m.detail.cell.DetailWeb
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUp
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.detail.popup.PopUpDismissManager
import kr.co.draralia.webappalba.m.detail.popup.TimePickerPopUp
import kr.co.draralia.webappalba.m.drawers.ComposeScreen
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.roundToInt

/**
 * The native job detail (job L1) as the new window opens it for a job detail URL: it loads the
 * posting from the service and shows it, with similar postings (L4), the workplace (whose box opens the jobs near it), its reviews (L5)
 * and its applicants (L6), and shares its link (L11); a posting the service no longer has is
 * announced and the window closes, as the detail's answer handling does; its web part (D6) takes the height its page sends.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailPageTest {
    /**
     * Created fresh in start for every test rather than at construction, hence lateinit.
     */
    private lateinit var server: StandInServer
    /**
     * The Robolectric application, used to set up the HTTP and sign-in libraries and, through its
     * shadow, to read which activities were started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        // Set before any window opens, so the detail URL opens the native detail whose views these
        // tests read.
        Config.nativeDetail = true
        // Cleared once more so that parameters kept from an earlier run do not carry into this
        // test's requests.
        HttpParams.clear()
    }

    @After
    fun stop() {
        // Clears HttpParams and the server URL property and stops the server; JUnit runs this even
        // after a failing test.
        DetailTestSupport.stop(server)
    }

    /**
     * Runs the activity through its full setup lifecycle with the relative URL in the "URL" extra;
     * the detail keeps loading asynchronously afterwards, so callers must wait for its results.
     */
    private fun open(url: String): Activity = Robolectric.buildActivity(NewWindowActivity::class.java,
        Intent(app, NewWindowActivity::class.java).putExtra("URL", url)).setup().get()

    /**
     * Its Boolean result is dropped here, so when a condition never holds within 8 s it is the
     * assertions that follow which fail.
     */
    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    @Test
    fun theDetailShowsThePostingFromTheService() {
        val window = open("/job/JobDetail.asp?adid=11000101")

        waitUntil { "하늘카페 주말 바리스타 모집" in texts(window.window.decorView) }

        // A logged request to DetailDataLoader.asp shows the posting was fetched from the server.
        assertTrue(server.log.any { it.contains("/job/DetailDataLoader.asp") })
        assertFalse(window.isFinishing)
        // The whole texts list is the failure message, so a failed run prints what was on screen.
        assertTrue(texts(window.window.decorView).toString(), "하늘카페 주말 바리스타 모집" in texts(window.window.decorView))
    }

    @Test
    fun theDetailShowsTheWorkplacesReviewsAndItsApplicantsByGender() {
        // alba01, a woman, applied; 하늘카페 (member 2001) has an interview review (5) and a work review (4)
        synchronized(server.data) { server.data.job("11000101")!!.appliedBy.add("alba01") }
        // The applicant is added under the data's lock before the window opens, so the first load
        // already includes alba01.
        val window = open("/job/JobDetail.asp?adid=11000101")
        // Each call makes reveal scroll the list again until the view is attached, so a cell
        // recycled off screen is brought back before its text is read; returns null while the cell
        // or view is missing.
        fun text(id: Int) = DetailList.reveal<TextView>(window, id)?.text?.toString()

        // Polled because the review cell fills in after the window opens; the awaited count is two
        // reviewers.
        waitUntil { text(R.id.txt_title_review_count) == "(2명)" }
        assertEquals("(2명)", text(R.id.txt_title_review_count))
        assertEquals("5.0", text(R.id.txt_review_score))
        assertEquals("4.0", text(R.id.txt_ease_of_write_score))

        // With alba01 as the only applicant, the split reads 100% female and 0% male.
        waitUntil { text(R.id.female_count_text) == "100%" }
        assertEquals("100%", text(R.id.female_count_text))
        assertEquals("0%", text(R.id.male_count_text))
    }

    @Test
    fun everyPickedReviewIsInThePicksPager() {
        // the service picks both of 하늘카페's reviews, the newest first
        val window = open("/job/JobDetail.asp?adid=11000101")
        // The pager is searched within the parent of the review title; itemCount stays null until
        // that cell and its adapter exist.
        val picks = { (DetailList.reveal<View>(window, R.id.txt_title_review_count)?.parent as View?)
            ?.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount }
        // Two pages means both reviews the server picked are in the pager.
        waitUntil { picks() == 2 }
        assertEquals(2, picks())
    }

    @Test
    fun similarPostingsAreListedAndOneOpensItsDetail() {
        val window = open("/job/JobDetail.asp?adid=11000101")
        // 11000102 is another open posting in 강남구
        val similar = { DetailList.reveal<RecyclerView>(window, R.id.recyclerView_3)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == "하늘카페 평일 오픈 매니저" } } }
        // The lambda looks only at attached children, so it is polled until the similar list has
        // laid out the matching row.
        waitUntil { similar() != null }
        // Clears the starts made while the detail opened, so nextStartedActivity returns the one
        // the click starts.
        shadowOf(app).clearNextStartedActivities()

        similar()!!.performClick()
        // The click opens a new window whose URL extra names the other posting's detail.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("URL")!!.contains("/job/JobDetail.asp?adid=11000102"))
    }

    @Test
    fun theWorkplacesBoxOpensTheJobsNearIt() {
        val window = open("/job/JobDetail.asp?adid=11000101")
        // ivNext serves only as a handle inside the workplace cell; its parent is the cell root
        // that carries the data binding.
        waitUntil { DetailList.reveal<View>(window, R.id.ivNext) != null }
        // getBinding returns the binding attached to that root view, which gives direct access to
        // layoutBox.
        val cell = DataBindingUtil.getBinding<DetailWorkPlaceCellLayoutBinding>(DetailList.reveal<View>(window, R.id.ivNext)!!.parent as View)!!
        shadowOf(app).clearNextStartedActivities()

        cell.layoutBox.performClick()
        // The link carries the workplace's longitude as lngx and its latitude as laty, and travels
        // in the "link" extra.
        assertEquals("/job/LocationBasedJobList.asp?Native=All&menucd=MAP&lngx=127.0276&laty=37.4985",
            shadowOf(app).nextStartedActivity?.getStringExtra("link"))
    }

    @Test
    fun theWebPartTakesTheHeightItsPageSends() {
        val window = open("/job/JobDetail.asp?adid=11000101")
        waitUntil { "하늘카페 주말 바리스타 모집" in texts(window.window.decorView) }
        // reveal scrolls until the WebView cell is attached; the force-unwrap fails the test if no
        // cell ever has it.
        val web = DetailList.reveal<WebView>(window, R.id.webView)!!
        // The web cell loads the popup page for the same adid.
        assertTrue(shadowOf(web).lastLoadedUrl!!.contains("/job/JobDetailViewPopup.asp?adid=11000101"))

        // the page posts its height through its bridge, then finishes loading
        (shadowOf(web).getJavascriptInterface("AdDetailScriptHandler") as DetailWeb.AdDetailScriptHandler).postMessage("""{"height":640}""")
        // onPageFinished is called by hand through the shadow's client because Robolectric's
        // WebView loads no page itself.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

        // The posted height is in dp and is scaled by density: at 1.0 it stays 640 px, at 2.0 it
        // becomes 1280 px, rounded to the nearest pixel.
        assertEquals((640 * app.resources.displayMetrics.density).roundToInt(), web.layoutParams.height)
    }

    @Test
    fun theShareButtonOffersThePostingsLinkToOtherApps() {
        val window = open("/job/JobDetail.asp?adid=11000101")
        waitUntil { "하늘카페 주말 바리스타 모집" in texts(window.window.decorView) }
        shadowOf(app).clearNextStartedActivities()

        // the lower of the two round 40dp buttons over the detail's bottom right
        val button = (40 * app.resources.displayMetrics.density).toInt()
        // Among clickable Compose nodes that are exactly 40dp square in pixels, maxBy takes the
        // one whose bottom edge is lowest on screen; maxBy throws if no node matches.
        val share = ComposeScreen.nodes(window.window.decorView)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.width == button && it.size.height == button }
            .maxBy { it.boundsInRoot.bottom }
        // Calls the click action directly through semantics, with no touch events.
        share.config[SemanticsActions.OnClick].action!!.invoke()

        val chooser = shadowOf(app).nextStartedActivity
        // Sharing goes through a chooser that wraps the send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the deeplink that wraps the posting's absolute detail URL and ends
        // with provider=SHARE.
        assertEquals("https://m.jobboard.example/deeplink/openapp?gourl=https://m.jobboard.example/job/JobDetail.asp?adid=11000101&provider=SHARE",
            send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("하늘카페 주말 바리스타 모집", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun aPostingThatNoLongerExistsIsAnnouncedAndTheWindowCloses() {
        val window = open("/job/JobDetail.asp?adid=99999999")

        // The window finishes only after the server's answer arrives, so isFinishing is polled
        // before it is asserted.
        waitUntil { window.isFinishing }

        assertTrue(window.isFinishing)
        // the service answers reason DEL, which the detail announces with its deleted-posting notice
        assertTrue(ShadowToast.showedToast(app.getString(R.string.detail_close_reason_del)))
    }

    @Test
    fun theSummarysNoticeStaysTheSameWhenItsCellIsBoundAgain() {
        // openCafeDetail returns only once the title shows, so the summary cell can be revealed.
        val window = DetailTestSupport.openCafeDetail(app)
        val notice = DetailList.reveal<TextView>(window, R.id.text_view4)!!
        // Walks up through the parents to the nearest enclosing RecyclerView.
        val list = generateSequence(notice.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // The view holder of the cell that contains the notice.
        val cell = list.findContainingViewHolder(notice)!!
        // the notice this layout leaves blank
        notice.text = "최저임금 안내"
        // Rebinding at the cell's own adapter position runs the summary bind over the hand-set
        // text; the result is kept because the bind may insert zero-width spaces.
        list.adapter!!.bindViewHolder(cell, cell.bindingAdapterPosition)
        val once = notice.text.toString()

        list.adapter!!.bindViewHolder(cell, cell.bindingAdapterPosition)

        // A second bind must leave the text exactly as the first one did.
        assertEquals(once, notice.text.toString())
        // With the zero-width spaces stripped, the letters of the notice are unchanged.
        assertEquals("최저임금 안내", once.replace("\u200B", ""))
    }

    @Test
    fun aPhotoSwipeSetsThePageNumberOnceAfterTheSummaryIsBoundAgain() {
        // Two comma-separated photos give the summary's pager two pages.
        synchronized(server.data) { server.data.job("11000101")!!.photos = "//img.example/a.jpg,//img.example/b.jpg" }
        val window = DetailTestSupport.openCafeDetail(app)
        val pager = DetailList.reveal<ViewPager2>(window, R.id.view_pager)!!
        val list = generateSequence(pager.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        val cell = list.findContainingViewHolder(pager)!!
        // The cell is bound once more before the listener is added, so the check covers a swipe
        // made after a rebind.
        list.adapter!!.bindViewHolder(cell, cell.bindingAdapterPosition)
        val index = cell.itemView.findViewById<TextView>(R.id.cnt_index)!!
        var writes = 0
        // Counts every write to the index label from here on.
        index.addTextChangedListener(afterTextChanged = { writes++ })

        // Moves to the second page without animation; the label counts from one, so index 1 reads
        // "2".
        pager.setCurrentItem(1, false)

        assertEquals("2", index.text.toString())
        // Exactly one write means the swipe set the number once, despite the extra bind.
        assertEquals(1, writes)
    }

    @Test
    fun aScrapMadeOnAWebPageShowsOnASimilarPostingWhoseCellWasBoundAgain() {
        val window = DetailTestSupport.openCafeDetail(app)
        // Finds an attached row of the similar list by its title, or returns null until that row
        // is laid out.
        val row = { title: String -> DetailList.reveal<RecyclerView>(window, R.id.recyclerView_3)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title } } }
        waitUntil { row("하늘카페 평일 오픈 매니저") != null }
        val similar = DetailList.reveal<RecyclerView>(window, R.id.recyclerView_3)!!
        val list = generateSequence(similar.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // The view holder of the outer cell that holds the similar list.
        val cell = list.findContainingViewHolder(similar)!!
        // the bakery posting opens again, so the list the new bind loads is told from the first one
        synchronized(server.data) { server.data.job("11000105")!!.state = "OPEN" }
        // Binding this cell again reloads the similar postings from the server.
        list.adapter!!.bindViewHolder(cell, cell.bindingAdapterPosition)
        // Waiting for the bakery row makes sure the reload has finished before the broadcast is
        // sent.
        waitUntil { row("하늘카페 베이커리 보조 (마감)") != null }

        // Sends the scrap change for 11000102 as a local broadcast, in the form a web page sends
        // it.
        LocalBroadcastManager.getInstance(window).sendBroadcast(Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE").putExtra("adid", "11000102"))
        // Looks the row up again on each call and reads which drawable resource its check image's
        // background was created from.
        val scrap = { shadowOf(row("하늘카페 평일 오픈 매니저")!!.findViewById<View>(R.id.check_image)!!.background).createdFromResId }
        // Polled because the change reaches the row only after the broadcast is handled.
        waitUntil { scrap() == R.drawable.zz_cell_btn_favorite_on }

        assertEquals(R.drawable.zz_cell_btn_favorite_on, scrap())
    }

    @Test
    fun theHourPickerReportsTheConfirmedHour() {
        val window = DetailTestSupport.openCafeDetail(app)
        // The popup shown here registers itself with PopUpDismissManager; the next lines reach it
        // there, cast it down to its TimePickerPopUp manager and replace that manager's listener
        // to capture the hour.
        DetailPopUpFactory.showPopUp(window, null, 20)
        var chosen = 0
        ((PopUpDismissManager.getListener() as DetailPopUp).getManager() as TimePickerPopUp).listener =
            object : TimePickerPopUp.TimeSetListener { override fun onTimeSet(hour: Int) { chosen = hour } }
        // The picker is the most recently shown dialog.
        val picker = ShadowDialog.getLatestDialog()

        picker.findViewById<NumberPicker>(R.id.number_picker)!!.value = 14
        // Clicking minute_text confirms the choice, and the listener receives the picker's value,
        // 14.
        picker.findViewById<View>(R.id.minute_text)!!.performClick()

        assertEquals(14, chosen)
    }
}
