package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
로그아웃
 */
@ResponseFields
data class ResponseLogout(
    @SerializedName("resultcd")
    val resultcd: Int = -1,

    ) : Response()
