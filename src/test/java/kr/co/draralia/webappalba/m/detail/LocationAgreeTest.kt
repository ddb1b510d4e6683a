package kr.co.draralia.webappalba.m.detail

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.albamap.JobMapTest
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.push.ScreenSupport
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Location consent (jobs M7, L12) as the job map asks it on the first visit: the guide's confirm
 * opens the location-terms popup (detail/popup/LocationAgreePopUp) with its agree and decline.
 * Agreeing saves the agreement and the map goes on to the member's location; declining saves no
 * agreement, says why, and the map stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class LocationAgreeTest {
    private val support = ScreenSupport().signIn("alba01", "1001", "P")
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = support.stop()

    private fun saved() =
        Gson().fromJson(AlbaSharedPref.getInstance(app).savedLocAgreement, LocAgreeMentDataModel::class.java)

    /** Opens the map and confirms the guide; returns the map and the terms popup. */
    private fun termsPopUp(): Pair<android.app.Activity, Dialog> {
        val map = JobMapTest.openMap()
        assertTrue("the guide is offered", support.settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.signUp) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.signUp)!!.performClick()
        val terms = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.loc_agree_title), terms.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertTrue(terms.findViewById<View>(R.id.agreeText)!!.isShown && terms.findViewById<View>(R.id.declineText)!!.isShown)
        return map to terms
    }

    @Test
    fun agreeingSavesTheAgreementAndTheMapGoesOnToTheMembersLocation() {
        val (map, terms) = termsPopUp()

        terms.findViewById<View>(R.id.agreeText)!!.performClick()
        support.settle()

        assertTrue(saved().isAgree)
        // What the map saved before the answer stays.
        assertTrue(saved().locAgreeVisible)
        assertFalse(terms.isShowing)
        assertTrue(shadowOf(map).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun decliningSavesNoAgreementAndSaysWhy() {
        val (map, terms) = termsPopUp()

        terms.findViewById<View>(R.id.declineText)!!.performClick()
        support.settle()

        assertFalse(saved().isAgree)
        assertFalse(terms.isShowing)
        assertEquals(app.getString(R.string.location_info_agree), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(map).lastRequestedPermission)
    }
}
