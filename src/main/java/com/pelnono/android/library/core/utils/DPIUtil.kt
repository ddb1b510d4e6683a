package com.pelnono.android.library.core.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

object DPIUtil {
  private lateinit var metrics: DisplayMetrics

  fun initMetrics(context: Context) {
    metrics = context.resources.displayMetrics
  }

  @JvmStatic
  fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
  }

  // The names the app's callers use for the members above.
  @JvmStatic
  fun init(context: Context) = initMetrics(context)

  @JvmStatic
  fun with(context: Context): DPIUtil = also { initMetrics(context) }

  @JvmStatic
  fun dp2px(dp: Float): Float = dpToPx(dp)

  @JvmStatic
  fun dipToPx(dp: Float): Float = dpToPx(dp)

  @JvmStatic
  fun dpi(dp: Float): Float = dpToPx(dp)

  @JvmStatic
  fun getPxFromDp(dp: Float): Float = dpToPx(dp)

  @JvmStatic
  fun getScreenWidth(): Int {
    return metrics.widthPixels
  }

  @JvmStatic
  fun getScreenHeight(): Int {
    return metrics.heightPixels
  }
}
