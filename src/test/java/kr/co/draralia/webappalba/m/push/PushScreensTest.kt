/*
 * Robolectric tests that open PushCenterActivity and PushSettingActivity under
 * AlbaHeavenApplication and check them against a local StandInServer through ScreenSupport. Before
 * each test, start() signs in member "alba01", gives the device ANDROID_ID "device-0001",
 * registers that device at the server with token "fcm-token-1", and saves the same token in
 * AlbaSharedPref. Each test seeds or changes support.server.data, builds an activity, and polls
 * with settleUntil, which runs the main looper while HTTP answers arrive. It then checks the
 * views, the started intents, and the server's data and request log. stop() clears HttpParams,
 * drops the server property and stops the server after every test.
 */
package kr.co.draralia.webappalba.m.push

import android.provider.Settings
import android.app.NotificationManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.drawers.ComposeScreen
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.server.ServiceData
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
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The notification centre and the notification settings (jobs F4, F5, F7) as the router opens them
 * (app://push_center, app://push_setting), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = AlbaHeavenApplication::class)
class PushScreensTest {
    /**
     * Built again in each start(), so every test gets its own server and its own cleared
     * preference store.
     */
    private lateinit var support: ScreenSupport
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Building ScreenSupport drops the cached AlbaSharedPref instance, so the token saved
        // further down goes into this test's store; saving it before this line would leave it in
        // the dropped instance.
        support = ScreenSupport().signIn("alba01", "1001", "P")
        // ANDROID_ID must be set before Config.initialize, which reads the device id; the id must
        // also match the key used in server.data.devices.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-0001")
        Config.initialize(app)
        // The token stored at the server for this device is the same one saved locally on the next
        // line, so the settings screen can find a token and the server can find a matching device.
        support.server.data.devices["device-0001"] = ServiceData.Device("device-0001", "fcm-token-1", "")
        AlbaSharedPref.getInstance(app).setSavedRegisterToken("fcm-token-1")
    }

    @After
    fun stop() = support.stop()

    @Test
    fun theNotificationCentreListsItsTabsAndItemsAndOpensOne() {
        // Arguments are member, category, title, body and link; this row has a link and the next
        // one has an empty link, which gives the two badge kinds checked below.
        support.server.data.notify("alba01", "SCRAP", "스크랩 공고 마감 안내", "스크랩한 공고가 오늘 마감돼요", "/job/JobDetail.asp?adid=11000101")
        support.server.data.notify("alba01", "EVENT", "출석 이벤트", "오늘도 출석하고 포인트 받기", "")

        // setup() runs the activity through create, start and resume; its content then loads from
        // the server asynchronously.
        val centre = Robolectric.buildActivity(PushCenterActivity::class.java).setup().get()
        val root = centre.window.decorView
        // The tabs are built only after the server answers, so the test waits for at least one tab
        // before taking the single TabLayout.
        assertTrue(support.settleUntil { ScreenSupport.viewsOf(root, TabLayout::class.java).any { it.tabCount > 0 } })
        val tabs = ScreenSupport.viewsOf(root, TabLayout::class.java).single()
        // Expected tabs are "전체" followed by the two categories that were sent.
        assertEquals(listOf("전체", "SCRAP", "EVENT"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the first tab's list shows the member's notifications, newest first
        assertTrue(support.settleUntil { ScreenSupport.viewsOf(root, RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 } })
        // A lambda so each call finds the title views again, since the list rebuilds its rows as
        // data arrives.
        val titles = { ScreenSupport.viewsOf(root, TextView::class.java).filter { it.id == R.id.title_text }
            // the title is broken with zero-width spaces so long words wrap
            .map { it.text.toString().replace("\u200B", "") } }
        // The result is not checked here; the next assertion fails with the titles found if the
        // wait timed out.
        support.settleUntil { titles().size >= 2 }
        assertTrue(titles().toString(), titles().containsAll(listOf("출석 이벤트", "스크랩 공고 마감 안내")))

        // an open link goes to its page; a row without one has no link to follow
        val badges = ScreenSupport.viewsOf(root, TextView::class.java).filter { it.id == R.id.badge_text }
        // Compared as a set, so row order does not matter: one badge for the linked row and one
        // for the row with no link.
        assertEquals(setOf("바로가기", "마감된 공고"), badges.map { it.text.toString() }.toSet())
        // Robolectric records started activities instead of running them, so the click's intent is
        // read back with nextStartedActivity.
        badges.first { it.text == "바로가기" }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NewWindowActivity::class.java.name, opened.component!!.className)
        // The extra holds a URL that contains the notification's link path.
        assertTrue(opened.getStringExtra("URL")!!.contains("/job/JobDetail.asp?adid=11000101"))
        // the window opens the stand-in's posting in the native detail
        val detail = Robolectric.buildActivity(NewWindowActivity::class.java, opened).setup().get()
        val texts = { ScreenSupport.viewsOf(detail.window.decorView, TextView::class.java).map { it.text.toString().replace("\u200B", "") } }
        // A longer 8000 ms wait, because the window must fetch the posting from the server before
        // its title text appears.
        assertTrue(texts().toString(), support.settleUntil(8000) { "하늘카페 주말 바리스타 모집" in texts() })
        // The window stays open once the posting is shown.
        assertFalse(detail.isFinishing)
    }

    @Test
    fun theNotificationCentreOffersAReloadWhenTheServiceRefuses() {
        // With no member in signedIn, the server refuses the member's list request, so the centre
        // shows its retry state.
        support.server.data.signedIn.clear()
        val centre = Robolectric.buildActivity(PushCenterActivity::class.java).setup().get()
        // The retry button exists from the start; only its parent container is shown or hidden,
        // which is why the next line checks the parent's visibility.
        val retry = ScreenSupport.viewsOf(centre.window.decorView, TextView::class.java).first { it.id == R.id.retry_button }
        assertTrue(support.settleUntil { (retry.parent as android.view.View).visibility == android.view.View.VISIBLE })
        // No fragment tagged with the activity's class name is added while the load fails.
        assertEquals(null, centre.supportFragmentManager.findFragmentByTag(PushCenterActivity::class.java.name))

        // the member signs in again and asks once more
        support.server.data.signedIn.add("alba01")
        // After the member is marked signed in again, retry repeats the request; on success the
        // tagged fragment is added.
        retry.performClick()
        assertTrue(support.settleUntil { centre.supportFragmentManager.findFragmentByTag(PushCenterActivity::class.java.name) != null })
    }

    /**
     * Finds the text labelled name, skipping CheckBoxes (a CheckBox is a TextView and would match
     * its own text). It then walks up the parents to the nearest one that holds exactly one
     * CheckBox, which is the row, and returns that box. It throws NoSuchElementException if the
     * label or such a parent is missing.
     */
    private fun rowOf(root: android.view.View, name: String): CheckBox =
        ScreenSupport.viewsOf(root, LinearLayout::class.java).flatMap { ScreenSupport.viewsOf(it, TextView::class.java) }
            .first { it !is CheckBox && it.text.toString() == name }
            .let { title -> generateSequence(title.parent as android.view.View?) { it.parent as? android.view.View }
                .first { ScreenSupport.viewsOf(it, CheckBox::class.java).size == 1 } }
            .let { ScreenSupport.viewsOf(it, CheckBox::class.java).single() }

    @Test
    fun settingsAreListedAndASwitchedItemIsSent() {
        val settings = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        val root = settings.window.decorView
        // Four or more boxes means the server's settings have arrived and the rows are drawn.
        assertTrue(support.settleUntil { ScreenSupport.viewsOf(root, CheckBox::class.java).size >= 4 })

        val chat = rowOf(root, "채팅 알림")
        // Chat alerts start switched on for a device with no stored settings.
        assertTrue(chat.isChecked)
        chat.performClick()
        // Locks on server.data because the server's threads write it while the test thread reads
        // it; the chat row is stored under key "P03".
        assertTrue(support.settleUntil { synchronized(support.server.data) { support.server.data.devices["device-0001"]!!.settings["P03"] == "N" } })
        // The switch is sent as a single item: the endpoint with set_key and set_value in the
        // logged request.
        assertTrue(support.server.log.any { it.contains("MngPushSettingItemStat.asp") && it.contains("set_key=P03") && it.contains("set_value=N") })
    }

    @Test
    fun theCustomJobAlertsReceiveTimeIsPickedInTheTimePickerAndSaved() {
        val settings = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        // Re-finds the time view on each call, because the settings rows are rebuilt when data
        // arrives.
        val time = { ScreenSupport.viewsOf(settings.window.decorView, TextView::class.java).firstOrNull { it.id == R.id.action_view } }
        // "09:00" is the receive time the server gives a device with no saved time.
        assertTrue(support.settleUntil { time()?.text.toString() == "09:00" })
        time()!!.performClick()

        // The time picker opens in a dialog, so its views are searched from the dialog window's
        // decor view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val picker = { ScreenSupport.viewsOf(dialog, NumberPicker::class.java).firstOrNull() }
        assertTrue(support.settleUntil { picker() != null })
        // The hour wheel opens on the current hour, 9.
        assertEquals(9, picker()!!.value)
        // the wheel turned to 10 o'clock, then 확인
        picker()!!.value = 10
        // Setting value in code does not call the change listener, so the test calls it itself
        // with the old hour 9 and the new hour 10.
        shadowOf(picker()!!).onValueChangeListener.onValueChange(picker(), 9, 10)
        // Lets the change reach the dialog's state before it is confirmed.
        support.settle(100)
        ComposeScreen.click(dialog, "확인")

        // Hour 10 is saved as "10:00" under the device's "stime" key.
        assertTrue(support.settleUntil { synchronized(support.server.data) { support.server.data.devices["device-0001"]!!.settings["stime"] == "10:00" } })
        // The row's text then shows the new time.
        assertTrue(support.settleUntil { time()?.text.toString() == "10:00" })
    }

    @Test
    fun withoutAPushTokenTheSettingsCloseWithAMessage() {
        // An empty saved token means the device has no push registration to change.
        AlbaSharedPref.getInstance(app).setSavedRegisterToken("")
        val settings = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        // finish() is called during setup, so the screen is already finishing when setup()
        // returns.
        assertTrue(settings.isFinishing)
        assertEquals(app.getString(R.string.alarm_set_login_info_miss), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNotificationsOffTheSettingsAskToTurnThemOn() {
        // The shadow makes NotificationManager report notifications as turned off for the app.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        // The prompt is the latest dialog shown during setup.
        val prompt = ShadowDialog.getLatestDialog()
        val message = prompt.findViewById<TextView>(R.id.msgText)!!
        assertEquals(app.getString(R.string.albada_setarm), message.text.toString())

        // "설정하기" opens the system's notification settings for the app, and the screen closes
        prompt.findViewById<TextView>(R.id.signUp)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        // The action and extra key are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.action)
        assertEquals(app.packageName, opened.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertTrue(settings.isFinishing)
        // The notification check comes before any settings load, so no request to the data loader
        // is logged.
        assertTrue("nothing is asked of the service", support.server.log.none { it.contains("MngPushSettingDataLoader.asp") })
    }
}
