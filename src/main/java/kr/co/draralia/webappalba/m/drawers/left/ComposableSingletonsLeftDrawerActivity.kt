package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

// Composable lambdas of the left drawer activity, kept as shared single instances
object ComposableSingletonsLeftDrawerActivity {
    /**
     * Same bottom navigation bar background as the biz home activity, kept as one reused lambda.
     */
    val systemBarContent: @Composable () -> Unit = {
        BottomNavigationBarBackground()
    }
}
