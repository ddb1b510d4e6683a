package kr.co.draralia.webappalba.m.chat

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.popup.ChatPopUpFactory
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.server.ServiceData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Chat with an employer (O1–O4): from `app://chat/chat.asp` through the router to the room and its popups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class ChatRoomTest {
    /**
     * Rebuilt in start() before every test, so each test gets its own ChatSupport with a freshly
     * started server and no rooms, messages or logins left from another test.
     */
    private lateinit var run: ChatSupport
    /**
     * A getter, so it always reads the current run's server data; touching it before start()
     * throws because run is lateinit.
     */
    private val data get() = run.server.data

    @Before
    fun start() {
        // Type "P" lets the router make a room; the company-member test signs in again with "C"
        // and expects no room.
        run = ChatSupport().signIn("alba01", "pass1234", "1001", "P")
    }

    @After
    fun stop() = run.stop()

    private fun open(): ApplyChatActivity {
        // The adid query names posting 11000101, the same posting room() later looks up for member
        // 1001.
        run.host().runScript("", "app://chat/chat.asp?adid=11000101", "NATIVE")
        // follow launches every activity the router starts, possibly the bridge first, until
        // ApplyChatActivity is up; the !! fails the test if none appears within follow's timeout.
        return run.follow(ApplyChatActivity::class.java)!!
    }

    // the server changes its data under this lock; the test reads it under the same lock
    private fun room() = synchronized(data) { data.chatRooms.single { it.adid == "11000101" && it.personNo == "1001" } }

    /**
     * messageList is private to ApplyChatActivity, so it is read by reflection. Renaming that
     * field breaks every test that calls shown().
     */
    @Suppress("UNCHECKED_CAST")
    private fun shown(chat: ApplyChatActivity): List<ResponseMessageList.Message> =
        ApplyChatActivity::class.java.getDeclaredField("messageList").apply { isAccessible = true }
            .get(chat) as List<ResponseMessageList.Message>

    /** The employer (shop01, the posting's owner) writes in the room from its own app. */
    private fun employerWrites(text: String) {
        // Logs shop01 in at the server before the send, as the employer's own app would, instead
        // of changing the app's signed-in member.
        run.post("/login/LoginMobileProc.asp", "userid" to "shop01", "passwd" to "shop5678")
        // room() uses single(), so this only works once open() or the test has made the room for
        // posting 11000101 and member 1001.
        run.post("/alba/app_2.0/chat/SendMessage.asp", "userno" to "2001", "roomIdx" to room().idx.toString(), "message" to text)
    }

    @Test
    fun theRouterOpensTheRoomTheServerMadeForThePostingWithItsMessages() {
        // The room and its first message from 2001 are put straight into the server data, so
        // open() finds an existing room rather than making one.
        data.chatRooms.add(ServiceData.ChatRoom(data.nextRoomIdx(), "11000101", "1001", "2001").apply {
            messages.add(ServiceData.ChatMessage(data.nextMessageIdx(), idx, "2001", "C", "면접 가능한 시간 알려주세요", Date()))
        })
        val chat = open()
        // The router hands the server's room index over as the roomIdx extra; the default 0 would
        // mean the extra is missing.
        assertEquals(room().idx, chat.intent.getIntExtra("roomIdx", 0))
        // The messages load after the screen is up, so the check polls instead of asserting once.
        assertTrue(run.until { shown(chat).any { it.message == "면접 가능한 시간 알려주세요" } })
    }

    @Test
    fun aSentMessageReachesTheServerAndStaysInTheListUnderItsServerIndex() {
        val chat = open()
        // Lets the room's first requests finish, so the send is not mixed up with the initial
        // load.
        run.settle()
        chat.sendMessage("내일 오후 2시 가능합니다")
        // Only an entry with an index above zero passes, so the row must carry the index the
        // server gave the message, not just the local text.
        assertTrue(run.until { shown(chat).any { it.message == "내일 오후 2시 가능합니다" && it.idx > 0 } })
        // Exactly one stored message also shows the send was not posted twice.
        assertEquals(listOf("내일 오후 2시 가능합니다"), synchronized(data) { room().messages.map { it.message } })
    }

    @Test
    fun aMessageWithABannedWordIsRefusedBeforeItIsSent() {
        val chat = open()
        // The ban words come once a process (the first room asks for them).
        run.settle(1500)
        // The toast count is cumulative, so the refusal is measured as one more than this
        // snapshot.
        val toasts = ShadowToast.shownToastCount()
        chat.sendMessage("불법 아니죠?")
        run.settle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // Neither the server nor the on-screen list may hold the refused text.
        assertTrue(synchronized(data) { room().messages.isEmpty() })
        assertFalse(shown(chat).any { it.message == "불법 아니죠?" })
    }

    @Test
    fun theRoomAsksForItsInfoAgainWhenItResumesFromAPause() {
        val made = ServiceData.ChatRoom(data.nextRoomIdx(), "11000101", "1001", "2001").also { data.chatRooms.add(it) }
        // Built with Robolectric directly rather than run.launch, so ChatSupport does not tear
        // this controller down and the test destroys it itself at the end.
        val screen = Robolectric.buildActivity(ApplyChatActivity::class.java, Intent().putExtra("roomIdx", made.idx)).setup()
        // Counts the room-info requests in the server's log.
        fun polls() = run.server.log.count { it.contains("chat/GetRoomInfo.asp") }
        assertTrue(run.until { polls() > 0 })
        // A prompt over the room pauses it without stopping it.
        screen.pause()
        // Settling after the pause lets any request already in flight land before the snapshot, so
        // only requests made after resume raise the count.
        run.settle()
        val before = polls()
        screen.resume()
        assertTrue(run.until { polls() > before })
        // Needed because this controller is not in ChatSupport's list that stop() destroys.
        screen.pause().stop().destroy()
    }

    @Test
    fun aPushForTheOpenRoomBringsTheNewMessageIntoIt() {
        val chat = open()
        run.settle()
        // The room already exists here because open() made it, so room() inside employerWrites
        // finds it.
        employerWrites("내일 뵙겠습니다")
        // What the chat push receiver sends when the room of the push is the one in front
        Intent("CHAT_TOP_ACTIVITY").putExtra("CHAT_TOP_ACTIVITY_DATA", "app://chat/chat.asp?roomIdx=${room().idx}")
            .sendLocalBroadcast(chat)
        // Passes only if the broadcast made the open room fetch the employer's new message.
        assertTrue(run.until { shown(chat).any { it.message == "내일 뵙겠습니다" } })
    }

    @Test
    fun leavingTheRoomFromTheMoreMenuTellsTheServerAndClosesTheRoom() {
        val chat = open()
        run.settle()
        // Kind 1 opens the menu with the leave and block entries; kind 2 opens the report form.
        ChatPopUpFactory.show(chat, chat.chatViewModel, 1)
        // The first click opens a confirmation; the second click goes to that newest dialog, and
        // its signUp view confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.room_out)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.signUp)!!.performClick()
        // The server marks the member as out by adding 1001 to the room's out set.
        assertTrue(run.until { synchronized(data) { "1001" in room().out } })
        assertTrue(run.until { chat.isFinishing })
    }

    @Test
    fun blockingFromTheMoreMenuBansTheEmployerInTheRoom() {
        val chat = open()
        // Blocking needs the other member's info, so the test waits until the view model holds
        // userNo 2001.
        assertTrue(run.until { chat.chatViewModel.otherUserInfo.value.userNo == 2001 })
        ChatPopUpFactory.show(chat, chat.chatViewModel, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.block)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.signUp)!!.performClick()
        assertTrue(run.until { synchronized(data) { "2001" in room().banned } })
        // The ban must reach both the server's banned set and the view model's chat status.
        assertTrue(run.until { chat.chatViewModel.chatStatus.value.isBan == 1 })
    }

    @Test
    fun theReportFormListsTheServersReasonsAndRefusesAReasonWithoutText() {
        val chat = open()
        run.settle()
        ChatPopUpFactory.show(chat, chat.chatViewModel, 2)
        val popup = ShadowDialog.getLatestDialog()
        val reasons = popup.findViewById<RecyclerView>(R.id.report_list)!!
        // The list is filled from the server, so its row count must match the report types the
        // server holds.
        assertTrue(run.until { reasons.adapter?.itemCount == data.chatReportTypes.size })
        // The dialog's list has no laid-out rows on its own, so it is measured and laid out at
        // 1080×1920 to make getChildAt(0) return a row.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        reasons.layout(0, 0, 1080, 1920)
        // Picks the first reason without typing any text for it.
        reasons.getChildAt(0).findViewById<View>(R.id.report_reason)!!.performClick()
        val toasts = ShadowToast.shownToastCount()
        popup.findViewById<View>(R.id.report)!!.performClick()
        run.settle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // The same popup is still the latest dialog, so sending did not move on to another dialog.
        assertTrue(ShadowDialog.getLatestDialog() === popup)
        // Nothing reached the server's reports.
        assertTrue(synchronized(data) { data.chatReports.isEmpty() })
    }

    @Test
    fun theChatPushNotificationOpensItsRoomThroughTheBridge() {
        // The room must exist before the bridge routes to it by roomIdx.
        val made = ServiceData.ChatRoom(data.nextRoomIdx(), "11000101", "1001", "2001").also { data.chatRooms.add(it) }
        // The notification of a chat push starts the bridge with the push's uri as its URL.
        run.launch(ChatBridgeActivity::class.java, Intent().putExtra("URL", "app://chat/chat.asp?roomIdx=${made.idx}"))
        val chat = run.follow(ApplyChatActivity::class.java)!!
        assertEquals(made.idx, chat.intent.getIntExtra("roomIdx", 0))
        // The opened room asks the server for the info of exactly that roomIdx.
        assertTrue(run.until { run.server.log.any { it.contains("chat/GetRoomInfo.asp") && it.contains("roomIdx=${made.idx}") } })
    }

    @Test
    fun aCompanyMemberIsToldOffAndNoRoomIsMade() {
        // Signs in again on the same run as a company member, type "C", replacing alba01 in the
        // app.
        run.signIn("shop02", "shop9012", "2002", "C")
        run.host().runScript("", "app://chat/chat.asp?adid=11000101", "NATIVE")
        val bridge = run.follow(ChatBridgeActivity::class.java)
        assertNotNull(bridge)
        // The bridge closes itself after telling the member off.
        assertTrue(run.until { bridge!!.isFinishing })
        assertTrue(synchronized(data) { data.chatRooms.isEmpty() })
        // Drains every remaining started intent, since generateSequence stops at the first null,
        // and checks none of them targets ApplyChatActivity.
        assertTrue(generateSequence { shadowOf(run.app).nextStartedActivity }.none { it.component?.className == ApplyChatActivity::class.java.name })
    }

    @Test
    fun aNoticeAmongTheMessagesGetsNoStampPaddingOrPictureAndTheRowsAfterItAreStillLaidOut() {
        // Three rows from the same sender with the same send time, the middle one a notice.
        val rows = arrayListOf("message", "notice", "message").mapTo(ArrayList()) {
            ResponseMessageList.Message().apply { type = it; userNo = "2001"; sendDt = "2024-05-01 12:30:45" }
        }
        val adjust = ChatCellUIAdjust()
        // Only the last row shows a stamp, cut from the send time to the minute. The notice gets
        // no stamp and 0 padding, and the message after it still gets its own padding of 14.
        assertEquals(Pair(listOf("", "", "2024-05-01 12:30"), listOf(6F, 0F, 14F)), adjust.getAdjustCellUI(rows))
        // Only the first row gets a picture; the notice gets none, and the message after it gets
        // none either.
        assertEquals(listOf(true, false, false), adjust.getAdjustCellProfileImg(rows))
    }
}
