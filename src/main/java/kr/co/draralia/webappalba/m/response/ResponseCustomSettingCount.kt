/*
 * Carries one integer, customsettingcount, which is 0 until the reply sets it.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseCustomSettingCount: Response() {
    var customsettingcount: Int = 0
}
