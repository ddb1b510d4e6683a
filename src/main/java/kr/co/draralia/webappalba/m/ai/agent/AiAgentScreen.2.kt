package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

// Top app bar of the AI agent chat screen: back button, title with sheet toggle,
// and the overflow button with its dropdown menu.

@Composable
fun AiAgentTopAppBar(
    uiState: AiAgentUiState,
    onNavigateBack: () -> Unit,
    onToggleSheet: () -> Unit,
    onToggleMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onToggleNotifications: () -> Unit,
    onShowExitChatDialog: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.statusBars.only(WindowInsetsSides.Top)
) {
    // Insets are padded before the minimum height is applied, so the 44.dp minimum is measured
    // below the status bar, not including it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .defaultMinSize(minHeight = 44.dp)
            .padding(start = 6.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.gnb_arrow),
            contentDescription = "뒤로가기",
            modifier = Modifier
                .size(44.dp)
                .clickable { onNavigateBack() },
            tint = Color.Unspecified
        )
        // Only this row carries weight(1f). When showUserMessage is false, the back arrow and the
        // empty 44.dp box sit side by side at the start, with no title or chevron.
        if (uiState.showUserMessage) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onToggleSheet() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // weight(1f, fill = false) lets a long name shrink and ellipsize while the chevron
                // keeps its space; a null recommendInfo or comName falls back to "ChatBot".
                Text(
                    text = uiState.recommendInfo?.comName ?: "ChatBot",
                    modifier = Modifier.weight(1f, fill = false),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = multiWeightFontFamily,
                        lineHeight = 21.6.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Animates between 0° (top sheet visible) and 180° (hidden) each time
                // isTopSheetVisible flips, so the chevron tracks the sheet rather than the tap.
                val chevronRotation by animateFloatAsState(
                    targetValue = if (uiState.isTopSheetVisible) 0f else 180f,
                    label = "Chevron Rotation"
                )
                Icon(
                    painter = painterResource(id = R.drawable.arrow_down_icon),
                    contentDescription = "내용 보기 토글",
                    modifier = Modifier
                        .rotate(chevronRotation)
                        .size(14.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(3.dp))
            }
        }
        // The 44.dp slot is always laid out, even when empty, so the bar's start content never
        // shifts when showUserMessage changes.
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            if (uiState.showUserMessage) {
                // The wrapping Box gives DropdownMenu the icon as its anchor, so the popup opens
                // from the overflow button.
                Box {
                    Icon(
                        painter = painterResource(id = R.drawable.more_up_icon),
                        contentDescription = "더보기",
                        modifier = Modifier
                            .size(44.dp)
                            .clickable { onToggleMenu() },
                        tint = Color.Unspecified
                    )
                    // Drop the minimum touch target so the menu items keep their 44.dp height
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                    ) {
                        // 96.dp holds the two 44.dp items (88.dp) with 8.dp to spare. Adding an
                        // item means raising this height, or the extra entry is clipped. focusable
                        // = true routes back presses and outside taps to onDismissMenu.
                        DropdownMenu(
                            expanded = uiState.showDropdownMenu,
                            onDismissRequest = onDismissMenu,
                            modifier = Modifier
                                .height(96.dp)
                                .width(180.dp)
                                .shadow(
                                    elevation = 20.dp,
                                    ambientColor = Color(0x29000000),
                                    spotColor = Color(0x29000000)
                                )
                                .background(Color.White, RoundedCornerShape(8.dp))
                                .padding(top = 0.dp, bottom = 0.dp),
                            properties = PopupProperties(focusable = true)
                        ) {
                            // The label describes the action, not the state: it flips with
                            // showRepeatNotification. The toggle callback runs before the menu is
                            // dismissed.
                            DropdownMenuItem(
                                modifier = Modifier.height(44.dp),
                                text = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(44.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = if (uiState.showRepeatNotification) "알림 끄기" else "알림 켜기",
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            color = Color.Black,
                                            fontFamily = multiWeightFontFamily,
                                            lineHeight = 20.sp
                                        )
                                    }
                                },
                                onClick = {
                                    onToggleNotifications()
                                    onDismissMenu()
                                },
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
                            )
                            // The exit dialog is requested first, then the menu closes, so both
                            // state changes come from a single tap.
                            DropdownMenuItem(
                                modifier = Modifier.height(44.dp),
                                text = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(44.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = "대화종료",
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            color = Color.Black,
                                            fontFamily = multiWeightFontFamily,
                                            lineHeight = 20.sp
                                        )
                                    }
                                },
                                onClick = {
                                    onShowExitChatDialog()
                                    onDismissMenu()
                                },
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
