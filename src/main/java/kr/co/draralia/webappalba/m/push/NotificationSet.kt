/*
 * Builds and posts a single notification on channel "alba", choosing channel importance, large
 * icon and expanded style from the receiver class name and from whether an image URL is present.
 * downloadBitmap fetches images synchronously on the caller's thread and yields null on I/O
 * failure, so a missing image just leaves the text-only layout. show swallows every Throwable, so
 * a failure posts nothing and is not reported to the caller.
 */
package kr.co.draralia.webappalba.m.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kr.co.draralia.webappalba.m.R

class NotificationSet(private val context: Context, private val contentIntent: PendingIntent)
{

    /**
     * Bitmap 다운로드
     */
    private fun downloadBitmap(imageUrl: String): Bitmap? {
        return try {
            // The as? cast yields null for non-HTTP connections, so run is skipped and null is
            // returned. decodeStream also returns null when the bytes are not an image. The
            // finally block disconnects even when decoding throws.
            val connection = URL(imageUrl).openConnection() as? HttpURLConnection
            connection?.run {
                try {
                    doInput = true
                    connect()
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    disconnect()
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    fun show(notifyID : Int, titleStr : String, bodyStr : String, subTitle : String, imgUrl : String, clsName : String) {
        try {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Oreo 채널 설정
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Common pushes get low importance, which means no sound, while chat pushes get
                // default importance.
                val importance = if(clsName.uppercase() == "PUSHCOMMONRECEIVER")
                    NotificationManager.IMPORTANCE_LOW
                else NotificationManager.IMPORTANCE_DEFAULT

                val channel = NotificationChannel(
                    "alba",
                    "alba_push",
                    importance
                ).apply {
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    setShowBadge(true)
                    vibrationPattern = longArrayOf(0, 100, 100, 150)
                }
                // This is called on every show with the same channel ID "alba".
                mNotificationManager.createNotificationChannel(channel)
            }

            // NotificationCompat Builder 설정
            val mBuilder = NotificationCompat.Builder(context, "alba").apply {
                // PRIORITY_HIGH only affects devices before Oreo; from Oreo on, the channel
                // importance governs.
                setSmallIcon(R.drawable.ic_albachat_noti_icon_202411)
                setPriority(NotificationCompat.PRIORITY_HIGH)

                // Large Icon
                if(clsName.uppercase() == "PUSHCOMMONRECEIVER") {
                    // An empty URL skips the download. The same URL is fetched again below for the
                    // big picture, so an image costs two downloads.
                    if(imgUrl.length > 0) {
                        downloadBitmap(imgUrl)?.let {
                            setLargeIcon(it)
                        }
                    }
                } else {
                    // 채팅 알림: 기본 아이콘 사용
                    AppCompatResources.getDrawable(context, R.drawable.ic_appicon)?.let {
                        // Only a BitmapDrawable yields a bitmap; a vector or other drawable leaves
                        // the notification with no large icon.
                        if(it is BitmapDrawable) {
                            setLargeIcon(it.bitmap)
                        }
                    }
                }

                setContentTitle(titleStr)
                setContentText(bodyStr)
                setSubText(subTitle)
                setAutoCancel(true)
                setOngoing(false)

                // The expanded text is subTitle, not the body. This style is replaced below when
                // an image loads.
                setStyle(NotificationCompat.BigTextStyle().bigText(subTitle))
                setContentIntent(contentIntent)
            }

            // Big Picture Style (이미지가 있는 경우에만)
            if (imgUrl.length > 0) {
                downloadBitmap(imgUrl)?.let { bitmap ->
                    val pictureStyle = NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setSummaryText(bodyStr)

                    // Casting null to Bitmap selects the Bitmap overload of bigLargeIcon. Passing
                    // null hides the large icon in the expanded view, while the collapsed view
                    // keeps it.
                    if(clsName.uppercase() == "PUSHCOMMONRECEIVER") {
                        // 펼쳤을 때 큰 아이콘 제거
                        pictureStyle.bigLargeIcon(null as? Bitmap)
                    }

                    mBuilder.setStyle(pictureStyle)
                    mBuilder.setSubText(subTitle)
                }
            }

            // Posting with an ID already in use replaces that notification.
            mNotificationManager.notify(notifyID, mBuilder.build())
        } catch(e : Throwable) {
            // 알림 생성 실패 시 무시
        }
    }
}
