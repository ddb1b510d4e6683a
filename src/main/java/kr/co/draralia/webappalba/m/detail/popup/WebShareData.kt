/*
 * Holds share request fields that Gson maps from JSON keys of the same names, each declared with
 * an empty-string default.
 */
package kr.co.draralia.webappalba.m.detail.popup

import com.google.gson.annotations.SerializedName

data class WebShareData(
    @SerializedName("snstype") val snstype: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("hashtag") val hashtag: String = "",
    @SerializedName("urltype") val urltype: String = "",
    @SerializedName("image") val image: String = ""
)
