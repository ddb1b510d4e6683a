/*
 * Tracks whether a protective service is switched on and walks the user through turning it on. The
 * service counts as on only when three things hold: the stored app property 2048, every phone and
 * contacts runtime permission, and the draw-over-other-apps permission. requestServiceResult
 * checks these one at a time and calls itself again after each grant, so every check runs again
 * until all pass or one is refused; it then reports true or false to the caller's callback.
 * setEnabled stores the flag, tells the user with a toast and asks the loaded web page to refresh
 * its state.
 */
package kr.co.draralia.webappalba.m.keeper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.pelnono.android.library.core.utils.CoreAppUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.loadContent
import kr.co.draralia.webappalba.m.utils.registerContextActivityResult
import kr.co.draralia.webappalba.m.widget.AppDialog
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * The context is cast to ComponentActivity and Activity inside requestServiceResult, so it must be
 * an activity when that method is called.
 */
class PhishingKeeper(val context: Context) {

    /**
     * All three conditions must hold. For example, with the flag stored and the permissions
     * granted but the overlay permission later revoked, this returns false.
     */
    fun isSet(): Boolean {

        val settings = AlbaSharedPref.getInstance(context)

        // 2048: app property flag of this service
        val permission = settings.hasAppProperty(2048)
                && PermissionHelper2.hasAllPermissions(context, PermissionHelper.PHONE_CONTACTS_PERMISSIONS)
        // Draw-over-other-apps is a special permission granted on a system settings screen, so it
        // is checked on its own rather than as a runtime permission.
        val service = Settings.canDrawOverlays(context)

        return permission && service
    }

    /**
     * Each branch either reports to callBack or calls this method again. The runtime permissions
     * are handled first, then the overlay permission, and true is reported only from the final
     * else, once both pass.
     */
    fun requestServiceResult(callBack: ActivityResultCallback<Boolean>) {
        val permission = PermissionHelper.PHONE_CONTACTS_PERMISSIONS

        if (!PermissionHelper2.hasAllPermissions(context, permission)) {

            PermissionHelper2.requestPermissionsWithContract(
                context as ComponentActivity,
                ActivityResultContracts.RequestMultiplePermissions(),
                permission
            ) { result ->

                val denied = result.filter { !it.value }
                // When every permission is granted, the call goes again and now reaches the
                // overlay branch.
                if (denied.isEmpty())
                    requestServiceResult(callBack)
                else {

                    val activity = context as Activity
                    // When a rationale can still be shown, the user may be asked again later, so
                    // this only reports false.
                    if (!PermissionHelper2.shouldShowRationale(activity, permission)) {
                        // don't ask again, launch to system setting.
                        PermissionHelper2.showSettingsDialog(
                            context,
                            "서비스를 사용하시려면 전화, 주소록 권한 설정이 필요합니다."
                        ) {
                            // The permissions are checked again after the settings dialog, because
                            // the user may come back without granting them.
                            val grant =
                                PermissionHelper2.hasAllPermissions(context, permission)
                            if (grant)
                                requestServiceResult(callBack)
                            else
                                callBack.onActivityResult(false)
                        }
                    } else
                        callBack.onActivityResult(false)
                }
            }
        } else {

            // check service permission.
            // launch to system setting after description dialog box.
            if (!Settings.canDrawOverlays(context)) {

                // Only a true answer leads to the settings screen; false or null reports false.
                AppDialog.showDialogWithoutTitle(
                    context,
                    "서비스를 사용하시려면 다른 앱 위에 표시 설정이 필요합니다.",
                    arrayOf("설정으로 이동", "취소"),
                    ValueCallback<Boolean?> { true_false ->
                        if (true_false == true) {

                            // The launcher ignores the activity result code and decides by asking
                            // canDrawOverlays again.
                            val launcher = context.registerContextActivityResult {
                                val granted = Settings.canDrawOverlays(context)
                                if (granted)
                                    requestServiceResult(callBack)
                                else
                                    callBack.onActivityResult(false)
                            }

                            // The package URI opens the overlay settings for this app itself. If
                            // registration returned null, nothing is launched.
                            launcher?.launch(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${CoreAppUtil.getPackageInfo(context).packageName}")
                                )
                            )
                        } else
                            callBack.onActivityResult(false)
                    }
                )
            } else
                callBack.onActivityResult(true)
        }
    }

    fun setEnabled(view: WebView, enable: Boolean) {

        var newValue = enable

        // A request to enable is turned into disable when any runtime permission or the overlay
        // permission is missing.
        if (newValue
            && (!PermissionHelper2.hasAllPermissions(context, PermissionHelper.PHONE_CONTACTS_PERMISSIONS)
                    || !Settings.canDrawOverlays(context))
        ) {
            newValue = false
            AppToast.showShortToastRes(context, R.string.str_need_config_again)
        }

        val settings = AlbaSharedPref.getInstance(context)
        // The property is written even in the failure case, so a failed enable stores false.
        settings.setAppProperty(2048, newValue)

        // When enabling fails, the user sees only the reconfigure toast, and the web page is not
        // told.
        if (enable && !newValue) {
            // try set, but unfortunately failed.
            return
        }

        AppToast.showShortToastRes(
            context,
            if (newValue) R.string.str_already_reliefservice else R.string.str_cancel_reliefservice
        )

        // post queues the call on the view's message queue, and then the page's
        // reliefServiceLastSetProperty function is called.
        view.post {
            view.loadContent("javascript:reliefServiceLastSetProperty()")
        }
    }

    companion object {
        const val TAG = "PHISHING_KEEPER"
    }
}
