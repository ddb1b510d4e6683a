/*
 * Provides two stored composable lambdas whose bodies draw nothing, for use wherever a slot needs
 * a composable but nothing should render.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.Composable

internal object ComposableSingletonsServiceMenuSectionKt {
    val firstPlaceholder: @Composable () -> Unit = { drawFirstPlaceholder() }
    @Composable
    private fun drawFirstPlaceholder() { }

    val secondPlaceholder: @Composable () -> Unit = { drawSecondPlaceholder() }
    @Composable
    private fun drawSecondPlaceholder() { }
}
