/*
 * Response model for adding a menu favorite, whose result string defaults to SUCCESS.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseMenuFavoriteInsData(

        @JvmField
        var result:String = "SUCCESS"
) : Response()
