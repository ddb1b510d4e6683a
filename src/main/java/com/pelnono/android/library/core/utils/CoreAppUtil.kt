package com.pelnono.android.library.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * App util.
 *
 */
object CoreAppUtil {

  /**
   *  Activity Alive Context
   */

  @JvmStatic
  @JvmName("isActivityAlive")
  fun isActivityAlive(activity: Activity?): Boolean {
    return !(activity == null ||
      activity.isFinishing ||
      activity.isDestroyed)
  }

  @JvmStatic
  @JvmName("isContextAlive")
  fun isContextAlive(context: Context?): Boolean {
    return isActivityAlive(context as? Activity)
  }

  /**
   *  Package Info
   */
  fun getPackageInfo(context: Context): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.packageManager.getPackageInfo(
        context.packageName,
        PackageManager.PackageInfoFlags.of(0L)
      )
    } else {
      context.packageManager.getPackageInfo(context.packageName, 0)
    }

  @JvmStatic
  fun getVersionName(context: Context): String? {
    return getPackageInfo(context).versionName
  }

  // The names the app's callers use for the members above.
  @JvmStatic
  fun getAppVersion(context: Context): String? = getVersionName(context)

  @JvmStatic
  fun isActivityAvailable(activity: Activity?): Boolean = isActivityAlive(activity)

  @JvmStatic
  fun isValidContext(context: Context?): Boolean = isContextAlive(context)

}
