/*
 * Decides, for an incoming chat push given as a string map, whether to forward it to an open chat
 * screen or raise a notification. setRecevierType looks for this app's process in the foreground.
 * If it is there, it checks each task's top activity. When an ApplyChatActivity is showing the
 * room whose number matches Config.chatApplyRoomNo, the uri is sent as a local broadcast instead.
 * Otherwise setMessageHandler builds a Bundle and calls FBMessageHandler, adding "_foreground" to
 * the class name when the app is in front.
 */
package kr.co.draralia.webappalba.m.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast

@Keep
class PushApplyChatReceiver : PushReceiveListener
{
    companion object {
        /**
         * Local broadcast action, and the extra key that carries the push uri to the open chat
         * screen.
         */
        const val CHAT_TOP_ACTIVITY = "CHAT_TOP_ACTIVITY"
        const val CHAT_TOP_ACTIVITY_DATA = "CHAT_TOP_ACTIVITY_DATA"
    }

    private fun setMessageHandler(context: Context, remoteMessage: Map<String, String>, clsName : String) {

        var chatData = ""
        for((key, value) in remoteMessage) {
            when(key) {
                "uri" -> {chatData = value; break }
            }
        }
        // Nothing is shown unless a non-empty "uri" exists and its pushStatus parameter passes
        // isYes.
        if(chatData.length > 0 && chatData.getUrlParam("pushStatus").isYes()) {
            val msgHandler = FBMessageHandler()

            // FBMessageHandler에서 사용할 수 있도록 Map을 Bundle로 변환
            val bundle = Bundle()
            for ((key, value) in remoteMessage) {
                bundle.putString(key, value)
            }

            msgHandler.showNotification(context, bundle, clsName)
        }
    }

    override fun setRecevierType(context: Context, remoteMessage: Map<String, String>, cls : Class<*>) {

        try {
            DLog.d("TEST", "cls.simpleName : ${cls.simpleName}")

            /** 포지션 체크 */
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val procList = am.runningAppProcesses
            for (i in procList) {
                if (i.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && i.processName == context.packageName) { // 실행상태 체크
                    DLog.d("TEST", "forground")
                    val tasks = am.appTasks

                    // This runs once per app task that has a top activity, so each such task can
                    // raise its own notification.
                    for (task in tasks) {
                        val this_ = task.taskInfo.topActivity
                        if(this_ != null) {
                            DLog.d("TEST", "this : ${this_}")
                            if(this_.shortClassName.contains("ApplyChatActivity")){

                                DLog.d("TEST", "Config.chatApplyRoomNo : ${Config.chatApplyRoomNo}")
                                var newChatData = ""
                                for((key, value) in remoteMessage) {
                                    when(key) {
                                        "uri" -> { newChatData = value; break }
                                    }
                                }

                                // roomIdx must parse as an Int. Otherwise toInt throws, and the
                                // outer catch ends handling with no notification or broadcast.
                                if ( newChatData.getUrlParam("roomIdx").toInt() == Config.chatApplyRoomNo) {
                                    // 현재 열려있는 채팅방과 동일한 채팅 Push Event 이면..
                                    val intent = Intent(CHAT_TOP_ACTIVITY).putExtra(CHAT_TOP_ACTIVITY_DATA, newChatData)
                                    intent.sendLocalBroadcast(context)
                                } else {
                                    // Example: cls PushApplyChatReceiver gives
                                    // "PushApplyChatReceiver_foreground", which FBMessageHandler
                                    // upper-cases to route to ChatBridgeActivity.
                                    setMessageHandler(context, remoteMessage, "${cls.simpleName}_foreground" )
                                }
                            } else {
                                setMessageHandler(context, remoteMessage, "${cls.simpleName}_foreground" )
                            }
                        }
                    }
                } else if (i === procList.last() && procList.none { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.packageName }) {
                    DLog.d("TEST", "background")
                    val clsName: String? = cls.simpleName
                    setMessageHandler(context, remoteMessage, "${clsName}")
                }
            }
        } catch (e : Exception) {

        }
    }
}
