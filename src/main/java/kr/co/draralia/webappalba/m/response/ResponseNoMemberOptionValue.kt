/*
 * Carries a result string, a scrap count, a pid and a like count, plus menu entries read from the
 * menu_infos JSON key.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * scrapcount is kept as text that defaults to "0", while likecount is an Int, so the scrap count
 * needs parsing before any arithmetic.
 */
@ResponseFields
@StabilityInferred(parameters = 8)
data class ResponseNoMemberOptionValue
    (var result: String = "",
     var scrapcount: String = "0",
     var pid: String = "",
     var likecount: Int = 0,
     @SerializedName("menu_infos")val menuInfos: MutableList<MenuInfo> = mutableListOf()
) : Response()
