/*
 * Shows a TwoButtonDialog over a bare activity with an empty title and a message. It checks the
 * message text, that the title view is GONE, and which listener callback each button fires.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Activity
import android.view.View
import android.widget.TextView
import kr.co.draralia.webappalba.m.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TwoButtonDialogTest {
    @Test
    fun eachButtonHandsItsChoiceToTheListenerAndAnEmptyTitleIsHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val choices = mutableListOf<String>()
        val dialog = TwoButtonDialog(activity, "", "저장할까요?")
        dialog.setOnTwoButtonDialogListener(object : TwoButtonDialog.OnTwoButtonDialogListener {
            override fun onLeftButtonClick(v: View) { choices += "left" }
            override fun onRightButtonClick(v: View) { choices += "right" }
        })
        // Labels are given as resource ids: platform cancel and ok.
        dialog.buildDialog(android.R.string.cancel, android.R.string.ok)
        dialog.show()
        // Lets the show() work queued on the main looper finish before views are looked up.
        ShadowLooper.idleMainLooper()

        val window = dialog.dialog.window!!.decorView
        assertEquals("저장할까요?", window.requireViewById<TextView>(R.id.message_text).text.toString())
        assertEquals(View.GONE, window.requireViewById<View>(R.id.title_text).visibility)
        // The positive button fires onRightButtonClick and the negative fires onLeftButtonClick.
        // Clicking positive first therefore records "right" then "left".
        window.requireViewById<TextView>(R.id.positive_button).performClick()
        window.requireViewById<TextView>(R.id.negative_button).performClick()
        assertEquals(listOf("right", "left"), choices)
    }
}
