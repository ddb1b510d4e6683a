/*
 * Builds the request parameters for a detailed job search from the saved DetailSetData and the
 * selected menu item, and keeps that saved data consistent. getDetailTermCommonParams writes the
 * base fields and hands the shared filters to customSettingParams. It then lets the menu's default
 * search name and the SENIOR menu code overwrite or blank specific fields, so the order of the
 * writes decides the final values. setParam turns a code list into one comma-joined string for a
 * field. workWeekMigration and initGenderAndAgeData read the saved data from DetailSetManager,
 * rewrite the work-week or gender and age lists, and store the result back.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList

class DetailTermCommonParams {
    companion object {
        /**
         * Cached single instance, set on the first getInstance call and reused afterwards.
         */
        private var INSTANCE: DetailTermCommonParams? = null

        @JvmStatic
        fun getInstance(): DetailTermCommonParams =
            INSTANCE ?: synchronized(this) {
                DetailTermCommonParams().also { INSTANCE = it }
            }
    }

    fun getDetailTermCommonParams(
        context: Context,
        detailSetData: DetailSetData,
        menuItem: ResponseJobMenuList.MenuItem?
    ): HttpParams {
        // Called before getInstance with a new Bundle, so this request's fields are written after
        // the reset.
        HttpParams.clear()
        val httpParams = HttpParams.getInstance(context, Bundle())
        DataUtil.setFieldValue(
            httpParams,
            "Bar_exclusion",
            if (detailSetData.isBarChecked) "Y" else ""
        )

        // The shared filters are written first. The branches below run later and overwrite
        // Sch_workperiodcd and sch_jobkindmulti for some menus.
        customSettingParams(detailSetData, httpParams, menuItem)
        // Job kinds use each entry's second code, joined by commas (see setParam).
        setParam(httpParams, "sch_jobkindmulti", detailSetData.jobList)
        setParam(httpParams, "Sch_hiretypecd", detailSetData.recruitTypeTerm)
        DataUtil.setFieldValue(httpParams, "Optioncd", menuItem?.DEFAULTOPTIONCD)
        // Picks menu-specific fields by the default search name. A null menuItem or an unlisted
        // name matches no branch and leaves the fields above as they are.
        when (menuItem?.DEFAULTSEARCHNM ?: null) {
            "CALLCENTER_WSC" -> {
                DataUtil.setFieldValue(httpParams, "sch_jobkindmulti", "")
            }

            "PAYCD_WSC" -> {
                // Each pay field is written only when that selection exists and has a first code;
                // otherwise the field is not touched.
                detailSetData.getSelectedValue("PAY")?.firstValueCode?.let {
                    DataUtil.setFieldValue(httpParams, "Sch_paycd", it)
                }
                detailSetData.getSelectedValue("PAY_PORTION")?.firstValueCode?.let {
                    DataUtil.setFieldValue(httpParams, "paystart", it)
                }
                detailSetData.getSelectedValue("PAY_PORTION_MAX")?.firstValueCode?.let {
                    DataUtil.setFieldValue(httpParams, "payend", it)
                }
            }

            "SHORTTIME_WSC" -> {
                detailSetData.getSelectedValue("SHORTTIME")?.firstValueCode?.let {
                    DataUtil.setFieldValue(httpParams, "shorttimecd", it)
                }
            }

            "SHORT_WSC" -> {
                // With a SHORT selection, its code becomes the work-period code and decides which
                // date fields follow. Without one, the work-period code is blanked, which replaces
                // the workTerm value from customSettingParams.
                detailSetData.getSelectedValue("SHORT")?.firstValueCode?.let { term ->
                    DataUtil.setFieldValue(httpParams, "Sch_workperiodcd", term)
                    when (term) {
                        "H01" /** 근무 시작일 지정 **/ -> detailSetData.getSelectedValue("SHORT_DATE")?.firstValueCode?.let {
                            DataUtil.setFieldValue(httpParams, "workstartyyyymmdd", it)
                        } ?: DataUtil.setFieldValue(httpParams, "workstartyyyymmdd", "")
                        "H99" /** 직접입력 **/ -> {
                            // H99 sends a start date and an end date, and each is blanked on its
                            // own when missing.
                            detailSetData.getSelectedValue("SHORT_WORKPERIOD_START_DATE")?.let{
                                DataUtil.setFieldValue(httpParams, "workperiodstartyyyymmdd", it.firstValueCode)
                            } ?: DataUtil.setFieldValue(httpParams, "workperiodstartyyyymmdd", "")

                            detailSetData.getSelectedValue("SHORT_WORKPERIOD_END_DATE")?.let{
                                DataUtil.setFieldValue(httpParams, "workperiodendyyyymmdd", it.firstValueCode)
                            } ?: DataUtil.setFieldValue(httpParams, "workperiodendyyyymmdd", "")
                        }
                    }
                } ?: DataUtil.setFieldValue(httpParams, "Sch_workperiodcd", "")
            }

            "COUNSELLING_WSC" -> {
                DataUtil.setFieldValue(httpParams, "sch_jobkindmulti", "")
            }

            "HONEY_WSC" -> {
                if (menuItem?.DEFAULTSEARCHNM == "HONEY_WSC") {
                    detailSetData.getSelectedValue("HONEY")?.firstValueCode?.let {
                        DataUtil.setFieldValue(httpParams, "honeycd", it)
                    }
                }
                // Both fields are blanked after the honey code, whatever was written for them
                // earlier in this method.
                DataUtil.setFieldValue(httpParams, "Sch_workperiodcd", "")
                DataUtil.setFieldValue(httpParams, "sch_jobkindmulti", "")
            }

            "BRAND_WSC" -> {
                DataUtil.setFieldValue(httpParams, "sch_jobkindmulti", "")
            }
        }

        // Always sent as off, for every menu.
        DataUtil.setFieldValue(httpParams, "Sch_jobkindnot", "off")
        DataUtil.setFieldValue(httpParams, "sch_holidayyn", if (detailSetData.holiDayPay) "Y" else "")
        DataUtil.setFieldValue(httpParams, "sch_safecontract", if (detailSetData.safeContract) "Z02" else "")
        DataUtil.setFieldValue(httpParams, "schText_Include", detailSetData.includeKeyword)
        DataUtil.setFieldValue(httpParams, "schText_Exclude", detailSetData.excludeKeyword)

        // The SENIOR menu is checked last and blanks nine filters, so none of the earlier values
        // for them reach the request.
        if ((menuItem?.getMENUCD() ?: null) == "SENIOR") {
            DataUtil.setFieldValue(httpParams, "sch_jobkindmulti", "")
            DataUtil.setFieldValue(httpParams, "Sch_workweekcd", "")
            DataUtil.setFieldValue(httpParams, "Sch_hiretypecd", "")
            DataUtil.setFieldValue(httpParams, "Sch_gendercd", "")
            DataUtil.setFieldValue(httpParams, "sch_holidayyn", "")
            DataUtil.setFieldValue(httpParams, "sch_safecontract", "")
            DataUtil.setFieldValue(httpParams, "Sch_agelimitmin", "")
            DataUtil.setFieldValue(httpParams, "Sch_agelimitmax", "")
            DataUtil.setFieldValue(httpParams, "sch_ageunrelated", "")
        }

        return httpParams
    }



    /**
     * Writes the filters that do not depend on the menu branch, except that the THECAMP_WSC search
     * skips gender. List fields go through setParam, so a null list leaves its field unset.
     */
    fun customSettingParams(detailSetData: DetailSetData, params: HttpParams, menuItem: ResponseJobMenuList.MenuItem?) {
        // The three age fields are filled only when age holds exactly two entries; with any other
        // size, each gets an empty string.
        DataUtil.setFieldValue(
            params,
            "Sch_agelimitmin",
            if (detailSetData.age.size == 2) detailSetData.age[0].firstValueCode else ""
        )
        DataUtil.setFieldValue(
            params,
            "Sch_agelimitmax",
            if (detailSetData.age.size == 2) detailSetData.age[0].firstValueCode else ""
        )
        DataUtil.setFieldValue(
            params,
            "sch_ageunrelated",
            if (detailSetData.age.size == 2) detailSetData.age[1].firstValueCode else ""
        )
        setParam(params, "Sch_worktime", detailSetData.workTime)
        setParam(params, "Sch_workweekcd", detailSetData.workWeek)
        setParam(params, "sch_weekdays", detailSetData.workWeekDays)
        if (menuItem?.DEFAULTSEARCHNM != "THECAMP_WSC") {
            setParam(params, "Sch_gendercd", detailSetData.gender)
        }
        DataUtil.setFieldValue(params, "isweekdays_filter", if (detailSetData.selWeekDayContain) "Y" else "")
        setParam(params, "Sch_workperiodcd", detailSetData.workTerm)
    }

    /**
     * Converts work-week codes into weekday codes. Each mapped D code is removed from workWeek and
     * its weekday list is merged in; D07 is removed with nothing added. The distinct weekday codes
     * then become workWeekDays. For example, D01 and D04 give C01 to C05 plus C06 and C07, seven
     * codes.
     */
    fun workWeekMigration(context:Context) {
        DLog.d("TEST","migration start")
        val detailSetData = DetailSetManager.getInstance(context).saveData
        try {
            var allValues = mutableListOf<String>()
            var isChanged: Unit? = null

            if (detailSetData.workWeek.isNotEmpty()) {
                val all = hashMapOf("D01" to arrayListOf("C01", "C02", "C03", "C04", "C05"),
                    "D02" to arrayListOf("C01", "C02", "C03", "C04", "C05", "C06"),
                    "D05" to arrayListOf("C01", "C02", "C03", "C04", "C05", "C06"),
                    "D03" to arrayListOf("C01", "C02", "C03", "C04", "C05", "C06", "C07"),
                    "D04" to arrayListOf("C06", "C07"),
                    "D06" to arrayListOf("C99"))
                val workWeek = detailSetData.workWeek
                var migrationCheck = true

                // Removal goes through the iterator so that the list can shrink while it is
                // walked.
                val iterator = workWeek.iterator() // 반복자 생성
                while (iterator.hasNext()) {
                    isChanged = null
                    val item = iterator.next() // 다음 항목 가져오기
                    // The labelled do-while runs its body exactly once; break@show just ends that
                    // pass.
                    show@ do {
                        all[item.firstValueCode]?.let { values ->
                            if (allValues.isNotEmpty()) {
                                allValues.addAll(values)
                            }
                            if (migrationCheck) { //처음에만 대입
                                allValues = values
                                migrationCheck = false
                            }
                            // 조건 만족 시 제거 수행
                            iterator.remove() // Iterator의 remove() 사용
                            isChanged = Unit
                        }
                        // Codes with no mapping are kept, except D07, which is dropped and saved
                        // at once.
                        if (isChanged == null) {
                            if (item.firstValueCode == "D07") {
                                DLog.d("TEST", "d07 remove")
                                iterator.remove()
                                DetailSetManager.getInstance(context).saveData = detailSetData
                            } else {
                                DLog.d("TEST", "NONE")
                            }
                        }
                        break@show
                    } while (false)
                }
                // Duplicates from overlapping day lists are removed. When no mapped code was
                // found, workWeekDays is left as it was.
                val distinct = allValues.distinct()
                if (distinct.isNotEmpty()){
                    val convertData = arrayListOf<CodeContentValues>()
                    allValues.distinct().forEach { valueCode ->
                        val data = CodeContentValues()
                        data.firstValueCode = valueCode
                        convertData.add(data)
                    }
                    if (convertData.isNotEmpty()) {
                        detailSetData.workWeekDays = convertData
                        DetailSetManager.getInstance(context).saveData = detailSetData
                    }
                }
            } else {
                DLog.d("TEST", "tong")
            }
        } catch (e:Exception) {
            // On any exception, both lists are reset to empty and saved.
            detailSetData.workWeek = arrayListOf()
            detailSetData.workWeekDays = arrayListOf()
            DetailSetManager.getInstance(context).saveData = detailSetData
        }
    }

    /**설정값에 따라 성별,연령 정보 초기화
    */
    fun initGenderAndAgeData(context:Context) {
        // Any Throwable raised while reading or saving is ignored.
        try {
            show@ do{
                DLog.d("TEST", "gender,age value check")
                DLog.d("TEST", "Config.detailSetAgeGender : ${Config.ageAndGenderVisible}")
                // When Config hides age and gender, any saved gender and age selections are
                // cleared. The data is saved only if at least one of the two lists was non-empty.
                if (!Config.ageAndGenderVisible) {
                    val detailSetData = DetailSetManager.getInstance(context).saveData
                    val isGenderChanged:Boolean = if (detailSetData.gender.isNotEmpty()) {detailSetData.gender =arrayListOf(); true } else { false }
                    val isAgeChanged:Boolean = if (detailSetData.age.isNotEmpty()) {detailSetData.age = arrayListOf(); true } else { false }
                    if(isGenderChanged || isAgeChanged) {
                        DLog.d("TEST","data set")
                        DetailSetManager.getInstance(context).saveData = detailSetData
                    }
                }
            } while (false)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Joins a list's codes into one comma-separated value; for example, codes A and B give A,B.
     * sch_jobkindmulti uses secondValueCode, and every other field uses firstValueCode. A null
     * list leaves the field unset, and an empty list writes an empty string.
     */
    fun setParam(params: HttpParams, fieldName: String, codeContentValues: ArrayList<CodeContentValues>?) {
        if (codeContentValues != null) {
            val param = StringBuilder()
            // Null entries are dropped before indexing, so the first kept entry gets no leading
            // comma.
            codeContentValues.filterNotNull().forEachIndexed { n, item ->
                param.append(
                    if (n == 0 || codeContentValues.isNotEmpty() && param.toString().endsWith(",")) "" else ","
                )
                if (fieldName == "sch_jobkindmulti") {
                    param.append(item.secondValueCode)
                } else param.append(item.firstValueCode)
            }
            DataUtil.setFieldValue(params, fieldName, param.toString())
        }
    }
}
