/*
 * Holds a short reply with a result code, its text and a store code, the integers defaulting to
 * zero.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
@StabilityInferred(parameters = 0)
class ResponseManagerStoreRegOrModify: Response() {
    /**
     * Public JvmFields, so callers read and assign them directly.
     */
    @JvmField var resultcode: Int = 0
    @JvmField var resulttext: String? = null
    @JvmField var storecd:Int = 0
}
