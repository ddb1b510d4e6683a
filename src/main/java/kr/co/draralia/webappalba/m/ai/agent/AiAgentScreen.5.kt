package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.Pretendard

/**
 * 채팅 리스트의 LazyListScope 렌더링 로직.
 */

private fun LazyListScope.buildChatItems(
    state: AiAgentUiState,
    showIndicator: Boolean,
    onCopyClick: (String) -> Unit,
    onScrapClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onImageClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit
) {
    // 로딩 텍스트 버블
    if (state.isReplying) {
        // Emitted before the messages, so the loading bubble is always the first item in list
        // order.
        item {
            loadingText()
        }
    }

    // 채팅 메시지 리스트
    val chatMessages = state.chatMessages

    // itemsIndexed gets no key argument, so lazy items are keyed by position. The index itself is
    // ignored.
    itemsIndexed(chatMessages) { _, message ->
        val isDeleting = message.aiChatMessageId in state.messageDeleting
        // Fades to 0.3 over 300 ms while the message id is in messageDeleting. It animates back to
        // 1 if the id leaves the set before the item is removed.
        val itemAlpha by animateFloatAsState(
            targetValue = if (isDeleting) 0.3f else 1f,
            animationSpec = tween(durationMillis = 300),
            label = "messageDeleteAlpha"
        )
        // Descendants read itemAlpha through ChatAnimationProvider instead of receiving it as a
        // parameter.
        CompositionLocalProvider(
            ChatAnimationProvider provides itemAlpha
        ) {
            val hasFeedback = state.messageFeedback.containsKey(message.aiChatMessageId)
            // animateItem() is handed to ChatMessageBubble rather than to the outer Box, so the
            // placement animation applies wherever the bubble uses this modifier.
            val itemModifier = Modifier
                .animateItem()

            // This runtime key is separate from any lazy-item key. Including hasFeedback means
            // that when feedback is recorded for a message, everything the bubble remembers is
            // dropped and rebuilt.
            key(message.aiChatMessageId, hasFeedback) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // onClick is wired to onCopyClick. The other callbacks are forwarded
                    // unchanged.
                    ChatMessageBubble(
                        messageType = message.messageType,
                        sender = message.sender,
                        text = message.text,
                        actionStatus = message.actionStatus,
                        aiChatMessageId = message.aiChatMessageId,
                        items = message.items,
                        thinkerText = message.thinkerText,
                        replyingText = when (message.sender) {
                            Sender.USER -> null
                            Sender.AI -> when (message.messageType) {
                                AiAgentChatHistoryType.NORMAL -> state.replyingText
                                AiAgentChatHistoryType.NONE -> state.noneReplyText
                                AiAgentChatHistoryType.ERROR -> state.errorMessage
                            }
                        },
                        bgColor = Color.White,
                        hasFeedback = hasFeedback,
                        isDeleting = isDeleting,
                        modifier = itemModifier,
                        onClick = {
                            onCopyClick(it)
                        },
                        onScrapClick = {
                            onScrapClick(it)
                        },
                        onRetryClick = {
                            onRetryClick()
                        },
                        onFeedbackClick = {
                            onFeedbackClick()
                        },
                        onLinkClick = {
                            onLinkClick(it)
                        },
                        onImageClick = {
                            onImageClick(it)
                        },
                        onDeleteClick = {
                            onDeleteClick(it)
                        }
                    )
                }
            }
        }
    }

    // 로딩 인디케이터
    if (showIndicator) {
        // Emitted after the messages, so the indicator is always the last item in list order.
        item {
            indicator()
        }
    }
}

/**
 * 피드백 입력 BottomSheet.
 *
 * @param onDismiss 시트 닫기
 * @param onSubmit 피드백 전송. String = 피드백 내용
 * @param onToast 전송 완료 토스트 메시지 표시
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackBottomSheet(
    onDismiss: () -> Unit,
    onSubmit: (feedback: String) -> Unit,
    onToast: (message: String) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Held only by remember, so the text starts empty each time the sheet enters composition.
    var feedbackText by remember { mutableStateOf("") }
    // 입력 가능한 최대 글자 수
    val maxLength = 100

    // dragHandle is null, so no handle is drawn at the top of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 16.dp,
                    ambientColor = Color(0x1F000000),
                    spotColor = Color(0x1F000000)
                )
                .fillMaxWidth()
                .defaultMinSize(minHeight = 281.5.dp)
                .background(
                    Color(0xFFFFFFFF),
                    shape = RoundedCornerShape(
                        16.dp, 16.dp, 0.dp, 0.dp
                    )
                )
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicTextField(
                value = feedbackText,
                onValueChange = { newText ->
                    if (newText.length <= maxLength) feedbackText = newText
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFD5D9DF),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .background(
                        color = Color.White
                    ),
                cursorBrush = SolidColor(Color.Black),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = Pretendard,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.background(Color.White),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder is drawn only while the field is empty. The inner field
                        // is placed over it in the same Box, so the cursor still shows.
                        if (feedbackText.isEmpty()) {
                            val placeholderColor = Color(0xFFAAABB5)
                            Text(
                                text = "원하시는 답변이었나요?",
                                style = TextStyle(
                                    color = placeholderColor,
                                    fontSize = 15.sp,
                                    lineHeight = 21.sp,
                                    fontWeight = FontWeight.W400,
                                    textAlign = TextAlign.Start,
                                    fontFamily = Pretendard
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )

            Spacer(modifier = Modifier.height(12.dp))

            // ── 글자수 카운트 ──
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.W600,
                            color = Color(0xFF2E89E5),
                        )
                    ) {
                        // Together with the next span this reads "37/100" for 37 characters, with
                        // the count styled apart from the limit.
                        append("${feedbackText.length}")
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Gray
                        )
                    ) {
                        append("/${maxLength}")
                    }
                },
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 16.8.sp,
                    fontWeight = FontWeight.W400,
                    color = Color(0xFF4C515B),
                    textAlign = TextAlign.End,
                    fontFamily = Pretendard,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // ── 의견 보내기 버튼 ──
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = Color(0xFFD5D9DF),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 44.dp)
                    .background(
                        color = Color(0xFFFFFFFF),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(
                        start = 8.dp,
                        end = 8.dp
                    )
                    .clickable {
                        // Runs in this order: hand the text to the caller, show the toast, then
                        // close the sheet. There is no emptiness check, so an empty string is
                        // passed to onSubmit too.
                        onSubmit(feedbackText)
                        onToast("의견이 접수됐어요")
                        onDismiss()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "의견 보내기",
                    style = TextStyle(
                        fontSize = 15.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.W400,
                        color = Color(0xFF4C515B),
                        textAlign = TextAlign.Center,
                        fontFamily = Pretendard,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}

@Composable
private fun AiAgentScreenBody(
    viewModel: AiAgentViewModel,
    state: State<AiAgentUiState>
) {
    // Only the top app bar is rendered here. Each bar action is forwarded to the matching view
    // model call, and the bar reads the current state snapshot.
    AiAgentTopAppBar(
        state = state.value,
        onReset = { viewModel.reset() },
        onToggleSheet = { viewModel.AiAgentScreenToggleSheet() },
        onToggleMenu = { viewModel.AiAgentScreenToggleMenu() },
        onDismissMenu = { viewModel.AiAgentScreenDismissMenu() },
        onToggleNotifications = { viewModel.AiAgentScreenToggleNotifications() },
        onShowExitChatDialog = { viewModel.AiAgentScreenShowExitChatDialog() }
    )
}
