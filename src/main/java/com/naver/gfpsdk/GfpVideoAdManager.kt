/*
 * In-stream linear video ad manager whose base class takes the player, container, ad type and
 * play-time offset; this subclass builds the request parameters and applies timeout settings.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import com.naver.gfpsdk.internal.AdRequestParams
import com.naver.gfpsdk.mediation.AdVideoPlayer

/**
 * Plays linear video ads through the given [AdVideoPlayer].
 */
@Suppress("unused")
public class GfpVideoAdManager internal constructor(
    context: Context,
    adParam: AdParam,
    adVideoPlayer: AdVideoPlayer,
    adContainer: FrameLayout,
    linearAdType: LinearAdType,
    playTimeOffsetMillis: Long
) : BaseInStreamAdManager(context, adParam, adVideoPlayer, adContainer, linearAdType, playTimeOffsetMillis) {
    internal override fun createAdRequestParams(): AdRequestParams {
        // Click handling comes from the SDK-wide properties, not from the ad options.
        return AdRequestParams(
            adOptions,
            adVideoPlayer,
            adViewLayout,
            GfpSdk.getSdkProperties().clickHandler
        )
    }

    internal fun applyVideoProperties(gfpVideoProperties: GfpVideoProperties?) {
        // A null properties object leaves the play time unchanged.
        gfpVideoProperties?.let {
            setPlayTimeMillis(it.timeoutMillis)
        }
    }
}
