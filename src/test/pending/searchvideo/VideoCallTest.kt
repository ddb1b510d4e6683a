package kr.co.draralia.webappalba.m.videocall

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallBottomNaviFragment
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallFragment
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The video interview (Q1, Q2) from its entry: a web page's /viv/vivRoom?rno= link caught by the
 * new-window loader, with the stand-in server. WebRTC's native engine does not load on the JVM, so
 * the call itself stops where the call fragment starts rendering; what comes before it runs here.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val run = StartSupport()

    @Before
    fun signInTheInterviewee() {
        run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        run.follow(MainActivity::class.java)!!
        run.settle()
        (URL(run.server.url + "/login/LoginMobileProc.asp").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("userid=alba01&passwd=pass1234".toByteArray()) }
            inputStream.close()
        }
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "alba01", uno = "1001", utype = "P"))
    }

    @After
    fun stop() = run.stop()

    private fun find(root: View, type: Class<out View>): View? {
        if (type.isInstance(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** A page in a new window hands the app the room link, as its script does. */
    private fun roomLinkOpened(): Intent {
        val window = run.launch(NewWindowActivity::class.java,
            Intent(run.app, NewWindowActivity::class.java).putExtra("URL", "/viv/List.asp"))
        run.settle(300)
        val web = find(window.window.decorView, CommonWebView::class.java) as CommonWebView
        web.notifyDataListeners("", "https://m.jobboard.example/viv/vivRoom?rno=R61", "NEW_WINDOW")
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            run.settle(100)
            val next = shadowOf(run.app).nextStartedActivity ?: continue
            if (next.component?.className == VideoCallActivity::class.java.name) return next
        }
        throw AssertionError("the call screen was not opened")
    }

    @Test
    fun aRoomLinkFetchesTheRoomAndTheRelayTokenAndOpensTheCall() {
        val open = roomLinkOpened()
        val room = open.getSerializableExtra("roomInfo") as ResponseRoomDataLoader
        assertEquals("R61", room.rno)
        assertEquals("김하늘", room.interviewees!![0].intervieweenm)
        assertTrue(run.server.log.any { it.contains("/viv/RoomInfoDataLoader.asp") && it.contains("rno=R61") })

        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val call = run.launch(VideoCallActivity::class.java, open)
        // the call fragment starts WebRTC's native renderer, which the JVM cannot load
        runCatching { run.settle() }

        assertTrue(run.server.log.any { it.contains("/viv/TurnServerTokenJson.asp") })
        val fragment = call.supportFragmentManager.findFragmentByTag(VideoCallFragment::class.java.simpleName)
        assertNotNull(fragment)
        @Suppress("DEPRECATION")
        val info = fragment!!.requireArguments().getSerializable("rtcInfo") as VideoCallActivity.RTCInfo
        assertEquals("R61", info.roomDataLoader.rno)
        assertEquals("turn:127.0.0.1:3478", (info.list[0] as ResponseTurnServerData.IceServer).urls)
    }

    @Test
    fun withoutCameraAndMicrophoneTheCallExplainsBeforeAskingAndFetchesNothing() {
        val call = run.launch(VideoCallActivity::class.java, roomLinkOpened())
        run.settle(300)
        assertTrue(run.server.log.none { it.contains("/viv/TurnServerTokenJson.asp") })
        assertTrue(call.supportFragmentManager.fragments.none { it is VideoCallFragment })
        // the notice that the call needs the camera and the microphone, whose right button asks for them
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun theControlsOpenTheParticipantsListAndThePosting() {
        @Suppress("DEPRECATION")
        val room = roomLinkOpened().getSerializableExtra("roomInfo") as ResponseRoomDataLoader
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VideoCallBottomNaviFragment.newInstance(host, room))
            .commitNow()

        host.findViewById<View>(R.id.third_icon).performClick()
        val participants = shadowOf(host).nextStartedActivity
        assertEquals(VideoCallparticipantActivity::class.java.name, participants.component!!.className)

        // an interviewee's fourth button opens the posting of the interview
        host.findViewById<View>(R.id.fourth_icon).performClick()
        val posting = shadowOf(host).nextStartedActivity
        assertEquals(NewWindowActivity::class.java.name, posting.component!!.className)
        assertEquals("/job/JobDetail.asp?adid=110001", posting.getStringExtra("URL"))

        // the participants list: the interviewees' count and first name, then the interviewer
        val list = run.launch(VideoCallparticipantActivity::class.java, participants)
        val people = list.findViewById<ViewGroup>(R.id.participants_layout)
        assertEquals(1, people.childCount)
        assertEquals("김하늘", people.getChildAt(0).findViewById<TextView>(R.id.text_name).text.toString())
        val interviewer = list.findViewById<ViewGroup>(R.id.speaking_layout).getChildAt(0)
        assertEquals("면접관", interviewer.findViewById<TextView>(R.id.text_name).text.toString())
        assertEquals(View.GONE, interviewer.findViewById<View>(R.id.text_caption).visibility)
    }
}
