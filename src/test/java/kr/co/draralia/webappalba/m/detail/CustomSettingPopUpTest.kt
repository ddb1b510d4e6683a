package kr.co.draralia.webappalba.m.detail

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.pelnono.android.library.core.utils.DataUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.detail.common.DetailNutging
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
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
import org.robolectric.shadows.ShadowDialog

/**
 * The detail's "save as custom setting" popup (job K6), offered on a member's third detail view of
 * the day: its save keeps the posting's area and job kind as the member's custom setting at the
 * service and says so; its close closes it, and with the week box ticked it stays away for a week.
 */
@RunWith(RobolectricTestRunner::class)
class CustomSettingPopUpTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        Config.nativeDetail = true
        // two details seen today already: this one is the third
        AlbaSharedPref.getInstance(app).setNutgingPopupOnedayCount(DataUtil.toJson(DetailNutging.CustomSetNutgingCheck().apply {
            count = 2
            date = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
        }))
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id)!!.text.toString()

    /** Opens the posting's detail and returns the popup it offers. */
    private fun popup(): Dialog {
        Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.custom_setting) != null })
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun saveKeepsThePostingsAreaAndJobKindAtTheServiceAndSaysSo() {
        val popup = popup()
        assertEquals("강남구", text(popup, R.id.nutging_label))
        assertEquals("카페", text(popup, R.id.option_value))

        popup.findViewById<View>(R.id.custom_setting)!!.performClick()

        assertTrue(waitUntil { synchronized(server.data) { server.data.customSettings["alba01"] }
            ?.singleOrNull()?.let { it["Sch_workareamulti"] == "02010" && it["sch_jobkindmulti"] == "1002" } == true })
        // the popup closes, and another says the setting is kept
        val saying = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.msgText) != null } }
        assertTrue(waitUntil { !popup.isShowing && saying() != null })
        val done = saying()!!
        assertEquals(app.getString(R.string.obdetail_customsetting_complete), text(done, R.id.msgText))
        assertEquals("확인", text(done, R.id.signUp))
    }

    @Test
    fun closeClosesItAndWithTheWeekBoxTickedItStaysAwayForAWeek() {
        val popup = popup()
        popup.findViewById<View>(R.id.week_close_popup)!!.performClick()
        assertTrue(popup.findViewById<CheckBox>(R.id.nutging_check_box)!!.isChecked)

        popup.findViewById<View>(R.id.closeIcon)!!.performClick()

        assertTrue(waitUntil { !popup.isShowing })
        assertTrue(AlbaSharedPref.getInstance(app).getLongByKey("JOBDETAIL_CUSTOMSET_POPUP_WEEK_TIME") > System.currentTimeMillis() + 6 * 86_400_000L)
        assertFalse(synchronized(server.data) { server.data.customSettings.containsKey("alba01") })
    }
}
