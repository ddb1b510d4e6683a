package kr.co.draralia.webappalba.m.videocall.apprtcutils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers of the video call room: the permission state checked before the call, the room's dates
 * and the snapshot encoding.
 */
object AppRTCUtils {

    /** No permission can be asked for: the context is not an Activity. */
    const val PERMISSION_STATE_UNAVAILABLE = -100

    private val callPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * The number of call permissions (camera, microphone) not granted yet: 0 when the call may go
     * ahead, PERMISSION_STATE_UNAVAILABLE when the context cannot ask for them.
     */
    @JvmStatic
    fun checkPermissionState(context: Context): Int {
        if (context !is Activity) return PERMISSION_STATE_UNAVAILABLE
        return callPermissions.count {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Reads a room date the server sends ("yyyy-MM-dd HH:mm:ss"); null when it is empty or does not
     * parse.
     */
    @JvmStatic
    fun parseDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * JPEG at quality 100, Base64 without line breaks (the caller adds the data URI prefix).
     */
    @JvmStatic
    fun encodeToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
