/*
 * Holds a decoded job detail response as a mutable, Serializable model. Properties without
 * @SerializedName are matched to JSON keys by their own names, and the annotated ones are renamed,
 * such as the stats_*, AttachFileUrl, arrVisa and BizProfile blocks. Each property starts at a
 * default: an empty string, an empty list, 0, -1, "N" or null. Every class here has a no-argument
 * constructor, so when Gson builds the object, keys missing from the payload leave those defaults
 * in place. A few read-only helpers work out display values on every call, and the nested classes
 * model the repeated sub-objects.
 */
package kr.co.draralia.webappalba.m.response

import android.webkit.URLUtil
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.UIUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@ResponseFields
class ResponseJobDetailInfo: Response(), Serializable {
    var result          = ""
    var reason          = ""
    var adid            = ""
    var comnm           = ""
    var ceonm           = ""
    var comnmorg        = ""
    @JvmField
    var title           = ""
    var endday          = ""
    /**
     * Starts as an empty list rather than null, so callers can iterate it even when the payload
     * has no job key.
     */
    var job:ArrayList<JobModelJobKindData> = ArrayList()
    var addr            = ""
    var univ            = ""
    var recruitstr      = ""
    var employment      = ""
    var career          = ""
    var paycd           = ""
    var paynm           = ""
    var paytemp         = ""
    var pay             = ""
    var welfare         = ""
    var workterm        = ""
    var workperiodterm  = ""
    var workweekstr     = ""
    var daytime         = ""
    var sex             = ""
    var age             = ""
    var education       = ""
    var preferred       = ""
    var etc             = ""
    var applycd         = ""
    var appliedcd       = ""
    var manager         = ""
    var cuseridenc      = ""
    var email           = ""
    var tel             = ""
    var htel            = ""
    var telyn           = ""
    var lon             = ""
    var lat             = ""
    var fax             = ""
    var deadline        = ""
    var providercd      = ""
    var recruitstartyyyymmdd = ""
    var mobileorder     = ""
    var comAddr         = ""
    var recruitendyyyymmdd = ""
    var homeapplyurl    = ""
    var scrap           = ""
    var logo            = ""
    var minpay          = ""
    var badcom          = ""
    var probationyn     = ""
    var logoPhoto       = ""
    var hotplace        = ""
    var unEmploymentyn  = ""
    var healthSafetyyn  = ""
    var nationalPensionyn = ""
    var Health_Insurance = ""
    var adLinkData      = ""

    var caculatorUrl    = ""
    var workgugun       = ""
    var areacd          = ""
    var jobMatchViewyn  = ""
    var jobMatchper     = ""
    var orderstate      = ""
    var jobApplyViewyn  = ""
    var careerApplyViewyn = ""
    var eduApplyViewyn  = ""
    var baryn           = ""
    var comlogoPhoto    = ""
    var recomyn         = ""
    var minpayyear      = ""
    var periodconsultyn = ""
    var distributionyn  = ""
    var overpaydealyn   = ""
    var summaryorg      = ""
    /**
     * Unlike the other numeric defaults here, which are 0, this one stays at -1 when the key is
     * absent.
     */
    var stafforg        = -1
    var comfax          = ""
    var homepageorg     = ""
    var timeconsultyn   = ""
    var workrotationyn  = ""
    var workrotation_text = ""
    var workbreaktimeyn = ""
    var workbreaktime_text = ""
    var weekconsultyn   = ""
    var weekconsult_text = ""
    var strApplyBtn     = ""
    var freelimitcount  = ""
    var customSettingCount = 0 //커스텀 정보 입력 갯수
    var comlon          = ""
    var comlat          = ""
    var paytext         = ""
    var workmapimage    = ""
    var commapimage     = ""
    var smsfreenumber   = ""
    var smsfreeplaceholder = ""
    var salespermit     = ""
    var l_message       = ""
    var l_messagetype   = ""
    var l_messagelink   = ""
    var safecallnumber  = ""
    var safecallyn      = ""
    var InterestCorpyn  = ""

    @Expose
    @JvmField
    var listmenucd      = ""


    /**
     * This getter has no backing field, so Gson neither fills nor writes it. It runs comnm through
     * UIUtil.stripHtml again on every read, so later changes to comnm show up at once.
     */
    val comName: String
        get() = UIUtil.stripHtml(comnm)

