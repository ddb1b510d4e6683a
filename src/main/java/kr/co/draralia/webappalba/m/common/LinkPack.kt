/*
 * Gson model of a link: url, action and title are each read from their lowercase key or an
 * uppercase alternate.
 */
package kr.co.draralia.webappalba.m.common

import com.google.gson.annotations.SerializedName

data class LinkPack(
    @SerializedName(value = "url", alternate = ["MENULINK"])
    val url: String = "",
    @SerializedName(value = "action", alternate = ["ACTION"])
    val action: String = "",
    @SerializedName(value = "title", alternate = ["MENUNM"])
    var title: String = ""
)
