package kr.co.draralia.webappalba.m.ai

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.ui.WebLoadActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The AI agent from the program's start (P1-P3), on the WorkManager the start-up provider sets up:
 * its chatbot link from the main screen, the web sign-in of a signed-out member and the way back, and
 * the sleep popup with its way back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class AiAgentStartTest {
    private val run = StartSupport()
    private lateinit var main: MainActivity
    private val link = "app://chat/job/chatbot.asp?adid=11000101"

    @Before
    fun start() {
        main = run.reachMain()
        // The agent's screen plays looping animations; frames come only when the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        run.stop()
        ShadowChoreographer.setPaused(false)
    }

    private fun ready(agent: AiAgentActivity): AiAgentViewModel = ViewModelProvider(agent)[AiAgentViewModel::class.java].also { model ->
        assertTrue(run.until { model.uiStateFlow.value.roomIdx.isNotEmpty() })
    }

    /**
     * The agent the program opens next, launched. Frames come as the clock moves: with the
     * choreographer paused, a layout's sync barrier holds back posted messages (the sign-in page's
     * and the dialog buttons') until the next frame.
     */
    private fun reopened(): AiAgentActivity {
        var agent: Intent? = null
        assertTrue(run.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            agent = agent ?: generateSequence { shadowOf(run.app).nextStartedActivity }
                .firstOrNull { it.component!!.className == AiAgentActivity::class.java.name }
            agent != null
        })
        return run.launch(AiAgentActivity::class.java, agent!!.also { assertEquals(link, it.getStringExtra("url")) })
    }

    private fun ask(model: AiAgentViewModel, question: String) {
        model.onSendMessage(question)
        assertTrue(run.until { !model.uiStateFlow.value.isReplying })
    }

    @Test
    fun theChatbotLinkOpensTheAgentAndItAnswersAQuestion() {
        DrawerTestSupport.signIn(run.server, "alba01", "1001", "P")
        main.runScript("", link, "NATIVE")
        val model = ready(run.follow(AiAgentActivity::class.java)!!)
        ask(model, "강남구 카페 알바 있나요?")
        assertEquals(listOf("하늘카페 평일 오픈 매니저"), model.uiStateFlow.value.chatMessages.first().jobs.map { it.title })
    }

    @Test
    fun aSignedOutMemberIsSentToTheWebSignInPageAndBackToTheAgent() {
        main.runScript("", link, "NATIVE")
        val page = run.follow(WebLoadActivity::class.java)!!
        assertTrue(run.started.any { it.component!!.className == AiAgentActivity::class.java.name })
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("/login/Login.asp"))

        // The member signs in on the page (held as signed in: the library's own sign-in needs the
        // hidden key), which hands the account to the app: the agent opens again, for the member.
        DrawerTestSupport.signIn(run.server, "alba01", "1001", "P")
        val sso = shadowOf(page.findViewById<WebView>(kr.co.draralia.m.sso.R.id.ssoViewId)).getJavascriptInterface("SSO") as SignOn
        assertTrue(sso.signIn("alba01", "Y"))
        ready(reopened())
    }

    @Test
    fun afterTheIdleTimeTheSleepPopupShowsOverAnotherScreenAndItsOkReopensTheChat() {
        DrawerTestSupport.signIn(run.server, "alba01", "1001", "P")
        main.runScript("", link, "NATIVE")
        val screen = Robolectric.buildActivity(AiAgentActivity::class.java, shadowOf(run.app).nextStartedActivity).setup()
        val model = ready(screen.get())
        model.onToggleNotifications()
        assertTrue(run.until { model.uiStateFlow.value.isNotificationEnabled })
        ask(model, "카페 알바")

        // The member leaves the agent for another screen, and stays away for ten minutes.
        screen.pause()
        screen.get().runScript("", "/person/MyPage.asp", "NEW_WINDOW")
        run.follow(NewWindowActivity::class.java)!!
        screen.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(run.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(run.app.getString(R.string.chat_session_sleep_after_10_minutes_of_inactivity),
            popup.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())

        // Its OK reopens the chat on the sleep message's link.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ready(reopened())
        assertFalse(popup.isShowing)
        screen.destroy()
    }
}