    var memo: String = ""


    @Expose
    var jobUrl          = ""


    /**
     * Same pattern as comName, applied to comnmorg. It is recomputed on every access.
     */
    val comNmOrg: String
        get() =  UIUtil.stripHtml(comnmorg)

    /**
     * Callers that want display text use this function, and the raw title field keeps the
     * unstripped server value.
     */
    fun getTitle() : String{
        return UIUtil.stripHtml(title)
    }

    /**
     * Nullable with no default list, unlike the stats lists below. Callers must handle null when
     * AttachFileUrl is missing.
     */
    @SerializedName("AttachFileUrl")
    var attachFiles:List<AttachFile>? = null

    /**
     * Each stats list holds objects whose counters start at 0, so an entry with missing keys reads
     * as zeros rather than failing.
     */
    @SerializedName("stats_gender")
    var statsGender: ArrayList<StaticsGender> = ArrayList()

    @SerializedName("stats_age")
    var statsAge: ArrayList<StaticsAge> = ArrayList()

    @SerializedName("stats_career")
    var statsCareer: ArrayList<StaticsCareer> = ArrayList()

    @SerializedName("stats_education")
    var statsEducation: ArrayList<StaticsAcademic> = ArrayList()

    @JvmField
    var freeRegStat = ""

    @JvmField
    var resumeregistyn = ""

    var customjkcd = ""

    var customareacd = ""

    var customjknm = ""

    var customareanm = ""

    var rotation = ""
    /**
     * Each element wraps one rotationtime string from the payload's rotationtime array.
     */
    var rotationtime: ArrayList<WorkLotationTimes> = ArrayList()

    var paytime = "" //급여지급 시점
    var badinfo = ""
    var badcomplain = ""

    var arrsubway : ArrayList<SubWayInfo> = ArrayList()

    var comsafetyinfo : ArrayList<CompanySafeInfo> = ArrayList()
    //LIKE
    var like : String = "N"
    /**
     * Pair is Serializable in Kotlin, so this field does not break Java serialization of the outer
     * object. Both values start at 0.
     */
    @Expose
    var times  = Pair<Int,Int>(0,0)

    @Expose
    @JvmField
    var freeRegAutoPopUp ="" //무료자동팝업노출기간

    var tagnm : ArrayList<String> = ArrayList()
    var arrhotplace : ArrayList<String> = ArrayList()

    //외국인 관련 필드 시작
    var foreigneryn = ""
    // strIssue
    @SerializedName("strIssue")
    var visaIssue = ""
    // arrVisa
    @SerializedName("arrVisa")
    var visaInfos: ArrayList<String> = arrayListOf()
    // arrForeignerLanguage
    @SerializedName("arrForeignerLanguage")
    var foreignerLanguageAbility: ArrayList<ForeignerLanguageAbility> = arrayListOf()

    class ForeignerLanguageAbility : Serializable {
        // langnm
        @SerializedName("langnm")
        var name: String  = ""
        @SerializedName("langlevelnm")
        // langlevelnm
        var level : String = ""
        @SerializedName("langlevelnm1")
        // langlevelnm1
        var description : String = ""
    }

    // BizProfile
    @SerializedName("BizProfile")
    var bizProfile : BizProfile = BizProfile()

    var findjobApplyUrl = ""

    /**
     * fileUrl, fileName, type and icon are renamed from the FileOrUrl, FileOrUrlName, Type and
     * AttachIcon keys. errorMessage has no annotation, so it matches a key of the same name.
     */
    class AttachFile : Serializable {
        @SerializedName("FileOrUrl")
        var fileUrl = ""

        @SerializedName("FileOrUrlName")
        var fileName = ""

        @SerializedName("Type")
        var type:String = ""

        @SerializedName("AttachIcon")
        var icon: String = ""

        var errorMessage: String = ""
    }

    class JobModelJobKindData : Serializable {
        var jkname:String = ""
    }

    class WorkLotationTimes : Serializable {
        var rotationtime:String = ""
    }


    /**
     * These are val properties initialised to 0, so Kotlin code cannot reassign them after
     * construction.
     */
    class StaticsGender : Serializable {
        @SerializedName("statsGender_girl")
        val femaleRatio = 0

        @SerializedName("statsGender_boy")
        val maleRatio = 0
    }

