/*
 * Maps a place autocomplete reply. predictions stays null when it is absent; each entry has a
 * description, a place id, a distance, types, and a main and secondary text. @SerializedName ties
 * the snake_case JSON keys, such as place_id, to the camelCase properties.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * 장소 자동완성 결과 (HttpHandlers.AutoCompleteDataLoader)
 */
@ResponseFields
class ResponseGoogleQueryAuto : Response() {
    var predictions: List<AutoComplInfo>? = null

    class AutoComplInfo {
        var description: String = ""
        @SerializedName("structured_formatting")
        var autoCompleteFormat: AutoCompleteFormat? = null
        @SerializedName("place_id")
        var placeId: String = ""
        @SerializedName("distance_meters")
        var distance: Float = 0F
        var types: Array<String>? = null
    }

    class AutoCompleteFormat {
        @SerializedName("main_text")
        var text: String = ""
        @SerializedName("secondary_text")
        var subText: String = ""
    }
}
