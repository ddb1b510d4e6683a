/*
 * Holds a response with two tab menu lists, a regular one and a senior one, mapped from uppercase
 * JSON keys; both start as empty lists when not supplied.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseTabMenuList(
    @SerializedName("TABMENULIST")
    var tabList: ArrayList<TabItem> = arrayListOf(),

    @SerializedName("SENIORTABMENULIST")
    var seniorTabMenuList: ArrayList<TabItem> = arrayListOf()
) : Response() {

    /**
     * Each tab entry carries a menu name, code, link, sub-menu name and action, each read from the
     * JSON key of the same uppercase name.
     */
    data class TabItem(
        @SerializedName("MENUNM") val MENUNM : String,
        @SerializedName("MENUCD") val MENUCD : String,
        @SerializedName("MENULINK") val MENULINK : String,
        @SerializedName("SUBMENUNM") val SUBMENUNM : String,
        @SerializedName("ACTION") val ACTION : String
    )
}
