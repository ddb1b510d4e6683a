/*
 * Holds a chat message list response: a nullable Data wrapper carries an optional list of Message
 * entries, next to a result string and an isState flag that starts at -1. Each Message pairs
 * fields filled from the payload with transient display flags and margins that the screen sets
 * after parsing.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
@StabilityInferred(parameters = 8)
class ResponseMessageList : Response() {
    /**
     * Stays null when the payload has no data object, so callers must null-check it before
     * reaching messages.
     */
    val data : Data? = null
    var result : String = ""
    @Expose
    var isState = -1

    @StabilityInferred(parameters = 8)
    class Data {
        /**
         * The list is also nullable, so an empty result can arrive as null rather than as an empty
         * list.
         */
        val messages : ArrayList<Message>? = null
    }

    @StabilityInferred(parameters = 8)
    open class Message {
        var idx : Int = 0
        var roomIdx : Int = 0
        var noReadCount : Int = 0
        var type : String = ""
        var userNo : String = ""
        var userType : String = ""
        var message : String = ""
        var sendDt : String = ""
        var sendTime : String = ""
        // View state only, not serialized
        @Transient
        var isReSendVisible : Boolean = false
        @Transient
        var smallSendIconVisible : Boolean = false
        @Transient
        var profileImgVisible : Boolean = false
        @Transient
        var bottomMargin : Float = 0.0F
        @Transient
        var otherMessageTopMargin : Float = 0.0F


    }
}
