/*
 * Describes a viewability threshold as the fraction of an ad that must be visible plus how long it
 * must stay visible. It offers three fixed presets and a conversion from ViewableImpConfig. The
 * conversion reads the config's ratio as a percentage and falls back to the 50%-for-one-second
 * preset when the config is null or either value is negative.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String
) : Parcelable {

    companion object {

        internal val ONE_HUNDRED_PERCENT = ActiveViewImpressionType(
            visibleRatio = 1.0,
            visibleTimeMillis = 0L,
            desc = "100%+0s"
        )

        internal val FIFTY_PERCENT_ONE_SECOND = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 1000L,
            desc = "50%+1s"
        )

        internal val FIFTY_PERCENT_TWO_SECONDS = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 2000L,
            desc = "50%+2s"
        )

        internal fun fromViewableImpConfig(viewableImpConfig: ViewableImpConfig?): ActiveViewImpressionType {
            return viewableImpConfig?.let { viable ->
                if (viable.ratio < 0.0 || viable.ms < 0) {
                    return FIFTY_PERCENT_ONE_SECOND
                }

                // The percentage becomes a fraction capped at 1.0: ratio 50 gives 0.5, and ratio
                // 150 gives 1.0.
                ActiveViewImpressionType(
                    visibleRatio = viable.ratio.coerceAtMost(100.0) / 100,
                    visibleTimeMillis = viable.ms,
                    desc = "From Waterfall"
                )
            } ?: FIFTY_PERCENT_ONE_SECOND
        }
    }
}
