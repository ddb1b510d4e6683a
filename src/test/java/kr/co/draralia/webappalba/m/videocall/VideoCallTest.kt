package kr.co.draralia.webappalba.m.videocall

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.search.SearchVideoSupport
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The video interview (Q1, Q2) from its entry: a web page's /viv/vivRoom?rno= link caught by the
 * new-window loader, with the stand-in server. WebRTC's native engine does not load on the JVM, so
 * the call itself stops where the call fragment starts rendering; what comes before it runs here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class VideoCallTest {
    private val run = SearchVideoSupport()

    @Before
    fun signInTheInterviewee() {
        run.signIn("alba01", "1001", "P")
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
        val window = run.window("/viv/List.asp")
        run.settle(300)
        val web = find(window.window.decorView, CommonWebView::class.java) as CommonWebView
        web.notifyDataListeners("", "https://m.jobboard.example/viv/vivRoom?rno=R61", "NEW_WINDOW")
        return run.started(VideoCallActivity::class.java) ?: throw AssertionError("the call screen was not opened")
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
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java, open)
        // the call fragment starts WebRTC's native engine, which the JVM cannot load: the run
        // stops there, once the token has come back and the fragment has been given the room
        runCatching { controller.setup() }
        runCatching { run.settle() }
        val call = controller.get()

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

        host.requireViewById<View>(R.id.third_icon).performClick()
        val participants = shadowOf(host).nextStartedActivity
        assertEquals(VideoCallparticipantActivity::class.java.name, participants.component!!.className)

        // an interviewee's fourth button opens the posting of the interview
        host.requireViewById<View>(R.id.fourth_icon).performClick()
        val posting = shadowOf(host).nextStartedActivity
        assertEquals(NewWindowActivity::class.java.name, posting.component!!.className)
        assertEquals("/job/JobDetail.asp?adid=11000101", posting.getStringExtra("URL"))

        // the participants list: the interviewees' count and first name, then the interviewer
        val list = run.launch(VideoCallparticipantActivity::class.java, participants)
        val people = list.requireViewById<ViewGroup>(R.id.participants_layout)
        assertEquals(1, people.childCount)
        assertEquals("김하늘", people.getChildAt(0).requireViewById<TextView>(R.id.text_name).text.toString())
        val interviewer = list.requireViewById<ViewGroup>(R.id.speaking_layout).getChildAt(0)
        assertEquals("면접관", interviewer.requireViewById<TextView>(R.id.text_name).text.toString())
        assertEquals(View.GONE, interviewer.requireViewById<View>(R.id.text_caption).visibility)
    }
}
