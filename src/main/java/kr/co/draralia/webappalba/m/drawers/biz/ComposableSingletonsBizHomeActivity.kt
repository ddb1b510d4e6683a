package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

// Composable lambdas of the biz home activity, kept as shared single instances
object ComposableSingletonsBizHomeActivity {
    /**
     * Draws only the bottom navigation bar background. Keeping one shared instance lets Compose
     * reuse the same lambda across recompositions instead of allocating a new one.
     */
    val systemBarContent: @Composable () -> Unit = {
        BottomNavigationBarBackground()
    }

    // Sections of the biz home list, in display order
    val homeItemContent: @Composable LazyItemScope.() -> Unit = {
        BizHomeProfile()
        BizHomeInfiniteAutoNoticeView()
        BizHomeMenus()
        BizHomeJobs()
        BizHomeJobList()
        showBizHomeBanner()
        BizHomeGoods()
        BizHomeHR()
        LoginView()
    }
}
