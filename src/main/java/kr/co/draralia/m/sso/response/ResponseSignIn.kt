package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * 로그인 결과
 */
@ResponseFields
data class ResponseSignIn(
    /**
     * 결과코드
     */
    @SerializedName("resultcd")
    var resultcd: Int = -1,
    /**
     * 결과메시지
     */
    @SerializedName("resultmsg")
    var resultmsg: String = "",
    /**
     * 리다이렉션 URL
     */
    @SerializedName(value = "gourl")
    var gourl: String = "",
    /**
     * 사용자id
     */
    @SerializedName("userid")
    var userid: String = "",

    /**
     * 사용자타입
     */
    @SerializedName("usertype")
    var usertype: String = "",

    /**
     * 계정서비스번호
     */
    @SerializedName("sticket")
    var sticket: String = "",

    /**
     * 토큰 서명키
     */
    @SerializedName("tckt")
    var signature: String = "",
) : Response()
