/*
 * Saves web content to shared storage: a base64 data URL is decoded and written as an image
 * through MediaStore, and a plain URL is handed to DownloadManager. On API 28 and lower,
 * saveBase64Image first checks the storage permission through PermissionHelper; if it is missing,
 * it requests it and returns, and onPermissionsResult or onSettingsResult calls saveBase64Image
 * again from the top once the permission is granted. After a successful write, a LifecycleOwner
 * context on API 26+ gets a big-picture notification, and any other context gets a toast.
 */
package kr.co.draralia.m.sso.utils

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kr.co.draralia.m.sso.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadHelper {
    private const val CHANNEL_ID = "image_download_channel"

    private fun onPermissionsResult(context: Context, dataUrl: String, mimeType: String, map: Map<String, Boolean>) {
        // Proceeds if any entry in the result map is true; with only the storage permission
        // requested, {WRITE_EXTERNAL_STORAGE=false} leaves the filtered map empty and falls to the
        // denial branch.
        if (map.filterValues { it }.isNotEmpty()) {
            saveBase64Image(context, dataUrl, mimeType)
        } else if (!PermissionHelper.shouldShowRationale(context as Activity, arrayOf(PermissionHelper.getStoragePermission()))) {
            // Shown only on denial when no rationale is due; the dialog leads to the app's
            // settings screen, and the save resumes from onSettingsResult.
            PermissionHelper.showRationaleDialog(context, "저장하려면 퍼미션을 허용해주세요.") { onSettingsResult(context, dataUrl, mimeType, it) }
        }
    }

    private fun onSettingsResult(context: Context, dataUrl: String, mimeType: String, result: ActivityResult) {
        // The settings result code is not used; the permission is checked again directly, so
        // returning from settings without granting ends the flow with no message.
        if (PermissionHelper.isPermissionGranted(context, PermissionHelper.getStoragePermission())) {
            saveBase64Image(context, dataUrl, mimeType)
        }
    }

    fun saveBase64Image(context: Context, dataUrl: String, mimeType: String) {
        // Only API 28 and lower checks the permission here; from API 29 the MediaStore insert
        // below needs none.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !PermissionHelper.isPermissionGranted(context, PermissionHelper.getStoragePermission())) {
            PermissionHelper.requestPermissions(context as ComponentActivity, ActivityResultContracts.RequestMultiplePermissions(), arrayOf(PermissionHelper.getStoragePermission())) { onPermissionsResult(context, dataUrl, mimeType, it) }
            return
        }
        try {
            // Keeps the text after the first comma, so "data:image/png;base64,AAAA" yields "AAAA";
            // with no comma, indexOf gives -1 and the whole string is decoded.
            val base64EncodedString = dataUrl.substring(dataUrl.indexOf(",") + 1)
            val imageData = Base64.decode(base64EncodedString, Base64.DEFAULT)
            // An unmapped MIME type gives a name like image_<millis>.bin, while the MIME column
            // still stores the given type.
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin"
            val fileName = "image_${System.currentTimeMillis()}.$fileExtension"
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: throw RuntimeException("Failed to create new MediaStore record.")
            // use closes the stream after writing; a null stream throws like a failed insert, and
            // the catch below turns either into a toast.
            context.contentResolver.openOutputStream(uri)?.use { it.write(imageData) } ?: throw RuntimeException("Failed to get output stream.")

            // The notification path needs API 26 for channels and a LifecycleOwner for the
            // coroutine scope; otherwise only a toast confirms the save.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context is LifecycleOwner) {
                context.lifecycleScope?.launch {
                    withContext(Dispatchers.Main) {
                        showImageNotification(context, uri, mimeType)
                    }
                }
            } else {
                Toast.makeText(context, "이미지를 앨범에 저장했습니다.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "파일 저장 실패: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Decodes the saved image on the IO dispatcher, then posts it as a big-picture notification
     * whose tap opens the image in a viewer with read access granted.
     */
    suspend fun showImageNotification(context: Context, imageUri: Uri, mineType: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Image Download Notifications", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Image Notifications for image downloads"
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A missing stream or an undecodable image yields null, and the method returns with no
        // notification even though the file is saved.
        val bitmap = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(imageUri)?.use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        } ?: return

        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(imageUri, mineType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText("이미지 다운로드를 완료했습니다.")
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ssoIconId)
            .setContentText("이미지 다운로드를 완료했습니다.")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(style)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is the current time truncated to Int, so successive saves post separate
        // notifications instead of replacing one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    // 일반 파일 다운로드 및 알림 처리
    fun downloadFile(context: Context, url: String, userAgent: String, contentDisposition: String, mimetype: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        // The name comes from the Content-Disposition value, the URL and the MIME type, and serves
        // as both the title and the file name in Downloads.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)

        request.apply {
            setMimeType(mimetype)
            addRequestHeader("User-Agent", userAgent)
            setDescription("Downloading file...")
            setTitle(fileName)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                allowScanningByMediaScanner()
            }

            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        // enqueue returns at once; the system downloads in the background and shows its own
        // completion notification.
        downloadManager.enqueue(request)
        Toast.makeText(context, "'Start Download!", Toast.LENGTH_SHORT).show()
    }
}
