/*
 * Holds one composable lambda that draws the bottom navigation bar background and hands that same
 * stored instance out through its getter.
 */
package kr.co.draralia.webappalba.m.ads

import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

internal object ComposableSingletonsNPayActivity {
    private var systemBarLambda: @Composable () -> Unit =
        {
            BottomNavigationBarBackground()
        }

    fun getSystemBarLambda(): @Composable () -> Unit {
        return systemBarLambda
    }
}
