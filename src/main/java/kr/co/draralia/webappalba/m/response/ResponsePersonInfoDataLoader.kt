package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Counts arrive as strings that default to "0", so callers must parse them. Only contractmgrcount
 * and level are Int. Every parameter has a default, so a no-argument constructor exists, and keys
 * missing from the response keep these defaults.
 */
@ResponseFields
data class ResponsePersonInfoDataLoader(
        @SerializedName("result") var result: String = "",//실행결과
        @SerializedName("scrapcount") var scrapcount: String = "0",//스크랩 카운트
        @SerializedName("resumecount") var resumecount: String = "0", //일반이력서 개수
        @SerializedName("nowpoint") var nowpoint: String = "0",//보유포인트(HR작성 포인트)
        @SerializedName("adsee_mileage") var adsee_mileage: String = "0",    //광고보기 마일리지
        @SerializedName("educenter_link") var educenter_link: String = "",    //에듀센터 링크
        @SerializedName("applycount") var applycount: String = "0",    //지원내역수
        @SerializedName("resumereadcount") var resumereadcount: String = "0", //이력서열람수
        @SerializedName("todaycount") var todaycount: String = "0", //방금본 공고수
        @SerializedName("interestcorpcount") var interestcorpcount: String = "0", //관심기업수
        @SerializedName("likecount") var likecount: String = "0", //나를 찾는기업수
        @SerializedName("contractmgrcount") var contractmgrcount: Int = 0, //계약관리
        @SerializedName("resumeopenenddt") var resumeopenenddt: String = "", // 이력서 열람 종료일자 yyyymmdd형식
        @SerializedName("entervivroomyn") var entervivroomyn: String = "", // Y/N
        @SerializedName("resume_basisyn") var resume_basisyn: String = "", // 기본이력서 등록여부 (Y/N)
        @SerializedName("resume_title") var resume_title: String = "", // 기본이력서 제목

        @SerializedName("level") var level: Int = 1,
        @SerializedName("layerurl") val layerUrl: String = "" // 푸시 등록유도 Layer
) : Response()
