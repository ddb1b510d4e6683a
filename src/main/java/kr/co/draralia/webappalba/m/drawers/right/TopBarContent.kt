/*
 * Builds the person home's top bar as one horizontal row: a title, a tappable notification label,
 * an unread-job badge and a close icon. The bar reads the sign state from the view model's flow.
 * Its two click handlers are built from the view model and the host PersonHomeActivity. The bottom
 * bar only draws the navigation bar background.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.components.BottomNavigationBarBackground
import kr.co.draralia.webappalba.m.ui.theme.Palette39
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.formatBadgeCount

/**
 * The person home's top bar: its title, the notification centre with the unread job count (a
 * signed-in member's), and the close button.
 */
@Composable
fun TopBarContent(viewModel: PersonHomeViewModel) {
    // If the context is not a PersonHomeActivity, the composable returns early and the bar stays
    // empty, because both click handlers need the activity.
    val activity = LocalContext.current as? PersonHomeActivity ?: return
    // collectAsState makes the bar recompose whenever signStateFlow emits; its value decides
    // whether the badge is shown below.
    val signState = viewModel.signStateFlow.collectAsState()
    // Because remember is keyed on both objects, one handler instance is kept across
    // recompositions and a new one is built only when the view model or the activity changes.
    val pushCenterClick = remember(viewModel, activity) { PushCenterClick(viewModel, activity) }
    val closeClick = remember(viewModel, activity) { CloseDrawerClick(viewModel, activity) }
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the other items, which pushes them
        // to the end; the 12dp spacedBy gap still applies between items.
        Text(
            text = "개인서비스",
            modifier = Modifier.weight(1f),
            style = TextStyle(color = Color.Black, fontSize = CommonComponent.dpToSp(18.dp), fontFamily = secondaryFontFamily)
        )
        Text(
            text = "알림",
            modifier = CommonComponent.clickableModifier(Modifier, pushCenterClick),
            style = TextStyle(color = Color.Black, fontSize = CommonComponent.dpToSp(14.dp))
        )
        // The badge shows only when the sign state is "P" and the count is nonzero. For example, a
        // count of 0 or any other sign state drops the badge, and the row's spacing closes around
        // it.
        if (signState.value == "P" && viewModel.jobNoReadCountState.intValue != 0) {
            Text(
                text = viewModel.jobNoReadCountState.intValue.formatBadgeCount(),
                style = TextStyle(color = Palette39, fontSize = CommonComponent.dpToSp(12.dp))
            )
        }
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.ic_close_v2),
            contentDescription = "닫기",
            tint = Color.Unspecified,
            modifier = CommonComponent.clickableModifier(Modifier.size(24.dp), closeClick)
        )
    }
}

/**
 * The person home's bottom bar: the navigation bar's background.
 */
@Composable
fun PersonHomeBottomBar() {
    BottomNavigationBarBackground()
}
