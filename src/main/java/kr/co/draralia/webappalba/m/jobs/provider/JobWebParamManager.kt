/*
 * Turns picker selections, given as lists of CodeContentValues, into string values written onto
 * named public fields of a parameter object, and SettingStoreParam turns such an object into a
 * query string. Subclasses call setParam for plain comma-joined codes or zoneSetParam for location
 * fields. zoneSetParam goes through buildZoneParam, which asks zoneParts for a per-field rule that
 * builds the second to fourth segments of each item. Both setters write by field name through
 * DataUtil.setPublicFieldValue, so the name passed has to match a declared field such as those in
 * SettingStoreParam.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.DataUtil
import java.lang.reflect.Field
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList

open class JobWebParamManager {


    interface JobWebParamListener {
        fun getParams(item: ResponseJobMenuList.MenuItem, menuCode: String): String
    }


    // 세팅값 저장 파람
    data class SettingStoreParam(

        @JvmField var Schnm: String = "",

        @JvmField var Sch_workareadongview: String = "",

        //지역 대분류
        @JvmField var Sch_workareamulti: String = "",
        @JvmField var sch_selected_workareamulti: String = "",

        @JvmField var Sch_jobkindnot: String = "",

        @JvmField var sch_jobkindmulti: String = "",

        @JvmField var Sch_listtype: String = "",
        @JvmField var Sch_hiretypecd: String = "",


        @JvmField var honeycd: String = "",

        @JvmField var sch_subwaymulti: String = "",//item code
        @JvmField var sch_selected_subwaymulti: String = "",//item code name

        @JvmField var Unicdmulti: String = "",
        @JvmField var sch_selected_unicdmulti: String = "",


        @JvmField var Localsubsidocd: String = "",

        @JvmField var paystart: String = "",
        @JvmField var payend: String = "",

        @JvmField var Hotplacesidocd: String = "",
        @JvmField var Hotplacecdmulti: String = "",
        @JvmField var sch_selected_hotplacecdmulti: String = "",

        @JvmField var Optioncd: String = "",
        @JvmField var paycd: String = "",
        @JvmField var Bar_exclusion: String = "",
        @JvmField var Sch_workperiodcd: String = "",
        @JvmField var Sch_workweekcd: String = "",
        @JvmField var Sch_worktime : String = "",
        @JvmField var sch_weekdays : String = "",
        @JvmField var sch_holidayyn: String = "",
        @JvmField var sch_safecontract: String = "",
        @JvmField var isweekdays_filter : String = "",
        @JvmField var workstartyyyymmdd: String = "",
        @JvmField var workperiodstartyyyymmdd: String = "",
        @JvmField var workperiodendyyyymmdd: String = "",


        @JvmField var shorttimecd: String = "",
        @JvmField var brandcd: String = "",
        @JvmField var callcd: String = "",
        @JvmField var seniorcd: String = "",
        @JvmField var seniorjkcd: String = "",
        @JvmField var seniortodayyn: String = "",
        @JvmField var seniorrefresh: String = "",
        @JvmField var seasoncd: String = "",
        @JvmField var schText_Include : String = "",
        @JvmField var schText_Exclude : String = "",
        @JvmField var Sch_gendercd : String = "",
        @JvmField var Sch_agelimitmin : String = "",
        @JvmField var Sch_agelimitmax : String = "",
        @JvmField var sch_ageunrelated : String = "",
        @JvmField var workstarthhmi : String = "",
        @JvmField var workendhhmi : String = "",
        @JvmField var productcd : String = "",
        @JvmField var productnm : String = "",
        @JvmField var productengnm : String = "",
        @JvmField var categorycd : String = "",
        @JvmField var producttype : String = "",
        @JvmField var schnm_list : String = "",
        @JvmField var menunm : String = "",
        @JvmField var menucd : String = ""


    ) {
        // 값이 있는 필드만 "?name=value&name=value" 형태로 이어 붙임
        override fun toString(): String {
            val sb = StringBuilder("?")
            val fields: List<Field> = ClassUtil.getFields(this::class.java)
            for (field in fields) {
                try {
                    val n = field.name
                    // The cast throws for any field that is not a String, and the catch below then
                    // drops that field silently, as it does for any other failure while reading a
                    // value.
                    val v = DataUtil.getPublicFieldValue(this, n) as String
                    if (v.isNotEmpty()) {
                        // Field names containing "$" are skipped so only the declared fields reach
                        // the query. No "&" goes before the first pair while the builder still
                        // holds only "?", e.g. "?Schnm=abc&paycd=1".
                        if (!n.contains("$")) sb.append(if (sb.length == 1) "" else "&")
                                .append(n).append("=").append(v)
                    }
                } catch (ignore: Exception) {
                }
            }
            return sb.toString()
        }
    }


    /**
     * Joins one code per item with commas and stores the result in fieldName on params. For
     * sch_jobkindmulti each item's secondValueCode is used, otherwise firstValueCode. A null list
     * leaves the field as it was, while an empty list writes an empty string. Items with codes A
     * and B give "A,B".
     */
    protected fun setParam(params: Any, fieldName: String, codeContentValues: ArrayList<CodeContentValues>?) {
        if (codeContentValues != null) {
            val sb = StringBuilder()
            for (value in codeContentValues) {
                sb.append(if (sb.isNotEmpty()) if (sb.startsWith(",")) "" else "," else "")
                sb.append(if (fieldName == "sch_jobkindmulti") value.secondValueCode else value.firstValueCode)
            }
            DataUtil.setPublicFieldValue(params, fieldName, sb.toString())
        }
    }


    // 항목마다 "코드||값||값||반경" 형태, 항목 사이는 콤마로 구분
    private fun buildZoneParam(
        fieldName: String,
        codeContentValues: ArrayList<CodeContentValues>?
    ): String {
        // A null list yields an empty string. Each item always contributes four segments even when
        // some are blank, so an item with code C and parts ("X", "", "") gives "C||X||||".
        if (codeContentValues != null) {
            val sb = StringBuilder()
            for (idx in codeContentValues.indices) {
                val v = codeContentValues[idx]
                val (second, three, four) = zoneParts(fieldName, v)
                sb.append(v.firstValueCode)
                    .append("||").append(second)
                    .append("||").append(three)
                    .append("||").append(four)
                // The comma goes only between items, so two items give "A||...,B||..." with no
                // trailing comma.
                if (idx < codeContentValues.size - 1) sb.append(",")
            }
            return sb.toString()
        }
        return ""
    }

    /**
     * Picks the segment rule by field name, with the code-list and selected-name variants of each
     * field sharing one rule. Any other name gets three blanks, so its items still come out as
     * "code||||||".
     */
    private fun zoneParts(fieldName: String, v: CodeContentValues): Triple<String, String, String> =
        when (fieldName) {
            "Unicdmulti", "sch_selected_unicdmulti" -> universityParts(v)

            "sch_selected_hotplacecdmulti", "Hotplacecdmulti" -> hotplaceParts(v)

            "sch_selected_subwaymulti", "sch_subwaymulti" -> subwayParts(v)

            "sch_selected_workareamulti", "Sch_workareamulti" -> workareaParts(v)

            else -> Triple("", "", "")
        }

    /**
     * The "세종" case is checked first and keeps secondValue even when it is "전체"; it clears
     * thirdValue only when both levels are "전체". For every other item, a "전체" second value clears
     * all three parts and a "전체" third value keeps only the second. In both paths radiusCode is
     * sent only next to a non-empty third part: second "A", third "B" and radius "3" give
     * ("A","B","3"), while third "전체" gives ("A","","").
     */
    private fun workareaParts(v: CodeContentValues): Triple<String, String, String> = when {

        v.firstValue == "세종" -> {
            val second = v.secondValue
            val three =
                if (second == "전체" && v.thirdValue == "전체") {
                    ""
                } else v.thirdValue
            val four =
                if (three.isNotEmpty() && v.radiusCode.isNotEmpty())
                    v.radiusCode else ""

            Triple(second, three, four)
        }

        v.secondValue == "전체" -> Triple("", "", "")

        v.thirdValue == "전체" -> Triple(v.secondValue, "", "")

        else -> {
            val three = v.thirdValue
            val four = if (three.isNotEmpty() && v.radiusCode.isNotEmpty())
                v.radiusCode else ""

            Triple(v.secondValue, three, four)
        }
    }

    /**
     * A "전체" selection blanks all parts; otherwise the second segment carries the code and the
     * third segment the display value of the second level.
     */
    private fun universityParts(v: CodeContentValues): Triple<String, String, String> = when (v.secondValue) {

        "전체" -> Triple("", "", "")

        else -> Triple(v.secondValueCode, v.secondValue, "")
    }

    /**
     * Order matters here. When both levels are "전체" nothing is sent. Otherwise a specific third
     * level wins with its code and name, even if the second level is "전체". Only a "전체" third level
     * under a specific second level falls back to the second-level code alone.
     */
    private fun hotplaceParts(v: CodeContentValues): Triple<String, String, String> = when {

        v.secondValue == "전체"
                && v.thirdValue == "전체" -> Triple("", "", "")

        v.thirdValue != "전체" -> Triple(v.thirdValueCode, v.thirdValue, "")

        else -> Triple(v.secondValueCode, "", "")
    }

    /**
     * The second-level code is always sent, and the third-level code is added unless the third
     * value is "전체". Unlike the other rules, this one never blanks every part.
     */
    private fun subwayParts(v: CodeContentValues): Triple<String, String, String> = when {

        v.thirdValue == "전체" -> Triple(v.secondValueCode, "", "")

        else -> Triple(v.secondValueCode, v.thirdValueCode, "")
    }

    /**
     * Unlike setParam, this always overwrites the field, because the list parameter is non-null
     * and an empty list writes an empty string.
     */
    protected fun zoneSetParam(params: Any, fieldName: String, codeContentValues: ArrayList<CodeContentValues>) {
        val res = buildZoneParam(fieldName, codeContentValues)
        DataUtil.setPublicFieldValue(params, fieldName, res)
    }
}
