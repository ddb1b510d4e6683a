package kr.co.draralia.webappalba.m.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyCompanyLayoutBinding
import kr.co.draralia.webappalba.m.detail.bottom.BizBtn
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.server.StandInServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The employer's own posting in the job detail (job L10): the bottom bar offers the posting's own
 * actions; adding a product opens the extension page, and closing, once confirmed, closes the posting
 * at the service, tells the lists to reload and leaves the detail.
 */
@RunWith(RobolectricTestRunner::class)
class OwnPostingTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        DrawerTestSupport.signIn(server, "shop01", "2001", "C")
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    /** The bottom bar's buttons by their labels. */
    private fun buttons(v: View): Map<String, View> = when {
        v.id == R.id.button_layout -> mapOf(v.findViewById<TextView>(R.id.button_text)!!.text.toString() to v)
        v is ViewGroup -> (0 until v.childCount).fold(emptyMap()) { all, i -> all + buttons(v.getChildAt(i)) }
        else -> emptyMap()
    }

    @Test
    fun theOwnerExtendsOrClosesThePostingFromTheBottomBar() {
        // The detail picks this bar when the posting's sealed company id is the member's; this build's
        // cipher has no key, so the bar is bound here as the detail binds it for 하늘카페's posting
        val detail = Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup().get()
        val bar = detail.inflateBinding<DetailBottomApplyCompanyLayoutBinding>(R.layout.detail_bottom_apply_company_layout, null)
        BizBtn().bind(detail, bar, ResponseJobDetailInfo().apply { adid = "11000101"; strApplyBtn = "endA,reregA" })
        assertFalse("the detail window stays open", detail.isFinishing)
        shadowOf(app).clearNextStartedActivities()
        val buttons = buttons(bar.root)
        assertEquals(setOf("마감하기", "상품추가"), buttons.keys)

        buttons.getValue("상품추가").performClick()
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("URL")!!.endsWith("/biz/ExtendJobSelect.asp?adid=11000101"))

        buttons.getValue("마감하기").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.signUp)!!.performClick()
        assertTrue(waitUntil { detail.isFinishing })
        assertEquals("CLOSE", synchronized(server.data) { server.data.job("11000101")!!.state })
        assertEquals(app.getString(R.string.message_job_closed), ShadowToast.getTextOfLatestToast())
    }
}
