/*
 * Compose views for agent chat messages. Each Render* view draws the text through
 * RenderTextMessage first, then adds buttons, a job summary or job cards. No view holds state:
 * every click leaves through a callback (send a question, open a LinkPack, scrap, apply, rate).
 * The link, job, job-list and apply views also pass onLogEvent a map with the same category2
 * value. Every text style is messageStyle or a copy of it, so a change to its font or line height
 * reaches every view.
 */
package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

// The agent chat's small views (chips, bot message bodies, like buttons, job summary), written
// from the calls in AiAgentScreen.kt and ChattingItemRenderer.

private val messageStyle = TextStyle(
    fontFamily = multiWeightFontFamily,
    fontSize = 15.sp,
    lineHeight = 21.sp,
    fontWeight = FontWeight.Normal,
    color = Color.Black,
)

/**
 * Shared by the chip's border and background and by the shadow in renderShadowSuggestionChip, so
 * all three follow the same 18dp corners.
 */
private val chipShape = RoundedCornerShape(18.dp)

@Composable
fun SuggestionChip(text: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 14dp by 8dp inset belongs to the touch target and the
    // ripple, not to a gap around them.
    Box(
        modifier = Modifier
            .border(1.dp, Color(0xFFD5D9DF), chipShape)
            .background(Color.White, chipShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, style = messageStyle.copy(fontSize = 14.sp, color = Color(0xFF4C515B)))
    }
}

/**
 * A plain alias of SuggestionChip; a change to the chip's look here also reaches TipItem and the
 * shadow variant.
 */
@Composable
fun renderSuggestionChip(text: String, onClick: () -> Unit) = SuggestionChip(text, onClick)

@Composable
fun renderShadowSuggestionChip(text: String, onClick: () -> Unit) {
    // The 4dp vertical padding sits outside the shadow, leaving room for it between stacked chips;
    // the shadow uses chipShape so it matches the chip's outline.
    Box(modifier = Modifier.padding(vertical = 4.dp).shadow(4.dp, chipShape)) {
        SuggestionChip(text, onClick)
    }
}

@Composable
fun TipItem(text: String, onClick: () -> Unit) = SuggestionChip(text, onClick)

@Composable
fun AgentStatusMessage(text: String) {
    // Left-aligned across the full width with 16dp above and below, unlike renderSystemMessage,
    // which centres smaller text.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        style = messageStyle.copy(color = Color(0xFF8F959F)),
    )
}

@Composable
fun renderSystemMessage(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text(text = text, style = messageStyle.copy(fontSize = 13.sp, color = Color(0xFF8F959F)))
    }
}

@Composable
fun renderDateSeparator(date: String) {
    // A message without a date gives an empty string; no separator is drawn for it.
    if (date.isEmpty()) return
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text(text = date, style = messageStyle.copy(fontSize = 12.sp, color = Color(0xFF8F959F)))
    }
}

@Composable
fun AiAgentJobSummaryPanel(job: AiAgentMessage.Job) {
    // Four lines in a fixed order, spaced 4dp: company, title at weight 600, address, pay.
    // RenderJobMessage and every card in RenderJobList reuse this layout.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = job.comName, style = messageStyle.copy(fontSize = 13.sp, color = Color(0xFF8F959F)))
        Text(text = job.title, style = messageStyle.copy(fontWeight = FontWeight(600)))
        Text(text = job.address, style = messageStyle.copy(fontSize = 13.sp))
        // trim drops the joining space when one part is empty: payName "" and pay "10000" show
        // "10000", and two empty parts give an empty Text.
        Text(text = "${job.payName} ${job.pay}".trim(), style = messageStyle.copy(fontSize = 13.sp))
    }
}

@Composable
private fun ActionButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // A disabled button gets a grey background and clickable(enabled = false) ignores taps, while
    // the label keeps its colour; fillMaxWidth with the 8dp top padding stacks several buttons one
    // under another.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .border(1.dp, Color(0xFFD5D9DF), RoundedCornerShape(6.dp))
            .background(if (enabled) Color.White else Color(0xFFCCD0D6), RoundedCornerShape(6.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, style = messageStyle.copy(fontSize = 14.sp, color = Color(0xFF4C515B)))
    }
}

/** A button whose link has no url sends its label as the next question; one with a url opens it. */
private fun onButton(
    button: AiAgentMessage.Button,
    onSendMessage: (String) -> Unit,
    onOutLink: (LinkPack) -> Unit,
) {
    // isBlank treats a whitespace-only url like no url, so a url of " " still sends the label as a
    // question.
    if (button.link.url.isBlank()) onSendMessage(button.label) else onOutLink(button.link)
}

@Composable
fun RenderTextMessage(message: AiAgentMessage) {
    Text(text = message.message, modifier = Modifier.fillMaxWidth(), style = messageStyle)
}

