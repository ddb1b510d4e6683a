/*
 * Holds a store record as mutable fields: a result code and text, a store code, name and address,
 * a QR validity term, and further nullable strings.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
@StabilityInferred(parameters = 0)
class ResponseManagerStoreInfoData : Response() {

    /**
     * JvmField exposes each property as a plain Java field without getter or setter.
     */
    @JvmField var resultcode: Int = 0
    @JvmField var resulttext: String? = null
    @JvmField var storecd:Int = 0
    @JvmField var storenm: String? = null
    @JvmField var storeaddr: String? = null
    @JvmField var storelaty: String? = null
    @JvmField var storelngx: String? = null
    /**
     * Ints default to zero, so a missing value reads as 0 rather than null.
     */
    @JvmField var qrvalidterm: Int = 0

    @JvmField var cuserid: String? = null
    @JvmField var delyn: String? = null
    @JvmField var regdt: String? = null
    @JvmField var upddt: String? = null
    @JvmField var recordtype: String? = null
    @JvmField var crewstoreyn: String? = null
    @JvmField var alarmyn: String? = null
}
