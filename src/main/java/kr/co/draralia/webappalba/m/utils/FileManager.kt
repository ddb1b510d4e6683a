/*
 * Handles files for a web-app shell: it downloads splash and share images into app-private
 * storage, saves base64 data-URL images into the shared Pictures collection, and hands web
 * downloads to the system DownloadManager. Image downloads run on a new IO coroutine and report
 * the saved path, or null, through OnDownloadListener. saveBase64Image may first go through the
 * storage-permission flow (handlePermissionResult, onPermissionSettingsResult), which calls it
 * again once access is granted. Only downloadWithGuessedName records a MIME type in
 * mimeTypesByDownloadId. DownloadCompleteReceiver consumes those entries when a download finishes,
 * and registerDownloadReceiver and unregisterDownloadReceiver bracket both the receiver's life and
 * the map's contents.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Matcher
import java.util.regex.Pattern
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.widget.AppToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileManager {
    /**
     * Callback for downloadSnsImage and downloadSplashImage. It runs on the IO coroutine, not the
     * main thread, and receives the saved file path, or null when the download failed or the
     * response was not image/png.
     */
    interface OnDownloadListener {
        fun onDownloaded(path: String?)
    }

    @JvmStatic
    fun deleteSplashImage(context: Context, imgUrl: String) {
        // The path is built the same way downloadImageTo names its target (the splash directory
        // plus URLUtil.guessFileName of the URL), so one imgUrl always maps to one file. delete()
        // just returns false when that file is absent.
        val path =
            context.filesDir.absolutePath + "/splash/" + URLUtil.guessFileName(imgUrl, null, null)
        File(path).delete()
    }

    /**
     * Expects params[0] as the image URL and params[1] as a destination directory ending in a
     * slash, because the filename is appended by plain concatenation. Any Throwable, such as a bad
     * URL, an I/O error or missing params, is turned into a null result.
     */
    private fun downloadImageTo(vararg params: String): String? {
        try {
            val savePath = params[1]
            val dir = File(savePath)
            // mkdirs creates every missing parent, for example both Pictures and its subfolder
            // under filesDir.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val filename = URLUtil.guessFileName(params[0], null, null)
            val target = savePath + filename

            val fileTarget = File(target)

            // An older copy is removed first so the new download fully replaces it.
            if (fileTarget.exists()) {
                fileTarget.delete()
            }
            val url = URL(params[0])
            val conn =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            conn.setRequestProperty("Content-Type", "image/png")

            val len = conn.contentLength

            // The read buffer is sized from the response's reported length rather than a fixed
            // chunk size.
            val bs = ByteArray(len)
            try {
                conn.inputStream.use { inStream ->
                    FileOutputStream(fileTarget).use { outStream ->
                        var read: Int
                        // Copies chunk by chunk until read reports end of stream. Both use blocks
                        // close their streams even when a write throws.
                        while ((inStream.read(bs).also { read = it }) > 0) {
                            outStream.write(bs, 0, read)
                        }
                    }
                }
            } finally {
                // disconnect runs in finally so the connection is released even if the copy fails.
                // The exception still reaches the outer catch, which returns null.
                conn.disconnect()
            }

            // Only an exact image/png content type keeps the file. For example, image/jpeg falls
            // through to the delete below and a null result.
            if ("image/png" == conn.contentType) {
                return fileTarget.path
            }

            fileTarget.delete()

            return null
        } catch (e: Throwable) {
            return null
        }
    }

    @JvmStatic
    fun downloadSnsImage(context: Context, imgUrl: String, listener: OnDownloadListener) {
        // Each call launches on its own unscoped IO coroutine, so it is not cancelled with any
        // screen and the listener may fire after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // Saves under a fixed subfolder of filesDir/Pictures, which is app-private storage and
            // not the shared gallery.
            val path =
                downloadImageTo(
                    imgUrl,
                    context.filesDir.absolutePath + "/Pictures/" + "JobHarbor" + "/"
                )
            listener.onDownloaded(path)
        }
    }

    @JvmStatic
    fun downloadSplashImage(context: Context, imgUrl: String, listener: OnDownloadListener? = null) {
        // Follows the same background pattern as downloadSnsImage. The listener is optional, so
        // callers that only want the file cached can pass none.
        CoroutineScope(Dispatchers.IO).launch {
            val path =
                downloadImageTo(imgUrl, context.filesDir.absolutePath + "/splash/")
            listener?.onDownloaded(path)
        }
    }

    @JvmStatic
    fun getSplashImagePath(context: Context, imgUrl: String): String? {
        val file =
            File(context.filesDir.absolutePath + "/splash/" + URLUtil.guessFileName(imgUrl, null, null))
        return if (file.exists()) {
            file.getPath()
        } else {
            null
        }
    }

    /**
     * Holds the single registered receiver. A non-null value means it is registered, which makes
     * repeated registerDownloadReceiver calls no-ops.
     */
    private var downloadReceiver: DownloadCompleteReceiver? = null

    @JvmStatic
    fun registerDownloadReceiver(context: Context) {
        if (downloadReceiver == null) {
            downloadReceiver = DownloadCompleteReceiver()
            // A second call while a receiver is held does nothing, whatever context is passed. The
            // system still delivers its own DOWNLOAD_COMPLETE broadcast to a receiver registered
            // as not exported.
            ContextCompat.registerReceiver(
                context, downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }


    @JvmStatic
    fun saveBase64Image(context: Context, dataUrl: String, mimeType: String) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val needPermissions =
                arrayOf<String>(PermissionHelper.STORAGE_PERMISSION)

            if (!PermissionHelper2.hasPermission(
                    context,
                    PermissionHelper.STORAGE_PERMISSION
                )
            ) {
                PermissionHelper2.requestPermissionsWithContract(
                    context as ComponentActivity,
                    ActivityResultContracts.RequestMultiplePermissions(),
                    needPermissions
                ) { result ->
                    handlePermissionResult(
                        context,
                        dataUrl,
                        mimeType,
                        result
                    )
                }
                return
            }
        }

        var fos: OutputStream? = null
        try {
            // "data:image/png;base64,iVBORw0KGgoAAAA..." 에서 데이터 부분만 추출
            val base64Data = dataUrl.substring(dataUrl.indexOf(",") + 1)
            // If there is no comma, indexOf returns -1 and substring(0) decodes the whole string.
            // Invalid Base64 throws and ends in the failure toast below.
            val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)

            // The extension comes from the caller's mimeType, not the data URL prefix. For
            // example, image/jpeg gives jpg, and an unknown type falls back to bin.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: "bin"

            // The millisecond clock keeps names distinct across saves, producing names like
            // image_<millis>.png.
            val filename = "image_${System.currentTimeMillis()}.$extension"

            // 1. ContentValues 설정
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // Android 10 (Q) 이상부터는 RELATIVE_PATH를 사용하여 폴더 지정
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Before Q no relative path is set, and MediaStore uses its default images
                    // location.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }

            // 2. MediaStore에 새 항목 삽입 (URI 생성)
            val resolver = context.contentResolver
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // A null URI means the provider refused the row. Throwing here sends it to the same
            // catch as the other failures, so the user sees one failure toast.
            if (uri == null) {
                throw RuntimeException("Failed to create new MediaStore record.")
            }

            // 3. OutputStream 열기 및 파일 쓰기
            fos = resolver.openOutputStream(uri)

            if (fos == null) {
                throw RuntimeException("Failed to get output stream.")
            }

            // The whole decoded array is written in one call. The stream is closed in finally on
            // both success and failure.
            fos.write(imageBytes)

            // The picture notification needs a LifecycleOwner for its coroutine scope and Android
            // 8+ for the channel. Any other context gets a plain toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context is LifecycleOwner) {
                context.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        showImageNotification(context, uri, mimeType)
                    }
                }
            } else {
                "이미지를 앨범에 저장했습니다. ".showToast(context)
            }
        } catch (e: Exception) {
            // Decode, insert and write errors all end here with a toast carrying the exception
            // message.
            e.printStackTrace()
            ("파일 저장 실패: " + e.message).showToast(context)
        } finally {
            fos?.close()
        }
    }

    /**
     * Receives the permission-name to granted map from RequestMultiplePermissions. Only one
     * permission is requested, so any true entry means storage access was granted and the save is
     * retried.
     */
    private fun handlePermissionResult(
        context: Context,
        dataUrl: String,
        mimeType: String,
        map: Map<String, Boolean>
    ) {
        val existGranted: Map<String, Boolean> = map.filterValues { it }

        if (existGranted.isNotEmpty()) {
            // 권한이 있으면 작업
            saveBase64Image(context, dataUrl, mimeType)
            return
        } else {
            // If a rationale is due, the user can still be asked normally, so nothing is done.
            // Otherwise the only route left is the app settings screen.
            val requestRationale: Boolean = PermissionHelper2.shouldShowRationale(
                context as Activity,
                arrayOf<String>(PermissionHelper.STORAGE_PERMISSION)
            )

            if (!requestRationale) {
                val message = context.getString(R.string.request_camera_access_rationale)
                PermissionHelper2.showSettingsDialog(
                    context,
                    message,
                    { activityResult: ActivityResult ->
                        onPermissionSettingsResult(
                            context, dataUrl, mimeType, activityResult
                        )
                    })

                return
            }
        }
    }

    /**
     * Called when the user returns from the settings screen. The ActivityResult is not used; the
     * permission is re-checked directly, and if it is still missing the save is dropped without
     * notice.
     */
    private fun onPermissionSettingsResult(
        context: Context,
        dataUrl: String,
        mimeType: String,
        it: ActivityResult
    ) {
        val hasPermission = PermissionHelper2.hasPermission(
            context,
            PermissionHelper.STORAGE_PERMISSION
        )

        if (hasPermission) {
            saveBase64Image(context, dataUrl, mimeType)
        }
    }


    /**
     * Maps DownloadManager ids to the guessed MIME type so the completion receiver can build its
     * VIEW intent. Each entry is removed when its download completes, or all entries are cleared
     * on unregister. An empty string means no type was guessed.
     */
    private val mimeTypesByDownloadId: MutableMap<Long?, String?> = HashMap()

    /**
     * Keeps only the last path component, splitting on both slash styles, so the name stays inside
     * the download folder. For example, "../a/b\\c.pdf" becomes "c.pdf". Null, empty, "." or ".."
     * fall back to URLUtil.guessFileName(url).
     */
    private fun fileNameOnly(name: String?, url: String): String {
        val base = name?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (base.isNullOrEmpty() || base == "." || base == "..") {
            URLUtil.guessFileName(url, null, null)
        } else {
            base
        }
    }

    @JvmStatic
    fun startDownload(
        context: Context,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        val matcher: Matcher = Pattern.compile(
            "attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$",
            Pattern.CASE_INSENSITIVE
        ).matcher(contentDisposition)

        if (!matcher.find()) {
            // Content-Disposition 헤더에 파일명이 없는 경우
            downloadWithGuessedName(url, context)
            return
        }

        val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri: Uri = Uri.parse(url)

        // The header value passes through urlDecodeSafe and is then cut to its last component, so
        // a value such as "dir/a.pdf" becomes "a.pdf".
        var filename = fileNameOnly(matcher.group(2)?.urlDecodeSafe(), url)

        val request = DownloadManager.Request(uri)
        request.setMimeType(mimetype)

        request.addRequestHeader("User-Agent", userAgent)
        request.setDescription("Downloading file...")
        request.setTitle(filename)

        // Before Q, allowScanningByMediaScanner makes the finished file visible to media apps.
        // From Q on it is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner()
        }

        // The WebView's cookies for this URL are forwarded so that downloads behind a login use
        // the same session as the page.
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookies: String? = cookieManager.getCookie(url)

        request.addRequestHeader("Cookie", cookies)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
            filename)

        // The returned id is not recorded. As a result, the completion receiver finds no MIME type
        // for this download and takes no action on it.
        downloadManager.enqueue(request)

        filename?.let {
            AppToast.showShortToast(context, "잡하버에서 '$filename'을 다운로드 합니다.")
        }
    }

    // 다운로드 파일명을 추측하는 경우
    @JvmStatic
    fun downloadWithGuessedName(url: String, context: Context) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // URL에서 파일명을 추측합니다.
        val uri: Uri = url.toUri()
        val pathSegments: MutableList<String?> =
            uri.getPathSegments()
        var filename: String? = uri.getQueryParameter("filenm")

        if (filename == null) {
            filename = pathSegments.lastOrNull()
        }
        filename = fileNameOnly(filename, url)

        // MimeTypeMap을 사용해서 MIME 타입을 추측합니다.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)

        val request = DownloadManager.Request(uri)

        // 추측한 MIME 타입이 있다면 설정합니다.
        if (mimeType != null && !mimeType.isEmpty()) {
            request.setMimeType(mimeType)
        }

        request.setTitle(filename)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner()
        }
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookies: String? = cookieManager.getCookie(url)

        request.addRequestHeader("Cookie", cookies)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
            filename)

        AppToast.showShortToast(context, "잡하버에서 '" + filename + "'을 다운로드 합니다.")

        val downloadId = downloadManager.enqueue(request)

        // An empty string is stored when no type was guessed, and the receiver then treats that id
        // as having nothing to open.
        mimeTypesByDownloadId.put(downloadId, if (mimeType != null) mimeType else "")
    }

    /**
     * Acts on DOWNLOAD_COMPLETE only for ids tracked in mimeTypesByDownloadId. It builds a VIEW
     * intent for the finished file and shows a toast if no activity can handle it. It never starts
     * that intent itself.
     */
    private class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == null || action.isEmpty()) return

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // -1 is the default used when the extra is absent, and it serves as the guard value
            // checked next.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (downloadId == -1L) return

            var mimetype: String? = null

            mimetype = mimeTypesByDownloadId.get(downloadId)

            // Untracked ids, including every download started by startDownload, stop here, and
            // their map state is left untouched.
            if (mimetype == null || mimetype.isEmpty()) return

            // The entry is removed before the query so each id is handled once.
            mimeTypesByDownloadId.remove(downloadId)

            val intent4 = Intent("android.intent.action.VIEW")
            intent4.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), mimetype)
            intent4.addCategory("android.intent.category.DEFAULT")

            val apps = queryActivitiesCompat(context, intent4, 128L)

            // An empty list means no installed activity matches the downloaded file's URI and
            // type.
            if (apps.isEmpty()) {
                AppToast.showShortToast(context, "다운로드 받은 파일을 열 수 있는 앱이 없습니다.")
            }
        }
    }

    @JvmStatic
    fun unregisterDownloadReceiver(context: Context) {
        DLog.d("debug", "unregisterReceiver")
        val receiver = downloadReceiver
        if (receiver != null) {
            runCatching {
                context.unregisterReceiver(receiver)
            }

            downloadReceiver = null
        }

        mimeTypesByDownloadId.clear()
    }

    /**
     * Shows a heads-up notification with the saved image as a big picture and a tap action that
     * opens it. The channel is created on each call, and creating an existing channel id leaves it
     * in place. If the URI cannot be opened or decoded, no notification is shown.
     */
    suspend fun showImageNotification(
        context: Context,
        imageUri: Uri,
        mineType: String
    ) {
        // 1. 채널 생성 (Android 8.0 이상 필수)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "Image Download Notifications", NotificationManager.IMPORTANCE_HIGH).apply {
                    description = "Image Notifications for image downloads"
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // 2. 백그라운드 스레드에서 Uri로 Bitmap 로드
        val bitmap = withContext(Dispatchers.IO){
            context.contentResolver.openInputStream(imageUri)?.use {
                BitmapFactory.decodeStream(it)
            }
        }

        if (bitmap == null) {
            return // 비트맵 로딩 실패
        }

        // 3. "이미지 보기"를 위한 PendingIntent

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(imageUri, mineType)

            // Uri 읽기 권한을 부여합니다.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Data and type are part of intent matching, so each image URI gets its own PendingIntent
        // even though the request code is always 0.
        val pendingFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,    // requestCode는 0 또는 고유한 ID로 설정합니다.
            intent,
            pendingFlags
        )


        // 4. 알림 빌더(Builder) 준비
        val bigPictureStyle =
            NotificationCompat.BigPictureStyle().bigPicture(bitmap) // 큰 이미지로 Bitmap 설정
                .setSummaryText("이미지를 앨범에 저장했습니다.") // 펼쳤을 때 보이는 텍스트

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.done) // 작은 아이콘 (필수)
            .setContentText("이미지를 앨범에 저장했습니다.") // 접었을 때 보이는 텍스트
            .setPriority(NotificationCompat.PRIORITY_HIGH) // Heads-up 알림
            .setStyle(bigPictureStyle) // 큰 이미지 스타일 설정
            // 알림을 클릭했을 때 이미지를 보여줄 인텐트 설정
            .setContentIntent(pendingIntent)
            // 사용자가 알림을 클릭하면 사라지게 함
            .setAutoCancel(true)

        // 5. 알림 표시
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 알림 ID는 고유해야 하므로, 다운로드마다 다른 ID를 사용하거나 System.currentTimeMillis() 사용
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    /**
     * Used both for channel creation and for the builder; they must match for the notification to
     * post on this channel.
     */
    private const val CHANNEL_ID = "image_download_channel"
}
