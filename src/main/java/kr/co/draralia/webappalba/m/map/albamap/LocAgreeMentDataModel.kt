/*
 * Gson holder of two location-agreement flags, both false when the JSON omits them.
 */
package kr.co.draralia.webappalba.m.map.albamap

import com.google.gson.annotations.SerializedName

class LocAgreeMentDataModel {
    @SerializedName("locAgreeVisible")
    var locAgreeVisible: Boolean = false

    @SerializedName("isAgree")
    var isAgree: Boolean = false
}
