/*
 * Drives the AI agent's view model through the real AiAgentActivity, opened by running its chatbot
 * link with NATIVE on a ChatSupport host, against a server whose data and request log the tests
 * inspect. agent signs in a personal member, opens the screen and waits until the room index and
 * first tip list are loaded; ask sets the input, sends it and waits until the reply is done. Every
 * wait polls through run.until, whose false result fails the assertion. Server data is read under
 * a lock on it, and the choreographer is paused before each test and unpaused after it.
 */
package kr.co.draralia.webappalba.m.ai

import androidx.lifecycle.ViewModelProvider
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity
import kr.co.draralia.webappalba.m.ai.agent.AiAgentMessage
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel
import kr.co.draralia.webappalba.m.ai.agent.LikeState
import kr.co.draralia.webappalba.m.ai.agent.SenderType
import kr.co.draralia.webappalba.m.chat.ChatSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The AI job agent (P1, P4): `app://chat/job/chatbot.asp` with NATIVE through the router, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class AiAgentTest {
    /**
     * A new ChatSupport is made for each test in start and stopped in stop.
     */
    private lateinit var run: ChatSupport
    /**
     * A getter, so it always reads the current test's server data.
     */
    private val data get() = run.server.data
    /**
     * Posting 11000101 is the one the room lookup and the apply and tip checks expect.
     */
    private val url = "app://chat/job/chatbot.asp?adid=11000101"

    @Before
    fun start() {
        // The agent's screen plays looping animations; frames come only when the clock moves.
        ShadowChoreographer.setPaused(true)
        run = ChatSupport()
    }

    @After
    fun stop() {
        // Stops the support before unpausing, restoring normal frames for whatever runs next in
        // the process.
        run.stop()
        ShadowChoreographer.setPaused(false)
    }

    private fun open(): AiAgentActivity {
        // follow returns the activity started next; the non-null assertion fails the test if it is
        // not the agent.
        run.host().runScript("", url, "NATIVE")
        return run.follow(AiAgentActivity::class.java)!!
    }

    /** A personal member opens the agent for posting 11000101 and waits for its room and tips. */
    private fun agent(): AiAgentViewModel {
        // Arguments are id, password, member number 1001 and type P; room() matches on that member
        // number.
        run.signIn("alba01", "pass1234", "1001", "P")
        val model = ViewModelProvider(open())[AiAgentViewModel::class.java]
        // Waits for both the room index and the first tip list, so every test starts with both
        // loaded.
        assertTrue(run.until { model.uiStateFlow.value.roomIdx.isNotEmpty() && model.uiStateFlow.value.tipList1.isNotEmpty() })
        return model
    }

    private fun ask(model: AiAgentViewModel, question: String) {
        model.onInputChanged(question)
        // With no argument it sends the current input text, which the answer test then expects
        // cleared.
        model.onSendMessage()
        assertTrue(run.until { !model.uiStateFlow.value.isReplying })
    }

    // the server changes its data under this lock; the test reads it under the same lock
    private fun room() = synchronized(data) { data.agentRooms.single { it.userno == "1001" && it.adid == "11000101" } }

    @Test
    fun aPersonalMemberIsGreetedWithThePostingAndTheSampleQuestions() {
        val state = agent().uiStateFlow.value
        // The screen's room index is the server room's idx as a string.
        assertEquals(room().idx.toString(), state.roomIdx)
        assertEquals("하늘카페 주말 바리스타 모집", state.jobInfo?.title)
        assertFalse(state.hasUserMessage)
        assertEquals(listOf("집 근처 알바 찾아줘", "주말에만 하는 일 있어?"), state.tipList1.map { it.message })
        assertEquals(data.agentTips.map { it.second }, state.bottomTipList.map { it.message })
    }

    @Test
    fun aQuestionIsShownAndTheAgentAnswersWithMatchingPostings() {
        val model = agent()
        ask(model, "강남구 카페 알바 있나요?")
        // Messages are listed newest first: after one question the list is the bot's reply, then
        // the question.
        val (reply, question) = model.uiStateFlow.value.chatMessages
        assertEquals(SenderType.USER, question.getUserType())
        assertEquals("강남구 카페 알바 있나요?", question.message)
        assertEquals(SenderType.BOT, reply.getUserType())
        assertEquals(listOf("하늘카페 평일 오픈 매니저"), reply.jobs.map { it.title })
        // Sending clears the input field.
        assertEquals("", model.uiStateFlow.value.inputText)
    }

    @Test
    fun aSampleQuestionIsSentWithItsAgent() {
        val model = agent()
        val tip = model.uiStateFlow.value.tipList2.first()
        // The tip's own agent code is sent with its message; the first tip of the second list
        // carries A2, which the log check expects.
        model.onSendMessage(tip.message, tip.agent)
        // Two messages means the question plus its answer.
        assertTrue(run.until { model.uiStateFlow.value.chatMessages.size == 2 })
        assertTrue(run.server.log.any { it.contains("SendMessage.asp") && it.contains("agent=A2") })
    }

    @Test
    fun likeDislikeAndACommentAreStoredOnTheAnswer() {
        val model = agent()
        ask(model, "주말 카페")
        val answer = model.uiStateFlow.value.chatMessages.first()
        // stored is the server's own message object, so later polls see its like and comment
        // change without looking it up again.
        val stored = synchronized(data) { room().messages.single { it.idx.toString() == answer.msgIdx } }
        model.onThumbUpClicked(answer.msgIdx)
        assertTrue(run.until { stored.like == "Y" })
        // Switching from up to down stores N and opens the feedback form for that answer.
        model.onThumbDownClicked(answer.msgIdx)
        assertTrue(run.until { stored.like == "N" })
        assertEquals(answer.msgIdx, model.uiStateFlow.value.feedbackMessageId)
        model.submitDislikeReason(answer.msgIdx, "근무 시간이 안 맞아요")
        assertTrue(run.until { stored.comment == "근무 시간이 안 맞아요" })
        // Submitting a reason closes the feedback form.
        assertTrue(run.until { model.uiStateFlow.value.feedbackMessageId == null })
    }

    @Test
    fun tappingTheSameThumbAgainTakesTheVoteBack() {
        val model = agent()
        ask(model, "주말 카페")
        val answer = model.uiStateFlow.value.chatMessages.first()
        val stored = synchronized(data) { room().messages.single { it.idx.toString() == answer.msgIdx } }
        model.onThumbUpClicked(answer.msgIdx)
        assertTrue(run.until { stored.like == "Y" })
        // A second tap on the same thumb clears the stored vote to an empty string and the state
        // to NONE.
        model.onThumbUpClicked(answer.msgIdx)
        assertTrue(run.until { stored.like == "" })
        assertEquals(LikeState.NONE, model.uiStateFlow.value.chatMessages.first().getLikeyn())
        assertNull(model.uiStateFlow.value.feedbackMessageId)
    }

    @Test
    fun scrapMarksThePostingOnceAndApplyAsksForItsDetail() {
        val model = agent()
        model.onScrapClicked()
        assertTrue(run.until { model.uiStateFlow.value.isScraped })
        assertEquals(setOf("11000101"), synchronized(data) { data.scraps["alba01"]?.toSet() })
        // The number of scrap requests is taken before the second tap; settle rather than until,
        // since nothing should change.
        val scrapCalls = run.server.log.count { it.contains("scrapproc.asp") }
        model.onScrapClicked()
        run.settle()
        // An equal count means an already scraped posting sends no further scrap request.
        assertEquals(scrapCalls, run.server.log.count { it.contains("scrapproc.asp") })

        model.onApplyClicked()
        // Apply loads the posting's detail with its adid.
        assertTrue(run.until { run.server.log.any { it.contains("DetailDataLoader.asp") && it.contains("adid=11000101") } })
    }

    @Test
    fun leavingTheChatClosesTheRoomAtTheServer() {
        val model = agent()
        model.showExitDialog()
        assertTrue(model.uiStateFlow.value.isShowExitChatDialog)
        // Exiting hides the dialog at once and the server marks the room exited afterwards.
        model.exitChatRoom()
        assertFalse(model.uiStateFlow.value.isShowExitChatDialog)
        assertTrue(run.until { room().exited })
    }

    @Test
    fun aBlankQuestionOrOneWhileTheAgentIsReplyingSendsNothing() {
        val model = agent()
        // A blank question only of spaces sends nothing; settle gives any request the chance to
        // appear.
        model.onSendMessage("   ")
        run.settle()
        assertTrue(model.uiStateFlow.value.chatMessages.isEmpty())
        // The second question arrives while the first reply is pending and is dropped, leaving
        // exactly one send request.
        model.onSendMessage("카페 알바")
        model.onSendMessage("편의점 알바")
        assertTrue(run.until { !model.uiStateFlow.value.isReplying })
        assertEquals(1, run.server.log.count { it.contains("chatbot/job/SendMessage.asp") })
    }

    @Test
    fun aCompanyMemberIsTurnedAway() {
        run.signIn("shop01", "shop5678", "2001", "C")
        val agent = open()
        // A company member of type C gets a finishing screen and no room is made.
        assertTrue(agent.isFinishing)
        run.settle()
        assertTrue(synchronized(data) { data.agentRooms.isEmpty() })
    }

    @Test
    fun aSignedOutMemberIsSentToSignInFirst() {
        val agent = open()
        assertTrue(agent.isFinishing)
        val next = shadowOf(run.app).nextStartedActivity
        // The class name is the assertion message, so a failure shows which screen opened.
        assertTrue(next.component!!.className, next.component!!.className.contains("Sign"))
        assertTrue(synchronized(data) { data.agentRooms.isEmpty() })
    }

    @Test
    fun aMessageReadsItsCodesAndDateAsTheServerWritesThem() {
        // Code B reads as BOT, Y as UP, and a year-month-day hour:minute:second date becomes a
        // formatted day.
        val message = AiAgentMessage(userType = "B", likeyn = "Y", regdt = "2026-12-17 09:30:00")
        assertEquals(SenderType.BOT, message.getUserType())
        assertEquals(LikeState.UP, message.getLikeyn())
        assertEquals("2026년 12월 17일", message.getFormattedRegdt())
        // Lowercase codes match nothing, and a date in another form formats to an empty string.
        val unknown = AiAgentMessage(userType = "u", likeyn = "y", regdt = "17.12.2026")
        assertEquals(SenderType.UNKNOWN, unknown.getUserType())
        assertEquals(LikeState.NONE, unknown.getLikeyn())
        assertEquals("", unknown.getFormattedRegdt())
    }
}
