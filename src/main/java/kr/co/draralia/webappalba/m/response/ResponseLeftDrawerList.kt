/*
 * Describes the JSON body of the left drawer menu response as nested Kotlin data classes for Gson,
 * with each JSON key bound through @SerializedName. The root splits into DEFAULT, five row lists
 * keyed by member kind, and LEFTDRAWER, holding first- and second-level menu lists. TwoDepthData
 * is the shared row type for all five DEFAULT lists and for DEPTH2.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseLeftDrawerList(
    @SerializedName("DEFAULT") val defaultList: DefaultData = DefaultData(),
    @SerializedName("LEFTDRAWER") val leftDrawer: MenuData = MenuData()
) : Response() {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor; when Gson uses it,
     * keys missing from the JSON leave empty lists rather than null.
     */
    data class DefaultData(
        @SerializedName("COMPANY") val companyMember: List<TwoDepthData> = arrayListOf(),
        @SerializedName("PERSON") val privateMember: List<TwoDepthData> = arrayListOf(),
        @SerializedName("NOMEMBER") val noMember: List<TwoDepthData> = arrayListOf(),
        @SerializedName("BRAND") val brandMember: List<TwoDepthData> = arrayListOf(),
        @SerializedName("RESET") val resetMember: List<TwoDepthData> = arrayListOf()
    )

    data class MenuData(
        @SerializedName("DEPTH1") val oneDepth: List<OneDepthData> = arrayListOf(),
        @SerializedName("DEPTH2") val twoDepth: List<TwoDepthData> = arrayListOf()
    )

    data class OneDepthData(
        @SerializedName("MENUNM") val menuNm: String = "",
        @SerializedName("ICONIMGON") val icon: String = "",
        @SerializedName("USETYPE") val useType: String = ""
    )

    data class TwoDepthData(
        @SerializedName("MENUPARENT") val menuParent: String = "",
        @SerializedName("MENULABELNM") val menuLabelNm: String = "",
        @SerializedName("MENUDEPTH") val menuDepth: Int = 0,
        @SerializedName("MENUNM") val menuNm: String = "",
        @SerializedName("MENUCD") val menuCd: String = "",
        @SerializedName("MENULINK") val menuLink: String = "",
        @SerializedName("ACTION") val action: String = "",
        @SerializedName("NEWYN") val newYN: String = "",
        @SerializedName("USETYPE") val useType: String = "",
        @SerializedName("CODE") val code: String = "",
        @SerializedName("ICON") val icon: String = "",
        @SerializedName("USEYN") val useYN: String = "Y",
        @Expose val badgeCount: Int = 0
    )
}
