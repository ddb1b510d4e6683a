/*
 * A mixin of View extension helpers that implementing classes get in scope: display metrics,
 * measured sizes that count GONE views as zero, resource lookups through the view's context, dp
 * and pixel conversion, and laying a view out at its measured size.
 */
package com.naver.gfpsdk.internal

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.floor

internal interface ViewCompatExtensions {
    val View.displayMetricsCompat: DisplayMetrics
        get() = context.resources.displayMetrics

    val View.screenWidthInPixelsCompat: Int
        get() = displayMetricsCompat.widthPixels

    /**
     * A GONE view reports 0 here, so layoutAt gives it a zero-width box.
     */
    val View.measuredWidthCompat: Int
        get() {
            return if (visibility == View.GONE) {
                0
            } else {
                measuredWidth
            }
        }

    val View.screenWidthInDpCompat: Float
        get() = pixelsToDp(screenWidthInPixelsCompat.toFloat())

    val View.measuredHeightCompat: Int
        get() {
            return if (visibility == View.GONE) {
                0
            } else {
                measuredHeight
            }
        }

    /**
     * Throws when layoutParams is null or not a MarginLayoutParams.
     */
    val View.marginLayoutParams: MarginLayoutParams
        get() = layoutParams as MarginLayoutParams

    fun View.getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun View.getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    fun View.getDimensionPixelSize(@DimenRes resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    fun View.getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    /**
     * The added 0.5 rounds for pixelsToDpInt, so the Float result is offset by 0.5 as well. For
     * example, 300 px at density 2.0 gives 150.5, which becomes 150 as an Int, and 301 px gives
     * 151.0, which becomes 151.
     */
    fun View.pixelsToDp(pixels: Float): Float {
        return pixels / displayMetricsCompat.density + 0.5f
    }

    fun View.pixelsToDpInt(pixels: Float): Int {
        return pixelsToDp(pixels).toInt()
    }

    fun View.dpToPxInt(dp: Float): Int {
        // Rounds down: 10.5 dp at density 1.5 gives 15.75 px, which becomes 15.
        return floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetricsCompat).toDouble()).toInt()
    }

    fun View.dpToPxFloor(dp: Float): Float {
        return floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetricsCompat).toDouble()).toFloat()
    }

    /**
     * Uses the GONE-aware sizes, so a gone view is laid out with zero width and height at (left,
     * top).
     */
    fun View.layoutAt(left: Int, top: Int) {
        layout(
            left,
            top,
            left + measuredWidthCompat,
            top + measuredHeightCompat
        )
    }

    fun View.setMarginLayoutParams(marginLayoutParams: MarginLayoutParams) {
        layoutParams = marginLayoutParams
    }
}
