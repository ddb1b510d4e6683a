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

  @JvmStatic
  fun getScreenWidth(): Int {
    return metrics.widthPixels
  }

  @JvmStatic
  fun getScreenHeight(): Int {
    return metrics.heightPixels
  }
}
