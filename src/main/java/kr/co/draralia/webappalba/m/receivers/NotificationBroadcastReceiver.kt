/*
 * Dismisses notification 1001 and opens PushReceiver as an activity. It passes a copy of the
 * "sendData" bundle extra, or an empty bundle when that extra is absent. A null context ends the
 * call before anything is touched.
 */
package kr.co.draralia.webappalba.m.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import kr.co.draralia.webappalba.m.push.PushReceiver

class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?:return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(1001)
        PendingIntent.getActivity(context, 1001, Intent(context, PushReceiver::class.java).also { itn ->
            itn.putExtras(intent?.getBundleExtra("sendData")?.clone() as? Bundle ?: Bundle())
        }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).send()
    }
}
