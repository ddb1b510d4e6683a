package kr.co.draralia.webappalba.m.detailterm

import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

// System bar content shown by DetailConditionActivity.
internal val systemBarContent: @Composable () -> Unit = {
    BottomNavigationBarBackground()
}
