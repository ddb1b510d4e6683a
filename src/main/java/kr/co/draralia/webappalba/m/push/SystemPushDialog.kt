/*
 * Shows a two-button popup about notification settings and reports the user's choice through a
 * ValueCallback. The left button and the back press both deliver false. The right button opens the
 * system notification settings screen for this app and then delivers true. The context is cast to
 * Activity before the popup is built, so any other context type throws.
 */
package kr.co.draralia.webappalba.m.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.ValueCallback

import androidx.annotation.StringRes

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely

internal class SystemPushDialog {
    fun show(context: Context, @StringRes resId : Int = R.string.albada_setarm, result: ValueCallback<Boolean>) = TwoButtonPopUp(context as Activity, Triple(R.string.albajo, R.string.albayo, resId)).setListener(object : TwoButtonPopUp.TwoButtonListener {
        override fun onLeftClick() {
            result.onReceiveValue(false)
        }

        override fun onRightClick() {
            val activity = context
            val intent: Intent = Intent().apply {
                // From Android O on, the package travels in the platform's package extra; older
                // versions get package and uid extras under plain keys.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra( "android.provider.extra.APP_PACKAGE" , context.packageName )
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra( "app_package" , context.packageName )
                    putExtra( "app_uid" , context.applicationInfo?.uid )
                }
            }
            activity.startActivityOrToastSafely(intent)
            // True only means the settings screen was launched, not that notifications were turned
            // on.
            result.onReceiveValue(true)
        }

        override fun onBackPressed() {
            result.onReceiveValue(false)
        }
    })
}
