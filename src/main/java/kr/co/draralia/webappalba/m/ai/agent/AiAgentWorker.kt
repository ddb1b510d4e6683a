/*
 * Background WorkManager job that posts a chat notification only when the app process is below
 * STARTED, meaning no activity of the app is visible. doWork reads the process lifecycle on the
 * main thread, then passes the "adid" input to showChatNotification. That method builds a deeplink
 * intent aimed at PushReceiver and wraps it in a notification. It posts the notification and sends
 * an unread-count event on EventBus only when notifications are enabled. The constructor arguments
 * arrive through assisted injection.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.push.PushReceiver
import kr.co.draralia.webappalba.m.utils.appendParams

class AiAgentWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The notification id and the PendingIntent request code are both adid.hashCode(). A later run
     * for the same adid therefore replaces the earlier notification, while other adids show beside
     * it.
     */
    private fun showChatNotification(adid: String) {
        val intent = Intent(applicationContext, PushReceiver::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The same link string goes into both the "uri" and "link" extras. It carries the adid
        // together with fixed action and referrer parameters.
        val link = "app://chat/job/chatbot.asp".appendParams(
            "adid=$adid",
            "action=LOGIN_NATIVE",
            "RREFERCONTENT=AI_JOBAGENT_CHAT_ALARM"
        )
        intent.apply {
            putExtra("STYPE", "DEEPLINK")
            putExtra("uri", link)
            putExtra("action", "LOGIN_NATIVE")
            putExtra("menunm", "")
            putExtra("link", link)
        }

        // The request code follows the adid, so FLAG_UPDATE_CURRENT only refreshes the extras of
        // the pending intent for the same adid.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            adid.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Auto-cancel dismisses the notification once the user taps it.
        val builder = NotificationCompat.Builder(applicationContext, "CHAT_AI_BOT_CHANNEL")
            .setSmallIcon(R.drawable.ico_notification)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.chat_bot_not_result_msg))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // This asks only whether the app may post notifications at all. When it returns false,
        // nothing is posted and no unread-count event is sent.
        val notificationsEnabled = NotificationManagerCompat.from(applicationContext)
            .areNotificationsEnabled()
        if (notificationsEnabled) {
            notificationManager.notify(adid.hashCode(), builder.build())
            EventBus.send("kr.co.draralia.webappalba.m.CHAT_MESSAGE_UNREAD_COUNT")
        }
    }

    override suspend fun doWork(): Result {
        // The lifecycle state is read on the main thread, hence the switch to Dispatchers.Main.
        // Both STARTED and RESUMED count as foreground.
        val isAppForeground = withContext(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }


        if (!isAppForeground) {
            // A missing adid fails the work only when the app is in the background. In the
            // foreground the input is never read.
            val adid = inputData.getString("adid") ?: return Result.failure()
            showChatNotification(adid)
        }

        // Success is returned both after notifying and when the app was in the foreground and the
        // notification was skipped.
        return Result.success()
    }
}
