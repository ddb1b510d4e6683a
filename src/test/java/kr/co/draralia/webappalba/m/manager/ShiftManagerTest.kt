package kr.co.draralia.webappalba.m.manager

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity
import kr.co.draralia.webappalba.m.manager.barcode.BarcodeCaptureActivity
import kr.co.draralia.webappalba.m.manager.employee.NumberCheckActivity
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
 * The shift manager's commute view for a personal member (jobs R1–R4), opened as the router opens the
 * manager menu (a titled window on /albamgr/Main.asp), against the stand-in server's store 501 where
 * alba01 works as staff 8001.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class ShiftManagerTest {
    private lateinit var support: ScreenSupport
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read looks up store 501 in the server's current data. Setting crewstoreyn
     * on it changes what the server answers.
     */
    private val store get() = support.server.data.stores.first { it.storecd == 501 }

    @Before
    fun start() {
        // Signs in as alba01, the member the server has as staff 8001 at store 501.
        support = ScreenSupport().signIn("alba01", "1001", "P")
        // the store list sets the commute reminders
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun stop() = support.stop()

    private fun openManager(): Activity {
        // Built with the title, the manager page link and the NEW_WINDOW_TITLE action as intent
        // extras.
        val window = Robolectric.buildActivity(WebWindowFragmentActivity::class.java, Intent(app, WebWindowFragmentActivity::class.java)
            .putExtra("TITLE", "알바매니저")
            .putExtra("link", "https://m.jobboard.example/albamgr/Main.asp")
            .putExtra("action", "NEW_WINDOW_TITLE")).setup().get()
        // Lets the page load before the script link is sent.
        support.settle(300)
        // the staff page starts the native commute view with its link, as its script hands it over
        ScreenSupport.viewsOf(window.window.decorView, CommonWebView::class.java).forEach {
            // The link is sent to each CommonWebView in the window, since the test does not pick
            // out the one that holds the staff page.
            it.notifyDataListeners("", "app://commute_start", "")
        }
        // The store name shows that the service's store list has arrived and been drawn.
        val shown = support.settleUntil {
            window.findViewById<TextView>(R.id.storeName)?.text?.toString() == "하늘카페 강남점"
        }
        assertTrue("the commute view shows the member's store", shown)
        // Also waits for the CommuteLastInfoDataLoader.asp request, so a commute already on the
        // server is on screen before the test acts, as the second check-in test checks.
        assertTrue(support.settleUntil { support.server.log.any { it.contains("CommuteLastInfoDataLoader.asp") } })
        // One more settle, so the response to that last request is applied before the window is
        // returned.
        support.settle()
        return window
    }

    /** The next screen the manager opened for a result, past the map's location permission request. */
    private fun nextForResult(window: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult? {
        // Each call consumes the intents it reads, so a second call sees only screens started
        // after the first one. null means no screen other than a permission request was opened.
        while (true) {
            val next = shadowOf(window).nextStartedActivityForResult ?: return null
            if (next.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return next
        }
    }

    /**
     * Returns "" when there is no latest dialog or it is not an AlertDialog, so settleUntil keeps
     * polling instead of throwing.
     */
    private fun latestDialogText(): String =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message.toString() } ?: ""

    @Test
    fun aCrewStoreChecksInWithTheStoresNumberCodeAndShowsTheFinish() {
        // With crewstoreyn "Y", the refresh button leads to the number code screen. Without it, as
        // in the QR test, the time check dialog comes first.
        store.crewstoreyn = "Y"
        val window = openManager()

        window.findViewById<android.view.View>(R.id.refreshTimeButton)!!.performClick()
        // the number code screen is opened for a result
        val asked = nextForResult(window)!!
        assertEquals(NumberCheckActivity::class.java.name, asked.intent.component!!.className)

        // The valid code is taken from the server data for store 501 and today, so the test does
        // not depend on how codes are made.
        val code = support.server.data.pinCode(501, support.server.data.today())
        // Answers the number screen the way it answers itself: RESULT_OK with the code under
        // "number".
        shadowOf(window).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("number", code))

        // The commutes list is read under the server data's lock, since the server may change it
        // from another thread. "I" marks a check-in.
        assertTrue(support.settleUntil { synchronized(support.server.data) { support.server.data.commutes.any { it.staffno == 8001 && it.inOut == "I" } } })
        // The check-in is sent with cmtchktype=PINCODE and the code that was entered.
        assertTrue(support.server.log.any { it.contains("CommuteRegProc.asp") && it.contains("cmtchktype=PINCODE") && it.contains("pincode=$code") })
        // the finish dialog and the check-in time
        assertTrue(support.settleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.check_finish_title) != null })
        val finished = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.manager_finished_title), finished.findViewById<TextView>(R.id.check_finish_title)!!.text.toString())
        // The view shows the check-in time after success.
        assertTrue(window.findViewById<TextView>(R.id.commuteInTime)!!.text.isNotEmpty())
    }

    @Test
    fun aCrewStoreChecksOutWithTheStoresNumberCode() {
        store.crewstoreyn = "Y"
        // checked in this morning
        support.server.data.commutes.add(kr.co.draralia.webappalba.server.ServiceData.Commute(1, 8001, "I",
            support.server.data.today(), java.util.Date()))
        // The morning check-in is on the server before the window opens, so the check-out button
        // acts on it.
        val window = openManager()

        // The check-out button also asks for the number code when the store is a crew store.
        window.findViewById<android.view.View>(R.id.commuteOutButton)!!.performClick()
        val asked = nextForResult(window)!!
        assertEquals(NumberCheckActivity::class.java.name, asked.intent.component!!.className)
        val code = support.server.data.pinCode(501, support.server.data.today())
        shadowOf(window).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("number", code))

        // "O" marks a check-out.
        assertTrue(support.settleUntil { synchronized(support.server.data) { support.server.data.commutes.any { it.staffno == 8001 && it.inOut == "O" } } })
        assertTrue(support.settleUntil { window.findViewById<TextView>(R.id.commuteOutTime)!!.text.isNotEmpty() })
    }

    @Test
    fun aWrongNumberCodeIsRefusedWithTheCheckInFailure() {
        store.crewstoreyn = "Y"
        val window = openManager()
        window.findViewById<android.view.View>(R.id.refreshTimeButton)!!.performClick()
        val asked = nextForResult(window)!!
        // A code that cannot match the store's code.
        shadowOf(window).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("number", "000000x"))

        // The failure appears as an AlertDialog message equal to msg_fail_in_message.
        assertTrue(support.settleUntil { latestDialogText() == app.getString(R.string.msg_fail_in_message) })
        // The refused code leaves no commute record at all.
        assertTrue(synchronized(support.server.data) { support.server.data.commutes.isEmpty() })
    }

    @Test
    fun awayFromTheStoreTheTimeCheckOffersTheQrScannerWhichRefusesAnotherStoresCode() {
        // crewstoreyn is left as the server has it, so the refresh button shows the time check
        // dialog.
        val window = openManager()
        // no location here: the time check dialog offers the QR code
        window.findViewById<android.view.View>(R.id.refreshTimeButton)!!.performClick()
        val check = ShadowDialog.getLatestDialog() as Dialog
        assertEquals(app.getString(R.string.manager_time_check_in_title), check.findViewById<TextView>(R.id.time_check_title)!!.text.toString())
        val confirm = check.findViewById<Button>(R.id.time_check_confirm)!!
        assertEquals(app.getString(R.string.manager_time_check_in_qr), confirm.text.toString())
        // Confirming opens the scanner for a result.
        confirm.performClick()

        val scan = nextForResult(window)!!
        assertEquals(BarcodeCaptureActivity::class.java.name, scan.intent.component!!.className)
        // a QR code whose content is not this store's is refused before anything is sent
        val other = Barcode().apply { rawValue = "https://m.jobboard.example/albamgr/qr.asp?enc=" }
        // The scanner's result is sent as CommonStatusCodes.SUCCESS with the Barcode parcelable
        // under "Barcode".
        shadowOf(window).receiveResult(scan.intent, CommonStatusCodes.SUCCESS, Intent().putExtra("Barcode", other))
        support.settle()
        assertEquals(app.getString(R.string.qr_code_valid_error_message), ShadowToast.getTextOfLatestToast())
        // The refusal happens in the app: no commute request reaches the server.
        assertTrue(support.server.log.none { it.contains("CommuteRegProc.asp") })
    }

    @Test
    fun aScannedCodeThatIsNoLinkIsRefusedAsInvalid() {
        val window = openManager()
        window.findViewById<android.view.View>(R.id.refreshTimeButton)!!.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<Button>(R.id.time_check_confirm)!!.performClick()
        val scan = nextForResult(window)!!
        // a Wi-Fi code, say, is no link and has no query to read
        val wifi = Barcode().apply { rawValue = "WIFI:S:cafe;T:WPA;P:1234;;" }
        // A code text that is not a URL takes the same refusal path as another store's code.
        shadowOf(window).receiveResult(scan.intent, CommonStatusCodes.SUCCESS, Intent().putExtra("Barcode", wifi))
        support.settle()
        // The same toast as for a code from another store.
        assertEquals(app.getString(R.string.qr_code_valid_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCommuteTabBringsTheCommuteViewBackFromAWebTab() {
        val window = openManager()
        val tabs = window.findViewById<com.google.android.material.tabs.TabLayout>(R.id.pgtTabMenu)!!
        // Tab 1 shows the web content area.
        tabs.getTabAt(1)!!.select()
        support.settle()
        assertEquals(android.view.View.VISIBLE, window.findViewById<android.view.View>(R.id.viewHtmlContent)!!.visibility)

        // Tab 0 brings back storeLayout and hides viewHtmlContent again.
        tabs.getTabAt(0)!!.select()
        support.settle()
        assertEquals(android.view.View.VISIBLE, window.findViewById<android.view.View>(R.id.storeLayout)!!.visibility)
        assertEquals(android.view.View.GONE, window.findViewById<android.view.View>(R.id.viewHtmlContent)!!.visibility)
    }

    @Test
    fun aSecondCheckInAsksForConfirmationFirst() {
        store.crewstoreyn = "Y"
        support.server.data.commutes.add(kr.co.draralia.webappalba.server.ServiceData.Commute(1, 8001, "I",
            support.server.data.today(), java.util.Date()))
        // The earlier check-in is on the server before the window opens.
        val window = openManager()
        // The earlier check-in is shown as soon as the view has loaded.
        assertTrue(window.findViewById<TextView>(R.id.commuteInTime)!!.text.isNotEmpty())

        window.findViewById<android.view.View>(R.id.refreshTimeButton)!!.performClick()
        // The refresh button now shows a two-button dialog with msg_already_in_message first.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.msg_already_in_message), confirm.findViewById<TextView>(R.id.two_button_message)!!.text.toString())
        // Nothing has been started for a result before the member confirms.
        assertEquals(null, nextForResult(window))
        // Confirming goes on to the number code screen, just as a first check-in would.
        confirm.findViewById<TextView>(R.id.two_button_confirm)!!.performClick()
        assertEquals(NumberCheckActivity::class.java.name, nextForResult(window)!!.intent.component!!.className)
    }

    @Test
    fun withoutASignedInMemberTheServicesRefusalIsShown() {
        // With no signed-in member, the service's request is refused. The window is opened inline
        // rather than through openManager, whose store-name assertion could not pass here.
        support.server.data.signedIn.clear()
        Robolectric.buildActivity(WebWindowFragmentActivity::class.java, Intent(app, WebWindowFragmentActivity::class.java)
            .putExtra("TITLE", "알바매니저").putExtra("link", "https://m.jobboard.example/albamgr/Main.asp")
            .putExtra("action", "NEW_WINDOW_TITLE")).setup().get().let { window ->
                support.settle(300)
                ScreenSupport.viewsOf(window.window.decorView, CommonWebView::class.java).forEach {
                    it.notifyDataListeners("", "app://commute_start", "")
                }
            }
        // The service's refusal text is shown as it is, in an AlertDialog.
        assertTrue(support.settleUntil { latestDialogText() == "로그인이 필요합니다." })
    }

    @Test
    fun theNumberCodeScreenReturnsTheTypedCode() {
        // The number code screen on its own, started without extras.
        val screen = Robolectric.buildActivity(NumberCheckActivity::class.java).setup().get()
        val field = screen.findViewById<android.widget.EditText>(R.id.number_input)!!
        field.setText("123456")
        // The DONE editor action finishes the screen and returns the typed text as its result.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("123456", shadowOf(screen).resultIntent.getStringExtra("number"))
    }

    @Test
    fun theScannerHandsBackTheFirstCodeTheCameraFinds() {
        // (the camera permission is not granted here, so no camera or detector is started)
        val scanner = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).setup().get()
        val found = Barcode().apply { rawValue = "https://m.jobboard.example/albamgr/qr.asp?enc=abc" }
        // the detector's tracker reports a code on its own thread
        val tracker = kr.co.draralia.webappalba.m.manager.barcode.BarcodeTrackerAccess.trackerFor(scanner)
        // The code is reported on a separate thread that is joined before settling, as the
        // detector would report it. The settle then runs what the activity posts in response.
        Thread { tracker.onNewItem(1, found) }.apply { start(); join() }
        support.settle(300)
        // The first code found makes the scanner finish.
        assertTrue(scanner.isFinishing)
        assertEquals(CommonStatusCodes.SUCCESS, shadowOf(scanner).resultCode)
        // The returned Barcode carries the raw value that was found, under "Barcode".
        assertEquals(found.rawValue, shadowOf(scanner).resultIntent.getParcelableExtra<Barcode>("Barcode")!!.rawValue)
    }
}
