/*
 * Carries a boolean result flag and an error message for one response.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
@StabilityInferred(parameters = 0)
class ResponseLikeJob: Response() {

    var result: Boolean = false
        /**
         * Outside code can read the flag but not assign it.
         */
        private set

    val errorMsg: String = ""
}
