/*
 * Turns one push payload bundle into a system notification. It picks the activity to open from the
 * receiver class name and drops common pushes meant for the other user type. It requires non-empty
 * TITLE, body and STYPE, trims the body, and hands title, body and image URL to NotificationSet
 * along with a PendingIntent. For common pushes it also raises the stored new-push count before
 * anything is shown.
 */
package kr.co.draralia.webappalba.m.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.getBundleString
import kr.co.draralia.webappalba.m.utils.getBundleStringOrDefault

/**
 * FCM 메시지 핸들러
 */
class FBMessageHandler
{
    companion object
    {
    }

    // clsName is compared upper-cased, so "PushApplyChatReceiver_foreground" selects
    // ChatBridgeActivity, while any other non-common name keeps PushReceiver as the target.
    fun showNotification(context: Context, data: Bundle, clsName: String)
    {
        var clsStr = clsName
        var cls : Class<*> = PushReceiver::class.java
        if(clsStr.uppercase() == "PUSHCOMMONRECEIVER") {

            // 기업/알바 구분이 일치하지않는 경우는 PUSH 메시지 무시
            val signStatus = Sign.signedInfo.userType
            val pType = data.getBundleString("STYPE")
            // This returns before counting or showing. STYPE ALBAMGR is dropped for user type P,
            // and ALBAMANAGER for type C. && binds before ||, so the two pairs are checked
            // separately.
            if(pType == "ALBAMGR" && signStatus == "P" || pType == "ALBAMANAGER" && signStatus == "C") {
                DLog.d("TEST", "pType = $pType, signType = $signStatus")
                return
            }

            // Get an instance of AlbaSharedPref object
            val sharedPref = AlbaSharedPref.obtain(context)
            // The count is raised even if the key check below later returns without showing
            // anything.
            sharedPref.incrementNewPushCount()

        } else { // 지원자와 채팅 컨트롤러로 이동시켜야 되니까 다른 타입을 줌.
            DLog.d("TEST", "clsName : $clsStr")
            when(clsStr.uppercase()) {
                "PUSHAPPLYCHATRECEIVER_FOREGROUND" -> {
                    EventBus.send("kr.co.draralia.webappalba.m.CHAT_MESSAGE_UNREAD_COUNT")
                    cls = ChatBridgeActivity::class.java
                }
            }
            DLog.d("TEST" ,"cls : $cls")
        }

        // 유효한 URL이 아니면 빈 문자열
        val imgUrl : String = data.getBundleStringOrDefault("img", "").takeIf { URLUtil.isValidUrl(it) } ?: ""

        // NotificationSet에 넣어줄 타이틀, 바디
        val setStrings = mutableListOf<String>()
        // TITLE, body, STYPE의 값이 모두 값이 있어야 함.
        listOf("TITLE", "body", "STYPE").forEach { key ->
            data.getBundleStringOrDefault(key, "").let { strValue ->
                if(strValue.length > 0) setStrings.add(strValue)
                else return
            }
        }

        // Everything before the first "님 " is kept, including "님": the body "홍길동님 안녕하세요" gives
        // index 3 and then "홍길동님". A match at index 0 keeps the full body. setStrings always holds
        // three entries here, because an empty key returns earlier.
        val atIdx = if(setStrings[1].contains("님 ")) setStrings[1].indexOf("님 ") else 0
        val titleStr = setStrings[0]
        val bodyStr = if(atIdx > 0) setStrings[1].substring(0, atIdx + 1) else setStrings[1]

        val intent = Intent(context, cls)
        val msgData = data.clone() as Bundle
        if(clsStr.uppercase() == "PUSHAPPLYCHATRECEIVER_FOREGROUND") {
            // The chat target gets only the uri, as "URL", while other targets get a copy of the
            // whole payload.
            intent.putExtra("URL", msgData.getString("uri", ""))
        } else {
            intent.putExtras(msgData)
        }
        if(clsStr.uppercase() == "PUSHCOMMONRECEIVER") intent.putExtra("fcm_push", "Y")
        // The low 32 bits of the millisecond clock serve as both notification ID and request code,
        // so each post gets its own PendingIntent with its own extras.
        val notifyID = System.currentTimeMillis().toInt()

        DLog.d("TEST", "notifyID ; ${notifyID.toString()}")
        val pendingIntent = PendingIntent.getActivity(context, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        //상단 알림 메세지 띄우기
        val noti = NotificationSet(context, pendingIntent)
        noti.show(notifyID ,titleStr, bodyStr, "", imgUrl, clsStr)
    }
}
