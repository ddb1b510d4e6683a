package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseAlbaReview(
    var totalcount : Int = 0, //전체 리뷰 등록수
    var intTotalAvg : String = "",
    var reviewopen : String = "", // 리뷰 공개상태
    var cpidx : Int = 0, // 회원 고유번호

    @SerializedName(value = "icnt")
    var interviewCnt : Int = 0,         // 면접후기 건수

    @SerializedName(value = "iavg")
    var interviewAvg : Double = 0.0,    // 면접 평균점수

    @SerializedName(value = "othercnt")
    var workCnt : Int = 0,              // 근무/채용 후기건수

    @SerializedName(value = "otheravg")
    var workAvg : Double = 0.0,       // 근무/채용 평균점수

    var positiveTags : ArrayList<TagInfo> = arrayListOf(),     // 긍정 후기 태그
    var negativeTags : ArrayList<TagInfo> = arrayListOf(),     // 부정 후기 태그

    var picks : MutableList<ReviewPickComment> = arrayListOf(),         // 해당 구인 리뷰 pick
    var recommends : ArrayList<Recommend> = arrayListOf()      // 추천후기 아이템
) : Response() {

    data class Recommend(
        var name : String = "",
        var count : Int = 0
    )

    data class TagInfo(
        var name : String = "",                         // 태그명
        var count : Int = 0                             // 태그 카운트
    )

    /**
     * The score is an integer star rating, and regdate is kept as the raw string sent.
     */
    data class ReviewPickComment(
        var reviewtype : String = "",                  // 후기 유형
        var authbadgeyn: String = "",                   // 인증 배지
        var score: Int = 0,                             // 평점(별 점수)
        var comment : String = "",                     // 후기코멘트
        var career : String = "",                      // 후기 등록자 경력
        var regdate : String = ""                      // 등록일
    )

}
