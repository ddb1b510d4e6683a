/*
 * Checks how DetailTermCommonParams.buildParams turns a stored DetailSetData into the job list
 * request's parameters, and how the menu code passed with it blanks the fields that menu does not
 * search by. The first test builds from a full set under the LOCAL menu. The second builds under
 * HONEY, SEARCH, SENIOR and SUBWAY, and for SUBWAY checks the subway list's own encoding.
 */
package kr.co.draralia.webappalba.m.detailterm

import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailTermCommonParamsTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Holds three area shapes: a dong with radius code B, a whole city whose other slots are
     * empty, and 세종 with "전체" as both district and dong name.
     */
    private fun storedSet() = DetailSetData().apply {
        areaList = arrayListOf(
            CodeContentValues("서울", "01", "강남구", "0101", "역삼동", "010101").apply { radiusCode = "B" },
            CodeContentValues("서울", "01", "전체", "", "", ""),
            CodeContentValues("세종", "17", "전체", "", "전체", ""),
        )
        // Two second-level job kinds under one group, which come out as "1001,1002": joined by
        // commas with no trailing comma.
        jobList = arrayListOf(CodeContentValues("음식점", "1000", "서빙", "1001", "", ""), CodeContentValues("음식점", "1000", "주방", "1002", "", ""))
        workTerm = arrayListOf(CodeContentValues("1개월", "W1"))
        // Each true flag is sent as "Y": holiDayPay as sch_holidayyn and isBarChecked as
        // Bar_exclusion.
        holiDayPay = true
        includeKeyword = "주말"
        isBarChecked = true
    }

    /**
     * Only MENUCD is set, so everything else in the menu item keeps its defaults.
     */
    private fun menu(code: String) = ResponseJobMenuList.MenuItem(MENUCD = code)

    @Test
    fun theStoredSetBecomesTheListRequest() {
        // Every area ends with a comma, the last one included. The whole city sends "01" and three
        // empty slots. 세종 keeps "전체" in the district slot, while its "전체" dong becomes an empty
        // slot.
        val params = DetailTermCommonParams.getInstance().buildParams(context, storedSet(), menu("LOCAL"))

        // areas: code||gu||dong||radius, a whole sido drops its slots, 세종 keeps its name
        assertEquals("01||강남구||역삼동||B,01||||||,17||전체||||,", params.Sch_workareamulti)
        // job kinds send their second-level codes, other lists their first-level codes
        assertEquals("1001,1002", params.sch_jobkindmulti)
        assertEquals("W1", params.Sch_workperiodcd)
        assertEquals("Y", params.sch_holidayyn)
        assertEquals("Y", params.Bar_exclusion)
        assertEquals("주말", params.schText_Include)
    }

    @Test
    fun menusOverrideWhatTheyDoNotSearchBy() {
        // The HONEY menu keeps its own selection, and the job kind and work term chosen here still
        // come out empty.
        val honey = DetailSetData().apply {
            jobList = arrayListOf(CodeContentValues("음식점", "1000", "서빙", "1001", "", ""))
            workTerm = arrayListOf(CodeContentValues("1개월", "W1"))
            setSelectedValue("HONEY", CodeContentValues("꿀알바", "H7"))
        }
        val params = DetailTermCommonParams.getInstance().buildParams(context, honey, menu("HONEY"))
        assertEquals("", params.sch_jobkindmulti)
        assertEquals("", params.Sch_workperiodcd)

        // SEARCH drops the include keyword, and SENIOR drops both the job kinds and the
        // holiday-pay flag.
        val search = DetailTermCommonParams.getInstance().buildParams(context, storedSet(), menu("SEARCH"))
        assertEquals("", search.schText_Include)

        val senior = DetailTermCommonParams.getInstance().buildParams(context, storedSet(), menu("SENIOR"))
        assertEquals("", senior.sch_jobkindmulti)
        assertEquals("", senior.sch_holidayyn)

        // The second station is "전체" with an empty code, so its station slot is empty. Both
        // entries keep an empty fourth slot and a trailing comma, as areas do.
        val subway = DetailTermCommonParams.getInstance().buildParams(context, DetailSetData().apply {
            subwayList = arrayListOf(CodeContentValues("서울", "S1", "2호선", "L2", "강남", "ST1"), CodeContentValues("서울", "S1", "3호선", "L3", "전체", ""))
        }, menu("SUBWAY"))
        assertEquals("S1||L2||ST1||,S1||L3||||,", subway.sch_subwaymulti)
    }
}
