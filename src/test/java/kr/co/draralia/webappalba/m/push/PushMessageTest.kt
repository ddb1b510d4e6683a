/*
 * Delivers data messages straight to AppFirebaseMessagingService.onMessageReceived and checks what
 * follows: notifications on the "alba" channel, the saved new-push count, and the intents those
 * notifications and PushReceiver start. signIn resets preferences, gives the event bus a
 * main-thread scope, and syncs a signed-in member with utype "P", so pushes are judged for that
 * member. For chat pushes, appIs fakes the app's process importance and its top activity, which
 * decides between a local broadcast to the open room, a notification through ChatBridgeActivity,
 * and a notification through PushReceiver. Following a tap means building PushReceiver with the
 * notification's saved intent and reading the next started activity.
 */
package kr.co.draralia.webappalba.m.push

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.service.AppFirebaseMessagingService
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask

/**
 * Push messages as the system delivers them (jobs F1–F3, E3): FCM hands a message to the app's
 * messaging service, which routes it to the general or the chat receiver; the general push is shown
 * as a notification whose tap goes through PushReceiver to the launcher with the page to open.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    // the app's own push notifications (Braze posts its own on another channel)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId == "alba" }

    @Before
    fun signIn() {
        ScreenSupport.freshPreferences()
        // the app's event bus, as the application sets it up
        EventBus.setScope(CoroutineScope(SupervisorJob() + Dispatchers.Main))
        // Sign is pointed at a local address on port 9; the signed-in state itself comes from the
        // sync on the next line.
        Sign.initialize(app, SignServer.signMap("http://127.0.0.1:9"), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "alba01", uno = "1001", utype = "P"))
    }

    private fun deliver(data: Map<String, String>) {
        // A new service is built for each delivery, and the message carries only a data map.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
    }

    /**
     * The saved intent of the notification's PendingIntent is what a tap would send.
     */
    private fun tapIntent(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

    private fun appIs(importance: Int, top: String?) {
        val am = app.getSystemService(ActivityManager::class.java)
        // Only the app's own process is listed, with the given importance. A top of null leaves
        // the task list empty.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, null).also { it.importance = importance }))
        val tasks = if (top == null) emptyList() else listOf(ShadowAppTask.newInstance().also { task ->
            shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().also { it.topActivity = ComponentName(app.packageName, top) })
        })
        shadowOf(am).setAppTasks(tasks)
    }

    @Test
    fun aGeneralPushIsShownAndItsTapOpensThePageThroughTheLauncher() {
        // The count is read first, so the assertion after delivery is relative to whatever value
        // was already stored.
        val before = AlbaSharedPref.getInstance(app).getNewPushCount()
        deliver(mapOf("uri" to "/event/2026/Evt_77.asp", "TITLE" to "이벤트 안내", "body" to "홍길동님 새 이벤트가 열렸어요",
            "STYPE" to "EVENT", "sidx" to "77"))

        val shown = notifications.single()
        assertEquals("이벤트 안내", shown.extras.getString(Notification.EXTRA_TITLE))
        // the body is cut after the member's name
        assertEquals("홍길동님", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // FLAG_ONGOING_EVENT is clear, so ANDing it with the flags gives 0.
        assertEquals("the member can swipe it away", 0, shown.flags and Notification.FLAG_ONGOING_EVENT)
        assertEquals(before + 1, AlbaSharedPref.getInstance(app).getNewPushCount())

        val tap = tapIntent(shown)
        assertEquals(PushReceiver::class.java.name, tap.component!!.className)
        assertEquals("Y", tap.getStringExtra("fcm_push"))

        // Setting up PushReceiver with the tap intent makes it start AppLauncher with LOAD_MENU,
        // LOAD_ACTION and LOAD_MENU_URL, and it clears the new-push count.
        Robolectric.buildActivity(PushReceiver::class.java, tap).setup()
        val launcher = shadowOf(app).nextStartedActivity
        assertEquals(AppLauncher::class.java.name, launcher.component!!.className)
        assertEquals("이벤트", launcher.getStringExtra("LOAD_MENU"))
        assertEquals("NEW_WINDOW", launcher.getStringExtra("LOAD_ACTION"))
        assertTrue(launcher.getStringExtra("LOAD_MENU_URL")!!.endsWith("/Evt_77.asp"))
        assertEquals("opening the push clears the new-push count", 0, AlbaSharedPref.getInstance(app).getNewPushCount())
    }

    private fun tapToLauncher(): Intent {
        Robolectric.buildActivity(PushReceiver::class.java, tapIntent(notifications.single())).setup()
        return shadowOf(app).nextStartedActivity.also { assertEquals(AppLauncher::class.java.name, it.component!!.className) }
    }

    @Test
    fun aStoryOrManagerPushOpensItsPage() {
        mapOf("REPUTATION" to ("알바리뷰" to "/story/ReputeList.asp"), "COMPLAINREPORT" to ("알바권익센터" to "/story/LaborConsultList.asp"),
            "INCOMMING" to ("알바정보센터" to "/story/index/incomeindex.asp"), "ALBAMANAGER" to ("알바매니저" to "/albaManager.asp")
        ).forEach { (type, page) ->
            app.getSystemService(NotificationManager::class.java)!!.cancelAll()
            // Every earlier notification is cancelled first, so single() in tapToLauncher sees
            // only this one. The uri is empty, yet the menu name and page are set from STYPE
            // alone.
            deliver(mapOf("uri" to "", "TITLE" to "새 소식", "body" to "새 글이 올라왔어요", "STYPE" to type))
            val launcher = tapToLauncher()
            assertEquals(type, page.first, launcher.getStringExtra("LOAD_MENU"))
            assertEquals(type, page.second, launcher.getStringExtra("LOAD_MENU_URL"))
            assertEquals(type, "NEW_WINDOW_TITLE", launcher.getStringExtra("LOAD_ACTION"))
        }
    }

    @Test
    fun aWrappedDeepLinkPushOpensItsPageUnderItsMenuName() {
        val page = "https://m.jobboard.example/job/JobDetail.asp?adid=11000101"
        // In the wrapped link, remenunm becomes LOAD_MENU and reaction becomes LOAD_ACTION. The
        // page url comes first in LOAD_MENU_URL, followed by "&" and the rest of the query.
        deliver(mapOf("uri" to "webappalba://url?$page&action=view&menunm=상세&reaction=NEW_WINDOW_TITLE&remenunm=공고상세",
            "TITLE" to "추천 공고", "body" to "새 공고가 있어요", "STYPE" to "DEEPLINK"))
        val launcher = tapToLauncher()
        assertEquals("공고상세", launcher.getStringExtra("LOAD_MENU"))
        assertEquals("NEW_WINDOW_TITLE", launcher.getStringExtra("LOAD_ACTION"))
        assertTrue(launcher.getStringExtra("LOAD_MENU_URL")!!.startsWith("$page&"))
    }

    @Test
    fun aManagerPushForTheOtherMemberKindOrOneWithoutTextIsNotShown() {
        // ALBAMGR pushes are for employers: a personal member does not see them
        deliver(mapOf("uri" to "/albamgr/Main.asp", "TITLE" to "출근 알림", "body" to "출근했습니다", "STYPE" to "ALBAMGR"))
        // every shown push needs a title, a body and a kind
        deliver(mapOf("uri" to "/event/list.asp", "TITLE" to "", "body" to "본문", "STYPE" to "EVENT"))
        // Neither push is shown: one is an ALBAMGR push for the other member kind, and the other
        // has an empty title.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aChatPushIsANotificationWhileTheAppIsInTheBackground() {
        // With the process cached and no task open, the chat push becomes a notification to
        // PushReceiver carrying the chat uri unchanged.
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null)
        deliver(mapOf("uri" to "app://chat/chat.asp?roomIdx=31&pushStatus=Y", "TITLE" to "하늘카페", "body" to "면접 시간 확인 부탁드려요",
            "STYPE" to "CHAT"))
        val tap = tapIntent(notifications.single())
        assertEquals(PushReceiver::class.java.name, tap.component!!.className)
        assertEquals("app://chat/chat.asp?roomIdx=31&pushStatus=Y", tap.getStringExtra("uri"))
    }

    @Test
    fun aChatPushGoesToTheOpenRoomOrElseToTheChatBridge() {
        val received = ArrayList<Intent>()
        // The receiver is registered with LocalBroadcastManager for CHAT_TOP_ACTIVITY, so it
        // collects what the service sends to an open room.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter(PushApplyChatReceiver.CHAT_TOP_ACTIVITY))
        val chat = mapOf("uri" to "app://chat/chat.asp?roomIdx=31&pushStatus=Y", "TITLE" to "하늘카페", "body" to "네 확인했습니다",
            "STYPE" to "CHAT")

        // the member is in room 31: the room gets the message, no notification
        Config.chatApplyRoomNo = 31
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "kr.co.draralia.webappalba.m.chat.ApplyChatActivity")
        deliver(chat)
        // The main looper is idled so that the local broadcast is delivered before received is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chat["uri"], received.single().getStringExtra(PushApplyChatReceiver.CHAT_TOP_ACTIVITY_DATA))
        assertTrue(notifications.isEmpty())

        // elsewhere in the app: a notification that opens the chat through the bridge
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "kr.co.draralia.webappalba.m.MainActivity")
        // With MainActivity on top, the same push becomes a notification whose tap opens
        // ChatBridgeActivity, with the uri under "URL".
        deliver(chat)
        val tap = tapIntent(notifications.single())
        assertEquals(ChatBridgeActivity::class.java.name, tap.component!!.className)
        assertEquals(chat["uri"], tap.getStringExtra("URL"))
    }

    @Test
    fun aChatPushWithItsPushSwitchedOffIsNotShown() {
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null)
        // pushStatus=N inside the chat uri is enough to keep the push from being shown.
        deliver(mapOf("uri" to "app://chat/chat.asp?roomIdx=31&pushStatus=N", "TITLE" to "하늘카페", "body" to "안녕하세요", "STYPE" to "CHAT"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aBrazeMessageIsHandedToBrazeAndNotShownByTheApp() {
        deliver(mapOf("_ab" to "true", "t" to "브레이즈 캠페인", "a" to "혜택이 도착했어요", "uri" to "/event/list.asp",
            "TITLE" to "브레이즈 캠페인", "body" to "혜택이 도착했어요", "STYPE" to "EVENT"))
        // A message carrying the "_ab" key posts nothing on the "alba" channel, even though it
        // also carries a title, a body and a kind.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aDeepLinkPushOpensItsPageAndTheNotificationActionIsRelayedToTheRouter() {
        val link = "https://m.jobboard.example/job/JobDetail.asp?adid=11000101&menunm=공고상세&action=NEW_WINDOW"
        // the notification's action button hands its data to the relay, which closes it and opens the router
        val sendData = android.os.Bundle().apply { putString("STYPE", "DEEPLINK"); putString("uri", "webappalba://url?$link") }
        // The action's data travels in a "sendData" bundle. The receiver starts PushReceiver,
        // which then starts AppLauncher. The link's own menunm and action become LOAD_MENU and
        // LOAD_ACTION, and LOAD_MENU_URL is the link without its wrapper.
        kr.co.draralia.webappalba.m.receivers.NotificationBroadcastReceiver().onReceive(app, Intent().putExtra("sendData", sendData))
        val routed = shadowOf(app).nextStartedActivity
        assertEquals(PushReceiver::class.java.name, routed.component!!.className)

        Robolectric.buildActivity(PushReceiver::class.java, routed).setup()
        val launcher = shadowOf(app).nextStartedActivity
        assertEquals(AppLauncher::class.java.name, launcher.component!!.className)
        assertEquals(link, launcher.getStringExtra("LOAD_MENU_URL"))
        assertEquals("공고상세", launcher.getStringExtra("LOAD_MENU"))
        assertEquals("NEW_WINDOW", launcher.getStringExtra("LOAD_ACTION"))
    }
}
