/*
 * Carries an ad's media type, aspect ratio and optional video controller as GfpMediaData, with
 * data-class equality.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpMediaType

data class GfpMediaDataImpl(
    override val mediaType: GfpMediaType,
    override val aspectRatio: Float,
    override val videoController: VideoAdListener?,
) : GfpMediaData
