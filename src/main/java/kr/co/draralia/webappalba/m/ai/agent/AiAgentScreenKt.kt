package kr.co.draralia.webappalba.m.ai.agent

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnono.android.library.core.utils.MarketUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.palette18

@Composable
private fun InputDecorationBox(
    brush: Brush,
    shape: RoundedCornerShape,
    state: State<AiAgentUiState>,
    model: AiAgentViewModel,
    keyboard: SoftwareKeyboardController?,
    sendState: State<Boolean>,
    innerTextField: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .border(1.dp, brush, shape)
            .background(if (readUiState(state).isEnableRoom) Color.White else palette18, shape)
            .defaultMinSize(minHeight = 48.dp)
            .padding(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder comes after the text field in the Box, so it draws over the empty
            // field.
            innerTextField()
            // Placeholder while the input is empty and the room is usable
            if (readUiState(state).inputText.isEmpty() && readUiState(state).isEnableRoom) {
                Text(
                    "무엇이 궁금하세요?",
                    style = TextStyle(
                        color = Color(0xFF8F959F),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = multiWeightFontFamily
                    )
                )
            }
        }
        Spacer(Modifier.width(4.dp))
        Row(
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Icon(
                painter = painterResource(
                    if (readBooleanState(sendState) && readUiState(state).isOnline && !readUiState(state).isReplying && !readUiState(state).isNeedUpdate && readUiState(state).isEnableRoom) {
                        R.drawable.ic_ai_agent_send_on
                    } else {
                        R.drawable.ic_ai_agent_send_off
                    }
                ),
                contentDescription = "보내기",
                modifier = Modifier
                    .size(36.dp)
                    .clickable { sendInput(model, keyboard, state) },
                tint = Color.Unspecified
            )
        }
    }
}

private fun sendInput(
    model: AiAgentViewModel,
    keyboard: SoftwareKeyboardController?,
    state: State<AiAgentUiState>
) {
    // These four flags match the send icon's "on" condition; sendState is checked only for the
    // icon, so keep the shared checks in step. A tap while any flag fails does nothing.
    if (readUiState(state).isOnline && !readUiState(state).isReplying && !readUiState(state).isNeedUpdate && readUiState(state).isEnableRoom) {
        model.sendMessage(readUiState(state).inputText)
        // The keyboard controller may be null, and it is hidden only once a message has been sent.
        keyboard?.hide()
    }
}

/**
 * tipList2 must be non-empty here, because each item index is taken modulo its size and no guard
 * is applied in this function.
 */
private fun LazyListScope.greetingTipItem(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit
) {
    // The index wraps around the list so the row repeats endlessly
    items(Int.MAX_VALUE) { idx ->
        val tip = ui.tipList2[idx % ui.tipList2.size]
        // A tip with a blank message still takes an item slot but draws nothing.
        if (tip.message.isNotEmpty()) {
            SuggestionChip(tip.message) {
                onTipClick(onTip, tip, onTrack)
            }
        }
    }
}

/**
 * Both tip rows log the same category2 value, so events cannot tell which row was tapped.
 */
private fun onTipClick(
    onTip: (String, String) -> Unit,
    tip: ResponseAiAgentTipList.Data.Tip,
    onTrack: (Map<String, String>) -> Unit
) {
    onTip(tip.message, tip.agent)
    onTrack(
        mapOf(
            "category2" to "브릿지",
            "category3" to tip.message
        )
    )
}

private fun LazyListScope.greetingSecondTipRow(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit,
) {
    // Skipping an empty tipList3 keeps the modulo in greetingSecondTipItem from dividing by zero.
    if (ui.tipList3.isNotEmpty()) {
        greetingSecondTipItem(ui, onTip, onTrack)
    }
}

private fun LazyListScope.greetingSecondTipItem(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit,
) {
    // The index wraps modulo the list size, so with 3 tips item 4 shows tipList3[1]. An empty list
    // would divide by zero, which greetingSecondTipRow rules out before calling this.
    items(Int.MAX_VALUE) { idx ->
        val tip = ui.tipList3[idx % ui.tipList3.size]
        if (tip.message.isNotEmpty()) {
            SuggestionChip(tip.message) {
                onTipTap(onTip, tip, onTrack)
            }
        }
    }
}

private fun onTipTap(
    onTip: (String, String) -> Unit,
    tip: ResponseAiAgentTipList.Data.Tip,
    onTrack: (Map<String, String>) -> Unit
) {
    onTip(tip.message, tip.agent)
    onTrack(
        mapOf(
            "category2" to "브릿지",
            "category3" to tip.message
        )
    )
}

private fun onUpdateLater(model: AiAgentViewModel) {
    model.dismissUpdate()
    model.trackEvent(
        mapOf(
            "category2" to "최신업데이트",
            "category3" to "다음에하기"
        )
    )
}

private fun onUpdateNow(context: Context, model: AiAgentViewModel) {
    val packageName = context.packageName
    MarketUtil.openStoreListing(context, packageName, null, "market://")
    model.dismissUpdate()
    model.trackEvent(
        mapOf(
            "category2" to "최신업데이트",
            "category3" to "업데이트하기"
        )
    )
}

private fun onClose(model: AiAgentViewModel) {
    model.close()
}

private fun onRefresh(model: AiAgentViewModel) {
    model.refresh()
}
