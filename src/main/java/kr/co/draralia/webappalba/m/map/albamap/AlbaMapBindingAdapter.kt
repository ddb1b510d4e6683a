/*
 * Data binding adapters for the map screen, each mapping one XML attribute onto a view's text,
 * padding, visibility, animation or image. Every body sits in a try that swallows any exception,
 * so a failed update is dropped silently.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R

/**
 * Names longer than 6 characters get 9 dp of top padding and shorter ones 5 dp; an empty name
 * leaves the padding untouched. This uses the same length cut as poiText.
 */
@BindingAdapter("poiPadding")
fun setPoiPadding(
    view: TextView,
    poiName: String
) {
    try {
        poiName.let {
            if (it.isNotEmpty()) {
                view.setPadding(
                    0,
                    DPIUtil.dpToPx(if (it.length > 6) 9.0f else 5.0f).toInt(),
                    0, 0)
            }
        }
    } catch (ignore: Exception) {
    }
}

/**
 * True sets GONE and false sets VISIBLE.
 */
@BindingAdapter("goneUnless")
fun applyVisibility(
    view: View,
    isVisible: Boolean
) {
    try {
        view.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    } catch (ignore: Exception) {
    }
}

/**
 * Over 50 ms, slides the view up by its own height when false and back to 0 when true; before
 * layout the height is 0, so hiding does not move it.
 */
@BindingAdapter(value = ["mapDetailTermVisible"], requireAll = false)
fun animateTitleTerm(
    view: View,
    mapDetailTermVisible: Boolean
) {
    try {
        DLog.d("TEST", "mapTitleTermAni mapDetailTermVisible : $mapDetailTermVisible")
        view.animate().apply {
            duration = 50
            translationY(
                if (mapDetailTermVisible)
                    0f
                else
                    -view.height.toFloat()
            )
        }
    } catch (ignore: Exception) {
    }
}

/**
 * The angle is in degrees and is applied to a fresh decode of btn_map_gps_my each time, so turns
 * do not add up; the fade animation restarts on every update.
 */
@BindingAdapter("mapRotate")
fun rotateImage(
    view: ImageView,
    rotate: Double
) {
    try {
        val context = view.context
        if (context != null) {
            val bmp = BitmapFactory.decodeResource(
                view.context.resources,
                R.drawable.btn_map_gps_my
            )
            if (bmp.width > 0 && bmp.height > 0) {
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat(), bmp.width.toFloat(), bmp.height.toFloat())
                val rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                view.setImageDrawable(BitmapDrawable(context.resources, rotateBitmap))
                view.scaleType = ImageView.ScaleType.CENTER
                view.clearAnimation()
                view.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.map_gps_rotate_fade
                    )
                )
            }
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Text size is in sp: a 7-character name shows at 18 and a 6-character one at 24. An empty name
 * keeps the previous text.
 */
@BindingAdapter("poiText")
fun setPoiText(
    view: TextView,
    poiName: String
) {
    try {
        poiName.let {
            if (it.isNotEmpty()) {
                view.setTextSize(
                    if (it.length > 6) 18f else 24f
                )
                view.text = it
            }
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Over 120 ms, moves the view up 55 dp in full mode and back to 0 otherwise, but only when the
 * context is an Activity; the end action is attached in either case.
 */
@BindingAdapter(value = ["mapFullMode"], requireAll = false)
fun animateMapFullMode(view: View, mapFullMode: Boolean) {
    try {
        view.animate().apply {
            duration = 120
            view.context?.let {
                if (it as? Activity != null) {
                    translationY(
                        if (mapFullMode)
                            -DPIUtil.dpToPx(55.0f)
                        else
                            0f
                    )
                }
            }
            withEndAction { view.showView() }
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Used only as the end action in animateMapFullMode.
 */
private fun View.showView() {
    this.visibility = View.VISIBLE
}
