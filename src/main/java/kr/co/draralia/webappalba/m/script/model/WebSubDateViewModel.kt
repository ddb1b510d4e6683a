/*
 * Holds a date request. Params nests the bindid, mindate, maxdate and seldate strings, and onload
 * sits beside it.
 */
package kr.co.draralia.webappalba.m.script.model

class WebSubDateViewModel {

    @JvmField var params: WebDate = WebDate()

    @JvmField var onload: String = ""

    class WebDate {
        @JvmField var bindid: String = ""
        @JvmField var mindate: String = ""
        @JvmField var maxdate: String = ""
        @JvmField var seldate: String = ""
    }
}
