/*
 * Model for an autocomplete reply, filled by Gson: a result code, an error message, and two lists
 * (SEARCH and AI), each with a count and items. Every parameter has a default, so a key missing
 * from the JSON leaves that value at its default. Each item accepts either of two key sets for the
 * same field, such as SIDOCD or ARCD, so one class can read both item shapes.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@ResponseFields
data class ResponseHopeCodeAutoComplete (
        @SerializedName("RESULT") @JvmField var result: String = "",
        @SerializedName("ERRORMSG") @JvmField var errorMsg: String = "",
        @SerializedName("SEARCH") @JvmField var search: ListItem = ListItem(),
        @SerializedName("AI") @JvmField var ai: ListItem = ListItem()
) : Response()
{
    /**
     * COUNT is kept as the server's string and is not tied to the size of listItem.
     */
    data class ListItem(
            @SerializedName("COUNT") @JvmField var count: String = "0",
            @SerializedName("ITEMS") @JvmField var listItem: ArrayList<Item> = ArrayList()
    )

    /**
     * Gson fills each annotated field from its main key or its alternate. codeType and dataType
     * have no annotation, so they match keys named after the fields themselves. dataType stays
     * "search" unless the reply sets it.
     */
    data class Item(
            @SerializedName("STEP") @JvmField var step: String = "0",
            @SerializedName(value = "searchResult", alternate = ["ADDRESS", "JOBKIND" ]) @JvmField var searchResult: String = "",
            @SerializedName(value = "SIDOCD", alternate = ["ARCD"]) @JvmField var sidoCode: String = "",
            @SerializedName(value = "SIDONM", alternate = ["ARNM"]) @JvmField var sidoName: String = "",
            @SerializedName(value = "GUCD", alternate = ["LOCD"]) @JvmField var guCode: String = "",
            @SerializedName(value = "GUNM", alternate = ["LONM"]) @JvmField var guName: String = "",
            @SerializedName(value = "JK1CD", alternate = ["J1CD"]) @JvmField var JK1CD: String = "",
            @SerializedName(value = "JK1NM", alternate = ["J1NM"]) @JvmField var JK1NM: String = "",
            @SerializedName(value = "JK2CD", alternate = ["J2CD"]) @JvmField var JK2CD: String = "",
            @SerializedName(value = "JK2NM", alternate = ["J2NM"]) @JvmField var JK2NM: String = "",
            @JvmField var codeType: String = "",
            @JvmField var dataType: String = "search"
    )
}
