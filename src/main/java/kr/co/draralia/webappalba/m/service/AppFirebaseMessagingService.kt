/*
 * Handles Firebase Cloud Messaging traffic. Incoming messages are dropped if they carry the
 * AppsFlyer uninstall-tracking key, if their data is empty, or if their sender matches the
 * hard-coded sender id. Braze gets the first chance at any remaining message. If Braze does not
 * take it, the message is dispatched on its "uri" data value to either the chat receiver or the
 * common receiver. Refreshed tokens are forwarded to AppsFlyer's uninstall tracking.
 */
package kr.co.draralia.webappalba.m.service

import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kr.co.draralia.webappalba.m.push.PushApplyChatReceiver
import kr.co.draralia.webappalba.m.push.PushCommonReceiver
import kr.co.draralia.webappalba.m.push.PushReceiveListener

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("TEST", "MessagingService remoteData  :" + remoteMessage.data)

        // Any exception thrown while routing is caught and discarded, so a bad message simply ends
        // handling instead of crashing the service.
        try {
            // AppsFlyer 삭제 추적용 메시지는 무시
            if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
                return
            }

            // A message whose data map is empty is not routed any further by this method.
            if (remoteMessage.getData().size > 0) {
                //sender id 체크를 통해서 igwarks 에서 왔는지 확인
                when (remoteMessage.from) {
                    "YOUR_FCM_SENDER_ID" -> {
                        Log.i("debug", "from Igwarks")
                        return
                    }
                }

                // Braze에 넘겨야 하는 경우 Braze로 패스
                if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                        this,
                        remoteMessage
                    )
                ) {
                    // URI 정보로 분기처리
                    val uri: String? = remoteMessage.getData().get("uri")
                    // If the data has no "uri" key, no receiver is invoked and the message is
                    // dropped.
                    if (uri != null) {
                        var onPushReceive: PushReceiveListener
                        if (uri.startsWith("app://chat/chat.asp")) {
                            onPushReceive = PushApplyChatReceiver()
                        } else {
                            onPushReceive = PushCommonReceiver()
                        }
                        // The chosen receiver is given the application context, the raw data map
                        // and its own runtime class.
                        onPushReceive.setRecevierType(
                            applicationContext,
                            remoteMessage.getData(),
                            onPushReceive.javaClass
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewToken(token: String) {
        DLog.d("TEST", " **** new token = " + token + " ****")
        // Registers the new token with AppsFlyer for uninstall tracking, the same feature whose
        // marker key onMessageReceived checks first.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    companion object
}
