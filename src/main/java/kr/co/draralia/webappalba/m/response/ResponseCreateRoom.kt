/*
 * Holds the reply to a create-room request as a result string and message, an optional nested Data
 * block with the room number and Y/N flags, and an integer state.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields()
class ResponseCreateRoom : Response() {

    var result: String = ""

    var resultMessage: String = ""

    data class Data(
        val roomIdx: Int = 0,          // 방 번호
        val isExpiredRoomYn: String = ""/*만료됬나?*/,
        val isOutYn: String = ""/* 사장이 내쫓았나? */,
        val isOutOtherYn: String = ""/* 다다른 유저가 내쫒았나? */,
        val message: String = "" /* 지금 방을 안만든
                                                         다는 메세지*/,
        val cUserNo: String = ""/*구인자유저번호*/
    )

    /**
     * Starts null, so callers must null-check it before reading roomIdx or the flags.
     */
    var data: Data? = null

    /**
     * Stays -1 until the reply sets it.
     */
    @Expose
    var isState: Int = -1

}
