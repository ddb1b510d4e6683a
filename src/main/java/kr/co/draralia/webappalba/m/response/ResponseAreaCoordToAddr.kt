/*
 * Maps a coordinate-to-address reply, using Gson's SerializedName to bind its upper-case JSON keys
 * to properties. It gives a code and a name for three area levels, plus the coordinates.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
class ResponseAreaCoordToAddr : Response() {
    /**
     * Starts as false and keeps that value when the reply has no RESULT key.
     */
    @SerializedName("RESULT")
    var result: Boolean = false

    @SerializedName("STEP")
    var step: String = ""

    @SerializedName("SIDOCD")
    var sidoCode: String = ""

    @SerializedName("SIDONM")
    var sidoName: String = ""

    @SerializedName("GUCD")
    var guCode: String = ""

    @SerializedName("GUNM")
    var guName: String = ""

    @SerializedName("DONGCD")
    var dongCode: String = ""

    @SerializedName("DONGNM")
    var dongName: String = ""

    /**
     * Coordinates are kept as strings, not numbers, so callers have to parse them.
     */
    @SerializedName("LNG")
    var lng: String = ""

    @SerializedName("LAT")
    var lat: String = ""

    @SerializedName("ERRORMSG")
    var errorMessage: String = ""
}
