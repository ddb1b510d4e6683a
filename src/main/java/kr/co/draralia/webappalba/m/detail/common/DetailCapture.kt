/*
 * Captures the detail screen's emptyFrame into an RGB_565 bitmap and has NewWindowActivity save
 * it. It then scans the saved file into the media store, sends a tracking event and resets the
 * view model so it posts the CAPTURE message. All of captureDetail runs inside a catch-all, so a
 * failure at any step silently skips the steps after it.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.DetailMainViewLayoutBinding
import kr.co.draralia.webappalba.m.tracker.AlbaTracker

class DetailCapture {
  private fun captureView(activity: Activity, v: View): Bitmap? {
    // The width comes from the screen and the height from the view, and a zero in either returns
    // null.
    val width = DPIUtil.getScreenWidth()
    if (v.height != 0 && width != 0) {
      val bitmap = Bitmap.createBitmap(width, v.height, Bitmap.Config.RGB_565)
      v.draw(Canvas(bitmap))
      return bitmap
    }
    return null
  }

  fun captureDetail(activity: Activity, binding: DetailMainViewLayoutBinding, url: String) {
    val chunks = mutableListOf<Bitmap>()
    try {
      // content이 없을 경우 return
      if (binding.model?.tabCountLiveData?.value == 0) {
        return
      }

      var height = 0
      binding.emptyFrame.let {
        captureView(activity, it)?.let {
          chunks.add(it)
          height += it.height
        }
      }

      // 전체 이미지 영역 생성
      val bitmap = Bitmap.createBitmap(activity.resources.displayMetrics.widthPixels, height, Bitmap.Config.RGB_565)
      val canvas = Canvas(bitmap)
      var offset = 0
      chunks.forEach {
        canvas.drawBitmap(it, 0f, offset.toFloat(), Paint())
        offset += it.height
      }

      // 저장후 미디어 갱신
      val saveTo = (activity as? NewWindowActivity)?.saveBitmap(bitmap)
      // A host that is not NewWindowActivity, or a null save result, gives an empty path, which
      // makes the scanner disconnect as soon as it connects.
      MediaScanner(activity).scanPath(saveTo ?: "")

      // tracking
      if (url.isNotEmpty()) {
        HashMap<String, String>().apply { put("category1", "스크린 캡처 완료") }.run {
          AlbaTracker.getInstance().trackPageUrl(url, this)
        }
      }

      // set live data
      binding.model?.let {
        // Setting the count back to 0 also makes a repeat call return early until the count
        // changes.
        it.tabCountLiveData.value = 0
        it.messageControllerLiveData.value = DetailViewModel.MessageController.CAPTURE.ordinal
      }
    } catch (e: Throwable) {
    }
  }

  /**
   * Creates its MediaScannerConnection once and reuses it. Each scanPath stores the path that the
   * connect callback reads, then connects, and the connection drops once the scan completes.
   */
  private class MediaScanner(private val mContext: Activity) {
    private var connection: MediaScannerConnection? = null
    private var path = ""

    fun scanPath(path: String) {
      this.path = path

      if (null == connection) {
        object : MediaScannerConnection.MediaScannerConnectionClient {
          override fun onMediaScannerConnected() {
            if (this@MediaScanner.path.isNotEmpty()) {
              connection?.scanFile(this@MediaScanner.path, null)
            } else {
              connection?.disconnect()
            }
          }

          override fun onScanCompleted(path: String, uri: Uri?) {
            connection?.let {
              if (it.isConnected) {
                it.disconnect()
              }
            }
          }
        }.let {
          connection = MediaScannerConnection(mContext, it)
        }
      }
      connection?.connect()
    }
  }
}
