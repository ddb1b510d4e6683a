/*
 * Data holder for a reply carrying one integer result, preset to -1.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseEventFirstLog(
    var result: Int = -1,
) : Response()
