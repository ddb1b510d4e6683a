/*
 * Holds the reply to an interest-corp delete; resultcode defaults to 1, resulttext to empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseInterestCorpDel : Response() {
    var resultcode = 1
    var resulttext = ""
}
