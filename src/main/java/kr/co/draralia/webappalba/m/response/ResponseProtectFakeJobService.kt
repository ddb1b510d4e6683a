/*
 * Response model for a server reply carrying a result code and text, a flag string defaulting to
 * "N", a tel string, a message and a list of TelInfo entries that add() builds one at a time.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseProtectFakeJobService : Response() {

    @JvmField
    var resultcode : Int = 1
    @JvmField
    var resulttext : String = "SUCCESS"

    @JvmField
    var cheatyn : String = "N"

    @JvmField
    var tel : String = ""
    @JvmField
    var message : String = ""

    @JvmField
    var list : ArrayList<TelInfo> = arrayListOf()

    /**
     * Wraps the code and count in a new TelInfo and appends it, so two calls with the same code
     * leave two entries instead of merging counts.
     */
    fun add(code : String, count : Int) {
        val obj : TelInfo = TelInfo()
        obj.codename = code
        obj.cnt = count
        list.add(obj)
    }


    class TelInfo {
        @JvmField
        var cnt : Int = 0
        @JvmField
        var codename : String = ""
    }

}
