/*
 * Holds the response for a job list load: three counts and a nullable list of JobListData rows
 * whose fields default to empty or zero-like strings. Each row marks itself as an item rather than
 * a section for MapListItemBaseData consumers, can carry nested rows and a listener for
 * overlapping jobs, and exposes getters that strip HTML from its text and format its distance for
 * display.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.UIUtil
import java.text.DecimalFormat
import kotlin.jvm.JvmField
import kr.co.draralia.webappalba.m.map.JobListTrackingData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapOverLapListener

@ResponseFields
class ResponseMarkJobListDataLoader : Response() {

    /**
     * The three counts start at 0 and keep that value when the response does not set them.
     */
    var result_cnt = 0
    var result_today_cnt = 0
    var cell_cnt = 0


    /**
     * isItem and isSection are fixed getters, so every JobListData reports itself as a row, never
     * as a section.
     */
    class JobListData : MapListItemBaseData {
        override val isItem: Boolean get() = true
        override val isSection: Boolean get() = false

        var adid: String = ""

        var addr: String = ""

        @JvmField
        var title: String = ""

        @JvmField
        var workcomnm: String = ""

        var paycd: String = ""
        /**
         * pay, distance and repcnt default to "0"; getDistance parses distance with toFloat, which
         * throws NumberFormatException unless the field holds a number string.
         */
        var pay: String = "0"
        var regdate: String = ""
        var terms: String = ""
        var subway: String = ""
        var age: String = ""

        @JvmField
        var distance: String = "0"
        var distance_name: String = ""

        var duration: String = ""
        var repcnt: String = "0"
        var repavg: String = "0.0"
        var elec: String = ""
        var laty: String = ""
        var lngx: String = ""
        var strWorkTime: String = ""

        var worktime: String = ""
        var workweek: String = ""

        var scrap: String = "N"
        var myjob: String = "N"
        var roadview: String = ""

        var type: String = ""
        var productoption: ArrayList<String>? = null

        @JvmField
        var title_workcomnm: String = ""

        var rep_fstjkcode: String = ""
        var rep_fstjkname: String = ""
        var rep_jkname: String = ""

        var dupjobcount: Int = 0
        //겹침공고 리스트 아이템 visible 컨트롤 변수
        var overlapJobListVisible: Boolean = false
        //겹친공고 -더 많은 공고보기 버튼 visible 컨트롤
        var overlapMoreBtnVisible: Boolean = false

        /**
         * mItems stays null until a caller assigns the nested rows.
         */
        var mItems: ArrayList<MapListItemBaseData>? = null

        var overLapListener : MapOverLapListener? = null


        // Distance in meters, shown as "약 Nm" or "약 N.Nkm" from 1000 m on
        fun getDistance(): String {
            // "850.6" gives "#" formatting "851m" and "약 851m"; "1234" becomes 1.234 km and "#.#"
            // gives "약 1.2km"; zero or negative values return "약 0m".
            var meters = distance.toFloat()

            var formatString = "0m"

            if(meters > 0) {
                val formatter = DecimalFormat("#")
                formatString = formatter.format(meters.toDouble()) + "m"
                if (meters >= 1000) {
                    val kmFormatter = DecimalFormat("#.#")
                    meters /= 1000
                    formatString = kmFormatter.format(meters.toDouble()) + "km"
                }
            }

            return "약 " + formatString
        }


        fun getTitle() : String {
            return UIUtil.stripHtml(title)
        }

        val titleWorkcommn : String
            get() {
                return UIUtil.stripHtml(title_workcomnm)
            }

        val workcommn : String
            get() {
                return UIUtil.stripHtml(workcomnm)
            }

        /**
         * Each row gets its own JobListTrackingData instance.
         */
        var childListTracking : JobListTrackingData = JobListTrackingData()
    }

    /**
     * result stays null until filled, so readers must check for null before iterating.
     */
    var result : ArrayList<JobListData>? = null

}
