/*
 * Handles runtime permission requests and a detour to the app settings screen through
 * ActivityResultRegistry. requestPermissions and launchSettingsForResult register a launcher keyed
 * by the activity's hash code, launch it, and keep it in the shared launcher field. The result
 * handlers unregister it, clear the field, and only then forward the result to the caller's
 * callback. showRationaleDialog links the two: its positive button opens the app details screen,
 * and its negative button reports a cancelled ActivityResult. Only one launcher is held at a time,
 * so a second request before the first returns replaces the stored reference.
 */
package kr.co.draralia.m.sso.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    private const val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Launchers registered without a LifecycleOwner are not removed automatically, so this field
     * keeps the pending one until its result arrives.
     */
    private var launcher: ActivityResultLauncher<*>? = null

    private fun launchSettingsForResult(activity: ComponentActivity, contract: ActivityResultContract<Intent, ActivityResult>, callback: ActivityResultCallback<ActivityResult>) {
        val settingsLauncher = activity.activityResultRegistry.register(activity.hashCode().toString(), contract) { onSettingsActivityResult(callback, it) }
        settingsLauncher.launch(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:" + activity.applicationContext.packageName)
        })
        // The result is delivered after launch returns, so the handler finds this field already
        // set.
        launcher = settingsLauncher
    }

    private fun onSettingsActivityResult(callback: ActivityResultCallback<ActivityResult>, result: ActivityResult) {
        launcher?.unregister()
        launcher = null
        callback.onActivityResult(result)
    }

    private fun onPermissionsResult(callback: ActivityResultCallback<Map<String, Boolean>>, map: Map<String, Boolean>) {
        launcher?.unregister()
        launcher = null
        callback.onActivityResult(map)
    }

    private fun openSettingsFromDialog(context: Context, callback: ActivityResultCallback<ActivityResult>, dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        launchSettingsForResult(context as ComponentActivity, ActivityResultContracts.StartActivityForResult(), callback)
    }

    private fun onDialogCancel(callback: ActivityResultCallback<ActivityResult>, dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        // A cancel produces RESULT_CANCELED with no data, so callers handle both buttons through
        // one callback.
        callback.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
    }

    private fun styleDialogButtons(dialog: AlertDialog, context: Context, dialogInterface: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(android.R.color.black))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(context.getColor(android.R.color.black))
    }

    fun isPermissionGranted(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun getStoragePermission() = WRITE_STORAGE_PERMISSION

    fun <I> requestPermissions(activity: ComponentActivity, contract: ActivityResultContract<I, Map<String, Boolean>>, permissions: I, callback: ActivityResultCallback<Map<String, Boolean>>) {
        val permissionLauncher = activity.activityResultRegistry.register(activity.hashCode().toString(), contract) { onPermissionsResult(callback, it) }
        permissionLauncher.launch(permissions)
        launcher = permissionLauncher
    }

    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        // True if any permission needs a rationale; an empty array gives false.
        for (permission in permissions) if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true
        return false
    }

    fun showRationaleDialog(context: Context, message: String, callback: ActivityResultCallback<ActivityResult>) {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(message)
            // Not cancelable, so the dialog closes only through one of the two buttons, and each
            // of them leads to the callback.
            setCancelable(false)
            setPositiveButton("설정으로 이동") { dialogInterface, which -> openSettingsFromDialog(context, callback, dialogInterface, which) }
            setNegativeButton("취소") { dialogInterface, which -> onDialogCancel(callback, dialogInterface, which) }
        }
        // If creating or showing the dialog throws, the error is dropped and the callback is never
        // called.
        try {
            val dialog = builder.create()
            dialog.setOnShowListener { dialogInterface -> styleDialogButtons(dialog, context, dialogInterface) }
            dialog.show()
        } catch (ignored: Throwable) {
        }
    }
}
