/*
 * Builds the parameter string for a job-list web view from the user's saved detail filters and the
 * filters attached to a menu item. getParams starts from getDetailSetParam, which fills a
 * SettingStoreParam from JobSettingStore's DetailSetData and clears fields some menus must not
 * send. It then runs setViewerParam for the item's two button types and each non-empty option.
 * setViewerParam picks a selected value from DetailSetManager or JobSessionStore and writes it
 * under the field name that paramFieldNameMap gives for the filter key. Because later steps clear
 * or overwrite fields written by earlier ones, the call order inside getParams decides the final
 * values.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import android.annotation.SuppressLint
import android.content.Context
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.toYesNo

class JobWebParam : JobWebParamManager, JobWebParamManager.JobWebParamListener {
    private val context: Context
    /**
     * Maps a filter key to the parameter field it writes. WORKTERM, SHORT and PERIOD all target
     * Sch_workperiodcd, and the six season and holiday keys all target seasoncd, so whichever of
     * them is applied last decides that field.
     */
    private val paramFieldNameMap: HashMap<String, String> = HashMap()

    private constructor(context: Context) {
        // The instance is held in a static field, so only the application context is kept, never
        // the caller's Activity context.
        this.context = context.applicationContext
        paramFieldNameMap["LOCAL"] = "sch_selected_workareamulti"
        paramFieldNameMap["HOTPLACEDTL"] = "hotplacecd"
        paramFieldNameMap["UNIV"] = "sch_selected_unicdmulti"
        paramFieldNameMap["SUBWAY"] = "sch_selected_subwaymulti"
        paramFieldNameMap["JOBKIND"] = "sch_jobkindmulti"
        paramFieldNameMap["WORKTERM"] = "Sch_workperiodcd"
        paramFieldNameMap["HIRETYPECD"] = "Sch_hiretypecd"
        paramFieldNameMap["PAY"] = "paycd"
        paramFieldNameMap["PAY_PORTION"] = "paystart"
        paramFieldNameMap["PAY_PORTION_MAX"] = "payend"
        paramFieldNameMap["SHORT"] = "Sch_workperiodcd"
        paramFieldNameMap["SHORTTIME"] = "shorttimecd"
        paramFieldNameMap["SHORT_DATE"] = "workstartyyyymmdd"
        paramFieldNameMap["SHORT_WORKPERIOD_START_DATE"] = "workperiodstartyyyymmdd"
        paramFieldNameMap["SHORT_WORKPERIOD_END_DATE"] = "workperiodendyyyymmdd"
        paramFieldNameMap["WEEK_DAYS"] = "sch_weekdays"
        paramFieldNameMap["PERIOD"] = "Sch_workperiodcd"
        paramFieldNameMap["WEEK"] = "Sch_workweekcd"
        paramFieldNameMap["TIME"] = "Sch_worktime"
        paramFieldNameMap["HONEY"] = "honeycd"
        paramFieldNameMap["COUNSEL"] = "Optioncd"
        paramFieldNameMap["BRAND"] = "brandcd"
        paramFieldNameMap["CALLCENTER"] = "callcd"
        paramFieldNameMap["LUNARNEWDAY"] = "seasoncd"
        paramFieldNameMap["SEASONSUMMER"] = "seasoncd"
        paramFieldNameMap["AUTUMNEVE"] = "seasoncd"
        paramFieldNameMap["SEASONWINTER"] = "seasoncd"
        paramFieldNameMap["SEASONETC"] = "seasoncd"
        paramFieldNameMap["FESTIVAL"] = "seasoncd"
        paramFieldNameMap["GENDER"] = "Sch_gendercd"
        paramFieldNameMap["AGE_AGELIMITMIN"] = "Sch_agelimitmin"
        paramFieldNameMap["AGE_AGELIMITMAX"] = "Sch_agelimitmax"
        paramFieldNameMap["SENIORCD"] = "seniorcd"
        paramFieldNameMap["SENIORJKCODE"] = "seniorjkcd"
        paramFieldNameMap["SENIORTODAYYN"] = "seniortodayyn"
        paramFieldNameMap["SENIORREFRESH"] = "seniorrefresh"
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var jobWebParam: JobWebParam? = null
        @JvmStatic
        fun with(context: Context): JobWebParam {
            return getInstance(context)
        }

        fun getInstance(context: Context): JobWebParam {
            // The singleton is created lazily with no locking. Only the first caller's context is
            // used; contexts passed in later calls are ignored.
            if (jobWebParam == null) {
                jobWebParam = JobWebParam(context)
            }
            return jobWebParam!!
        }
    }

    override fun getParams(
        item: ResponseJobMenuList.MenuItem,
        menuCode: String
    ): String {
        DLog.d("TEST", "JobWebParam getParams")

        // The base parameters come from the stored detail settings. Everything below adds to them
        // or overwrites them.
        val params = getDetailSetParam(JobSettingStore.getInstance(context).getDetailSetData(), menuCode)

        // BUTTONTYPE1 is applied before BUTTONTYPE2, and both before the options. A later filter
        // can clear fields set by an earlier one: for example, HONEY empties Sch_workperiodcd and
        // sch_jobkindmulti.
        setViewerParam(params, item.BUTTONTYPE1)
        setViewerParam(params, item.BUTTONTYPE2)

        if (item.options != null && item.options!!.isNotEmpty()) {
            for (type in item.options!!) {
                if (type.isNotEmpty()) {
                    setViewerParam(params, type)
                }
            }
        }

        // For every menu except COUNSEL, Optioncd is replaced by the item's default. Any COUNSEL
        // option value written above is kept only on the COUNSEL menu.
        if (menuCode != "COUNSEL") {
            DataUtil.setPublicFieldValue(params, "Optioncd", item.DEFAULTOPTIONCD)
        }

        // The SHORTTIME menu drops all time-of-day filters, including the start and end times
        // getDetailSetParam copied from timeSelect.
        if (menuCode == "SHORTTIME") {
            DataUtil.setPublicFieldValue(params, "Sch_worktime", "")
            DataUtil.setPublicFieldValue(params, "workstarthhmi", "")
            DataUtil.setPublicFieldValue(params, "workendhhmi", "")
        }

        // viewer
        DataUtil.setPublicFieldValue(params, "Schnm", item.DEFAULTSEARCHNM)
        DataUtil.setPublicFieldValue(params, "schnm_list", item.SEARCHNM)
        DataUtil.setPublicFieldValue(params, "menunm", item.MENUNM)
        DataUtil.setPublicFieldValue(params, "menucd", item.MENUCD)
        DataUtil.setPublicFieldValue(params, "productcd", item.PRODUCTCD)
        DataUtil.setPublicFieldValue(params, "productnm", item.PRODUCTNM)
        DataUtil.setPublicFieldValue(params, "productengnm", item.PRODUCTENGNM)
        DataUtil.setPublicFieldValue(params, "categorycd", item.CATEGORYCD)
        DataUtil.setPublicFieldValue(params, "producttype", item.PRODUCTTYPE)

        return params.toString()
    }

    /**
     * Copies the saved detail settings into a fresh SettingStoreParam, then applies menu-specific
     * rules. The zone field depends on the menu, and the SENIOR and SEARCH menus clear some
     * generic fields afterwards.
     */
    fun getDetailSetParam(data: DetailSetData, menuCD: String): SettingStoreParam {
        val param = SettingStoreParam()
        setParam(param, "Sch_workperiodcd", data.workTerm)

        // This edits the caller's DetailSetData: it removes the first hire-type entry coded K07. A
        // second K07 entry, if present, stays in the list.
        if (data.recruitTypeTerm.isNotEmpty()) {
            for (value in data.recruitTypeTerm) {
                // 첫 번째 K07 항목 제거
                if (value.firstValueCode == "K07") {
                    data.recruitTypeTerm.remove(value)
                    // Iteration must stop right after the removal, because continuing over a list
                    // that has just been changed would make its iterator throw.
                    break
                }
            }
        }
        setParam(param, "Sch_hiretypecd", data.recruitTypeTerm)

        // THECAMP menus never send a gender condition.
        if (menuCD != "THECAMP") {
            setParam(param, "Sch_gendercd", data.gender)
        }
        setParam(param, "sch_jobkindmulti", data.jobList)
        setParam(param, "Sch_workweekcd", data.workWeek)
        setParam(param, "sch_weekdays", data.workWeekDays)
        setParam(param, "Sch_worktime", data.workTime)

        // Start and end times are written only as a pair. If either one is empty, neither field is
        // set.
        if ((data.timeSelect.first.isNotEmpty()) && (data.timeSelect.second.isNotEmpty())) {
            DataUtil.setPublicFieldValue(param, "workstarthhmi", data.timeSelect.first)
            DataUtil.setPublicFieldValue(param, "workendhhmi", data.timeSelect.second)
        }

        var minAge = ""
        var maxAge = ""
        // Age conditions apply only when age holds exactly two entries. With any other size, the
        // age limit fields and sch_ageunrelated are all written as empty strings.
        if (data.age.size == 2) {
            minAge = data.age[0].firstValueCode
            maxAge = data.age[0].firstValueCode
        }

        DataUtil.setPublicFieldValue(param, "Sch_agelimitmin", minAge)
        DataUtil.setPublicFieldValue(param, "Sch_agelimitmax", maxAge)
        DataUtil.setPublicFieldValue(param, "sch_ageunrelated", if (data.age.size == 2) data.age[1].firstValueCode else "")
        // Boolean settings become a code when true and an empty string when false. For example,
        // safeContract = true sends "Z02", and false sends "".
        DataUtil.setPublicFieldValue(param, "sch_holidayyn", if (data.holiDayPay) "Y" else "")
        DataUtil.setPublicFieldValue(param, "sch_safecontract", if (data.safeContract) "Z02" else "")
        // Sch_jobkindnot is always sent as "off", whatever the settings hold.
        DataUtil.setPublicFieldValue(param, "Sch_jobkindnot", "off")
        DataUtil.setPublicFieldValue(param, "Bar_exclusion", data.isBarChecked.toYesNo())
        DataUtil.setPublicFieldValue(param, "schText_Include", data.includeKeyword)
        DataUtil.setPublicFieldValue(param, "schText_Exclude", data.excludeKeyword)
        DataUtil.setPublicFieldValue(param, "isweekdays_filter", if (data.selWeekDayContain) "Y" else "")

        // The zone condition depends on the menu. SUBWAY sends subwayList as sch_subwaymulti, UNIV
        // sends universityList as Unicdmulti, HOTPLACE sends no zone at all, and every other menu
        // sends areaList as Sch_workareamulti.
        when (menuCD) {
            "SUBWAY" -> zoneSetParam(param, "sch_subwaymulti", data.subwayList)
            "UNIV" -> zoneSetParam(param, "Unicdmulti", data.universityList)
            "HOTPLACE" -> {
                // 핫플레이스는 지역 조건을 넣지 않음
            }
            else -> {
                zoneSetParam(param, "Sch_workareamulti", data.areaList)
            }
        }
        // These clears have to come after the generic assignments above, or those assignments
        // would refill the fields the SENIOR menu must leave empty.
        if (menuCD == "SENIOR") {
            DataUtil.setPublicFieldValue(param, "sch_jobkindmulti", "")
            DataUtil.setPublicFieldValue(param, "Sch_workweekcd", "")
            DataUtil.setPublicFieldValue(param, "Sch_hiretypecd", "")
            DataUtil.setPublicFieldValue(param, "Sch_gendercd", "")
            DataUtil.setPublicFieldValue(param, "sch_holidayyn", "")
            DataUtil.setPublicFieldValue(param, "sch_safecontract", "")
            DataUtil.setPublicFieldValue(param, "Sch_agelimitmin", "")
            DataUtil.setPublicFieldValue(param, "Sch_agelimitmax", "")
            DataUtil.setPublicFieldValue(param, "sch_ageunrelated", "")
        }
        // The SEARCH menu drops the include keyword but still sends the exclude keyword.
        if (menuCD == "SEARCH") {
            DataUtil.setPublicFieldValue(param, "schText_Include", "")
        }
        return param
    }

    /**
     * Applies one filter key to params, which is addressed only by field name through DataUtil.
     * Keys missing from paramFieldNameMap still go through the clearing step below.
     */
    fun setViewerParam(params: Any, filter: String) {
        val viewerDetailData = DetailSetManager.getInstance(context).loadDetailSetData()
        val codeList = ArrayList<CodeContentValues>()

        // The detail-set selection takes priority, and the session store is the fallback. The
        // value is added to codeList only when both its display text and its code are non-empty.
        var preferValue = viewerDetailData.getSelectedValue(filter)
        if (preferValue == null) {
            preferValue = JobSessionStore.getValue(filter)
        }
        if (preferValue.firstValue.isNotEmpty() && preferValue.firstValueCode.isNotEmpty()) {
            codeList.add(preferValue)
        }

        // This clearing runs whether or not a value was found. A HONEY button with nothing
        // selected still removes the work period and job kind conditions.
        when (filter) {
            "SHORT" ->
                DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", "")
            "WORKTERM" ->
                DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", "")
            "HONEY" -> {
                // 꿀알바: 근무기간 / 직무 조건 제외
                DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", "")
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            }
            "SEASONETC", "AUTUMNEVE", "FESTIVAL", "LUNARNEWDAY", "SEASONSUMMER", "SEASONWINTER" ->
                // 계절알바&명절알바
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            "CALLCENTER", "BRAND" ->
                // 콜센터 & 브랜드
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            "COUNSEL" ->
                // 상담 & 카운셀링
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
        }

        // A key with no mapped field stops here, after the clearing step.
        val fieldName = paramFieldNameMap[filter]

        if (fieldName != null) {
            when (filter) {
                "HOTPLACEDTL" ->
                    // 값을 셋팅하지 않는다.
                    return
                "LOCAL", "UNIV", "SUBWAY" -> {
                    // 지역, 대학, 지하철
                    if (codeList.size > 0) {
                        zoneSetParam(params, fieldName, codeList)
                    }
                }
                "SHORT_DATE" ->
                    if (codeList.size > 0) {
                        // Reads the work-period field as it stands now, so the outcome depends on
                        // whether SHORT, PERIOD or WORKTERM was applied earlier. The date is
                        // applied only for H01, and only if its yyyyMMdd code, compared as an
                        // integer with today's, is today or later.
                        val value = DataUtil.getPublicFieldValue(params, paramFieldNameMap["SHORT"]) as String
                        // 단기(H01)이고 선택 날짜가 오늘 이후일 때만 처리
                        if ("H01".matchesText(value)) {
                            if (UIUtil.formatNow("yyyyMMdd").toInt() <= codeList[0].firstValueCode.toInt()) {
                                jobWebParam?.setParam(params, fieldName, codeList)
                            }
                        }
                    }
                "SHORT_WORKPERIOD_START_DATE", "SHORT_WORKPERIOD_END_DATE" ->
                    // 단기 시작일, 종료일 - H99 선택일 때만 처리
                    if (codeList.size > 0) {
                        // The start and end work-period dates are applied only when the current
                        // work-period field matches H99.
                        val value = DataUtil.getPublicFieldValue(params, paramFieldNameMap["SHORT"]) as String
                        if ("H99".matchesText(value)) {
                            jobWebParam?.setParam(params, fieldName, codeList)
                        }
                    }
                "WEEK_DAYS" ->
                    // 근무요일 선택처리
                    if (codeList.size > 0) {
                        // Weekday selections are applied only when the current work-week field
                        // matches D07.
                        val value = DataUtil.getPublicFieldValue(params, paramFieldNameMap["WEEK"]) as String
                        // 요일근무(D07)에 선택할때만 처리된다.
                        if ("D07".matchesText(value)) {
                            jobWebParam?.setParam(params, fieldName, codeList)
                        }
                    }
                "PERIOD", "PAY", "TIME", "HONEY", "WEEK", "SHORT", "SHORTTIME", "COUNSEL" ->
                    if (codeList.size > 0) {
                        // These keys go through setParam, but only when a complete selection was
                        // found.
                        jobWebParam?.setParam(params, fieldName, codeList)
                    }
                "PAY_PORTION", "PAY_PORTION_MAX", "CALLCENTER", "BRAND" ->
                    // 급여구간설정 최소, 최대, 콜센터, 브랜드
                    DataUtil.setPublicFieldValue(params, fieldName, preferValue.firstValueCode)
                "LUNARNEWDAY", "SEASONSUMMER", "AUTUMNEVE", "SEASONWINTER", "SEASONETC", "FESTIVAL" ->
                    // 명절알바, 계절알바, 축제/행사
                    DataUtil.setPublicFieldValue(params, fieldName, preferValue.firstValueCode)
                "SENIORCD" ->
                    // 시니어 카테고리
                    DataUtil.setPublicFieldValue(params, fieldName, preferValue.firstValueCode)
                "SENIORTODAYYN" ->
                    // 당일 근무 가능
                    DataUtil.setPublicFieldValue(params, fieldName, if (JobSessionStore.getValue("SENIORTODAYYN").firstValueCode.isEmpty()) "N" else preferValue.firstValueCode)
                "SENIORJKCODE" ->
                    // 직무분류
                    DataUtil.setPublicFieldValue(params, fieldName, preferValue.firstValueCode)
                "SENIORREFRESH" -> {
                    // 세션에 값이 있는 경우에만 설정
                    val seniorCdValue = JobSessionStore.getValue("SENIORREFRESH").firstValueCode
                    // Only the session value counts here, and preferValue is ignored. When the
                    // session code is empty, seniorrefresh keeps whatever value it already had.
                    if (seniorCdValue.isNotEmpty()) {
                        DataUtil.setPublicFieldValue(params, "seniorrefresh", seniorCdValue)
                    }
                }
            }
        }
    }
}
