package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseScrapAlbaList : Response() {
    var totalcount: Int = 0 // 스크랩 광고 개수
    var resultcode: Int = 1 // 결과코드
    var resulttext: String = "" // 오류내용
    var link: String = "" // 링크
    /**
     * Starts empty, so if the key is absent callers get an empty list rather than null.
     */
    var result: MutableList<ScrapAlba> = mutableListOf() // 스크랩 광고 리스트

    /**
     * Because this is an inner class, each ScrapAlba needs an enclosing ResponseScrapAlbaList
     * instance to be created.
     */
    inner class ScrapAlba {
        var adid: String = "" // 광고아이디
        var workcomnm: String = "" // 회사명
        var title: String = "" // 제목
        var workweek: String = "" // 근무요일코드(ex:13)^0^0...
        var worktime: String = "" // 근무시작시간(0900)|근무시작시간(0900)|근무시작시간(0900)...
        var econtract: String = ""// 인터넷계약
        var workaddr: String = "" // 근무지주소(수원시 권선구 권선동)
        var paycd: String = "" // 급여형태(24^22^1)급여형태^추가금^바 금액(M)
        var paymoney: String = "" // 급여("최소금액 - 최대금액")
        var pay: String = ""
        var regdate: String = "" // 등록일자 (04/04 금)
        var repute: String = "" // 기업평판
        var scraplink: String = "" // 스크랩 링크
        var baryn: String = "" // 의뢰사관심기업 여부
        var apply: String = "" // 지원하기 버튼 사용여부
        var recruitendyyyymmdd: String = "" // 모집종료일
    }
}
