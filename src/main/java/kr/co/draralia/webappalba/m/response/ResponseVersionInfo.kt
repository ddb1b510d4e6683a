/*
 * Carries a configuration reply whose JSON keys map onto Kotlin properties through SerializedName,
 * so key spelling, including case as in RightDrawer_v13 versus leftdrawer_v13, must match exactly.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Every field is text, including flags and the splash time; most default to empty, nativeJobDetail
 * and nativeBizHome to ALL, and chatBotJobUse to N, the only read-only property.
 */
@ResponseFields
class ResponseVersionInfo(
    @SerializedName("flag")
    var updateFlag: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("RightDrawer_v13")
    var rightDrawer_ver: String = "",
    @SerializedName("leftdrawer_v13")
    var leftdrawer_ver: String = "",
    @SerializedName("NativeJobDetail")
    var nativeJobDetail: String = "ALL",
    @SerializedName("LastJobMenuList_v4")
    var lastJobMenuList_ver: String = "",
    @SerializedName("useTracking")
    var useTracking: String = "",
    @SerializedName("SplashTime")
    var SplashTime: String = "",
    @SerializedName("NativeSearchBar")
    var nativeSearchBar: String = "",
    @SerializedName("NativeLogin")
    var nativeLogin: String = "",
    @SerializedName("MbizLogin")
    var MbizLogin: String = "",
    @SerializedName("albaRoad")
    var albaRoad: String = "",
    @SerializedName("NativeBizHome")
    var nativeBizHome: String = "ALL",
    @SerializedName("ChatBotJobUseYN")
    val chatBotJobUse: String = "N"
) : Response()
