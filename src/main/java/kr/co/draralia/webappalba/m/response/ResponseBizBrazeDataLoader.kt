/*
 * Maps a JSON response into nested data classes: a "braze" object holds a "coupon" array whose
 * entries each carry an action, a type and a nested coupon record, with each key bound by
 * SerializedName.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseBizBrazeDataLoader(
    @SerializedName("braze")
    val braze: Braze = Braze(),
) : Response() {

    /**
     * The JSON key is the singular "coupon", while the Kotlin property is the list coupons.
     */
    data class Braze(
        @SerializedName("coupon")
        val coupons: List<Coupon> = listOf(),
    ) {
        data class Coupon(
            @SerializedName("action")
            val action: String = "",
            @SerializedName("type")
            val type: String = "",
            @SerializedName("data")
            val data: Data = Data(),
        ) {
            /**
             * Every field has a default, so a key absent from the JSON reads as zero or an empty
             * string.
             */
            data class Data(
                @SerializedName("issueNo")
                val issueNo: Int = 0,
                @SerializedName("issueDt")
                val issueDt: String = "",
                @SerializedName("couponCd")
                val couponCd: Int = 0,
                @SerializedName("couponNm")
                val couponNm: String = "",
                @SerializedName("discount")
                val discount: String = "",
                @SerializedName("expireDt")
                val expireDt: String = "",
            )
        }
    }
}
