/*
 * Holds arrays and single permission names exposed to Java as static fields, and forwards runtime
 * permission requests to ActivityCompat. Before each request it stores the given callback, and it
 * keeps a separately set timestamp of the last request.
 */
package kr.co.draralia.webappalba.m.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionHelper {

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    @JvmField
    val AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val CAMERA_PERMISSION = Manifest.permission.CAMERA

    @JvmField
    val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmField
    val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS

    @JvmField
    val PHONE_CONTACTS_PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CONTACTS
    )

    private var permissionCallback: ActivityCompat.OnRequestPermissionsResultCallback? = null

    /**
     * Readable from Java through a static getter; writes go only through setLastRequestTime.
     */
    @JvmStatic
    var lastRequestTime: Long = 0L
        private set

    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        callback: ActivityCompat.OnRequestPermissionsResultCallback?
    ) {
        // 콜백 저장 후 시스템에 권한 요청
        permissionCallback = callback
        // The system delivers the outcome to the activity's onRequestPermissionsResult, tagged
        // with requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    @JvmStatic
    fun setLastRequestTime(time: Long) {
        lastRequestTime = time
    }
}
