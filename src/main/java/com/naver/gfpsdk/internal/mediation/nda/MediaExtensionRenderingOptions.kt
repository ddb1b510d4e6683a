/*
 * Groups the settings for rendering a media extension: the resolved theme, optional rich media
 * options, a maximum height provider and the extended bottom background height.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme

data class MediaExtensionRenderingOptions(
    val resolvedTheme: ResolvedTheme,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: GfpNativeSimpleAdOptions.MaxHeightProvider = GfpNativeSimpleAdOptions.defaultMaxHeightProvider,
    val extendedBottomBackgroundHeight: Int
)
