/*
 * Holds a nullable list of ICE servers, each with urls, username and credential strings.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.io.Serializable

@ResponseFields
class ResponseTurnServerData : Response() {
    var iceServers: ArrayList<IceServer>? = null
        /**
         * Only this class can assign iceServers; other code can only read it.
         */
        private set

    class IceServer : Serializable{
        val urls: String = ""
        val username: String = ""
        val credential: String = ""
    }
}
