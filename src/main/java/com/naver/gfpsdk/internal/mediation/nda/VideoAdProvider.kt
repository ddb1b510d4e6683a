/*
 * Supplies a media extension view creator, and builds its settings from common video parameters.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.VideoAdCommonParam

interface VideoAdProvider {

    fun createCreator(): MediaExtensionAdView.MediaExtensionAdViewCreator<out MediaExtensionView>

    fun createSettings(videoAdCommonParam: VideoAdCommonParam): MediaExtensionAdView.MediaExtensionSettings
}
