/*
 * Checks the map label window under Robolectric: open builds an intent carrying the link plus
 * coordinate, store name and address extras, takes the activity through setup and, when asked,
 * recreates it. Tests then read the title view, the fragment in the window container and whether
 * the activity is finishing. Config.initialize runs before each test, ahead of any activity build.
 */
package kr.co.draralia.webappalba.m.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.detail.WorkLocationFragment
import kr.co.draralia.webappalba.m.manager.StoreLocationFragment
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

/**
 * The map label window (job C4): the link picks the map page, the title follows it, and the close
 * mark closes the window.
 */
@RunWith(RobolectricTestRunner::class)
class LabelWindowFragmentActivityTest {
    /**
     * The intent for each window is built on this application context.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each activity is built after the config is set up.
     */
    @Before
    fun start() = Config.initialize(app)

    /**
     * With recreated set, the activity is recreated right after setup and the new instance is
     * returned.
     */
    private fun open(link: String, recreated: Boolean = false): LabelWindowFragmentActivity {
        val intent = Intent(app, LabelWindowFragmentActivity::class.java)
            .putExtra("link", link)
            .putExtra("latitude", "37.5006")
            .putExtra("longitude", "127.0364")
            .putExtra("workcomnm", "하늘카페")
            .putExtra("addr", "서울 강남구 테헤란로 10")
        // recreate runs on the controller before get, so get hands back the recreated activity and
        // not the first one.
        return Robolectric.buildActivity(LabelWindowFragmentActivity::class.java, intent).setup().also { if (recreated) it.recreate() }.get()
    }

    @Test
    fun theStoreLocationLinkShowsTheStoreMapUnderItsTitle() {
        // Store registration sends the link in mixed case
        val window = open("/albamgr/storeLocation.asp")
        // Drains posted work, such as pending fragment transactions, before the container is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("매장위치확인", window.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        val page = window.supportFragmentManager.findFragmentById(R.id.windowContainer)
        assertTrue(page is StoreLocationFragment)
        // The store name extra shows in the fragment's own view, so the intent's extras reach the
        // fragment.
        assertEquals("하늘카페", page!!.requireView().findViewById<TextView>(R.id.storeName)!!.text.toString())

        // The close mark finishes the window within the click itself, since isFinishing is read
        // straight after with no idling.
        window.findViewById<View>(R.id.imgCloseWindow)!!.performClick()
        assertTrue(window.isFinishing)
    }

    @Test
    fun theJobMapLinkShowsTheWorkplaceMap() {
        val window = open("/job/JobDetailMap.asp")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("지도 보기", window.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertTrue(window.supportFragmentManager.findFragmentById(R.id.windowContainer) is WorkLocationFragment)
        // A known link keeps the window open, unlike any other link.
        assertFalse(window.isFinishing)
    }

    @Test
    fun aRecreatedWindowKeepsOneMap() {
        val window = open("/job/JobDetailMap.asp", recreated = true)
        shadowOf(Looper.getMainLooper()).idle()

        // Counting by type catches a second map added on top of the one restored after recreation;
        // exactly one is expected.
        assertEquals(1, window.supportFragmentManager.fragments.count { it is WorkLocationFragment })
    }

    @Test
    fun anyOtherLinkClosesTheWindow() {
        // The window is already finishing when setup returns, so no idling is needed.
        assertTrue(open("/job/JobList.asp").isFinishing)
    }
}
