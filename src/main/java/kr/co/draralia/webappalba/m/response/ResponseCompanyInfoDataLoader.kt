/*
 * Models the JSON body of a summary response as Kotlin data classes that Gson fills using the
 * @SerializedName keys. The top-level class carries applicant, scrap and job counts, plus two
 * nested lists: MatchHR resume entries and JobItem postings. Because it extends Response, it can
 * be passed wherever that type is expected.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson uses it, any key missing from the JSON keeps its default: "0" for counts and an empty list
 * for lists. Counts stay strings, so callers must convert them before doing arithmetic.
 */
@ResponseFields
data class ResponseCompanyInfoDataLoader(
    @SerializedName("result")
    val result: String = "",
    @SerializedName("applicantreadcnt")
    val applicantReadCnt: String = "0",//활동 지원자
    @SerializedName("applicantcnt")
    val applicantCnt: String = "0",//신규 지원자
    @SerializedName("applicantallcnt")
    val applicantAllCnt: String = "0",//전체 지원자
    @SerializedName("scrapcnt")
    val scrapCnt: String = "0",//인재 스크랩
    @SerializedName("customresumelistcount")
    val customResumeListCount: String = "0",
    @SerializedName("customresumelist")
    val customResumeList: List<MatchHR> = emptyList(),
    @SerializedName("joballcount")
    val jobAllCount: String = "0",
    @SerializedName("ingjoblistcount")
    val ingJobListCount: String = "0",
    @SerializedName("ingjoblist")
    val ingJobList: List<JobItem> = emptyList(),
    @SerializedName("readresumecount")
    val readResumeCount: String = "0"
) : Response() {

    /**
     * One entry of customresumelist. All fields are strings that default to empty, and only gender
     * can be reassigned after parsing.
     */
    data class MatchHR(
        @SerializedName("adid")
        val adid: String = "",
        @SerializedName("link")
        val link: String = "",
        @SerializedName("photo")
        val photo: String = "",
        @SerializedName("usernm")
        val userNm: String = "",
        @SerializedName("gender")
        var gender: String = "",
        @SerializedName("age")
        val age: String = "",
        @SerializedName("career")
        val career: String = ""
    )

    /**
     * One entry of ingjoblist. Every field is a var, so instances can be edited in place after
     * parsing, and pay amounts arrive as text rather than numbers.
     */
    data class JobItem(
        @SerializedName("adid")
        var adid: String = "",
        @SerializedName("link")
        var link: String = "",
        @SerializedName("workcomnm")
        var workComNm: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("workweekcd")
        var workWeekCd: String = "",
        @SerializedName("worktime")
        var workTime: String = "",
        @SerializedName("econtract")
        var econtract: String = "",
        @SerializedName("workaddr")
        var workAddr: String = "",
        @SerializedName("paycode")
        var payCode: String = "",
        @SerializedName("pay")
        var pay: String = "",
        @SerializedName("paymoney")
        var payMoney: String = "",
        @SerializedName("repute")
        var repute: String = "",
        @SerializedName("regdate")
        var regDate: String = ""
    )
}
