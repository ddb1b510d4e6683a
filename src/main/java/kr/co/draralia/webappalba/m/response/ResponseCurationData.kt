/*
 * Holds a list of similar-job entries and their count, read from result_cnt. Two SimilarJobKind
 * types let one list mix job rows with a more button. A job row reports isData true and isMore
 * false, and the more button reports the reverse.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields()
data class ResponseCurationData(
    @SerializedName("result_cnt")
    var resultCnt: Long = 0,

    var result: ArrayList<SimilarJobItemData> = arrayListOf()
) : Response() {

    class SimilarJobItemData: SimilarJobKind {
        override var isMore: Boolean = false
            private set
        val adid: String = ""
        val addr: String = ""
        val workcomnm: String = ""
        val title: String = ""
        val worktime: String = ""
        val paycd: String = ""
        val paycdnm: String = ""
        val pay: String = ""
        val userid: String = ""
        val mobileorder: String = ""
        /**
         * The only job string that can be reassigned after loading, so the scrap state can change
         * in place.
         */
        var scrap: String = ""
        val workweek: String = ""

        @SerializedName("display_scrap_yn")
        val scrapVisible: String = "Y"
        class ForeignerLanguageAbility {
            var name: String = ""
            var level: String = ""
        }
        val tagnm: ArrayList<String> = arrayListOf()

        override val isData: Boolean = true

    }

    /**
     * Because it is inner, it can only be built from a ResponseCurationData instance, for example
     * response.SimilarJobMoreBtn().
     */
    inner class SimilarJobMoreBtn: SimilarJobKind {
        override var isData: Boolean = false
            private set
        override val isMore: Boolean = true
    }

}
