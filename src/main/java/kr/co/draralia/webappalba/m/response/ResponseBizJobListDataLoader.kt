/*
 * Maps a JSON response whose "braze" object holds an action name and a list of records under
 * properties.data. Gson fills the nested data classes top-down through their SerializedName keys,
 * and every field defaults to an empty string or an empty list.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseBizJobListDataLoader(
    @SerializedName("braze") val result: BrazeTracking = BrazeTracking()
): Response() {

/**
 * The class is exposed as result, not braze, and gets a no-argument constructor because every
 * parameter has a default.
 */
data class BrazeTracking(
        @SerializedName("action") val action: String = "",
        @SerializedName("properties") val properties: Properties = Properties()
    ){
/**
 * The data list is mutable, so any holder can change it in place.
 */
data class Properties(
        @SerializedName("data") val data: MutableList<Data> = mutableListOf(),
    ){
/**
 * Every value stays a String, date-like fields included, so callers parse them.
 */
data class Data(
        @SerializedName("ADID") val adid: String = "",
        @SerializedName("AREACD") val areacd: String = "",
        @SerializedName("AREANM") val areanm: String = "",
        @SerializedName("CHARGETYPE") val chargetype: String = "",
        @SerializedName("PRODUCTCD") val productcd: String = "",
        @SerializedName("JOBSTATUS") val jobstatus: String = "",
        @SerializedName("CONTENTTYPE") val contenttype: String = "",
        @SerializedName("INFLOW") val inflow: String = "",
        @SerializedName("REGDT") val regdt: String = "",
        @SerializedName("RECRUITSTARTYYYYMMDD") val recruitstartyyyymmdd: String = "",
        @SerializedName("RECRUITENDYYYYMMDD") val recruitendyyyymmdd: String = "",
        @SerializedName("PUBLISHENDDT") val publishenddt: String = "",
    )
}
}
}
