/*
 * Holds an autocomplete reply whose ITEMS become SearchItem rows. Each row fills only the fields
 * for its kind of match, such as address, JK, subway or university codes, and leaves the rest at
 * empty defaults.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeAutoComplete : Response() {
    @SerializedName("RESULT")
    @JvmField
    var result = ""

    @SerializedName("COUNT")
    @JvmField
    var count = "0"

    @SerializedName("ITEMS")
    @JvmField
    var items = ArrayList<SearchItem>()

    class SearchItem {
        @SerializedName("STEP")
        var step = "0"

        @JvmField
        var keyword = ""

        // A value under any alternate key also lands here, so one field carries the match text for
        // every kind; if several appear, the last one parsed wins.
        @SerializedName(value = "searchResult", alternate = ["ADDRESS", "JOBKIND", "SUBWAY", "UNIVERSITY"])
        @JvmField
        var searchResult = ""

        @SerializedName("SIDOCD")
        @JvmField
        var sidoCode = ""

        @SerializedName("SIDONM")
        @JvmField
        var sidoName = ""

        @SerializedName("GUCD")
        @JvmField
        var guCode = ""

        @SerializedName("GUNM")
        @JvmField
        var guName = ""

        @SerializedName("DONGNM")
        @JvmField
        var dongName = ""

        @SerializedName("ISMIX")
        @JvmField
        var isMix = ""

        @JvmField
        var JK1CD = ""
        @JvmField
        var JK1NM = ""

        @JvmField
        var JK2CD = ""
        @JvmField
        var JK2NM = ""

        @SerializedName("REGIONCD")
        @JvmField
        var regionCode = ""

        @SerializedName("REGIONNM")
        @JvmField
        var regionName = ""

        @SerializedName("LINECD")
        @JvmField
        var lineCode = ""

        @SerializedName("LINENM")
        @JvmField
        var lineName = ""

        @SerializedName("STATIONCD")
        @JvmField
        var stationCode = ""

        @SerializedName("STATIONNM")
        @JvmField
        var stationName = ""

        @SerializedName("UNIVCD")
        @JvmField
        var uniCode = ""

        @SerializedName("UNIVNM")
        @JvmField
        var uniName = ""

        // Like keyword and the JK fields, this has no @SerializedName, so its own name is the JSON
        // key.
        @JvmField
        var codeType = ""

        @JvmField
        var dataType = "search"
    }
}
