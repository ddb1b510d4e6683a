/*
 * Checks InPutSizeCheck's byte limit on an EditText, where each Hangul character counts two bytes
 * and each ASCII letter one. Text that would pass the limit is refused, and the listener reports
 * the byte count after each change.
 */
package kr.co.draralia.webappalba.m.common

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InPutSizeCheckTest {

    @Test
    fun typingPastTheByteLimitKeepsOnlyWhatFitsAndHangulCountsTwo() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        val counts = mutableListOf<Int>()
        InPutSizeCheck().apply {
            setWordChangedListener { counts += it }
            attachByteLimit(6, edit)
        }
        // "가나" is 2×2 = 4 bytes, within the limit of 6.
        edit.setText("가나")
        assertEquals(4, counts.last())
        // Two more Hangul would make 8 bytes, so the append is dropped and the text stays at 4
        // bytes.
        edit.text.append("다라")
        assertEquals("가나", edit.text.toString())
        edit.text.append("a")
        // Each letter adds 1 byte: 4 + 1 + 1 = 6, exactly the limit, so both are kept.
        edit.text.append("b")
        assertEquals("가나ab", edit.text.toString())
        assertEquals(6, counts.last())
    }

    @Test
    fun anOverLongPasteIntoAnEmptyFieldIsCleared() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        val counts = mutableListOf<Int>()
        InPutSizeCheck().apply {
            setWordChangedListener { counts += it }
            attachByteLimit(4, edit)
        }
        // Three Hangul are 6 bytes, over the limit of 4, and the field was empty, so nothing of it
        // is kept and the count goes to 0.
        edit.setText("가나다")
        assertEquals("", edit.text.toString())
        assertEquals(0, counts.last())
    }
}
