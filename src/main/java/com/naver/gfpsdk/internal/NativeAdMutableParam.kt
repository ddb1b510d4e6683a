/*
 * Holds native ad options, an optional click handler and an optional interest listener; as a data
 * class, its equality covers all three values.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.UserShowInterestListener

internal data class NativeAdMutableParam(
    val nativeAdOptions: GfpNativeAdOptions,
    val clickHandler: ClickHandler?,
    val userShowInterestListener: UserShowInterestListener?,
)
