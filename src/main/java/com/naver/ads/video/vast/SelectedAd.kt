/*
 * Adds the linear size and linearity to a resolved ad.
 */
package com.naver.ads.video.vast

interface SelectedAd : ResolvedAd {
    val linearWidth: Int

    val linearHeight: Int

    val isLinear: Boolean

    companion object {
        /**
         * Width divided by height, so 1920x1080 gives about 1.78; the result is -1 when either
         * dimension is zero or negative.
         */
        val SelectedAd.aspectRatio: Float
            get() {
                return if (linearWidth > 0 && linearHeight > 0) {
                    linearWidth / linearHeight.toFloat()
                } else {
                    -1f
                }
            }
    }
}
