/*
 * Reply holder with string fields for a validation type, texts, original and discounted prices, a
 * confirm URL and a coupon code, plus a map and dates; it implements Serializable.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import java.io.Serializable
import java.util.HashMap

@ResponseFields
class ResponseFreeUserNudgeValidation : Response(), Serializable {
    var validType: String = ""
    var comnm: String = ""
    var description: String = ""
    var orgPrice: String = ""
    var dcPrice: String = ""
    var confirmUrl: String = ""
    var couponCd: String = ""

    /**
     * Unlike the other fields, this map starts null, so check it before reading.
     */
    @Expose
    var allianceCompany: HashMap<String, String>? = null

    @Expose
    var endYyyyMmDd: String = ""

    @Expose
    var recruitDaily: String = ""
}
