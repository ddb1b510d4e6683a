/*
 * Models a response with a count, a result code that starts at 1, a result text, a link and a list
 * of nested TodayAlba records, whose sixteen string fields all start empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseTodayView : Response() {
    var totalcount = 0
    @JvmField var resultcode = 1
    @JvmField var resulttext = ""
    @JvmField var link = ""
    /**
     * Starts as an empty list, so reading it before it is filled gives zero entries instead of
     * null.
     */
    @JvmField var result: List<TodayAlba> = arrayListOf()

    class TodayAlba {
        @JvmField var adid = ""
        @JvmField var workcomnm = ""
        @JvmField var title = ""
        @JvmField var workweek = ""
        @JvmField var worktime = ""
        @JvmField var econtract = ""
        @JvmField var workaddr = ""
        @JvmField var paycd = ""
        @JvmField var paymoney = ""
        @JvmField var pay = ""
        @JvmField var regdate = ""
        @JvmField var repute = ""
        @JvmField var scrapyn = ""
        @JvmField var scraplink = ""
        @JvmField var baryn = ""
        @JvmField var apply = ""
    }
}
