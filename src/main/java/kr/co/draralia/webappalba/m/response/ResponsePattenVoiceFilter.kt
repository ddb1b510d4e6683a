/*
 * Holds a boolean result and a list of filter strings read from the JSON key Filter, while result
 * maps by its own name.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Both parameters have defaults, so an absent Filter key leaves list as an empty list.
 */
@ResponseFields
@StabilityInferred(parameters = 8)
data class ResponsePattenVoiceFilter(
    var result : Boolean = false,
    @SerializedName("Filter") var list : MutableList<String> = mutableListOf()
) : Response()
