/*
 * Turns the job detail container into a bitmap, copies it onto a combined bitmap, and, when the
 * host is a NewWindowActivity, saves it and asks the media scanner to index the saved path.
 * capture is gated by the view model's preferMessagePopState: a value of 0 returns at once, and a
 * finished capture sets it to 0 and records the CAPTURE message kind. Each call builds a new
 * MediaScanner.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.JobdetailMainViewLayoutBinding
import kr.co.draralia.webappalba.m.tracker.AlbaTracker

class DetailCapture {

    /**
     * View 를 비트맵 이미지로 변환
     */
    private fun takeCapture(activity: Activity, v: View): Bitmap? {
        // Width comes from DPIUtil, not from the view, while height is the view's own; a
        // 1080-pixel-wide screen and a 3000-pixel-tall view give a 1080x3000 RGB_565 bitmap, and a
        // zero in either returns null.
        val width = DPIUtil.with(activity).widthPixels
        if (v.height == 0 || width == 0) return null
        return Bitmap.createBitmap(width, v.height, Bitmap.Config.RGB_565).apply {
            val canvas = Canvas(this)
            v.draw(canvas)
        }
    }

    fun capture(activity: Activity, binding: JobdetailMainViewLayoutBinding, url: String) {
        try {
            val list = mutableListOf<Bitmap>()
            binding.viewModel?.run {
                if (preferMessagePopState?.value == 0) {
                    return
                }
            }
            val viewContainer = binding.viewContainer
            var targetHeight: Int = 0
            takeCapture(activity, viewContainer)?.run {
                list.add(this)
                targetHeight = height
            }

            val dm = activity.resources.displayMetrics
            val width: Int = dm.widthPixels
            val height: Int = targetHeight
            // When nothing was captured, height stays 0, createBitmap rejects it, and the catch
            // below skips saving and tracking.
            val combined = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val comboImage = Canvas(combined)
            var heightIndex = 0
            // Bitmaps are stacked top to bottom: each is drawn at the running heightIndex, which
            // then grows by that bitmap's height.
            for (index in 0 until list.size) {
                val bitmap = list[index]
                comboImage.drawBitmap(bitmap, 0F, heightIndex.toFloat(), Paint())
                heightIndex += bitmap.height
            }
            combined?.run {
                (activity as? NewWindowActivity)?.captureFileSave(this)
                    .also {
                        // A null path, from a failed save or a host that is not NewWindowActivity,
                        // becomes an empty string, which makes the scanner disconnect without
                        // scanning.
                        MediaScanner(activity).mediaScanning(it ?: "")
                    }
                if (url.isNotEmpty())
                    AlbaTracker.getInstance().sendTypeEVENT(url, hashMapOf<String, String>().apply {
                        put("category1", "스크린 캡처 완료")
                    })
                binding.viewModel?.run {
                    preferMessagePopState?.value = 0
                    preferMessageKindValue?.value = DetailViewModel.MessageController.CAPTURE.ordinal
                }
            }
        } catch (e: Exception) {
        } catch (err: Error) {
        }
    }

    /**
     * 이미지 파일 스캔
     */
    private class MediaScanner(val mContext: Activity) {
        private var mMediaScanner: MediaScannerConnection? = null
        private var mPath = ""
        fun mediaScanning(path: String) {
            // Stored in a field because the path is read later, in onMediaScannerConnected, once
            // connect completes.
            mPath = path
            if (mMediaScanner == null) {
                val mediaScannerClient = (object :
                    MediaScannerConnection.MediaScannerConnectionClient {
                    override fun onMediaScannerConnected() {
                        if (mPath.isNotEmpty()) {
                            mMediaScanner?.scanFile(mPath, null)
                        } else {
                            mMediaScanner?.disconnect()
                        }
                    }

                    // Disconnects after the single scan, only while the connection is still open.
                    override fun onScanCompleted(path: String, uri: Uri?) {
                        if (mMediaScanner != null && mMediaScanner!!.isConnected) {
                            mMediaScanner?.disconnect()
                        }
                    }
                })
                mMediaScanner = MediaScannerConnection(mContext, mediaScannerClient)
            }
            mMediaScanner?.connect()
        }
    }
}
