/*
 * Handles manager commute alarms along three paths. After boot, it rebuilds every schedule from
 * the store list cached as JSON in shared preferences. The alarm action posts a high-priority
 * notification whose tap sends the notification action back to this receiver, and then it
 * reschedules. The notification action forwards the same extras to PushReceiver through an
 * activity PendingIntent. The store code serves as the notification id and as both request codes,
 * so each store keeps its own notification and intents.
 */
package kr.co.draralia.webappalba.m.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat

import androidx.core.app.NotificationCompat

import java.util.Calendar
import java.util.Locale

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.manager.employee.CommuteAlarmManager
import kr.co.draralia.webappalba.m.push.PushReceiver
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.fromJson

internal class ManagerAlarmReceiver : BroadcastReceiver() {
	companion object {
		const val ALARM_VERSION = 8
	}

	override fun onReceive(context: Context, intent: Intent) {
		val action = intent.action
		if (Intent.ACTION_BOOT_COMPLETED == action) {
			val str = AlbaSharedPref.getInstance(context).managerStoreList
			if (str.isNotEmpty()) {
				val data = str.fromJson(ResponseStaffStoreListDataLoader::class.java) ?: return
				CommuteAlarmManager.scheduleAlarms(context, data.list)
			}
		} else {
			// An alarm without extras has its store inferred here. The first store whose workstime
			// equals the hour and minute ten minutes from now wins; for example, at 08:50 a store
			// with "09:00" matches. If none matches, or parsing fails, storecd stays 0.
			val bundle = intent.extras ?: Bundle().apply {
				var storecd = 0
				val str = AlbaSharedPref.getInstance(context).managerStoreList
				if (str.isNotEmpty()) {
					val data = str.fromJson(
						ResponseStaffStoreListDataLoader::class.java
					)
					if (data != null) {
						val cal = Calendar.getInstance()
						cal.add(Calendar.MINUTE, 10)
						try {
							val time = DateFormat.format("kk:mm", cal) as String
							for (i in 0 until data.list.size) {
								if (data.list[i].workstime.equals(time, true)) {
									storecd = data.list[i].storecd
									break
								}
							}
						} catch (e: Exception) {

						}
					}
				}
				putInt("storecd", storecd)
				putString("STYPE".lowercase(Locale.ROOT), "ALBAMANAGER")
			}
			if ("kr.co.draralia.webappalba.m.manager.alarm".equals(action, true)) {
				val storecd = bundle.getInt("storecd", 0)
				val broadcastIntent = Intent("kr.co.draralia.webappalba.m.manager.notification")
					.setClass(context, ManagerAlarmReceiver::class.java)
					.putExtras(bundle.clone() as Bundle)
				// FLAG_CANCEL_CURRENT drops any earlier pending broadcast with the same store
				// code, so a tap always carries the latest extras.
				val pendingIntent = PendingIntent
					.getBroadcast(context,
						storecd,
						broadcastIntent,
						PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
				val body = context.getString(R.string.alba_manager_alarm)
				val manager =
					context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				val channelId = "alba_channel_01"
				val builder = NotificationCompat.Builder(context, channelId).apply {
					setSmallIcon(R.drawable.ic_live_notification)
					setContentTitle(context.getString(R.string.app_name))
					setContentText(body)
					setAutoCancel(true)
					priority = NotificationCompat.PRIORITY_HIGH
					setVibrate(longArrayOf(0L, 1000L))
					setContentIntent(pendingIntent)
				}
				// Notification channels only exist from Android O on; creating a channel that
				// already exists with the same values does nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					val notificationChannel = NotificationChannel(
						channelId, "alba_channel_name", NotificationManager.IMPORTANCE_HIGH
					)
					manager.createNotificationChannel(notificationChannel)
					builder.setChannelId(channelId)
				}
				manager.notify(storecd, builder.build())
				// Zero means no single store was identified, so every store alarm is cancelled and
				// rebuilt from the cache. Otherwise only that store's alarm moves to tomorrow.
				if (storecd == 0) {
					val str = AlbaSharedPref.getInstance(context).managerStoreList
					if (str.isNotEmpty()) {
						val data = str.fromJson(ResponseStaffStoreListDataLoader::class.java)
						if (data != null) {
							CommuteAlarmManager.cancelStoreAlarms(context, data.list)
							CommuteAlarmManager.scheduleAlarms(context, data.list)
						}
					}
				} else {
					CommuteAlarmManager.scheduleAlarmTomorrow(context, storecd)
				}
			} else if ("kr.co.draralia.webappalba.m.manager.notification".equals(action, true)) {
				val storecd = bundle.getInt("storecd", 0)
				val intent = Intent(context, PushReceiver::class.java)
					.putExtras(bundle.clone() as Bundle)
				val pIntend = PendingIntent
					.getActivity(context,
						storecd,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
				// A failed send, such as on a cancelled PendingIntent, is ignored.
				try {
					pIntend.send()
				} catch (e: Exception) {

				}
			}
		}
	}
}
