/*
 * Keeps filter settings keyed by menu code. contentValuesMap holds the option list for each code,
 * and selectedMap holds the chosen option for each code. setContentsValues stores a list and then
 * has syncSelectedValue point the selection at the matching element of the new list, or drop it.
 * The typed properties wrap fixed codes such as "WEEK" or "AGE" around that pair of maps, and
 * clone copies the object shallowly.
 */
package kr.co.draralia.webappalba.m.picker

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.co.draralia.webappalba.m.utils.isSameValues

class DetailSetData : Serializable, Cloneable {

    var holiDayPay=false
    var safeContract=false
    var selWeekDayContain=false
    var albaStoryInto=false
    var isStoryBarChecked=false
    var isBarChecked=false
    var isUpdate=false
    /**
     * The alternate name lets Gson also read JSON that uses the key "mSelectedMap".
     */
    @SerializedName(value="selectedMap",alternate=["mSelectedMap"])
    private val selectedMap=HashMap<String,CodeContentValues>()


    //Map 에서 <Key : 메뉴코드 , ArrayList : CodeContentValues>
    @SerializedName(value="contentValuesMap", alternate = ["mContentValuesMap"])
    private val contentValuesMap=HashMap<String,ArrayList<CodeContentValues>>()


    var includeKeyword=""
    var excludeKeyword=""

    /**
     * Defaults to two empty strings.
     */
    var timeSelect= TimeSelectPair()

    var isAreaBindChecked=false

    class TimeSelectPair(
        var first:String="",
        var second:String=""
    ): Serializable {

        override fun toString(): String {
            return "TimeSelectPair(first=$first, second=$second)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if((other is TimeSelectPair).not())
                return false

            if(first!=other.first)
                return false

            if(second!=other.second)
                return false

            return true
        }

        /**
         * Combines the two strings as 31 * first.hashCode() + second.hashCode(), so pairs that are
         * equal under equals also hash equally.
         */
        override fun hashCode(): Int {
            var result=first.hashCode()
            result=31*result+second.hashCode()
            return result
        }
    }


    // 메뉴코드별 리스트를 저장하고, 저장된 선택값을 새 리스트의 항목으로 맞춘다.
    fun setContentsValues(menuCd: String, list: ArrayList<CodeContentValues>) {
        // The list must be stored first, because the sync step reads it back through
        // getContentsValues.
        contentValuesMap[menuCd]=list
        syncSelectedValue(menuCd)
    }

    // 선택값과 같은 항목이 리스트에 있으면 그 항목으로 바꾸고, 없으면 선택값을 지운다.
    private fun syncSelectedValue(menuCd: String) {

        val selectValue=getSelectedValue(menuCd)

        val contentValuesList=getContentsValues(menuCd)

        // If there is no selection or the new list is empty, control falls through to removal, so
        // setting an empty list clears that code's selection.
        if(selectValue!=null&&contentValuesList.isNotEmpty()) {
            // A selection whose firstValue and firstValueCode are both empty is always removed.
            if (selectValue.firstValue.isNotEmpty() || selectValue.firstValueCode.isNotEmpty()) {
                run {
                    // The first matching element wins; the return leaves syncSelectedValue itself,
                    // so removeSelectedValue below is skipped.
                    contentValuesList.forEach { contentsValues ->
                        if (selectValue.isSameValues(contentsValues)) {
                            // The stored selection becomes the list's own instance. For example,
                            // an equivalent ("Seoul", "01") entry in the new list replaces the old
                            // selected object.
                            setSelectedValue(menuCd, contentsValues)
                            return
                        }
                    }
                }
            }
        }

        // This is reached only when no element matched or the checks above failed.
        removeSelectedValue(menuCd)

    }

    // 메뉴코드별 리스트를 읽어오며, 없으면 빈 리스트를 돌려준다.
    fun getContentsValues(menuCd: String): ArrayList<CodeContentValues> =
        contentValuesMap[menuCd]?: arrayListOf()


    // 메뉴코드별 선택값을 저장하는 메서드
    fun setSelectedValue(menuCd: String, value: CodeContentValues) {
        // This does not check that the value is in the stored list.
        selectedMap[menuCd]=value
    }



    // 메뉴코드별 선택값을 읽어오는 메서드
    fun getSelectedValue(menuCd: String): CodeContentValues? =selectedMap[menuCd]


