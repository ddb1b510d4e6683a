package kr.co.draralia.webappalba.m.jobs.provider

import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import android.net.Uri
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsBridgeDetailTermDataChangeTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var bridge: JsBridgeDetailTermDataChange
    private lateinit var manager: DetailSetManager

    @Before
    fun freshSingletons() {
        // The field must be named "instance" exactly, or getDeclaredField throws before the test
        // body runs.
        DetailSetManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AlbaSharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        JsBridgeDetailTermDataChange::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        manager = DetailSetManager.getInstance(context)
        bridge = JsBridgeDetailTermDataChange.obtain(context)
    }

    @Test
    fun aPageAddsResumeCodesToTheStoredSet() {
        // One JSON carries both lists, and each URL path picks its own. SIDOCD/SIDONM/GUCD/GUNM
        // land in the first and second code and name slots, and JK2CD lands in secondValueCode.
        val code = """{"areaList":[{"SIDOCD":"11","SIDONM":"서울","GUCD":"680","GUNM":"강남구","DONGNM":""}],
            "jobKindList":[{"JK1CD":"1000","JK1NM":"음식점","JK2CD":"1001","JK2NM":"서빙"}]}"""
        // Encoded because the JSON's quotes, braces and spaces would otherwise break the query
        // string.
        assertTrue(bridge.addDetailTermCodes("app://job_multi_local?code=" + Uri.encode(code)))
        assertTrue(bridge.addDetailTermCodes("app://job_multi_jobkind?code=" + Uri.encode(code)))

        val stored = manager.loadDetailSetData()
        assertEquals(listOf("11|서울|680|강남구"), stored.areaList.map { "${it.firstValueCode}|${it.firstValue}|${it.secondValueCode}|${it.secondValue}" })
        assertEquals(listOf("1001"), stored.jobList.map { it.secondValueCode })
        // no code, nothing stored
        assertFalse(bridge.addDetailTermCodes("app://job_multi_local"))
    }

    @Test
    fun aPageRemovesOneConditionByKeyAndCode() {
        // Conditions are written through the manager and then reloaded after every removal, so
        // each assertion sees the stored state, not this local object.
        val data = manager.loadDetailSetData()
        data.areaList = arrayListOf(
            CodeContentValues("서울", "11", "강남구", "680", "", ""),
            CodeContentValues("서울", "11", "전체", "", "", ""),
        )
        data.jobList = arrayListOf(CodeContentValues("음식점", "1000", "서빙", "1001", "", ""))
        data.oneDepthJobkind = arrayListOf(CodeContentValues("음식점", "1000"))
        data.workTerm = arrayListOf(CodeContentValues("1개월", "W1"), CodeContentValues("3개월", "W3"))
        data.timeSelect.first = "0900"; data.timeSelect.second = "1800"
        manager.saveDetailSetData(data)

        // The code uses the request's "city||district||dong||radius" shape. "11||전체||||" matches
        // only the whole-city entry and leaves 강남구.
        assertTrue(bridge.removeDetailTerm("app://job_remove_local?code=" + Uri.encode("11||전체||||")))
        assertEquals(listOf("강남구"), manager.loadDetailSetData().areaList.map { it.secondValue })
        // Removing 1001 also leaves oneDepthJobkind empty, as the next two asserts check.
        assertTrue(bridge.removeDetailTerm("app://job_remove_jobkind?code=1001"))
        assertTrue(manager.loadDetailSetData().jobList.isEmpty())
        assertTrue(manager.loadDetailSetData().oneDepthJobkind.isEmpty())
        // Work terms are matched by firstValueCode: W1 goes and W3 stays.
        assertTrue(bridge.removeDetailTerm("app://job_remove_workterm?code=W1"))
        assertEquals(listOf("W3"), manager.loadDetailSetData().workTerm.map { it.firstValueCode })
        // The time condition has no code and clears timeSelect, leaving first as "".
        assertTrue(bridge.removeDetailTerm("app://job_remove_timeselect"))
        assertEquals("", manager.loadDetailSetData().timeSelect.first)
        // removing a list item needs a code
        assertFalse(bridge.removeDetailTerm("app://job_remove_workterm"))
    }
}
