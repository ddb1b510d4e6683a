/*
 * Tests the data-binding adapters on plain views built from the Robolectric application context:
 * comma grouping, rounded backgrounds, a second text line, visibility and text colour. Rounded
 * backgrounds are checked through the GradientDrawable's cornerRadii. That array holds eight
 * values, as x and y pairs for top-left, top-right, bottom-right and bottom-left.
 */
package kr.co.draralia.webappalba.m.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * cornerRadii stays null unless per-corner radii were set, so the !! also checks that the
     * adapter set them.
     */
    private fun radiiOf(view: View): FloatArray = (view.background as GradientDrawable).cornerRadii!!

    @Test
    fun toCommaGroupsThousandsAndLeavesOtherTextAlone() {
        val view = TextView(context)
        // Only digits are grouped: "12" has no group, "N/A" is kept as it is and null clears the
        // text.
        toComma(view, "1234567")
        assertEquals("1,234,567", view.text.toString())
        toComma(view, "12")
        assertEquals("12", view.text.toString())
        toComma(view, "N/A")
        assertEquals("N/A", view.text.toString())
        toComma(view, null)
        assertEquals("", view.text.toString())
    }

    @Test
    fun nullCornerTakesItsNeighbourOnTheSameEdge() {
        // The sign-in inputs: (8, null, 0, null) rounds the top edge and squares the bottom one.
        val input = View(context)
        // Read against the expected arrays, the four radius arguments go top-left, top-right,
        // bottom-left, bottom-right. So the null top-right copies top-left's 8, and the null
        // bottom-right copies bottom-left's 0.
        setRoundedBackground(input, 8f, null, 0f, null, "#ffffff", null, null)
        assertArrayEquals(floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f), radiiOf(input), 0.01f)

        // The chat input box: only the first and last radii are given.
        val box = View(context)
        // Here top-right copies top-left's 6 and bottom-left copies bottom-right's 6, so all eight
        // values are 6.
        setRoundedBackground(box, 6f, null, null, 6f, "#ffffff", "#D5D9DF", 1f)
        assertArrayEquals(FloatArray(8) { 6f }, radiiOf(box), 0.01f)
    }

    @Test
    fun mirroredTabsRoundOppositeSides() {
        val personal = View(context)
        val company = View(context)
        setRoundedBackground(personal, 8f, 0f, 8f, 0f, "#ffffff", "#2e89e5", 1f)
        setRoundedBackground(company, 0f, 8f, 0f, 8f, "#ffffff", null, null)
        // tl, tr, br, bl pairs
        assertArrayEquals(floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f), radiiOf(personal), 0.01f)
        assertArrayEquals(floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f), radiiOf(company), 0.01f)
    }

    @Test
    fun subTextReplacesThePreviousSecondLine() {
        val button = TextView(context)
        button.text = "로그인"
        setSubText(button, "간편 로그인")
        // The sub text goes after a newline. A second call replaces only what follows the newline,
        // and null removes both the line and the newline.
        assertEquals("로그인\n간편 로그인", button.text.toString())
        setSubText(button, "다른 계정")
        assertEquals("로그인\n다른 계정", button.text.toString())
        setSubText(button, null)
        assertEquals("로그인", button.text.toString())
    }

    @Test
    fun visibilityAndColourAdapters() {
        val view = TextView(context)
        setVisible(view, false)
        assertEquals(View.GONE, view.visibility)
        goneUnless(view, true)
        assertEquals(View.VISIBLE, view.visibility)

        textColor(view, "#ff0000")
        // 0xffff0000 is opaque red in ARGB. An unparsable colour is ignored, so the red stays.
        assertEquals(0xffff0000.toInt(), view.currentTextColor)
        textColor(view, "not a colour")
        assertEquals(0xffff0000.toInt(), view.currentTextColor)
    }
}
