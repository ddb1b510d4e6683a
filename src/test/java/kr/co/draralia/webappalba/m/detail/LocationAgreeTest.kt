package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import com.google.gson.Gson
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Location consent asked from the detail (job L12): agreeing keeps the saved agreement with its
 * agree flag set and tells the caller; declining only says why, and nothing is saved.
 */
@RunWith(RobolectricTestRunner::class)
class LocationAgreeTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val pref = AlbaSharedPref.obtain(activity)

    private fun saved() = Gson().fromJson(pref.savedLocAgreement, LocAgreeMentDataModel::class.java)

    @Test
    fun agreeingSetsTheFlagKeepsTheRestAndTellsTheCaller() {
        pref.savedLocAgreement = Gson().toJson(LocAgreeMentDataModel().apply { locAgreeVisible = true })
        var told = false

        LocationAgree(activity).apply { setAgreeValueListener { told = true } }.onAgreed()

        assertTrue(told)
        assertTrue(saved().isAgree)
        assertTrue(saved().locAgreeVisible)
    }

    @Test
    fun decliningSavesNothingAndSaysWhy() {
        var told = false

        LocationAgree(activity).apply { setAgreeValueListener { told = true } }.onDeclined()

        assertFalse(told)
        assertEquals("", pref.savedLocAgreement)
        assertEquals(activity.getString(R.string.location_info_agree), ShadowToast.getTextOfLatestToast())
    }
}
