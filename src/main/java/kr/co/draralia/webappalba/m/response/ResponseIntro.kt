/*
 * Holds four lists, T1 to T4, of SplashInfo entries, each made of strings that all default to
 * empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseIntro : Response() {

    var T1: List<SplashInfo> = mutableListOf()
    var T2: List<SplashInfo> = mutableListOf()
    var T3: List<SplashInfo> = mutableListOf()
    var T4: List<SplashInfo> = mutableListOf()

    class SplashInfo {
        // IDX and TARGET are internal, while the properties below are public JVM fields through
        // @JvmField.
        internal var IDX: String = ""
        internal var TARGET: String = ""
        @JvmField
        var STARTDT: String = ""
        @JvmField
        var ENDDT: String = ""
        @JvmField
        var UPDDT: String = ""
        @JvmField
        var BGCODE: String = ""
        @JvmField
        var AOSURL: String = ""
    }
}
