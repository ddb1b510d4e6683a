/*
 * Drives the employer's store screens from start to finish under Robolectric. Each test signs in
 * as shop01 and opens the manager web window. Its web view then hands a link to the app, and the
 * test builds the StoreRegActivity that link asked for. From there the tests fill the form and
 * walk the location steps: the map window, then address search, with each result passed back by
 * hand through receiveResult. They press the register button and check what the server recorded,
 * which dialog or toast appeared, and how the screen finished.
 */
package kr.co.draralia.webappalba.m.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.LabelWindowFragmentActivity
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity
import kr.co.draralia.webappalba.m.manager.employer.StoreRegActivity
import kr.co.draralia.webappalba.m.push.ScreenSupport
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * An employer's stores in the shift manager (jobs R5, C4, C7): the manager page's links open store
 * registration, whose location screen takes an address from the address search page and the map's
 * position; registering and editing go to the stand-in server, where shop01 owns store 501.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class StoreRegistrationTest {
    /**
     * Made in start before each test; the assertions read its server's data and request log, and
     * settle/settleUntil run pending work between steps.
     */
    private lateinit var support: ScreenSupport
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The user id given here is the owner the added store is later expected to carry.
        support = ScreenSupport().signIn("shop01", "2001", "C")
    }

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun stop() = support.stop()

    /** The employer's manager page, and the store screen its link [link] opens. */
    private fun storeScreenFrom(link: String): Pair<Activity, StoreRegActivity> {
        // Builds the manager window through its full create/start/resume setup, with the extras it
        // reads for its title, page and mode.
        val window = Robolectric.buildActivity(WebWindowFragmentActivity::class.java, Intent(app, WebWindowFragmentActivity::class.java)
            .putExtra("TITLE", "알바매니저").putExtra("link", "https://m.jobboard.example/albamgr/Main.asp")
            .putExtra("action", "NEW_WINDOW_TITLE")).setup().get()
        // Runs pending work before the web view is looked up and handed the link.
        support.settle()
        // single() fails the test if the window holds no web view or more than one.
        val page = ScreenSupport.viewsOf(window.window.decorView, CommonWebView::class.java).single()
        // the page's link, as its script hands it to the app
        page.notifyDataListeners("", link, "")
        // The link must start the store screen for a result; this returns that recorded start, and
        // the class check below fails if something else was opened.
        val asked = shadowOf(window).nextStartedActivityForResult
        assertEquals(StoreRegActivity::class.java.name, asked.intent.component!!.className)
        // The store screen is built from the very intent the window sent, so whatever the window
        // put into it reaches the screen as on a device.
        val screen = Robolectric.buildActivity(StoreRegActivity::class.java, asked.intent).setup().get()
        return window to screen
    }

    @Test
    fun aNewStoreIsRegisteredWithTheSearchedAddressAndTheMapsPosition() {
        // The plain registration link, with no store code, so the title check expects the
        // new-store title.
        val (_, screen) = storeScreenFrom("app://store_regist")
        assertEquals("신규매장등록", screen.findViewById<TextView>(R.id.store_reg_title)!!.text.toString())
        screen.findViewById<EditText>(R.id.store_reg_store_name_input)!!.setText("하늘카페 홍대점")

        // the location screen: the address from the address search page, the position from the map
        screen.findViewById<TextView>(R.id.btn_mapview)!!.performClick()
        // Tapping the map button starts the map window for a result; the test builds that window
        // itself from the recorded intent.
        val toMap = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LabelWindowFragmentActivity::class.java.name, toMap.intent.component!!.className)
        val map = Robolectric.buildActivity(LabelWindowFragmentActivity::class.java, toMap.intent).setup().get()
        support.settle(300)
        map.findViewById<TextView>(R.id.address)!!.performClick()
        val search = shadowOf(map).nextStartedActivityForResult
        assertEquals(DaumPostApiActivity::class.java.name, search.intent.component!!.className)
        // The search page is never built: its reply, the address under the "data" extra, is
        // delivered straight to the map's result handling.
        shadowOf(map).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("data", "서울 마포구 양화로 45"))
        assertEquals("서울 마포구 양화로 45", map.findViewById<TextView>(R.id.address)!!.text.toString())
        map.findViewById<TextView>(R.id.store_location_confirm)!!.performClick()
        assertTrue(map.isFinishing)
        // Confirming only sets a result on the map and finishes it; forwarding that code and
        // intent to the store screen is how the address and position reach the form.
        shadowOf(screen).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        support.settle(300)
        assertEquals("서울 마포구 양화로 45", screen.findViewById<TextView>(R.id.store_reg_store_address_text)!!.text.toString())

        screen.findViewById<TextView>(R.id.reg_store_btn)!!.performClick()
        // settleUntil returns whether the condition came true, so assertTrue fails if the store
        // never appears in the server's data.
        assertTrue(support.settleUntil { support.server.data.stores.any { it.name == "하늘카페 홍대점" } })
        val added = support.server.data.stores.first { it.name == "하늘카페 홍대점" }
        assertEquals("서울 마포구 양화로 45", added.addr)
        assertEquals("shop01", added.owner)
        // The latitude is the map window's position, not something derived from the searched
        // address, and must match within 0.0001.
        assertEquals(37.566535, added.lat, 0.0001)

        // the confirmation closes the screen with success, so the manager page reloads
        assertTrue(support.settleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        // Compared with the string resource, so the test follows the wording kept in resources.
        assertEquals(app.getString(R.string.result_a219), shadowOf(done).message.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        support.settle(200)
        // Only after the positive button does the screen finish, and with RESULT_OK, the code the
        // manager window reacts to.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aStoreIsOpenedWithItsInfoAndItsChangesSaved() {
        // The storecd in the link selects store 501, which the server's data gives to shop01.
        val (_, screen) = storeScreenFrom("app://store_modify?storecd=501")
        val name = screen.findViewById<EditText>(R.id.store_reg_store_name_input)!!
        // The name field fills only once the store's info has loaded, so the test waits on it
        // instead of reading it at once.
        assertTrue(support.settleUntil { name.text.toString() == "하늘카페 강남점" })
        assertEquals("서울 강남구 테헤란로 10", screen.findViewById<TextView>(R.id.store_reg_store_address_text)!!.text.toString())

        name.setText("하늘카페 역삼점")
        screen.findViewById<TextView>(R.id.reg_store_btn)!!.performClick()
        // The same store code 501 must now carry the edited name.
        assertTrue(support.settleUntil { support.server.data.stores.first { it.storecd == 501 }.name == "하늘카페 역삼점" })
        // Editing ends on a different success message (result_a210) from the one registration
        // shows.
        assertTrue(support.settleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message.toString() } == app.getString(R.string.result_a210) })
    }

    @Test
    fun aStoreWithoutANameOrAddressIsNotSent() {
        val (_, screen) = storeScreenFrom("app://store_regist")
        // With the form empty, the name is checked first and its toast is shown.
        screen.findViewById<TextView>(R.id.reg_store_btn)!!.performClick()
        assertEquals(app.getString(R.string.high_test_input_store_name_enter), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.store_reg_store_name_input)!!.setText("하늘카페 홍대점")
        screen.findViewById<TextView>(R.id.reg_store_btn)!!.performClick()
        // With a name but no address, the address toast follows.
        assertEquals(app.getString(R.string.high_test_input_store_address_enter), ShadowToast.getTextOfLatestToast())
        support.settle(300)
        // After pending work has run, the server log must hold no StoreRegProc.asp request, so
        // neither tap sent the form.
        assertTrue(support.server.log.none { it.contains("StoreRegProc.asp") })
    }
}