    /**
     * 항목별 선택값 삭제
     */
    fun removeSelectedValue(menuCd: String) {
        selectedMap.remove(menuCd)
    }


    /**
     * 항목별 리스트 삭제
     */
    fun removeContentsValues(menuCd: String) {
        // Any selection stored for the same code is kept.
        contentValuesMap.remove(menuCd)
    }

    /**
     * 업직종 - 선택값 동기화 없이 저장
     */
    var oneDepthJobkind:ArrayList<CodeContentValues>
        get()=getContentsValues("MAP_ONEDEPTHJOBKIND")
        set(oneDepthJobkindArrayList) {
            // This uses put directly and does not call syncSelectedValue, so an existing
            // "MAP_ONEDEPTHJOBKIND" selection is left untouched.
            contentValuesMap.apply {
                put("MAP_ONEDEPTHJOBKIND", oneDepthJobkindArrayList)
            }
        }


    /**
     * This setter and the ones below go through setContentsValues, so assigning workWeek re-syncs
     * the "WEEK" selection.
     */
    var workWeek:ArrayList<CodeContentValues>
        get()=getContentsValues("WEEK")
        set(workWeekArrayList) {
            setContentsValues("WEEK", workWeekArrayList)
        }

    var workTime:ArrayList<CodeContentValues>
        get()=getContentsValues("TIME")
        set(workTimeArrayList) {
            setContentsValues("TIME", workTimeArrayList)
        }

    /**
     * 근무요일 요일선택
     */
    var workWeekDays:ArrayList<CodeContentValues>
        get()=getContentsValues("WEEK_DAYS")
        set(workWeekDaysArrayList) {
            setContentsValues("WEEK_DAYS", workWeekDaysArrayList)
        }

    /**
     * 근무기간
     */
    var workTerm:ArrayList<CodeContentValues>
        get()=getContentsValues("WORKTERM")
        set(workTermArrayList) {
            setContentsValues("WORKTERM", workTermArrayList)
        }

    /**
     * 업직종
     */
    var jobList:ArrayList<CodeContentValues>
        get()=getContentsValues("JOBKIND")
        set(jobArrayList) {
            setContentsValues("JOBKIND", jobArrayList)
        }

    /**
     * 지역
     */
    var areaList:ArrayList<CodeContentValues>
        get()=getContentsValues("LOCAL")
        set(areaArrayList) {
            setContentsValues("LOCAL", areaArrayList)
        }

    /**
     *  공고유형
     */
    var recruitTypeTerm:ArrayList<CodeContentValues>
        get()=getContentsValues("RECRUIT")
        set(recruitTypeTermArrayList) {
            setContentsValues("RECRUIT", recruitTypeTermArrayList)
        }


    /**
     *  지하철
     */
    var subwayList:ArrayList<CodeContentValues>
        get()=getContentsValues("SUBWAY")
        set(subwayListArrayList) {
            setContentsValues("SUBWAY", subwayListArrayList)
        }


    /**
     *  대학교
     */
    var universityList:ArrayList<CodeContentValues>
        get()=getContentsValues("UNIV")
        set(universityArrayList) {
            setContentsValues("UNIV", universityArrayList)
        }

    /**
     * 성별
     */
    var gender:ArrayList<CodeContentValues>
        get()=getContentsValues("GENDER")
        set(genderArrayList) {
            setContentsValues("GENDER", genderArrayList)
        }

    /**
     * 연령
     */
    var age:ArrayList<CodeContentValues>
        get()=getContentsValues("AGE")
        set(ageArrayList) {
            setContentsValues("AGE", ageArrayList)
        }


    //항목 별 아이템 리스트 가져오기
    fun getData(type: String): ArrayList<CodeContentValues> =getContentsValues(type)




    /**
     * 항목 별 아이템 리스트 설정
     */
    fun setData(type:String, list:ArrayList<CodeContentValues>) =setContentsValues(type, list)

    /**
     * Object.clone copies the fields, so the copy shares the same HashMaps and TimeSelectPair, and
     * changing a selection through one object shows in the other.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone():Any=super.clone()
    /**
     * Returns the same shallow copy as clone.
     */
    @Throws(CloneNotSupportedException::class)
    public fun copy()=super.clone()
}
