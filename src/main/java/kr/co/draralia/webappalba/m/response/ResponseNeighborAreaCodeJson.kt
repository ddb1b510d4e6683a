/*
 * Maps the nearby-area-code JSON onto Kotlin properties, binding each uppercase key to its
 * property through SerializedName and turning ITEMS into a list of Item name and sort pairs.
 * JvmField exposes every property as a plain public field with no getter or setter. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and
 * Gson can use it so that keys missing from the payload keep these defaults instead of being left
 * null. Because this is a data class, equality and copy compare and duplicate all eleven
 * properties, including the whole list.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * 주변 지역 코드
 * __Data__
 * <pre>
     {
         "RESULT":true,"COUNT":13,"STEP":1,
         "GROUPSIDOCD":"50","GROUPSIDONM":"제주특별자치도","GROUPGUNM":"","GROUPDONGNM":"",
         "AREATYPE":"I","AREATYPETITLE":"내가 선택한 지역","AREATYPEDESC":"",
         "ITEMS":[
             {"NM":"제주시 구좌읍","SORT":1},{"NM":"제주시 애월읍","SORT":2},{"NM":"제주시 중문동","SORT":3},{"NM":"제주시 일도이동","SORT":4},
                    {"NM":"제주시 노형동","SORT":5},{"NM":"제주시 내덕동","SORT":6},{"NM":"제주시 추자면","SORT":7},{"NM":"제주시 연동","SORT":8},
                    {"NM":"제주시 삼도1동","SORT":9},{"NM":"제주시 일도일동","SORT":10},{"NM":"제주시 삼양동","SORT":11},{"NM":"제주시 건입동","SORT":12},
                    {"NM":"서귀포시 선양동","SORT":13}
         ]
     }
 * </pre>
 */
@ResponseFields
@StabilityInferred(parameters = 8)
data class ResponseNeighborAreaCodeJson(
    @JvmField @SerializedName(value = "RESULT") var result : Boolean = false,
    @JvmField @SerializedName(value = "COUNT") var count : Int = 0,
    @JvmField @SerializedName(value = "STEP") var step : Int = 0,
    @JvmField @SerializedName(value = "GROUPSIDOCD") var sidoCode : String = "",
    @JvmField @SerializedName(value = "GROUPSIDONM") var sidoName : String = "",
    @JvmField @SerializedName(value = "GROUPGUNM") var guName : String = "",
    @JvmField @SerializedName(value = "GROUPDONGNM") var dongName : String = "",
    @JvmField @SerializedName(value = "AREATYPE") var areaType : String = "",
    @JvmField @SerializedName(value = "AREATYPETITLE") var areaTypeTitle : String = "",
    @JvmField @SerializedName(value = "AREATYPEDESC") var areaTypeDesc : String = "",
    @JvmField @SerializedName(value = "ITEMS") var list : MutableList<Item> = mutableListOf()
) : Response() {
    /**
     * One area entry whose sort value carries the server's order, such as 1 through 13 in the
     * sample above; nothing in this class reorders the list by sort, so entries keep the order
     * they arrived in.
     */
    @StabilityInferred(parameters = 8)
    data class Item(
        @JvmField @SerializedName(value = "NM") var name : String = "",
        @JvmField @SerializedName(value = "SORT") var sort : Int = 0
    )
}
