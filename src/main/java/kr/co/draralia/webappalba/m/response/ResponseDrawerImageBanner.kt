/*
 * Models a drawer banner response in which three JSON arrays, keyed EVENT_ANDROID, PERSON_HOME_TOP
 * and BIZ_HOME_TOP, are each read into the same EventItem shape, with an empty list when data is
 * absent.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class.
 */
@ResponseFields
data class ResponseDrawerImageBanner(

    @SerializedName("EVENT_ANDROID")
    var eventItems: List<EventItem> = listOf(),

    @SerializedName("PERSON_HOME_TOP")
    var homeTopItems: List<EventItem> = listOf(),

    @SerializedName("BIZ_HOME_TOP")
    var bizHomeTop: List<EventItem> = listOf()

) : Response() {
    /**
     * With no SerializedName here, each property name is used as its JSON key, and every field
     * defaults to an empty string.
     */
    data class EventItem(
        var IMGURL: String = "",
        var URL    : String = "",
        var SDT    : String = "",
        var EDT    : String = "",
        var APP    : String = "",
        var APPTITLE: String = "",
        var IMGALT : String = "",
        var BGCOLOR: String = "",
        var ADID   : String = "",
        var DISPLAYTYPE: String = "",
        @Expose
        var PRODUCTCD: String = "",
        @Expose
        var LOGTYPE: String = ""
    )

}
