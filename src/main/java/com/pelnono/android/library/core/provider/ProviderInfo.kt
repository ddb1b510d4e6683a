/*
 * Holds the User-Agent string and default headers, built once from build info, package name, app
 * name and version name when initialize runs. Reading either one earlier throws, because both are
 * lateinit.
 */
package com.pelnono.android.library.core.provider

import android.content.Context
import android.os.Build
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.utils.CoreAppUtil

object ProviderInfo {
    lateinit var userAgent: String
    lateinit var defaultHeader: Map<String, String>

    @JvmStatic
    fun initialize(context: Context) {
        // Space-separated key/value pairs such as "Android/33", each followed by a space, so the
        // string ends with one; StringBuilder appends a null version name as "null".
        userAgent = StringBuilder()
                .append("device/").append("android ")
                .append("Android/").append(Build.VERSION.SDK_INT).append(" ")
                .append("manufacturer/").append(Build.MANUFACTURER).append(" ")
                .append("model/").append(Build.MODEL).append(" ")
                .append("package/").append(context.packageName).append(" ")
                .append("appname/").append(Core.appName).append(" ")
                .append("version/").append(CoreAppUtil.getVersionName(context)).append(" ")
                .toString()
        defaultHeader = mapOf(
                "device" to "android",
                "appname" to Core.appName,
                "version" to CoreAppUtil.getVersionName(context).orEmpty()
        )
    }
}
