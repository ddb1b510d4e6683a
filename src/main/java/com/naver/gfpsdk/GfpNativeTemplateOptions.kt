package com.naver.gfpsdk

public data class GfpNativeTemplateOptions
/**
 * Construction is internal; the map holds at most one view factory per template type.
 */
internal constructor(
    /**
     * The nativeAdOptions to be used for the ad.
     */
    internal val nativeAdOptions: GfpNativeAdOptions,

    internal val nativeTemplateAdViewFactories: Map<GfpNativeTemplateType, GfpNativeTemplateAdViewFactory<*>>
) {
    public class Builder() {
    }

    public companion object
}
