/*
 * Tests the AnnotatedString helpers by running them inside a Robolectric ComponentActivity's
 * content, since they are composable. Each test then reads back the text and the spans styled red.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    private val red = SpanStyle(color = Color.Red)

    /**
     * Idling the main looper runs the pending composition that fills result. The !! fails the test
     * if the block never ran.
     */
    private fun compose(block: @androidx.compose.runtime.Composable () -> AnnotatedString): AnnotatedString {
        var result: AnnotatedString? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { result = block() }
        ShadowLooper.idleMainLooper()
        return result!!
    }

    @Test
    fun singleStyleMarksOnlyTheFirstMatch() {
        val text = compose { "3 / 13".toSingleAnnotatedString("3", red) }
        assertEquals("3 / 13", text.text)
        val styled = text.spanStyles.filter { it.item == red }
        // The "3" also occurs inside "13" at 5..6, but only the first match, 0..1, may be styled.
        assertEquals(listOf(0 to 1), styled.map { it.start to it.end })
    }

    @Test
    fun multiTargetAppendsEntriesAndLeavesTextWithoutTargetPlain() {
        val text = compose {
            makeMultiTargetAnnotatedString(listOf(Triple("Pay 500 now", "500", red), Triple(", later", "x", red)))
        }
        // The second entry's target "x" is not in ", later", so that text is appended with no
        // span. "500" sits at 4..7 in the joined text.
        assertEquals("Pay 500 now, later", text.text)
        assertEquals(listOf(4 to 7), text.spanStyles.filter { it.item == red }.map { it.start to it.end })
    }
}
