/*
 * Models a photo response as three public string fields, all starting empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseUserInfoPhoto : Response() {
    @JvmField var result = ""
    @JvmField var profileurl = ""
    @JvmField var mainphotoyn = ""
}
