package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

// data class for response
@ResponseFields
data class ResponseLoginBrandSite(
        @SerializedName(value = "RESULTCD")
        val resultCode: Int = 0,
        @SerializedName(value = "RESULTMSG")
        val resultText: String = ""
) : Response()
