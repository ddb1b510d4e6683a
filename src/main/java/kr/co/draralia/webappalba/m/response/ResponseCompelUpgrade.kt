/*
 * Holds flag and msg; as a data class, its equality and toString use only these two.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseCompelUpgrade(
    var flag: String = "",
    var msg: String = ""
) : Response()
