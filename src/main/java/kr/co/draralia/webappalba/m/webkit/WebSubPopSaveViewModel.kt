package kr.co.draralia.webappalba.m.webkit

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Gson a no-argument constructor.
 */
data class WebSubPopSaveViewModel(
    @SerializedName("params")
    val params: String = "",

    @SerializedName("onload")
    val onload: String = ""
)
