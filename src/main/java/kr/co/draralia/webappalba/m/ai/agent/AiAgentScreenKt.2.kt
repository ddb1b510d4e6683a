package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.AppFontFamily
import kr.co.draralia.webappalba.m.ui.theme.DisabledGray
import kr.co.draralia.webappalba.m.ui.theme.LineGray

/**
 * Top sheet shown only while the active popup is TOP_MENU. It reuses the agent's app bar and adds
 * the job summary plus the scrap and apply actions.
 */
@Composable
fun AiAgentTopSheet(state: AiAgentUiState, model: AiAgentViewModel) {
    // An offset of -it is the sheet's full height, so it enters from above the screen and leaves
    // the same way.
    AnimatedVisibility(visible = state.activePopup == AiAgentPopup.TOP_MENU, enter = slideInVertically(
        initialOffsetY = { -it },
    ), exit = slideOutVertically(
        targetOffsetY = { -it },
    ), content = {
        Column(modifier = Modifier.shadow(elevation = 16.dp, ambientColor = Color(0x1F000000), spotColor = Color(0x1F000000)).border(1.dp, Color(0xFFF7F8FA), RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)).fillMaxWidth().clickable(enabled = false) {

        }.background(Color(0xFFFFFFFF), RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))) {

            // The sheet draws its own status-bar gap here. The app bar below is given zero insets,
            // so the top padding is not applied twice.
            Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()).fillMaxWidth())
            // Back clears the session through resetSession rather than just closing the sheet.
            AiAgentTopAppBar(state = state, onBackClick = {
                model.resetSession()
            }, onMenuClick = model::toggleSheet, onNoticeClick = model::toggleMenu, onLayoutSettingsClick = model::dismissMenu, onNotificationsClick = model::toggleNotifications, onProfileClick = model::showExitChatDialog, windowInsets = WindowInsets(0, 0, 0, 0))
            HorizontalDivider(thickness = 1.dp, color = LineGray)
            Box(modifier = Modifier.padding(20.dp)) {
                Column {
                    // Without job info the panel is skipped, but the 16dp spacer and the action
                    // row are still drawn.
                    if (state.jobInfo != null) {
                        AiAgentJobSummaryPanel(title = state.jobInfo.title, schedule = state.jobInfo.schedule, wage = state.jobInfo.wage, imageTail = state.jobInfo.imageTail, tags = state.jobInfo.tags)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(modifier = Modifier.defaultMinSize(minHeight = 36.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
                        // When scrap is disabled, only the apply button is in the row, and its
                        // weight(1f) makes it fill the full width.
                        if (state.isScrapEnabled) {
                            // A disabled room gives a gray fill with white text. An enabled room
                            // gives a white fill with dark text.
                            Box(modifier = Modifier.border(width = 1.dp, color = Color(0xFFD5D9DF), shape = RoundedCornerShape(6.dp)).defaultMinSize(minHeight = 36.dp).weight(1f).background(color = Color(if (!state.isEnableRoom) {
                                0xFFCCD0D6
                            } else {
                                0xFFFFFFFF
                            }), shape = RoundedCornerShape(6.dp)).padding(start = 8.dp, end = 8.dp).clickable(enabled = state.isEnableRoom) {
                                model.onScrapClick()
                                // The state is the value this composition received, so isScraped
                                // is the status before this click. The event is logged only when
                                // the post was not yet scraped.
                                if (!state.isScraped) {
                                    model.logEvent(mapOf("category2" to "채팅방", "category3" to "상단", "category4" to "스크랩"))
                                }
                            }, contentAlignment = Alignment.Center) {
                                androidx.compose.material3.Text(text = "공고 스크랩", style = TextStyle(color = if (state.isEnableRoom) {
                                    Color(0xFF4C515B)
                                } else {
                                    Color.White
                                }, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = AppFontFamily, textAlign = TextAlign.Center, lineHeight = 16.8.sp))
                            }
                        }
                        // When disabled, border and fill are both DisabledGray, so the button
                        // reads as one solid gray block.
                        Box(modifier = Modifier.border(width = 1.dp, color = if (state.isEnableRoom) {
                            Color(0xFFFFE000)
                        } else {
                            DisabledGray
                        }, shape = RoundedCornerShape(6.dp)).defaultMinSize(minHeight = 36.dp).weight(1f).background(color = if (state.isEnableRoom) {
                            Color(0xFFFFF22F)
                        } else {
                            DisabledGray
                        }, shape = RoundedCornerShape(6.dp)).padding(start = 8.dp, end = 8.dp).clickable(enabled = state.isEnableRoom) {
                            model.onSupportClick()
                            // The apply event is logged on every click, with no state check.
                            model.logEvent(mapOf("category2" to "채팅방", "category3" to "상단", "category4" to "지원하기"))
                        }, contentAlignment = Alignment.Center) {
                            androidx.compose.material3.Text(text = "지원하기", style = TextStyle(color = if (state.isEnableRoom) {
                                Color(0xFF4C515B)
                            } else {
                                Color.White
                            }, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = AppFontFamily, textAlign = TextAlign.Center, lineHeight = 16.8.sp, platformStyle = PlatformTextStyle(includeFontPadding = false)))
                        }
                    }
                }
            }
        }
    })
}