@Composable
fun RenderLinkMessage(
    message: AiAgentMessage,
    onSendMessage: (String) -> Unit,
    onOutLink: (LinkPack) -> Unit,
    onLogEvent: (Map<String, String>) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RenderTextMessage(message)
        message.buttons.forEach { button ->
            ActionButton(button.label) {
                // The action runs before the log call, and category3 carries the button's own
                // label, so two buttons with the same label log the same map.
                onButton(button, onSendMessage, onOutLink)
                onLogEvent(mapOf("category2" to "채팅방", "category3" to button.label))
            }
        }
    }
}

@Composable
fun RenderJobMessage(
    message: AiAgentMessage,
    jobInfo: AiAgentMessage.Job?,
    onScrapClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    onLogEvent: (Map<String, String>) -> Unit,
    isEnableRoom: Boolean,
    isScraped: Boolean,
    isScrapEnabled: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RenderTextMessage(message)
        if (jobInfo != null) {
            Box(modifier = Modifier.padding(top = 8.dp)) { AiAgentJobSummaryPanel(jobInfo) }
        }
        // Each visible button sits in a weight(1f) Box: with scrapping enabled the two split the
        // row in half, and without it the apply button alone fills the width.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (isScrapEnabled) {
                Box(modifier = Modifier.weight(1f)) {
                    // Only isEnableRoom enables the button; isScraped changes just the label, so a
                    // click on an already scraped job still calls onScrapClicked.
                    ActionButton(if (isScraped) "스크랩 완료" else "공고 스크랩", isEnableRoom) {
                        onScrapClicked()
                        onLogEvent(mapOf("category2" to "채팅방", "category3" to "답변", "category4" to "스크랩"))
                    }
                }
            }
            Box(modifier = Modifier.weight(1f)) {
                ActionButton("지원하기", isEnableRoom) {
                    onApplyClicked()
                    onLogEvent(mapOf("category2" to "채팅방", "category3" to "답변", "category4" to "지원하기"))
                }
            }
        }
    }
}

@Composable
fun RenderJobList(
    message: AiAgentMessage,
    onOutLink: (LinkPack) -> Unit,
    onLogEvent: (Map<String, String>) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RenderTextMessage(message)
        // An empty jobs list leaves only the message text. Each card puts clickable before its
        // inner 12dp padding, so the whole bordered card opens job.link, and the log's category4
        // is the job title.
        message.jobs.forEach { job ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .border(1.dp, Color(0xFFEFE9FF), RoundedCornerShape(8.dp))
                    .clickable {
                        onOutLink(job.link)
                        onLogEvent(mapOf("category2" to "채팅방", "category3" to "공고리스트", "category4" to job.title))
                    }
                    .padding(12.dp)
            ) {
                AiAgentJobSummaryPanel(job)
            }
        }
    }
}

@Composable
fun RenderMessageWithAction(
    message: AiAgentMessage,
    onApplyClicked: () -> Unit,
    onLogEvent: (Map<String, String>) -> Unit,
    isEnableRoom: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RenderTextMessage(message)
        // Logs the same map as the apply button in RenderJobMessage, so the logged events of the
        // two apply buttons cannot be told apart.
        ActionButton("지원하기", isEnableRoom) {
            onApplyClicked()
            onLogEvent(mapOf("category2" to "채팅방", "category3" to "답변", "category4" to "지원하기"))
        }
    }
}

@Composable
fun RenderDefaultMessage(
    message: AiAgentMessage,
    onSendMessage: (String) -> Unit,
    onOutLink: (LinkPack) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RenderTextMessage(message)
        // Same button handling as RenderLinkMessage, but with no onLogEvent call.
        message.buttons.forEach { button ->
            ActionButton(button.label) { onButton(button, onSendMessage, onOutLink) }
        }
    }
}

@Composable
fun RenderFeedbackLike(
    likeState: LikeState,
    msgIdx: String,
    onThumbUpClicked: (String) -> Unit,
    onThumbDownClicked: (String) -> Unit,
) {
    // A message the server has not numbered cannot be rated.
    if (msgIdx.isEmpty()) return
    // Neither click looks at likeState; each only passes msgIdx to its callback, and the state
    // shown comes back in through likeState on the next composition.
    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The filled triangle and blue text appear only when likeState is UP; any other state,
        // DOWN included, shows the outline in grey.
        Text(
            text = if (likeState == LikeState.UP) "▲ 좋아요" else "△ 좋아요",
            modifier = Modifier.clickable { onThumbUpClicked(msgIdx) }.padding(4.dp),
            style = messageStyle.copy(fontSize = 13.sp, color = if (likeState == LikeState.UP) Color(0xFF2E89E5) else Color(0xFF8F959F)),
        )
        Text(
            text = if (likeState == LikeState.DOWN) "▼ 별로예요" else "▽ 별로예요",
            modifier = Modifier.clickable { onThumbDownClicked(msgIdx) }.padding(4.dp),
            style = messageStyle.copy(fontSize = 13.sp, color = if (likeState == LikeState.DOWN) Color(0xFFE5484D) else Color(0xFF8F959F)),
        )
    }
}
