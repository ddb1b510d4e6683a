/*
 * Tests the commute reminder cycle around ManagerAlarmReceiver. CommuteAlarmManager.scheduleAlarms
 * sets one AlarmManager alarm for each store that has a work start, and the alarm's PendingIntent
 * names the receiver. When it fires, the receiver posts a notification whose tap comes back to the
 * receiver and goes on through PushReceiver to the manager page. The same store is then set again
 * for about a day later. A boot broadcast to the same receiver rebuilds the alarms from the store
 * list saved in AlbaSharedPref. tenMinutesBefore works out the expected trigger time from the same
 * start string the store carries.
 */
package kr.co.draralia.webappalba.m.manager

import kr.co.draralia.webappalba.m.push.ScreenSupport
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import kr.co.draralia.webappalba.m.manager.employee.CommuteAlarmManager
import kr.co.draralia.webappalba.m.push.PushReceiver
import kr.co.draralia.webappalba.m.receivers.ManagerAlarmReceiver
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The commute reminder (jobs F9, R6): an employee's store list sets an alarm ten minutes before each
 * work start; the alarm shows a notification and sets itself again for the next day; after a reboot
 * the alarms come back from the stored list.
 */
@RunWith(RobolectricTestRunner::class)
class CommuteAlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each read asks the shadow for the current alarms and notifications instead of a
     * list taken when the test was built.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    // a work start two hours from now, as the store list gives it
    private val start: String = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        .let { String.format("%02d:%02d", it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
    /**
     * storecd 501 is the value read back from the alarm intents, and workstime is the start the
     * alarm is set ten minutes before.
     */
    private val store = StaffStoreListDataLoaderItem(storecd = 501, storenm = "하늘카페 강남점", staffno = 8001, workstime = start, worketime = "23:59")

    @Before
    fun allowExactAlarms() {
        // Preferences are reset so that a store list saved by an earlier test cannot bring back
        // alarms. ShadowAlarmManager is told that exact alarms may be scheduled.
        ScreenSupport.freshPreferences()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Takes today at the given HH:mm with seconds and milliseconds cleared, goes back ten minutes,
     * and moves to tomorrow if that time has passed. At 12:30, "14:30" gives today 14:20, while
     * "09:00" gives 08:50, which has passed and so becomes tomorrow 08:50.
     */
    private fun tenMinutesBefore(time: String): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, time.substringBefore(':').toInt())
        set(Calendar.MINUTE, time.substringAfter(':').toInt())
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        add(Calendar.MINUTE, -10)
        if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis

    @Test
    fun theAlarmIsSetFiredAndSetAgainForTheNextDay() {
        // Store 502 is a copy of 501 with an empty workstime.
        CommuteAlarmManager.scheduleAlarms(app, listOf(store, store.copy(storecd = 502, staffno = 8002, workstime = "")))
        val set = alarms.scheduledAlarms.single()
        // single() holds only if store 502 got no alarm. The one alarm must be ten minutes before
        // store 501's start.
        assertEquals("a store without a work start gets no alarm", tenMinutesBefore(start), set.triggerAtMs)
        // The intent saved in the PendingIntent is what AlarmManager would deliver; it is handed
        // straight to onReceive below.
        val fired = shadowOf(set.operation).savedIntent
        assertEquals(ManagerAlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals(501, fired.getIntExtra("storecd", 0))

        // the alarm goes off
        ManagerAlarmReceiver().onReceive(app, fired)
        // The fired alarm has to produce exactly one notification.
        val shown: Notification = notifications.single()
        assertEquals(app.getString(kr.co.draralia.webappalba.m.R.string.alba_manager_alarm),
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // its tap comes back to the receiver by name (Android 8 on sends a manifest receiver no implicit broadcast)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("kr.co.draralia.webappalba.m.manager.notification", tap.action)
        assertEquals(ManagerAlarmReceiver::class.java.name, tap.component!!.className)
        // which opens the shift manager's page through the push router
        shown.contentIntent.send()
        // Runs the main looper so the broadcast from the sent PendingIntent is delivered before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver starts PushReceiver. Building that activity from the started intent lets it
        // route on and start the launcher with the menu extras.
        Robolectric.buildActivity(PushReceiver::class.java, shadowOf(app).nextStartedActivity).setup()
        val launcher = shadowOf(app).nextStartedActivity
        assertEquals("알바매니저", launcher.getStringExtra("LOAD_MENU"))
        assertEquals("/albaManager.asp", launcher.getStringExtra("LOAD_MENU_URL"))
        // and the store's alarm now stands a day later
        val again = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getIntExtra("storecd", 0) == 501 }
        // More than 23 hours from now shows that the 501 alarm was moved to the next day. The
        // first alarm was set less than two hours ahead.
        assertTrue(again.triggerAtMs > System.currentTimeMillis() + 23 * 60 * 60 * 1000L)
    }

    @Test
    fun aCancelledStoresAlarmIsTakenOff() {
        CommuteAlarmManager.scheduleAlarms(app, listOf(store))
        assertEquals(1, alarms.scheduledAlarms.size)

        // Cancelling is given the same store list the alarms were set from.
        CommuteAlarmManager.cancelStoreAlarms(app, listOf(store))

        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun afterARebootTheAlarmsComeBackFromTheStoredStoreList() {
        // The saved JSON, with resultcode 1, is the only source of alarms here; none are set
        // before the boot broadcast.
        AlbaSharedPref.getInstance(app).managerStoreList =
            ResponseStaffStoreListDataLoader(resultcode = 1, list = listOf(store)).toJsonSafe()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // The boot intent names no component; the receiver acts on its action alone.
        ManagerAlarmReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The rebuilt alarm has the same trigger time as one set straight from the list.
        assertEquals(tenMinutesBefore(start), alarms.scheduledAlarms.single().triggerAtMs)
    }
}
