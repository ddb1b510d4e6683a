/*
 * Holds lists of CD/NM code pairs for job conditions, each bound to an upper-case JSON key. Three
 * getters expose work period, work week and work time as first, second and third content; gender,
 * lastschool, agelimit and pay are not returned by them.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.picker.ContentPicker

@ResponseFields
class ResponseJobInterCode : Response(), ContentPicker<ResponseJobInterCode.Inter> {
    @SerializedName("GENDER")
    var gender: List<Inter> = mutableListOf()

    @SerializedName("WORKWEEK")
    var workweek : List<Inter> = mutableListOf()

    @SerializedName("LASTSCHOOL")
    var lastschool : List<Inter> = mutableListOf()

    /**
     * agelimit is the only nullable list here, so readers must handle null.
     */
    @SerializedName("AGELIMIT")
    var agelimit : List<Inter>? = mutableListOf()

    @SerializedName("WORKPERIOD")
    @JvmField
    var workperiod = ArrayList<Inter>()

    @SerializedName("PAY")
    var pay : List<Inter> = mutableListOf()

    @SerializedName("WORKTIME")
    var worktime : List<Inter> = mutableListOf()

    /**
     * Goes through firstContentSource, so both return the same workperiod list object.
     */
    fun getFirstContent(): List<Inter> {
        return firstContentSource()
    }

    fun getSecondContent(): List<Inter> {
        return workweek
    }

    fun getThirdContent(): List<Inter> {
        return worktime
    }

    fun firstContentSource(): ArrayList<Inter> {
        return workperiod
    }

    inner class Inter {
        @JvmField
        @SerializedName("CD")
        var cd = ""

        @JvmField
        @SerializedName("NM")
        var nm = ""
    }
}
