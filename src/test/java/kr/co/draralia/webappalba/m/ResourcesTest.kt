package kr.co.draralia.webappalba.m

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourceIsReadThroughR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("알바", context.getString(R.string.app_name))
    }
}