    /**
     * Each counter maps to one statsAge_NN key and stays 0 when that key is absent.
     */
    class StaticsAge : Serializable {
        @SerializedName("statsAge_50")
        var fiftyAge = 0

        @SerializedName("statsAge_40")
        var fortyAge = 0

        @SerializedName("statsAge_30")
        var thirtyAge = 0

        @SerializedName("statsAge_20")
        var twentyAge = 0

        @SerializedName("statsAge_10")
        var teenAge = 0
    }

    class StaticsCareer : Serializable {
        @SerializedName("statsCareer_1")
        var firstCareer: Int = 0 //6개월 미만
        @SerializedName("statsCareer_2")
        var secondCareer: Int = 0 // 6개월~1년 미만
        @SerializedName("statsCareer_3")
        var thirdCareer: Int = 0 // 1년~2년 미만
        @SerializedName("statsCareer_4")
        var fourthCareer: Int = 0 // 2년 이상
        @SerializedName("statsCareer_5")
        var fifthCareer: Int = 0 // 신입
        @SerializedName("statsCareer_6")
        var sixthCareer: Int = 0
    }

    class StaticsAcademic : Serializable {
        @SerializedName("statsEducation_1")
        var elementaryClass: Int = 0 // 국졸
        @SerializedName("statsEducation_2")
        var middleClass: Int = 0 // 중졸
        @SerializedName("statsEducation_3")
        var highClass: Int = 0 // 고졸
        @SerializedName("statsEducation_4")
        var univSecondClass: Int = 0 // 전문대졸
        @SerializedName("statsEducation_5")
        var univClass: Int = 0 // 대졸
        @SerializedName("statsEducation_6")
        var graduateClass: Int = 0 // 대학원이상
    }

    class SubWayInfo : Serializable {
        var linecolor = ""
        var linename = ""
        var stationnm = ""
        var exitinfo = ""
    }

    class CompanySafeInfo : Serializable {
        var title = ""
        var icon = ""
    }

    // BizProfile
    data class BizProfile(
        var status: String = "",
        @SerializedName("Link")
        var link: BizProfileLink = BizProfileLink()
    ) : Serializable {
        /**
         * Read from the Link key of BizProfile. Its three properties come from the upper-case
         * MENULINK, ACTION and MENUNM keys and default to empty strings.
         */
        data class BizProfileLink(
            @SerializedName("MENULINK")
            var link: String = "",
            @SerializedName("ACTION")
            var action: String = "",
            @SerializedName("MENUNM")
            var menunm: String = ""
        ) : Serializable
    }

    val homePageUrl
        get() = if(!URLUtil.isValidUrl(homeapplyurl)) {
            "http://$homeapplyurl"
        } else homeapplyurl

    /**
     * Only the first comma-separated code is compared. "0702,0101" gives "0702" and returns true,
     * while "0101,0702" returns false. A value with no comma is compared whole, so "0702" alone
     * also returns true.
     */
    fun isWork24(): Boolean {
        return applycd.substringBefore(',') == "0702"
    }

    class Alliances : Serializable {
        var identity = ""
        var name = ""
        var agree = ""
    }

    /**
     * Stays null when the payload has no alliances key, so callers must null-check it.
     */
    var alliances: List<Alliances>? = null

    /**
     * Renames the action, data, ceaction and cedata keys. cedata is decoded into the nested
     * JobInfo object rather than kept as a string.
     */
    data class BrazeTracking(
        @SerializedName("action")
        var attrAction: String = "",
        @SerializedName("data")
        var attrData: String = "",
        @SerializedName("ceaction")
        var eventAction: String = "",
        @SerializedName("cedata")
        var eventData: JobInfo = JobInfo()
    ) : Serializable {
        /**
         * All ten fields are strings that default to empty, so a partial cedata object still
         * decodes without nulls in these properties.
         */
        data class JobInfo(
            var date: String = "",
            var adid: String = "",
            var areacd: String = "",
            var addr: String = "",
            var jobcode: String = "",
            var workperiodcd: String = "",
            var paycdnm: String = "",
            var pay: String = "",
            var regularjob: String = "",
            var publishenddt: String = ""
        ) : Serializable
    }

    var braze: BrazeTracking? = null

    @Expose
    var responseFreeUserNudgeValidation: ResponseFreeUserNudgeValidation? = null
}
