/*
 * Turns the user's detail-search selections in a DetailSetData into the request fields of a
 * HttpMapAndSettingParams, writing every value through DataUtil.setPublicFieldValue with a field
 * name. buildParams is the entry point: it fetches the params object, calls fillCommonParams for
 * the filters shared by all menus, and then adds or overrides fields according to the menu code of
 * the selected MenuItem. Both paths rely on joinCodeValues for comma-joined code lists and on
 * appendCodeEntries for "||"-delimited location entries. Later writes to the same field replace
 * earlier ones, so the order of steps decides the final request.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.content.Context

import com.pelnono.android.library.core.utils.DataUtil

import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList

class DetailTermCommonParams {

    companion object {
        private var instance: DetailTermCommonParams? = null
        /**
         * Both markers are compared with the display values (firstValue, secondValue, thirdValue)
         * of location entries in appendCodeEntries, never with the codes.
         */
        private val allMarker = "전체"
        private val regionMarker = "세종"

        /**
         * Returns the cached instance if there is one; otherwise it builds a new one while holding
         * the companion's lock and stores it in instance for later calls.
         */
        fun getInstance(): DetailTermCommonParams {
            return instance ?: synchronized(this) {
                DetailTermCommonParams().also { instance = it }
            }
        }
    }

    /**
     * Writes the age, work time, location, schedule, gender, weekday and work-period filters.
     * buildParams calls this before its own menu-specific writes, so those writes can overwrite
     * any field set here.
     */
    fun fillCommonParams(
        detailSetData: DetailSetData,
        params: HttpMapAndSettingParams,
        menuItem: ResponseJobMenuList.MenuItem?
    ) {
        // The three age fields are filled only when exactly two age selections exist. With any
        // other count, including an empty list, all three are written as "".
        DataUtil.setPublicFieldValue(
            params,
            "Sch_agelimitmin",
            if (detailSetData.age.size == 2) {
                detailSetData.age[0].firstValueCode
            } else {
                ""
            }
        )
        DataUtil.setPublicFieldValue(
            params,
            "Sch_agelimitmax",
            if (detailSetData.age.size == 2) {
                detailSetData.age[0].firstValueCode
            } else {
                ""
            }
        )
        DataUtil.setPublicFieldValue(
            params,
            "sch_ageunrelated",
            if (detailSetData.age.size == 2) {
                detailSetData.age[1].firstValueCode
            } else {
                ""
            }
        )

        // The start and end times are written only when both strings are non-empty. Otherwise
        // neither field is touched and keeps whatever value params already held.
        if (detailSetData.timeSelect.first.length > 0 && detailSetData.timeSelect.second.length > 0) {
            DataUtil.setPublicFieldValue(params, "workstarthhmi", detailSetData.timeSelect.first)
            DataUtil.setPublicFieldValue(params, "workendhhmi", detailSetData.timeSelect.second)
        }
        // Chooses which location list is sent. A null menu item and any unlisted menu code both
        // use the area list. MAP writes an empty area field, and it sends no subway or university
        // list.
        when (menuItem?.MENUCD) {
            null -> {
                appendCodeEntries(params, "Sch_workareamulti", detailSetData.areaList)
            }
            "SUBWAY" -> {
                appendCodeEntries(params, "sch_subwaymulti", detailSetData.subwayList)
            }
            "UNIV" -> {
                appendCodeEntries(params, "Unicdmulti", detailSetData.universityList)
            }

            "MAP" -> {
                DataUtil.setPublicFieldValue(params, "Sch_workareamulti", "")
            }
            else -> {
                appendCodeEntries(params, "Sch_workareamulti", detailSetData.areaList)
            }
        }

        joinCodeValues(params, "Sch_worktime", detailSetData.workTime)
        joinCodeValues(params, "Sch_workweekcd", detailSetData.workWeek)
        joinCodeValues(params, "sch_weekdays", detailSetData.workWeekDays)

        // For THECAMP the gender field is not written at all, so it is not cleared either.
        if (menuItem?.MENUCD != "THECAMP") {
            joinCodeValues(params, "Sch_gendercd", detailSetData.gender)
        }

        DataUtil.setPublicFieldValue(
            params,
            "isweekdays_filter",
            if (detailSetData.selWeekDayContain) "Y" else ""
        )

        joinCodeValues(params, "Sch_workperiodcd", detailSetData.workTerm)

    }

    /**
     * Builds the full request for one search. Order matters: common fields come first, then
     * menu-specific fields, then the final SENIOR, SHORTTIME and SEARCH blanking, which overrides
     * anything set earlier. For example, with SENIOR the age fields written by fillCommonParams
     * end up as "".
     */
    fun buildParams(
        context: Context,
        detailSetData: DetailSetData,
        menuItem: ResponseJobMenuList.MenuItem?
    ): HttpMapAndSettingParams {
        // The clear call runs before the instance is fetched, so every field written below goes
        // into the object returned by this getInstance call.
        HttpMapAndSettingParams.clear()
        val params = HttpMapAndSettingParams.getInstance(context)
        DataUtil.setPublicFieldValue(
            params,
            "Bar_exclusion",
            if (detailSetData.isBarChecked) "Y" else ""
        )

        fillCommonParams(detailSetData, params, menuItem)
        joinCodeValues(params, "sch_jobkindmulti", detailSetData.jobList)
        joinCodeValues(params, "Sch_hiretypecd", detailSetData.recruitTypeTerm)
        DataUtil.setPublicFieldValue(params, "Optioncd", menuItem?.DEFAULTOPTIONCD)
        // These menus blank or add fields after the common pass. CALLCENTER, BRAND and COUNSEL
        // discard the job-kind list joined just above.
        when (menuItem?.MENUCD) {
            "CALLCENTER", "BRAND", "COUNSEL" -> {
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            }
            "PAY" -> {
                // Each pay field is written only when that selection and its code are present. A
                // missing selection leaves the field unchanged, not "".
                detailSetData.getSelectedValue("PAY")?.firstValueCode?.let {
                    DataUtil.setPublicFieldValue(params, "Sch_paycd", it)
                }
                detailSetData.getSelectedValue("PAY_PORTION")?.firstValueCode?.let {
                    DataUtil.setPublicFieldValue(params, "paystart", it)
                }
                detailSetData.getSelectedValue("PAY_PORTION_MAX")?.firstValueCode?.let {
                    DataUtil.setPublicFieldValue(params, "payend", it)
                }
            }

            "HONEY" -> {
                detailSetData.getSelectedValue("HONEY")?.firstValueCode?.let {
                    DataUtil.setPublicFieldValue(params, "honeycd", it)
                }
                DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", "")
                DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            }
            "SHORT" -> {
                // When a SHORT selection has a code, it replaces the work period joined by
                // fillCommonParams. H01 then sets a single start date, and H99 sets a start and
                // end pair, writing "" for any date that is missing. Other codes add no date
                // fields.
                detailSetData.getSelectedValue("SHORT")?.firstValueCode?.let { value ->
                    DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", value)

                    if (value == "H01") {
                        detailSetData.getSelectedValue("SHORT_DATE")?.firstValueCode?.let {
                            DataUtil.setPublicFieldValue(params, "workstartyyyymmdd", it)
                        } ?: run {
                            DataUtil.setPublicFieldValue(params, "workstartyyyymmdd", "")
                        }
                    } else if (value == "H99") {
                        detailSetData.getSelectedValue("SHORT_WORKPERIOD_START_DATE")?.let {
                            DataUtil.setPublicFieldValue(params, "workperiodstartyyyymmdd", it.firstValueCode)
                        }?: run {
                            DataUtil.setPublicFieldValue(params, "workperiodstartyyyymmdd", "")
                        }

                        detailSetData.getSelectedValue("SHORT_WORKPERIOD_END_DATE")?.let {
                            DataUtil.setPublicFieldValue(params, "workperiodendyyyymmdd", it.firstValueCode)
                        } ?: run {
                            DataUtil.setPublicFieldValue(params, "workperiodendyyyymmdd", "")
                        }
                    }

                }?: run {
                    // Reached only when there is no SHORT selection or its code is null. The work
                    // period from the common pass is then cleared.
                    DataUtil.setPublicFieldValue(params, "Sch_workperiodcd", "")
                }

            }
            "SHORTTIME" -> {
                detailSetData.getSelectedValue("SHORTTIME")?.firstValueCode?.let {
                    DataUtil.setPublicFieldValue(params, "shorttimecd", it)
                }
            }
        }
        // Written for every menu, after the menu-specific branch.
        DataUtil.setPublicFieldValue(params, "Sch_jobkindnot", "off")

        DataUtil.setPublicFieldValue(params, "sch_holidayyn", if (!detailSetData.holiDayPay) "" else "Y")
        DataUtil.setPublicFieldValue(
            params,
            "sch_safecontract",
            if (detailSetData.safeContract) "Z02" else ""
        )

        DataUtil.setPublicFieldValue(params, "schText_Include", detailSetData.includeKeyword)
        DataUtil.setPublicFieldValue(params, "schText_Exclude", detailSetData.excludeKeyword)
        // These blanking steps run last on purpose, so they win over values set by both
        // fillCommonParams and the menu branch above.
        if (menuItem?.MENUCD == "SENIOR") {
            DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", "")
            DataUtil.setPublicFieldValue(params, "Sch_workweekcd", "")
            DataUtil.setPublicFieldValue(params, "Sch_hiretypecd", "")
            DataUtil.setPublicFieldValue(params, "Sch_gendercd", "")
            DataUtil.setPublicFieldValue(params, "sch_holidayyn", "")
            DataUtil.setPublicFieldValue(params, "sch_safecontract", "")
            DataUtil.setPublicFieldValue(params, "Sch_agelimitmin", "")
            DataUtil.setPublicFieldValue(params, "Sch_agelimitmax", "")
            DataUtil.setPublicFieldValue(params, "sch_ageunrelated", "")
        } else if (menuItem?.MENUCD == "SHORTTIME") {
            DataUtil.setPublicFieldValue(params, "Sch_worktime", "")
            DataUtil.setPublicFieldValue(params, "workstarthhmi", "")
            DataUtil.setPublicFieldValue(params, "workendhhmi", "")
        } else if (menuItem?.MENUCD == "SEARCH") {
            DataUtil.setPublicFieldValue(params, "schText_Include", "")
        }
        return params
    }

    // Joins the codes of the list comma-separated into the given field
    fun joinCodeValues(params: HttpMapAndSettingParams, fieldName: String, codeContentValues: ArrayList<CodeContentValues>?) {
        // A null list returns without writing, so the field keeps its previous value. An empty
        // list writes "".
        if(codeContentValues == null) return

        var sb = StringBuilder()
        // A comma goes before every entry except the first, and no comma is added when the buffer
        // already ends with one. Codes A, B and C give "A,B,C".
        codeContentValues.toList().forEachIndexed { codeValues, values ->
            sb.append(
                if (codeContentValues.isEmpty() || sb.endsWith(",") || codeValues == 0) {
                    ""
                } else {
                    ","
                }
            )
            // For the job-kind field the second code is joined; every other field uses the first
            // code.
            sb.append(
                if (fieldName == "sch_jobkindmulti") {
                    values.secondValueCode
                } else {
                    values.firstValueCode
                }
            )
        }
        DataUtil.setPublicFieldValue(params, fieldName, sb.toString())
    }

    // Each entry is written as firstValueCode||code||name||radius,
    fun appendCodeEntries(params: HttpMapAndSettingParams, fieldName: String, codeContentValues: ArrayList<CodeContentValues>) {
        // Every entry is appended as first code, the two computed parts and the radius, each
        // joined by "||" and followed by a comma. So the result always ends with ",", and an empty
        // list gives "". An example entry gives "X||S||T||R,".
        val sb = StringBuilder()
        for (i in 0 until codeContentValues.size) {
            var tempCode = ""
            var secondCode = ""
            var radius = ""

            when (fieldName) {
                "sch_subwaymulti" -> {
                    // When the third value is allMarker, only the second code is sent and the
                    // second slot stays empty. Otherwise the third code fills the second slot.
                    if (allMarker == codeContentValues[i].thirdValue) {
                        tempCode = codeContentValues[i].secondValueCode
                    } else {
                        tempCode = codeContentValues[i].secondValueCode
                        secondCode = codeContentValues[i].thirdValueCode
                    }
                }
                "Hotplacecdmulti" -> {
                    // When both values are allMarker, both slots stay empty and only the first
                    // code is sent.
                    if (allMarker == codeContentValues[i].secondValue && allMarker == codeContentValues[i].thirdValue) {
                        // whole area selected: codes stay empty
                    } else if (allMarker == codeContentValues[i].thirdValue) {
                        tempCode = codeContentValues[i].secondValueCode
                    } else {
                        tempCode = codeContentValues[i].thirdValueCode
                        secondCode = codeContentValues[i].thirdValue
                    }
                }
                "Sch_workareamulti" -> {
                    // This branch starts from display values rather than codes. For the
                    // regionMarker region, only the second slot is blanked, and only when both
                    // values are allMarker. For other regions, an allMarker second value blanks
                    // both slots, and an allMarker third value blanks the second slot.
                    tempCode = codeContentValues[i].secondValue
                    secondCode = codeContentValues[i].thirdValue

                    if (regionMarker == codeContentValues[i].firstValue) {
                        if (allMarker == codeContentValues[i].secondValue && allMarker == codeContentValues[i].thirdValue) {
                            secondCode = ""
                        }
                    } else {
                        if (allMarker == codeContentValues[i].secondValue) {
                            tempCode = ""
                            secondCode = ""
                        } else if (allMarker == secondCode) {
                            secondCode = ""
                        }
                    }

                    // A radius is added only when a second slot survived the rules above and the
                    // entry has a radius code, so a blanked sub-area never carries a radius.
                    if (secondCode.isNotEmpty() && codeContentValues[i].radiusCode.isNotEmpty()) {
                        radius = codeContentValues[i].radiusCode
                    }
                }
                "Unicdmulti" -> {
                    // An allMarker selection leaves both slots empty, so only the first code is
                    // sent for it.
                    if (codeContentValues[i].secondValue != allMarker) {
                        tempCode = codeContentValues[i].secondValueCode
                        secondCode = codeContentValues[i].secondValue
                    }
                }
            }

            // For a field name that no branch matches, the entry is written with both slots and
            // the radius empty.
            sb.append(codeContentValues[i].firstValueCode)
            sb.append("||").append(tempCode)
            sb.append("||").append(secondCode)
            sb.append("||")
            sb.append(radius)
            sb.append(",")
        }
        DataUtil.setPublicFieldValue(params, fieldName, sb.toString())
    }
}
