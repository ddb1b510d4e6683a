/*
 * Holds a reverse-geolocation result: a list of documents, each an address name with x and y
 * values kept as strings.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
@StabilityInferred(parameters = 0)
class ResponseKakaoReverseGeoLocation : Response() {

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var documents: ArrayList<Document>

    @StabilityInferred(parameters = 0)
    class Document {
        lateinit var address_name:String
        lateinit var x: String
        lateinit var y: String
    }
}
