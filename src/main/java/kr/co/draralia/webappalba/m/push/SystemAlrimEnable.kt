/*
 * Asks the user to turn app notifications back on when the system reports them disabled, using a
 * two-button pop-up, and opens the notification settings screen on request. Register a
 * SystemAlrimListener before calling setSystemAlrim. The listener gets cancel on the left button
 * or on back press. It gets ok only after the settings activity has started.
 */
package kr.co.draralia.webappalba.m.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import androidx.core.app.NotificationManagerCompat

class SystemAlrimEnable {

    /**
     * Stays null until setOnSystemAlrimListener is called, and every callback is skipped while it
     * is null.
     */
    private var systemAlrimListener: SystemAlrimListener? = null

    fun setOnSystemAlrimListener(systemAlrimListener: SystemAlrimListener) {
        this.systemAlrimListener = systemAlrimListener
    }

    fun setSystemAlrim(context: Context, resId: Int = R.string.system_alrim_msg) {
        // Any context that is not an Activity returns at once, with no pop-up.
        if (context !is Activity)
            return
        // If notifications are already enabled, nothing is shown and no callback fires.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            TwoButtonPopUp(
                context,
                Triple(R.string.label_cancel, R.string.alarm_setting, resId)
            ).setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                    systemAlrimListener?.cancel()
                }

                override fun onRightClick() {
                    try {
                        val intent = Intent()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        } else {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", context.packageName)
                            intent.putExtra("app_uid", context.applicationInfo?.uid)
                        }
                        context.startActivity(intent)
                        systemAlrimListener?.ok()
                    } catch (e: Exception) {
                    }
                }

                override fun onBackPressed() {
                    systemAlrimListener?.cancel()
                }
            })
        }
    }

    interface SystemAlrimListener {
        fun cancel()
        fun ok()
    }
}
