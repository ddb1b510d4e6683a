/*
 * Gson model mapping the "firstJobKindList" JSON key to the first-level job-kind list. The getter
 * returns the live list, so a caller's changes alter this object.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.picker.CodeContentValues

//  직종 1뎁스 데이터
class OneDepthJobKindData {
   // 1뎁스 리스트
    @SerializedName("firstJobKindList") private var firstJobKindList: ArrayList<CodeContentValues> = ArrayList()

    fun getFirstJobKindList(): ArrayList<CodeContentValues> {
        return firstJobKindList
    }

    fun setFirstJobKindList(firstJobKindList: ArrayList<CodeContentValues>) {
        this.firstJobKindList = firstJobKindList
    }
}
