/*
 * Holds the option sets for banner, native and native-simple ads along with one click handler and
 * one interest listener. It splits them into per-format parameter objects. Each to...Param call
 * builds a new object that pairs one format's options with the same shared handler and listener.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.UserShowInterestListener

internal data class UnifiedAdParam(
    val bannerAdOptions: GfpBannerAdOptions,
    val nativeAdOptions: GfpNativeAdOptions,
    private val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler?,
    private val userShowInterestListener: UserShowInterestListener?,
) {
    fun toBannerParam(): MutableAdParam {
        return MutableAdParam(
            bannerAdOptions, clickHandler, userShowInterestListener
        )
    }

    fun toNativeParam(): NativeAdMutableParam {
        return NativeAdMutableParam(
            nativeAdOptions, clickHandler, userShowInterestListener
        )
    }

    fun toNativeSimpleParam(): NativeSimpleAdMutableParam {
        return NativeSimpleAdMutableParam(
            nativeSimpleAdOptions, clickHandler, userShowInterestListener
        )
    }

    /**
     * The output is labeled UnifiedAdMutableParam rather than the class name.
     */
    override fun toString(): String {
        return "UnifiedAdMutableParam(bannerAdOptions=$bannerAdOptions, nativeAdOptions=$nativeAdOptions, " +
            "nativeSimpleAdOptions=$nativeSimpleAdOptions, clickHandler=$clickHandler, " +
            "userShowInterestListener=$userShowInterestListener)"
    }
}
