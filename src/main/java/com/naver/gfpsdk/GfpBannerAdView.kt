package com.naver.gfpsdk

import android.content.Context
import com.naver.gfpsdk.internal.MutableAdParam

class GfpBannerAdView: GfpBannerAdViewBase {
    /**
     * Constructor for the `GfpBannerAdView` class.
     *
     * @param context The application context.
     * @param adParam The `AdParam` instance used to configure the ad.
     */
    constructor(context: Context, adParam: AdParam) : super(context, adParam)
    /**
     * Takes a UnifiedAdMediator supplied by the caller instead of the default one.
     */
    internal constructor(context: Context, adParam: AdParam, adMediator: UnifiedAdMediator) : super(
        context,
        adParam,
        adMediator
    )

    override fun getMutableParam(): MutableAdParam {
        // A banner supplies only its banner options; the second argument is always null.
        return MutableAdParam(getBannerAdOptions(), null)
    }
}
