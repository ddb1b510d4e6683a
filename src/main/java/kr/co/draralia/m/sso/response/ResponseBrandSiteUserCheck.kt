package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * @func    브랜드사이트 회원정보 체크 응답
 */
@ResponseFields
data class ResponseBrandSiteUserCheck(
    @SerializedName(value = "RESULTCD")
        val RESULTCD:Int=1,     //결과코드
    @SerializedName(value = "RESULTMSG")
        val RESULTMSG:String="",     //결과메세지

    @SerializedName(value = "PROVIDERCD")
        val PROVIDERCD:String="",

    @SerializedName(value = "SITEDOMAIN")
        val SITEDOMAIN:String="",   //도메인
    @SerializedName(value = "BRANDSITENM")
        val BRANDSITENM:String="",   //사이트명
    @SerializedName(value = "STORENM")
        val STORENM:String="",   //매장명
    @SerializedName(value = "BRANDSITETYPE")
        val BRANDSITETYPE:String=""   //브랜드사이트 타입
): Response()
