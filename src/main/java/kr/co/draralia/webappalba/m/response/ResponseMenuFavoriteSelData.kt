/*
 * Response model for reading menu favorites: result defaults to SUCCESS and code to empty, both
 * exposed as plain JVM fields.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseMenuFavoriteSelData(

        @JvmField
        var result:String = "SUCCESS",
        @JvmField
        var code:String = ""
) : Response()
