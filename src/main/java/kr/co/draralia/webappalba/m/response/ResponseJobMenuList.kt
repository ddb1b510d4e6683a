/*
 * Models a response with two menu lists, one for job menus and one for story menus, each falling
 * back to an empty list when its key is absent.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@ResponseFields
data class ResponseJobMenuList(@SerializedName("JOBMENULIST") val jobMenuList: List<MenuItem> = listOf(),
                               @SerializedName("STORYMENULIST") val storyMenuList: List<MenuItem> = listOf()

) : Response() {

    /**
     * Every constructor parameter has a default, so Kotlin adds a no-argument constructor and
     * missing keys leave empty strings rather than nulls, while the YN and type fields stay raw
     * strings. options is the only mutable, nullable field, and it is marked not to be serialized,
     * which takes effect only if the Gson instance honours Expose. searchLink reads the SEARCHURL
     * key.
     */
    data class MenuItem(
        @SerializedName("MENUNM") val MENUNM: String = "",
        @SerializedName("MENUCD") val MENUCD: String = "",
        @SerializedName("MENULINK") val MENULINK: String = "",
        @SerializedName("PRODUCTCD") val PRODUCTCD: String = "",
        @SerializedName("PRODUCTNM") val PRODUCTNM: String = "",
        @SerializedName("PRODUCTENGNM") val PRODUCTENGNM: String = "",
        @SerializedName("CATEGORYCD") val CATEGORYCD: String = "",
        @SerializedName("PRODUCTTYPE") val PRODUCTTYPE: String = "",
        @SerializedName("SEARCHNM") val SEARCHNM: String = "",
        @SerializedName("BUTTONTYPE1") val BUTTONTYPE1: String = "",
        @SerializedName("BUTTONTYPE2") val BUTTONTYPE2: String = "",
        @SerializedName("NATIVEYN") val NATIVEYN: String = "",
        @SerializedName("DEFAULTSEARCHNM") val DEFAULTSEARCHNM: String = "",
        @SerializedName("DEFAULTOPTIONCD") val DEFAULTOPTIONCD: String = "",
        @Expose(serialize = false) @SerializedName("OPTIONS") var options: List<String>? = null,
        @SerializedName("SEARCHURL") val searchLink: String = "") : Serializable

}
