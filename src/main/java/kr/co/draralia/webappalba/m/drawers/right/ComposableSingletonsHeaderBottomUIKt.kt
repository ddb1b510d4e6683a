/*
 * Holds one stored composable lambda that draws the empty_img drawable, with a signature that fits
 * a Glide failure slot.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImageState
import kr.co.draralia.webappalba.m.R

internal object ComposableSingletonsHeaderBottomUIKt {
    /**
     * Reads neither the Failure argument nor the box scope, so every failed load shows the same
     * image.
     */
    val lambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { drawIcon() }

    @Composable
    private fun drawIcon() {
        Image(painter = painterResource(R.drawable.empty_img), contentDescription = null)
    }
}
