/*
 * Presents a loaded native ad as a simple native ad by wrapping its API in a NativeTemplateApi
 * built from the simple-ad options; the image, extra-text and extra-image lookups all delegate to
 * that wrapper.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.mediation.NativeSimpleApi
import com.naver.gfpsdk.mediation.NativeTemplateApi

public class GfpNativeTemplateAd internal constructor(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    internal val nativeAd: GfpNativeAd
) : GfpNativeSimpleAd() {
    private val templateApi: NativeSimpleApi = NativeTemplateApi(nativeSimpleAdOptions, nativeAd.api)

    override fun getApi(): NativeSimpleApi = templateApi

    override fun getImage(): Image? = templateApi.image

    override fun getExtraText(key: String): String? = templateApi.getExtraText(key)

    override fun getExtraTextWithOption(key: String): LabelOption? = templateApi.getExtraTextWithOption(key)

    override fun getExtraImage(key: String): Image? = templateApi.getExtraImage(key)
}
