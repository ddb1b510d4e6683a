/*
 * Maps each field to an upper-case key and keeps the count as a string defaulting to "0". The
 * recommend block nests its own count beside a list of autocomplete items.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
data class ResponsePickerRecommend(
    @SerializedName("RESULT")
    @JvmField
    var result : String = "",
    @SerializedName("ERRORMSG")
    @JvmField
    var errorMsg : String = "",
    @SerializedName("COUNT")
    @JvmField
    var count: String = "0",
    @SerializedName("RECOMMEND")
    @JvmField
    var recommend : ListItem = ListItem()
) : Response() {

    /**
     * Both counts here and above are strings, so numeric use needs parsing first.
     */
    data class ListItem(
        @SerializedName("COUNT")
        @JvmField
        var count: String = "0",
        @SerializedName("ITEMS")
        @JvmField
        var listItem : ArrayList<ResponseHopeCodeAutoComplete.Item> = ArrayList()
    )

}
