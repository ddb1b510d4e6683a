package kr.co.draralia.webappalba.m.activities

import androidx.compose.runtime.Composable
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground

object ComposableSingletonsAppInfoActivity {

    // Bottom bar content shared by the app info screen
    val bottomBarContent: @Composable () -> Unit = {
        BottomNavigationBarBackground()
    }
}
