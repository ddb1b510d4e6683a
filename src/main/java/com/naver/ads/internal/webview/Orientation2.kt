package com.naver.ads.internal.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo

/**
 * Enum representing screen orientation states for MRAID.
 * Includes mapping to both its string key and the corresponding Android [ActivityInfo] constant.
 */
internal enum class Orientation2(
    val key: String,
    val activityOrientation: Int
) {
    /**
     * Portrait orientation.
     */
    PORTRAIT("portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),

    /**
     * Landscape orientation.
     */
    LANDSCAPE("landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),

    /**
     * No orientation constraint.
     */
    NONE("none", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        // NONE places no constraint, so any context matches, including one that is not an
        // Activity.
        override fun matchesActivity(context: Context): Boolean = true
    };

    /**
     * Checks whether this orientation matches the configuration of the given [context].
     *
     * @param context The context, expected to be an [Activity].
     * @return `true` if the current orientation matches this enum.
     */
    open fun matchesActivity(context: Context): Boolean {
        if (context is Activity) {
            // getActivityInfo throws when the component is not found; runCatching turns that into
            // null, so the method falls through to false.
            runCatching {
                // Retrieve the activity info from the PackageManager using the activity's class.
                context.packageManager.getActivityInfo(ComponentName(context, context.javaClass), 0)
            }.getOrNull()?.let { aInfo ->
                return if (aInfo.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    // A fixed manifest orientation must equal this constant exactly, so a value
                    // such as SCREEN_ORIENTATION_SENSOR_LANDSCAPE does not match LANDSCAPE.
                    aInfo.screenOrientation == activityOrientation
                } else {
                    // No fixed orientation: the activity must handle orientation and screen size changes itself.
                    hasFlag(aInfo.configChanges, ActivityInfo.CONFIG_ORIENTATION) &&
                        hasFlag(aInfo.configChanges, ActivityInfo.CONFIG_SCREEN_SIZE)
                }
            }
        }
        // Reached for a non-Activity context or a failed lookup.
        return false
    }

    /**
     * True when any bit of flag is set in bitMask, not only when all of them are.
     */
    fun hasFlag(bitMask: Int, flag: Int) = (bitMask and flag) != 0

    companion object {

        /**
         * Converts a string key to the corresponding [Orientation2] enum.
         *
         * @param key The string key (case-insensitive).
         * @return The matching [Orientation2], or [NONE] if unknown.
         */
        fun fromKey(key: String?): Orientation2 =
            values().firstOrNull { o ->
                o.key.equals(key, true)
            } ?: NONE
    }
}
