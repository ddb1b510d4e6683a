/*
 * Gson maps a server reply listing regions. Each Item pairs a sido code and name with a gu code
 * and name, a dong name and a sort value.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field has a default, so a key missing from the JSON leaves false, 0, an empty list or an
 * empty string rather than null.
 */
@ResponseFields
data class ResponseMixDongConvertJson(
    @JvmField
    @SerializedName("RESULT")
    var result: Boolean = false,
    @JvmField
    @SerializedName("COUNT")
    var count: Int = 0,
    @JvmField
    @SerializedName("ITEMS")
    var items: ArrayList<Item> = arrayListOf(),
    @JvmField
    @SerializedName("ERRORDESC")
    var errorDesc: String = ""
) : Response() {
    data class Item(
        @JvmField
        @SerializedName("SIDOCD")
        var sidoCode: String = "",
        @JvmField
        @SerializedName("SIDONM")
        var sidoName: String = "",
        @JvmField
        @SerializedName("GUCD")
        var guCode: String = "",
        @JvmField
        @SerializedName("GUNM")
        var guName: String = "",
        @JvmField
        @SerializedName("DONGNM")
        var dongName: String = "",
        @JvmField
        @SerializedName("SORT")
        var sort: Int = 0
    )
}
