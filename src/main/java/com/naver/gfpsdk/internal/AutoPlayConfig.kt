/*
 * Holds an autoplay time limit in seconds and a control type, and builds them from JSON through
 * the companion's d method. Parsing reads "time" and "controlType". An absent or negative time
 * becomes Int.MAX_VALUE, and an unknown control key becomes DEFAULT. Any exception raised while
 * parsing makes d return null instead of a partial config.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal data class AutoPlayConfig constructor(
    val timeInSeconds: Int = Int.MAX_VALUE,
    val controlType: ControlType = ControlType.DEFAULT,
) : Parcelable {
    // Int.MAX_VALUE is passed through unchanged so that it does not overflow
    val timeInMillis: Int
        get() = if (timeInSeconds == Int.MAX_VALUE) Int.MAX_VALUE else timeInSeconds * 1000

    companion object : JSONUnmarshallable<AutoPlayConfig> {
        /**
         * A null object returns null. For example, {"time": -1, "controlType": 3} gives
         * AutoPlayConfig(Int.MAX_VALUE, DEFAULT), and {"time": 5} gives 5 seconds, so timeInMillis
         * is 5000.
         */
        override fun d(jsonObject: JSONObject?): AutoPlayConfig? {
            if (jsonObject == null) return null
            return runCatching {
                val defaultTimeValue = jsonObject.optInt(
                    "time", Int.MAX_VALUE
                ).let { if (it >= 0) it else Int.MAX_VALUE }

                AutoPlayConfig(
                    defaultTimeValue, ControlType.fromKey(
                        jsonObject.optInt(
                            "controlType", ControlType.DEFAULT.key
                        )
                    )
                )
            }.getOrNull()
        }
    }

    enum class ControlType(val key: Int) {
        DEFAULT(1),

        CENTER_VERTICAL_LINE_MET(2),
        ;

        companion object {
            /**
             * Scans the entries in order and returns the first one with a matching key. Any key
             * with no match, such as 0 or 3, falls back to DEFAULT rather than throwing.
             */
            fun fromKey(key: Int): ControlType {
                for (item in enumValues<ControlType>()) {
                    if (item.key == key) {
                        return item
                    }
                }

                return DEFAULT
            }
        }
    }
}
