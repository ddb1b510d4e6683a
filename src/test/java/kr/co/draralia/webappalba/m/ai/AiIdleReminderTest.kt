/*
 * Tests the agent's idle reminder as WorkManager work tagged chat_ai_sleep followed by the room
 * index. start signs in a personal member, opens the agent for posting 11000101, takes its view
 * model and waits for the room; tests then toggle notifications, ask questions and read the tagged
 * work infos and the server's room. The last test builds WorkerParameters by hand, runs
 * AiAgentWorker's doWork off the main thread while the main looper is pumped, and checks the
 * notification it posts and the intent behind its tap.
 */
package kr.co.draralia.webappalba.m.ai

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel
import kr.co.draralia.webappalba.m.ai.agent.AiAgentWorker
import kr.co.draralia.webappalba.m.ai.agent.SenderType
import kr.co.draralia.webappalba.m.chat.ChatSupport
import kr.co.draralia.webappalba.m.push.PushReceiver
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The agent's idle reminder (P2): scheduled after a question, shown in the chat or as a notification, cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class AiIdleReminderTest {
    /**
     * Made and signed in fresh in start, stopped in stop.
     */
    private lateinit var run: ChatSupport
    /**
     * Taken from the opened agent activity, so it is the screen's own view model.
     */
    private lateinit var model: AiAgentViewModel

    @Before
    fun start() {
        // The agent's screen plays looping animations; frames come only when the clock moves.
        ShadowChoreographer.setPaused(true)
        // signIn returns the support itself, so the chain both makes and signs in.
        run = ChatSupport().signIn("alba01", "pass1234", "1001", "P")
        run.host().runScript("", "app://chat/job/chatbot.asp?adid=11000101", "NATIVE")
        model = ViewModelProvider(run.follow(AiAgentActivity::class.java)!!)[AiAgentViewModel::class.java]
        // Waiting for the room index ensures the server room exists before room() is used.
        assertTrue(run.until { model.uiStateFlow.value.roomIdx.isNotEmpty() })
    }

    @After
    fun stop() {
        run.stop()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Only member 1001's room is expected; single fails on none or several.
     */
    private fun room() = synchronized(run.server.data) { run.server.data.agentRooms.single { it.userno == "1001" } }
    /**
     * The tag carries the room index, for example room 7 gives chat_ai_sleep_7; get blocks until
     * the work infos are read.
     */
    private fun reminders() = WorkManager.getInstance(run.app).getWorkInfosByTag("chat_ai_sleep_${room().idx}").get()

    private fun ask(question: String) {
        model.onSendMessage(question)
        assertTrue(run.until { !model.uiStateFlow.value.isReplying })
    }

    private fun notificationsOn() {
        model.onToggleNotifications()
        // Waits for both the server's notice flag and the screen's switch to turn on.
        assertTrue(run.until { room().notice == "Y" && model.uiStateFlow.value.isNotificationEnabled })
    }

    @Test
    fun aQuestionSchedulesTheReminderTenMinutesOutAndTheNextQuestionReplacesIt() {
        notificationsOn()
        ask("카페 알바")
        val first = reminders().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        // Ten minutes as milliseconds: 10 × 60 × 1000 = 600000.
        assertEquals(10 * 60 * 1000L, first.initialDelayMillis)
        ask("편의점 알바")
        // The earlier reminder gives way to a new one counted from the latest question.
        val next = reminders().single { it.state == WorkInfo.State.ENQUEUED }
        assertTrue(next.id != first.id)
        assertTrue(reminders().none { it.id == first.id && it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun withoutRoomNotificationsNoReminderIsScheduled() {
        ask("카페 알바")
        // Notifications start off here, so a question schedules nothing under the room's tag.
        assertTrue(reminders().isEmpty())
    }

    @Test
    fun turningNotificationsOffCancelsTheReminder() {
        notificationsOn()
        ask("카페 알바")
        model.onToggleNotifications()
        assertTrue(run.until { room().notice == "N" })
        // Every work under the room's tag must end up cancelled.
        assertTrue(run.until { reminders().all { it.state == WorkInfo.State.CANCELLED } })
    }

    @Test
    fun aNoticeSettingTheServerFailsLeavesTheSwitchAsItWas() {
        // Every notice setting request now answers 500 with an empty JSON body.
        run.server.route("/alba/app_2.0/ChatBot/Job/SetNotice.asp") { StandInServer.Reply(JsonObject(), 500) }
        val before = model.uiStateFlow.value.isNotificationEnabled
        model.onToggleNotifications()
        // Waits for the request to go out, then settles so the failed reply is handled before the
        // switch is compared.
        assertTrue(run.until { run.server.log.any { it.contains("SetNotice.asp") } })
        run.settle()
        assertEquals(before, model.uiStateFlow.value.isNotificationEnabled)
    }

    @Test
    fun onTheScreenTheAgentsSleepMessageComesIntoTheChatOnce() {
        ask("카페 알바")
        model.onSleepMessage()
        // The newest message is the sleep message, sent as SYSTEM.
        assertTrue(run.until { model.uiStateFlow.value.chatMessages.first().getUserType() == SenderType.SYSTEM })
        assertTrue(model.uiStateFlow.value.isEnableSleep)
        // A second call makes no second request, so exactly one sleep message request is logged.
        model.onSleepMessage()
        run.settle()
        assertEquals(1, run.server.log.count { it.contains("SetSleepMessage.asp") })
    }

    @Test
    fun inTheBackgroundTheReminderIsANotificationThatOpensTheAgentAgain() {
        // Runs each task at once on the calling thread.
        val executor = Executor { it.run() }
        // Input data names the posting and room; the progress and foreground updaters throw if the
        // worker ever calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("adid" to "11000101", "roomIdx" to room().idx.toString()), listOf("chat_ai_sleep"),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                // Returning null hands construction to the default fallback.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        // The default factory builds the worker from its (Context, WorkerParameters) constructor.
        val worker = params.workerFactory.createWorkerWithDefaultFallback(run.app, AiAgentWorker::class.java.name, params) as AiAgentWorker
        // doWork suspends, so it runs on a background dispatcher while run.until keeps pumping the
        // main looper.
        val result = CoroutineScope(Dispatchers.Default).async { worker.doWork() }
        assertTrue(run.until { result.isCompleted })
        // The deferred is already complete, so await returns at once.
        assertEquals(ListenableWorker.Result.success(), runBlocking { result.await() })

        // Exactly one notification is posted.
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(run.app.getString(R.string.chat_bot_not_result_msg), shadowOf(posted).contentText.toString())
        // savedIntent is the intent wrapped by the notification's tap; it goes to PushReceiver
        // with a uri back to the chatbot for the same posting.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(PushReceiver::class.java.name, tap.component!!.className)
        assertTrue(tap.getStringExtra("uri")!!.startsWith("app://chat/job/chatbot.asp"))
        assertTrue(tap.getStringExtra("uri")!!.contains("adid=11000101"))
    }
}
