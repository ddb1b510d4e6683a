/*
 * Describes a placeholder image with light and dark drawables, a size and background colors;
 * construction rejects non-positive sizes, and a default instance uses the bundled drawables and
 * fixed colors.
 */
package com.naver.gfpsdk

import android.graphics.Color
import android.util.SizeF
import androidx.annotation.ColorInt
import com.naver.ads.util.Validate

internal data class Placeholder(
    val image: Int,
    val darkImage: Int,
    val imageSize: SizeF,
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val darkBackgroundColor: Int
) {

    init {
        // Width and height must both be positive; for example, SizeF(0f, 20f) fails this check.
        Validate.checkArgument(
            imageSize.width > 0 && imageSize.height > 0,
            "Placeholder image size must be greater than zero. " +
                    "width: ${imageSize.width}, " +
                    "height: ${imageSize.height}"
        )
    }

    companion object {
        val defaultPlaceholder = Placeholder(
            image = getImageResId(),
            darkImage = getDarkImageResId(),
            imageSize = SizeF(22f, 20f),
            backgroundColor = Color.parseColor("#F5F8FB"),
            darkBackgroundColor = Color.parseColor("#48484B")
        )

        private fun getImageResId() = R.drawable.placeholder_image

        private fun getDarkImageResId() = R.drawable.placeholder_image_dark
    }
}
