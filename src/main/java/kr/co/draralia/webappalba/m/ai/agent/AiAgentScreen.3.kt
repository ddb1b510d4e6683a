package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

@Composable
fun AiAgentTopSheet(
    uiState: AiAgentUiState,
    viewModel: AiAgentViewModel,
){
    // The sheet grows down from the top edge and shrinks back up into it, taking 300 ms each way.
    AnimatedVisibility(
        visible = uiState.isTopSheetVisible,
        enter = expandVertically(expandFrom = Alignment.Top, animationSpec = tween(300)),
        exit= shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = tween(300))
    ) {

        // statusBarsPadding keeps the content below the status bar while the sheet is shown.
        Card (
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            colors = CardDefaults.cardColors(Color(0xFFF8F8F8)),
            border = BorderStroke(width = 1.dp, color = Color(0xFFF3F3F3)),
            shape = RectangleShape    // 0도 입력 가능
        ){
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 16.dp)
            ){
                // The weighted spacer takes the free width, pushing the toggle to the end of the
                // row.
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                // Notification Toggle Row
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .clickable{
                            viewModel.setAction(AiAgentAction.NotificationToggleClick)
                            // uiState is the snapshot from the last composition, so this still
                            // reads the value from before the toggle above. The permission request
                            // is sent only when switching from off to on.
                            if(!uiState.isNotificationEnabled){
                                viewModel.setAction(AiAgentAction.NotificationPermissionClick)
                            }
                        }
                        .padding(8.dp)
                ){
                    // The switch shows "on" only when the user setting and the system permission
                    // are both enabled. If the setting is on but the permission was denied, it
                    // shows "off". The same condition is repeated for the description and the
                    // label below, so change all three together. Color.Unspecified keeps the
                    // drawable's own colours.
                    Icon(
                        painter = painterResource(
                            if (uiState.isNotificationEnabled && uiState.isNotificationPermissionEnabled) R.drawable.ic_switch_blue_on
                            else R.drawable.ic_switch_grey_off
                        ),
                        contentDescription = if (uiState.isNotificationEnabled && uiState.isNotificationPermissionEnabled) "알림 끄기 아이콘" else "알림 켜기 아이콘",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                    Text(
                        text = if (uiState.isNotificationEnabled && uiState.isNotificationPermissionEnabled) "알림 끄기" else "알림 켜기",
                        fontFamily = primaryFontFamily,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.sp,
                        lineHeight = 16.8.sp,
                        color = Color(0xFF2E2E2B)
                    )
                }
            }
        }
    }
}
