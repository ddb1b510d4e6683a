/*
 * Wraps BottomNavigationBarBackground in a stored no-argument composable lambda, so callers can
 * pass it wherever a content slot is expected.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

internal object ComposableSingletonsPersonHomeActivityKt {
    val lambda: @Composable () -> Unit = {
        drawSystemBar()
    }

    @Composable
    private fun drawSystemBar() {
        BottomNavigationBarBackground()
    }
}
