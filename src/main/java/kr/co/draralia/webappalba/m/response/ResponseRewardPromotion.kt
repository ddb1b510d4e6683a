/*
 * Reads one "plus_reward_yn" string from the reply; if that key is absent, the default "Y" stays.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseRewardPromotion(
    @SerializedName("plus_reward_yn")
    val plusReward: String = "Y",
) : Response()
