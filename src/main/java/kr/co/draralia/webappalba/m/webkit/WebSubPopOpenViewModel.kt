package kr.co.draralia.webappalba.m.webkit

import com.google.gson.annotations.SerializedName

class WebSubPopOpenViewModel {
    /**
     * Private, so nothing outside this class can read it.
     */
    @SerializedName("depth")
    private val depth = 0

    @SerializedName("url")
    val url = ""

    @SerializedName("title")
    val title = ""

    /**
     * A raw string here, not a nested object.
     */
    @SerializedName("params")
    val params = ""

    @SerializedName("onload")
    val onload = ""
}
