package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kr.co.draralia.webappalba.m.R

// Composable lambdas of the biz home layers, kept as shared single instances
object ComposableSingletonsBizHomeLayers {
    /**
     * The null contentDescription makes accessibility services skip the icon. Set a description if
     * the icon alone must convey meaning.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_bottom_nav_item2),
            contentDescription = null,
            tint = Color.Black
        )
    }
}
