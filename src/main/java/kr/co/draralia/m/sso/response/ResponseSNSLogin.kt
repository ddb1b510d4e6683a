package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
sns로그인
 */
@ResponseFields
data class ResponseSNSLogin(
    @SerializedName("resultcd")
    val resultcd: Int = -1,
    @SerializedName("resultmsg")
    var resultmsg: String = "",
    @SerializedName("userid")
    var userid: String = "",
    @SerializedName("gourl")
    var gourl: String = "",
    @SerializedName("tckt")
    var tckt: String = ""
) : Response()
