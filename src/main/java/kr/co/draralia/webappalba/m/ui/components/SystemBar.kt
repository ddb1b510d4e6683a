/*
 * Provides two full-width helpers for the system bars. One is an empty coloured box exactly as
 * tall as the navigation bar inset. The other is a container that pads its content below the
 * status bar.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

@Composable
fun BottomNavigationBarBackground(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent
) {
    val densityInstance = LocalDensity.current

    // Reads the bottom navigation bar inset in pixels and converts it to Dp. On screens that
    // report no such inset the height is 0 and the box takes no space.
    val bottomPadding = with(densityInstance) { WindowInsets.navigationBars.getBottom(densityInstance).toDp() }

    Box(
        modifier = modifier
            .height(bottomPadding)
            .fillMaxWidth()
            .background(color = color)
    )
}


@Composable
fun TopStatusBar(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier is applied before the inset padding. A background set there therefore
    // also paints behind the status bar, while the content starts below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(insets = WindowInsets.statusBars),
        content = content
    )
}
