/*
 * Robolectric tests of the app's preference layer, checking values on disk rather than only
 * through the API: values written through one delegate are seen by another, flag bits set and
 * clear singly, the picker routes code lists to their own files, and stored lists are kept per
 * key. All tests share one coroutine scope, cancelled after each test.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and Unconfined starts work on
     * the calling thread, so no dispatcher needs to be advanced.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun valueKeptThroughOneDelegateIsReadByAnother() {
        PreferenceModule.providePreferenceDelegate(scope, context).getPreferences().lastKeyword = "편의점"

        val other = PreferenceModule.providePreferenceDelegate(scope, context).getPreferences()

        assertEquals("편의점", other.lastKeyword)
    }

    @Test
    fun appPropertiesSetAndClearSingleBits() {
        val pref = AlbaSharedPref(context)
        context.getSharedPreferences("kr.co.draralia.m", Context.MODE_PRIVATE).edit().putInt("APP_PROPERTIES", -5).commit()
        assertFalse(pref.hasAppProperty(1))

        pref.setAppProperty(2, true)
        pref.setAppProperty(2048, true)
        pref.setAppProperty(2, false)

        assertTrue(pref.hasAppProperty(2048))
        assertFalse(pref.hasAppProperty(2))
        // The raw int read back shows only 2048 remains, so the bit 2 that was set and then
        // cleared leaves nothing behind.
        assertEquals(2048, context.getSharedPreferences("kr.co.draralia.m", Context.MODE_PRIVATE).getInt("APP_PROPERTIES", 0))
    }

    @Test
    fun pickerKeepsCodeListsInTheirOwnFiles() {
        val picker = AlbaSharedPref(context).picker
        picker.putString("ResponsePayCode", "{\"PAY1\":[]}")
        picker.detailSetData = "{}"

        assertEquals("{\"PAY1\":[]}", context.getSharedPreferences("kr.co.draralia.m.pay", Context.MODE_PRIVATE).getString("ResponsePayCode", ""))
        // The pay code list goes to the pay file only, never to the picker's own file.
        assertFalse(context.getSharedPreferences("kr.co.draralia.m.picker", Context.MODE_PRIVATE).contains("ResponsePayCode"))
        assertEquals("{}", PickerSharedPref(context).getDetailSetData())
    }

    @Test
    fun storageListsAreKeptPerKey() = runBlocking {
        val storage = PreferenceModule.providePreferenceStorage(scope, context)

        storage.saveList("A001", "[\"카페\"]")

        // The first emission may still be empty, so the read waits for a non-empty one, and the
        // timeout fails the test instead of hanging it.
        assertEquals("[\"카페\"]", withTimeout(5000) { storage.readList("A001").first { it.isNotEmpty() } })
        // A key never saved reads as an empty string.
        assertEquals("", storage.readList("A002").first())
    }
}
