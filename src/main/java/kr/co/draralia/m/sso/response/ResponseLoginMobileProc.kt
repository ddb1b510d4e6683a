package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 *  로그인
 */
@ResponseFields
data class ResponseLoginMobileProc(
    @SerializedName("resultcd")
    val resultcd: Int = -1,
    @SerializedName("resultmsg")
    val resultmsg: String = "",
    @SerializedName("gourl")
    val gourl: String = "",
    @SerializedName("userid")
    val userid: String = "",
    @SerializedName("usertype")
    val usertype: String = "",
    @SerializedName("sticket")
    val sticket: String = "",
    @SerializedName("tckt")
    val signature: String = ""
) : Response()
