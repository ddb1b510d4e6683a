/*
 * Maps a reply with a result code and text, a link, a total count and a list of story entries.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

import java.util.ArrayList

@ResponseFields
class ResponseMyStory : Response() {
    var totalcount: Int = 0
    var resultcode: Int = 1
    var resulttext: String = ""
    var link: String = ""
    var result: List<MyStory> = ArrayList()

    /**
     * As an inner class, each MyStory keeps a reference to its ResponseMyStory.
     */
    inner class MyStory {
        var approvalcnt: Int = 0 // 좋아요 수
        var readcnt: Int = 0 // 읽은 수
        var bidx: String = "" // 스토리 번호
        var boardname: String = "" // 게시판 제목
        var title: String = "" // 게시글 제목
        var newicon: String = ""
        var regdt: String = "" // 게시글 작성일
    }

}
