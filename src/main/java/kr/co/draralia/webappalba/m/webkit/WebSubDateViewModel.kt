/*
 * Gson model whose nested params object holds the date settings. Missing JSON keys keep their
 * empty-string defaults.
 */
package kr.co.draralia.webappalba.m.webkit

import com.google.gson.annotations.SerializedName

class WebSubDateViewModel {
    @SerializedName("params")
    val params = WebDate()

    @SerializedName("onload")
    val onload = ""

    class WebDate {
        @SerializedName("bindid")
        val bindId = ""

        @SerializedName("mindate")
        val minDate = ""

        @SerializedName("maxdate")
        val maxDate = ""

        /**
         * This is the only var, so code can overwrite the selection after parsing.
         */
        @SerializedName("seldate")
        var selDate = ""
    }
}
