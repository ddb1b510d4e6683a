package kr.co.draralia.webappalba.m.ai.agent

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kr.co.draralia.webappalba.R

// Keeps scrolling the list by scrollDelta every frame while the user is not scrolling it.
@SuppressLint("FrequentlyChangingValue")
@Composable
private fun AutoScrollEffect(
    listState: LazyListState,
    messages: List<AiAgentMessage>,
    scrollDelta: Float
) {
    val isScrolling = listState.isScrollInProgress
    LaunchedEffect(messages, isScrolling) {
        if (messages.isEmpty()) return@LaunchedEffect

        if (listState.isScrollInProgress) return@LaunchedEffect

        if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
            // Jumps only when the list sits exactly at its start, so a restart after the user
            // scrolls keeps their position.
            listState.scrollToItem(1073741823)
        }

        // Runs until the effect is cancelled, which happens when messages or the scrolling flag
        // change or the composable leaves composition.
        while (true) {
            listState.scrollBy(scrollDelta)
            // A 16 ms pause gives roughly one step per frame at 60 Hz.
            delay(16L)
        }
    }
}


/**
 * 각 메시지별 화면 스타일 컴포넌트
 */
@Composable
fun AgentMessageBubble(
    state : AiAgentUiState,
    message: AiAgentMessage,
    onThumbUpClicked: (String) -> Unit,
    onThumbDownClicked: (String) -> Unit,
    onScrapClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    onSendMessage: (String) -> Unit,
    onOutLink:(String) ->Unit,
    onLogEvent:(String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ai_agent_bot),
            contentDescription = "Ai bot 아이콘",
            modifier = Modifier
                .size(32.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Types are compared as strings, and any unknown code falls through to the default
        // renderer.
        when (message.messageType) {
            "1" -> RenderTextMessage(message)
            "2" -> RenderLinkMessage(
                message,
                onSendMessage = onSendMessage,
                onOutLink = onOutLink,
                onLogEvent = onLogEvent
            )
            "3" -> RenderJobMessage(message,state.jobInfo, onScrapClicked, onApplyClicked, onLogEvent,  state.isEnableRoom, state.isScraped, state.isScrapEnabled )    // 공고 상세 (+ 초대 링크)
            "4" -> RenderJobList(message, onOutLink, onLogEvent)             // 공고리스트
            "5" -> RenderMessageWithAction(message, onApplyClicked, onLogEvent, state.isEnableRoom)   // 버튼 (+ 초대 링크)
            else ->  RenderDefaultMessage(message,  onSendMessage =onSendMessage, onOutLink =  onOutLink)         // Default
        }
        // Feedback buttons follow every message type.
        RenderFeedbackLike(message.likeState, message.msgIdx, onThumbUpClicked, onThumbDownClicked)
    }
}


@Composable
fun ChattingScreen(
    state: AiAgentUiState,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onThumbUpClicked: (String) -> Unit,
    onThumbDownClicked: (String) -> Unit,
    onScrapClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    onLoadPrevious: () -> Unit,
    onSendMessage:(String) -> Unit,
    onOutLink:(String) -> Unit,
    onLogEvent:(String) -> Unit
) {
    val listState = rememberLazyListState()

    // derivedStateOf recomposes only when the Boolean flips, not on every scroll offset change.
    val nearEnd by remember {
        derivedStateOf { listState.isNearEnd() }
    }
    // Fires only on a change to true, so staying near the end does not request older messages
    // repeatedly.
    LaunchedEffect(nearEnd) {
        if (nearEnd) onLoadPrevious()
    }
    LaunchedEffect(state.isReplying) {
        if (state.isReplying) {
            // Item 0 is the bottom of the reversed list, where new replies appear.
            listState.scrollToItem(0)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // With reverseLayout, index 0 is drawn at the bottom, so higher indexes are older messages
        // further up.
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState,
            contentPadding =PaddingValues(horizontal = 20.dp),
            reverseLayout = true
        ) {
            buildChatItems(
                state = state,
                isLoading = isLoading,
                onThumbUpClicked = onThumbUpClicked,
                onThumbDownClicked = onThumbDownClicked,
                onScrapClicked = onScrapClicked,
                onApplyClicked = onApplyClicked,
                onSendMessage = onSendMessage,
                onOutLink = onOutLink,
                onLogEvent = onLogEvent,
                scope = this
            )
        }
    }
}


// True once at least 30 items exist and the last visible one is within 10 of the end.
private fun LazyListState.isNearEnd(): Boolean {
    // An empty layout has no visible item and never counts as near the end.
    val lastInfo = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // With 40 items, a last visible index of 30 or more is near the end. Lists under 30 items
    // never trigger loading.
    return layoutInfo.totalItemsCount >= 30 && lastInfo.index >= layoutInfo.totalItemsCount - 10
}
