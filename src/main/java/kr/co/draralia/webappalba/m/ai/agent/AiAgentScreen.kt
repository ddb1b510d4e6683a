/*
 * Builds the AI agent chat screen in Jetpack Compose. AiAgentScreen collects the view model's UI
 * state plus its toast, finish and update-needed flows, then stacks an animated background, a
 * Scaffold with top bar and content, a snackbar host, a slide-down top sheet and several
 * state-driven dialogs. The content shows either GreetingScreen, whose three suggestion rows
 * auto-scroll through endlessly repeated tips, or ChattingScreen, a reversed LazyColumn that asks
 * for older messages as it nears its oldest end. User actions go back to the view model as calls
 * such as send, tip tap, thumbs, scrap, apply, menu and dialog choices, and analytics maps passed
 * to trackCurrentPage. Most composables read one shared State<AiAgentUiState> through the read
 * helpers at the end, so they recompose when it changes, and click handlers see the value current
 * at tap time.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelnono.android.library.core.utils.MarketUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList
import kr.co.draralia.webappalba.m.ui.components.SimpleDialogProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleRoundDialog
import kr.co.draralia.webappalba.m.ui.theme.AppFontFamily
import kr.co.draralia.webappalba.m.ui.theme.DisabledGray
import kr.co.draralia.webappalba.m.ui.theme.LineGray
import kr.co.draralia.webappalba.m.ui.theme.Pretendard
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette18

// Launches the snackbar that offers the app update.
private fun showUpdateSnackbar(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    model: AiAgentViewModel,
    context: android.content.Context,
): Job = scope.launch {
    // Runs inside the launched coroutine, so showUpdateSnackbarBlock may suspend while the
    // snackbar is up without blocking composition. The scope comes from rememberCoroutineScope in
    // AiAgentScreen, so leaving the screen cancels a snackbar still being shown. The returned Job
    // is the only handle to cancel it, and onUpdate in AiAgentScreen discards it.
    showUpdateSnackbarBlock(
        snackbarHostState = snackbarHostState,
        model = model,
        context = context,
    )
}

/**
 * Renders one message the user sent, right-aligned in a rounded, bordered bubble, with a copy icon
 * under it. Tapping the icon copies exactly the text shown in the bubble.
 */
@Composable
fun UserMessageBubble(text: String) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // Captures this bubble's own text and scope, so each copy icon copies its own message and not
    // the latest one.
    val copyAction = {
        copyMessageToClipboard(scope = scope, text = text, clipboard = clipboard)
    }

    // Alignment.End pushes both the bubble and the copy row to the right edge. The 16.dp vertical
    // padding is the gap between consecutive messages in the chat list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // Border and background use the same 32.dp rounded shape, so the white fill stays inside
        // the outline.
        Box(
            modifier = Modifier
                .border(1.dp, Color(0xFFEFE9FF), RoundedCornerShape(32.dp))
                .background(Color.White, RoundedCornerShape(32.dp))
                .padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.material3.Text(
                text = text,
                style = TextStyle(
                    fontFamily = multiWeightFontFamily,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color.Black,
                ),
            )
        }

        // padding comes before clickable in the chain, so the 12.dp gap above the icon is not part
        // of the tap area; only the icon row reacts.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable(onClick = copyAction),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.content_copy),
                contentDescription = "클립보드에 복사",
                tint = Color.Gray,
            )
        }
    }
}

/**
 * Starts the copy in the caller's coroutine scope because the click handler itself is not a
 * coroutine. If the bubble leaves composition, rememberCoroutineScope cancels any copy still
 * running.
 */
private fun copyMessageToClipboard(
    scope: CoroutineScope,
    text: String,
    clipboard: androidx.compose.ui.platform.Clipboard,
) {
    scope.launch {
        copyToClipboard(content = text, clipboard = clipboard)
    }
}

/**
 * Cancel path of the exit-chat dialog. It only asks the view model to hide the dialog and leaves
 * the chat room as it is.
 */
private fun onDismissDialog(model: AiAgentViewModel) {
    model.dismissExitDialog()
}

/**
 * Confirm path of the exit-chat dialog. It hands off to exitChatRoom and does not hide the dialog
 * itself.
 */
private fun onConfirmDialog(model: AiAgentViewModel) {
    model.exitChatRoom()
}

/**
 * Reads feedbackMessageId when the user submits, not when the sheet opened, and asserts non-null
 * with !!. So it must run only while that id is set. AiAgentScreen composes FeedbackBottomSheet
 * only in that case, and the sheet calls onSubmit before onDismiss, so the id is read before
 * clearFeedbackState runs.
 */
private fun retryWithReason(model: AiAgentViewModel, state: State<AiAgentUiState>, reason: String) {
    val id = state.value.feedbackMessageId
    model.submitDislikeReason(id!!, reason)
}

/**
 * Passes text straight to onInputChanged with no length check. The chat field uses
 * onInputValueChange instead, which keeps the 100-character limit.
 */
private fun handleInput(model: AiAgentViewModel, text: String) {
    model.onInputChanged(text)
}

/**
 * Decoration for the chat input: a row with a gradient border that holds the text field, its
 * placeholder and the send icon. The fill turns Palette18 when the room is disabled. The send icon
 * looks active only when the field is focused and the room can send.
 */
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
            .background(if (readUiState(state).isEnableRoom) Color.White else Palette18, shape)
            .defaultMinSize(minHeight = 48.dp)
            .padding(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the 4.dp spacer and the 36.dp send
        // icon. The placeholder is drawn in the same Box after innerTextField, so it overlaps the
        // start of the empty field.
        Box(modifier = Modifier.weight(1f)) {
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
            // The active image needs focus (sendState) plus the same online, not-replying,
            // no-update and enabled-room checks that sendInput makes. For example, a focused field
            // while isReplying is true shows the off image. A tap calls sendInput whichever image
            // is shown, and sendInput repeats the state checks but not the focus check.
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

/**
 * Sends the current inputText only when the user is online, no reply is in progress, no update is
 * required and the room is enabled; in any other case the tap does nothing. The text is passed as
 * is. The keyboard is hidden after the send call, and a null controller is skipped.
 */
private fun sendInput(
    model: AiAgentViewModel,
    keyboard: SoftwareKeyboardController?,
    state: State<AiAgentUiState>
) {
    // The state is read here at tap time, not at composition, so a reply that started since the
    // last frame still blocks the send.
    if (readUiState(state).isOnline && !readUiState(state).isReplying && !readUiState(state).isNeedUpdate && readUiState(state).isEnableRoom) {
        model.onSendMessage(readUiState(state).inputText)
        keyboard?.hide()
    }
}

/**
 * Emits an endless row of chips from tipList2 by wrapping the index with modulo, so tipList2 must
 * be non-empty before this runs. A tip with an empty message yields an item with no content. A tap
 * goes through onTipClick.
 */
private fun LazyListScope.greetingTipItem(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit
) {
    // The index wraps around the list so the row repeats endlessly
    items(Int.MAX_VALUE) { idx ->
        val tip = ui.tipList2[idx % ui.tipList2.size]
        if (tip.message.isNotEmpty()) {
            SuggestionChip(tip.message) {
                onTipClick(onTip, tip, onTrack)
            }
        }
    }
}

/**
 * Passes the tip's message and agent to onTip first, then logs the 브릿지 event whose category3 is
 * the tip text, so the send always comes before the tracking call.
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

/**
 * Adds the second tip row only when tipList3 has entries, so greetingSecondTipItem never takes a
 * modulo by zero.
 */
private fun LazyListScope.greetingSecondTipRow(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit,
) {
    if (ui.tipList3.isNotEmpty()) {
        greetingSecondTipItem(ui, onTip, onTrack)
    }
}

/**
 * Same endless wrap as greetingTipItem, but over tipList3. With four tips, item 9 shows tipList3[9
 * % 4], which is tipList3[1].
 */
private fun LazyListScope.greetingSecondTipItem(
    ui: AiAgentUiState,
    onTip: (String, String) -> Unit,
    onTrack: (Map<String, String>) -> Unit,
) {
    items(Int.MAX_VALUE) { idx ->
        val tip = ui.tipList3[idx % ui.tipList3.size]
        if (tip.message.isNotEmpty()) {
            SuggestionChip(tip.message) {
                onTipTap(onTip, tip, onTrack)
            }
        }
    }
}

/**
 * Same order as onTipClick: the tip goes to onTip before the 브릿지 event is tracked with the tip
 * text as category3.
 */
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

/**
 * Handles the 다음에 하기 button of the update dialog. It dismisses the dialog, then tracks the choice
 * under 최신업데이트. This function does not change isNeedUpdate itself.
 */
private fun onUpdateLater(model: AiAgentViewModel) {
    model.dismissUpdateDialog()
    model.trackCurrentPage(
        mapOf(
            "category2" to "최신업데이트",
            "category3" to "다음에하기"
        )
    )
}

/**
 * Opens the store listing for this app's own package, taken from context.packageName. It then
 * dismisses the dialog and tracks 업데이트하기, in that order.
 */
private fun onUpdateNow(context: Context, model: AiAgentViewModel) {
    val packageName = context.packageName
    MarketUtil.openStoreListing(context, packageName, null, "market://")
    model.dismissUpdateDialog()
    model.trackCurrentPage(
        mapOf(
            "category2" to "최신업데이트",
            "category3" to "업데이트하기"
        )
    )
}

/**
 * Confirm action of the login-required dialog. It ends the chat through onFinishChat.
 */
private fun onClose(model: AiAgentViewModel) {
    model.onFinishChat()
}

/**
 * Requests older messages, the same view model call ChattingScreen makes through onLoadPrevious.
 */
private fun onRefresh(model: AiAgentViewModel) {
    model.loadMoreMessages()
}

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
    // Insets are padded before the 44.dp minimum height is applied. So the bar grows by the
    // status-bar height in the Scaffold, but not inside AiAgentTopSheet, which passes zero insets
    // and reserves that space itself.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .defaultMinSize(minHeight = 44.dp)
            .padding(start = 6.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The back arrow is a 44.dp tap target, and tint Unspecified keeps the drawable's own
        // colors.
        Icon(
            painter = painterResource(id = R.drawable.gnb_arrow),
            contentDescription = "뒤로가기",
            modifier = Modifier
                .size(44.dp)
                .clickable { onNavigateBack() },
            tint = Color.Unspecified
        )
        // Before the first user message, the title and overflow menu are hidden and only the back
        // arrow is shown. After it, the title row takes the remaining width through weight(1f),
        // and a tap anywhere on it toggles the top sheet.
        if (uiState.hasUserMessage) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onToggleSheet() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Falls back to ChatBot when jobInfo or its comName is null. weight with fill =
                // false lets a short name stay narrow, while a long one is cut with an ellipsis
                // and leaves room for the chevron.
                Text(
                    text = uiState.jobInfo?.comName ?: "ChatBot",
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
                // The chevron is unrotated while the sheet is open and turned 180 degrees while it
                // is closed. The angle animates each time isTopSheetVisible flips.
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
        // The 44.dp box is always laid out, so the right slot keeps its size; only its content
        // depends on hasUserMessage.
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            if (uiState.hasUserMessage) {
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
                        // Whether the menu is open comes only from uiState.isMenuVisible, so it
                        // opens and closes through the view model callbacks. The fixed 96.dp
                        // height holds two 44.dp items, which together take 88.dp.
                        DropdownMenu(
                            expanded = uiState.isMenuVisible,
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
                            // The label follows isNotificationEnabled. A click toggles
                            // notifications first and then closes the menu.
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
                                            text = if (uiState.isNotificationEnabled) "알림 끄기" else "알림 켜기",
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
                            // Does not leave the room directly. It asks the view model to show the
                            // exit confirmation dialog, then closes the menu.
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

/**
 * Slides in from above by its own full height while isTopSheetVisible is true and slides back up
 * when it turns false. It reuses AiAgentTopAppBar inside, so the bar stays visible on the open
 * sheet. Below the bar come the job summary and the scrap and apply buttons.
 */
@Composable
fun AiAgentTopSheet(state: AiAgentUiState, model: AiAgentViewModel) {
    AnimatedVisibility(visible = state.isTopSheetVisible, enter = slideInVertically(
        initialOffsetY = { -it },
    ), exit = slideOutVertically(
        targetOffsetY = { -it },
    ), content = {
        Column(modifier = Modifier.shadow(elevation = 16.dp, ambientColor = Color(0x1F000000), spotColor = Color(0x1F000000)).border(1.dp, Color(0xFFF7F8FA), RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)).fillMaxWidth().clickable(enabled = false) {

        }.background(Color(0xFFFFFFFF), RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))) {

            // Reserves the status-bar height at the top, because the top bar below is given zero
            // insets. Without it, the bar would be drawn under the status bar.
            Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()).fillMaxWidth())
            // Back on the sheet finishes the chat like the main bar's back button. The other
            // callbacks are the same view model methods, so both bars share one menu and sheet
            // state.
            AiAgentTopAppBar(uiState = state, onNavigateBack = {
                model.onFinishChat()
            }, onToggleSheet = model::toggleTopSheet, onToggleMenu = model::toggleMenu, onDismissMenu = model::dismissMenu, onToggleNotifications = model::onToggleNotifications, onShowExitChatDialog = model::showExitDialog, windowInsets = WindowInsets(0, 0, 0, 0))
            HorizontalDivider(thickness = 1.dp, color = LineGray)
            Box(modifier = Modifier.padding(20.dp)) {
                Column {
                    // The summary panel is skipped when jobInfo is null, while the 16.dp spacer
                    // and the buttons still show.
                    if (state.jobInfo != null) {
                        AiAgentJobSummaryPanel(job = state.jobInfo)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(modifier = Modifier.defaultMinSize(minHeight = 36.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
                        // The scrap button exists only when isScrapEnabled is true, while the
                        // apply button is always shown. Each takes weight(1f), so apply fills the
                        // whole row when scrap is absent.
                        if (state.isScrapEnabled) {
                            // In a disabled room the scrap box turns gray with white text, and
                            // clickable(enabled = state.isEnableRoom) ignores taps.
                            Box(modifier = Modifier.border(width = 1.dp, color = Color(0xFFD5D9DF), shape = RoundedCornerShape(6.dp)).defaultMinSize(minHeight = 36.dp).weight(1f).background(color = Color(if (!state.isEnableRoom) {
                                0xFFCCD0D6
                            } else {
                                0xFFFFFFFF
                            }), shape = RoundedCornerShape(6.dp)).padding(start = 8.dp, end = 8.dp).clickable(enabled = state.isEnableRoom) {
                                model.onScrapClicked()
                                // state.isScraped is the value from this composition. It is read
                                // after onScrapClicked was called but before any new state
                                // recomposes the sheet, so the scrap event is logged only for taps
                                // made while the job was not scraped.
                                if (!state.isScraped) {
                                    model.trackCurrentPage(mapOf("category2" to "채팅방", "category3" to "상단", "category4" to "스크랩"))
                                }
                            }, contentAlignment = Alignment.Center) {
                                androidx.compose.material3.Text(text = "공고 스크랩", style = TextStyle(color = if (state.isEnableRoom) {
                                    Color(0xFF4C515B)
                                } else {
                                    Color.White
                                }, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = AppFontFamily, textAlign = TextAlign.Center, lineHeight = 16.8.sp))
                            }
                        }
                        // Apply uses a yellow border and fill when the room is enabled and
                        // DisabledGray for both when it is not. Its text color switches the same
                        // way as on the scrap button.
                        Box(modifier = Modifier.border(width = 1.dp, color = if (state.isEnableRoom) {
                            Color(0xFFFFE000)
                        } else {
                            DisabledGray
                        }, shape = RoundedCornerShape(6.dp)).defaultMinSize(minHeight = 36.dp).weight(1f).background(color = if (state.isEnableRoom) {
                            Color(0xFFFFF22F)
                        } else {
                            DisabledGray
                        }, shape = RoundedCornerShape(6.dp)).padding(start = 8.dp, end = 8.dp).clickable(enabled = state.isEnableRoom) {
                            // Apply is tracked on every tap, unlike scrap, which is tracked only
                            // when the job was not yet scraped.
                            model.onApplyClicked()
                            model.trackCurrentPage(mapOf("category2" to "채팅방", "category3" to "상단", "category4" to "지원하기"))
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

// The entry composable of the AI agent screen. It wires the
// view model to the screen state, runs its one-shot effects, and shows the
// background, the scaffold, the top sheet and the dialogs that depend on state.
@Composable
fun AiAgentScreen(
    model: AiAgentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle returns State objects, which are passed down as they are so each
    // reader resolves .value where it needs it. Collection pauses while the lifecycle is below
    // STARTED.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The update dialog appears only when this flag and uiState.isNeedUpdate are both true, as
    // checked further down.
    val shouldShowUpdateDialog = model.updateDialogPending.collectAsStateWithLifecycle()
    // Drives the scrap-complete popup below, which fades in over 300 ms and out over 1500 ms.
    val scrappingState = model.scrapping.collectAsStateWithLifecycle()

    // Snackbar
    val snackbarHostState = remember { SnackbarHostState() }
    // Scope for the snackbar coroutines. It is cancelled when AiAgentScreen leaves composition.
    val scope = rememberCoroutineScope()

    // 로티 애니메이션을 위한 변수
    // Loaded at the top level so it stays cached while the static image replaces the animation.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.coll_animation_blue))

    // 앱 종료
    LaunchedEffect(Unit) {
        // Each finishChat emission finishes the hosting Activity. If the local context is not an
        // Activity, the as? cast yields null and nothing happens.
        model.finishChat.collect {
            val activity = context as? Activity
            activity?.finish()
        }
    }
    // 토스트
    LaunchedEffect(Unit) {
        // Every emitted message makes a new long toast with the composition's context.
        model.toast.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
    // One lambda is shared by the updateNeeded collector and the tap on the disabled input, so
    // both show the update snackbar through the same scope and host.
    val onUpdate = { showUpdateSnackbar(scope, snackbarHostState, model, context) }
    // Each emission launches a new snackbar coroutine. SnackbarHostState shows one snackbar at a
    // time and makes later calls wait their turn.
    LaunchedEffect(Unit) {
        model.updateNeeded.collect {
            onUpdate()
        }
    }

    // Children are drawn in order: the background first, then the Scaffold over it, then the
    // snackbar host and the top sheet on top.
    Box(modifier = Modifier.fillMaxSize()) {

        // 배경 애니메이션 & 이미지
        if (readUiState(uiState).hasUserMessage) {
            // [KO] 유저가 대화를 1번 이상 했다면 정적 이미지 표시
            // [EN] Show static image if user has chatted at least once
            Image(
                painter = painterResource(id = R.drawable.coll),
                contentDescription = "배경 이미지",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // [KO] 처음 진입했을 때만 애니메이션 재생
            // [EN] Play animation only on first entry
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )

            // progress is passed as a lambda, so the animation's per-frame value is read while
            // drawing instead of recomposing the screen each frame.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // contentWindowInsets is safeDrawing, so innerPadding combines the top bar's height with
        // the system-bar and keyboard insets. AiAgentScreenContent then consumes them so its inner
        // paddings are not applied twice.
        Scaffold(
            modifier = Modifier.fillMaxSize(), // 꽉 채우기
            topBar = {
                AiAgentScreenTopBar(
                    viewModel = model,
                    state = uiState
                )
            },
            containerColor = Color.White,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            AiAgentScreenContent(
                controller = keyboardController,
                manager = focusManager,
                model = model,
                state = uiState,
                onUpdateNeeded = { onUpdate() },
                innerPadding = innerPadding
            )
        }

        // 스낵바
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .imePadding()
                .padding(bottom = 88.dp)
        )

        // 자주하는 질문
        AiAgentTopSheet(
            state = readUiState(uiState),
            model = model
        )
    }

    // 업데이트
    if (readUiState(uiState).isNeedUpdate && getBooleanValue(shouldShowUpdateDialog)) {
        // Either button goes through a handler that calls dismissUpdateDialog and then tracks the
        // choice under 최신업데이트.
        SimpleRoundDialog(
            properties = SimpleDialogProperties(
                title = "최신 업데이트 안내",
                message = "더 나은 서비스 제공을 위해\nAI 에이전트 기능을 개선하였습니다.\n최신 버전으로 업데이트 후 \n이용해 보세요.",
                textCancel = "다음에 하기",
                textConfirm = "업데이트하기",
                onCancel = { onUpdateLater(model) },
                onConfirm = { onUpdateNow(context, model) }
            )
        )
    }

    // 신호등 상태 체크
    AnimatedVisibility(
        visible = getFlagValue(scrappingState),
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 1500))
    ) {
        ComposableSingletonsAiAgentScreenKt.scrapCompletePopupContent(this)
    }

    // 로그인 체크
    if (!readUiState(uiState).isPrivateSign) {
        // Shown whenever isPrivateSign is false. Only onConfirm is given, and it ends the chat
        // through onClose.
        SimpleRoundDialog(
            SimpleDialogProperties(
                message = "개인 로그인이 필요한 서비스입니다.",
                textCancel = "",
                onConfirm = { onClose(model) }
            )
        )
    }

    // 나가기 체크
    if (readUiState(uiState).isShowExitChatDialog) {
        // Cancel only hides this dialog. Confirm calls exitChatRoom.
        SimpleRoundDialog(
            properties = SimpleDialogProperties(
                message = "채팅방을 나가면 대화 내용이 삭제\n되고 채팅목록에서도 삭제됩니다.\n채팅방에서 나가시겠습니까?",
                textCancel = "취소",
                textConfirm = "네, 나갈래요",
                onCancel = { onDismissDialog(model) },
                onConfirm = { onConfirmDialog(model) }
            )
        )
    }

    // 평가하기
    if (readUiState(uiState).feedbackMessageId != null) {
        // Composed only while feedbackMessageId is non-null, which retryWithReason's !! depends
        // on. Dismissing clears the feedback state, and submitting sends the typed reason with
        // that id to submitDislikeReason.
        FeedbackBottomSheet(
            onDismiss = { model.clearFeedbackState() },
            onSubmit = { retryWithReason(model, uiState, it) },
            onToast = { model.showToast(it) }
        )
    }
}

// Keeps scrolling the list by scrollDelta every frame while the user is not scrolling it.
@SuppressLint("FrequentlyChangingValue")
@Composable
private fun AutoScrollEffect(
    listState: LazyListState,
    messages: List<*>,
    scrollDelta: Float
) {
    // isScrollInProgress is read in composition and used as an effect key, so the coroutine is
    // cancelled and relaunched each time the flag flips. The lint suppression covers this
    // frequently changing read.
    val isScrolling = listState.isScrollInProgress
    LaunchedEffect(messages, isScrolling) {
        // An empty tip list has no row to move, so the effect ends at once.
        if (messages.isEmpty()) return@LaunchedEffect

        // Checked again inside the coroutine because the flag can change between composition and
        // launch. A launch during a scroll exits here, and the next flip starts the loop again.
        if (listState.isScrollInProgress) return@LaunchedEffect

        // Only when the row is at item 0 with no offset, the very first start, does the list jump
        // to item 1073741823. That index lies within the Int.MAX_VALUE items the rows declare, so
        // even the third row's negative delta has items before it. Later restarts continue from
        // the current position.
        if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
            listState.scrollToItem(1073741823)
        }

        // Runs until the effect is cancelled by a key change or by leaving composition. scrollBy
        // takes pixels, so with a 16 ms delay a delta of 1f moves about 62 px a second, 1.2f about
        // 75 px, and -1.5f about 94 px the other way.
        while (true) {
            listState.scrollBy(scrollDelta)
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
    onOutLink:(LinkPack) ->Unit,
    onLogEvent:(Map<String, String>) -> Unit,
) {
    // Every agent message gets the bot icon on top and the like row below, whatever its type.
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
        // messageType is matched as a string. Only type 3 receives jobInfo and the scrap flags,
        // types 3 and 5 receive isEnableRoom for their buttons, and any value other than 1 to 5
        // falls to RenderDefaultMessage.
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
        // The like row gets the message's like flag and msgIdx together with the thumb callbacks,
        // for every message type.
        RenderFeedbackLike(message.getLikeyn(), message.msgIdx, onThumbUpClicked, onThumbDownClicked)
    }
}


/**
 * Shows the conversation with the newest messages at the bottom of a reversed LazyColumn. It asks
 * for older history as the user nears the oldest end and jumps back to the bottom when a reply
 * starts.
 */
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
    onOutLink:(LinkPack) -> Unit,
    onLogEvent:(Map<String, String>) -> Unit
) {
    val listState = rememberLazyListState()

    // derivedStateOf turns the per-frame layout reads into a boolean that changes only when the
    // threshold is crossed, so scrolling does not recompose the screen every frame.
    val nearEnd by remember {
        derivedStateOf { listState.isNearEnd() }
    }
    // Keyed on the boolean, so onLoadPrevious fires once for each change from false to true. If
    // the load adds items and the last visible index falls out of the final ten, nearEnd turns
    // false, and the next approach fires again.
    LaunchedEffect(nearEnd) {
        if (nearEnd) onLoadPrevious()
    }
    LaunchedEffect(state.isReplying) {
        if (state.isReplying) {
            // With reverseLayout, item 0 sits at the bottom. It is the generating-answer item that
            // buildChatItems adds while isReplying is true, so this brings the pending reply into
            // view.
            listState.scrollToItem(0)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // Reversed layout places the first emitted item at the bottom and opens the list at the
        // newest end. So the emission order in buildChatItems runs from bottom to top.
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
                onLogEvent = onLogEvent
            )
        }
    }
}


// True once at least 30 items exist and the last visible one is within 10 of the end.
private fun LazyListState.isNearEnd(): Boolean {
    // Returns false while nothing is laid out. With 40 items the cut-off is 40 - 10 = 30, so it
    // turns true once item 30 or later is visible; with 29 items it stays false however far the
    // list is scrolled.
    val lastInfo = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return layoutInfo.totalItemsCount >= 30 && lastInfo.index >= layoutInfo.totalItemsCount - 10
}

/**
 * 채팅 리스트의 LazyListScope 렌더링 로직.
 */

private fun LazyListScope.buildChatItems(
    state: AiAgentUiState,
    isLoading: Boolean,
    onThumbUpClicked: (String) -> Unit,
    onThumbDownClicked: (String) -> Unit,
    onScrapClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    onSendMessage: (String) -> Unit,
    onOutLink: (LinkPack) -> Unit,
    onLogEvent: (Map<String, String>) -> Unit
) {
    // 로딩 텍스트 버블
    if (state.isReplying) {
        // Emitted first, so it sits at the bottom of the reversed list, below the newest message.
        item(content = ComposableSingletonsAiAgentScreenKt.generatingAnswerItem)
    }

    // 채팅 메시지 리스트
    val chatMessages = state.chatMessages
    // One renderer per list build holds the messages, the state and all callbacks, so each lazy
    // item only passes its index.
    val renderer = ChattingItemRenderer(
        items = chatMessages,
        state = state,
        onThumbUp = onThumbUpClicked,
        onThumbDown = onThumbDownClicked,
        onScrap = onScrapClicked,
        onApply = onApplyClicked,
        onSend = onSendMessage,
        onOutLink = onOutLink,
        onLogEvent = onLogEvent
    )

    // itemsIndexed gets no key argument, so lazy items are keyed by position.
    itemsIndexed(chatMessages) { index, _ ->
        with(renderer) { renderItem(index) }
    }

    // 로딩 인디케이터
    if (isLoading) {
        // Emitted last, so the indicator appears at the top, the end where older messages are
        // being fetched.
        item(content = ComposableSingletonsAiAgentScreenKt.loadingIndicatorItem)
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
    // skipPartiallyExpanded opens the sheet fully at once instead of stopping at half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Held only inside the sheet, so the typed text is lost whenever the sheet leaves composition,
    // after submit or dismiss alike.
    var feedbackText by remember { mutableStateOf("") }
    // 입력 가능한 최대 글자 수
    val maxLength = 100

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
            // An edit that would make the text longer than 100 characters is dropped whole, not
            // cut. With 98 characters typed, pasting five more leaves the field at 98.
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
                        // The placeholder is drawn before innerTextField in the same Box, so the
                        // cursor and field content are drawn over it.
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
                        // The count is rebuilt from feedbackText on every recomposition, so 42
                        // typed characters read as 42/100.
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
                        // Submit, toast and dismiss run in this order, so onSubmit reads
                        // feedbackMessageId through retryWithReason before onDismiss clears the
                        // feedback state. Nothing here checks the text, so whatever was typed is
                        // submitted as is.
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
private fun AiAgentScreenTopBar(
    viewModel: AiAgentViewModel,
    state: State<AiAgentUiState>
) {
    // Reads state.value during its own composition, so this bar recomposes on state changes. The
    // view model calls become the bar's callbacks.
    AiAgentTopAppBar(
        uiState = state.value,
        onNavigateBack = { viewModel.onFinishChat() },
        onToggleSheet = { viewModel.toggleTopSheet() },
        onToggleMenu = { viewModel.toggleMenu() },
        onDismissMenu = { viewModel.dismissMenu() },
        onToggleNotifications = { viewModel.onToggleNotifications() },
        onShowExitChatDialog = { viewModel.showExitDialog() }
    )
}

@Composable
private fun TipListVisibility(
    state: State<AiAgentUiState>,
    model: AiAgentViewModel,
    scope: AnimatedVisibilityScope
) {
    // Bottom tips are shown only after the chat has started, as a plain row with one chip per tip
    // and no wrap-around, unlike the greeting rows.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        buildTipItems(state, model)
    }
}

/**
 * Submits the trimmed text and then dismisses when the text is not empty; empty text calls onError
 * with a prompt instead and keeps the caller open.
 */
private fun submitOpinion(
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    textValue: MutableState<String>
) {
    if (textValue.value.isNotEmpty()) {
        onSubmit(textValue.value.trim())
        onDismiss()
    } else {
        onError("의견을 입력해 주세요.")
    }
}

private fun LazyListScope.buildTipItems(
    state: State<AiAgentUiState>,
    model: AiAgentViewModel
) {
    val bottomTips = state.value.bottomTipList

    // items(bottomTips) emits exactly one chip per tip. A tap sends the tip's message and agent
    // straight to onSendMessage.
    items(bottomTips) { tip ->
        renderSuggestionChip(
            text = tip.message,
            onClick = {
                model.onSendMessage(tip.message, tip.agent)
            }
        )
    }
}

/**
 * Pre-chat screen with a looping animation, a prompt and up to three auto-scrolling rows of
 * suggestion chips. Each row appears only when its tip list has entries, and a chip tap passes the
 * tip's message and agent to onSuggestionClick and logs an event through onEvent.
 */
@Composable
fun GreetingScreen(
    uiState: AiAgentUiState,
    modifier: Modifier = Modifier,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    val scrollState = rememberScrollState()
    // The keyboard's height as bottom padding. It is 0.dp while the keyboard is hidden.
    val imeBottom =
        WindowInsets.ime
            .asPaddingValues()
            .calculateBottomPadding()
    // The keys are the keyboard-shown boolean, not the inset in dp, and the scroll range, which
    // grows with imePadding while the keyboard opens, so the scroll ends at the bottom.
    LaunchedEffect(
        imeBottom > 0.dp,
        scrollState.maxValue
    ) {
        // Scrolls the column to its bottom while the keyboard is up, so the lowest chips stay
        // above it. Nothing happens when the content already fits, because maxValue is then 0.
        if (imeBottom > 0.dp && scrollState.maxValue > 0) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // One list state per row, remembered here so AutoScrollEffect and its LazyRow drive the same
    // scroll position.
    val listState1 = rememberLazyListState()
    val listState2 = rememberLazyListState()
    val listState3 = rememberLazyListState()

    // Tip ListState 각각 속도(offset) 다르게 부여
    AutoScrollEffect(listState1, uiState.tipList1, scrollDelta = 1f)
    // The negative delta moves the third row the opposite way from the other two, and at its own
    // speed.
    AutoScrollEffect(listState3, uiState.tipList3, scrollDelta = -1.5f)
    AutoScrollEffect(listState2, uiState.tipList2, scrollDelta = 1.2f)

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.img_ukw_loading_gray)
    )

    val animation by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(100.dp))
        LottieAnimation(
            composition = composition,
            progress = { animation },
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop
        )

        Text(
            text = "공고에 대한 궁금한 점을 \nAI 에이전트에게 물어보세요.",
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.Black,
                fontSize = 20.sp,
                lineHeight = 28.sp,
                fontFamily = multiWeightFontFamily,
                fontWeight = FontWeight(600),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        // Each row is emitted only for a non-empty list, which keeps its builder's modulo from
        // dividing by zero.
        if (uiState.tipList1.isNotEmpty()) {
            // listState1 goes with tipList1, listState2 with tipList2 and listState3 with
            // tipList3, matching the pairs given to AutoScrollEffect. userScrollEnabled lets a
            // drag pause the auto-scroll through isScrollInProgress.
            LazyRow(
                state = listState1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 42.dp),
                userScrollEnabled = true,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                buildSuggestionItem(uiState, onSuggestionClick, onEvent)
            }
        }

        if (uiState.tipList2.isNotEmpty()) {
            LazyRow(
                state = listState2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                userScrollEnabled = true,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                buildTopTipItems(uiState, onSuggestionClick, onEvent)
            }
        }

        if (uiState.tipList3.isNotEmpty()) {
            LazyRow(
                state = listState3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                userScrollEnabled = true,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                buildBottomTipItems(uiState, onSuggestionClick, onEvent)
            }
        }
    }
}

private fun LazyListScope.buildTopTipItems(
    uiState: AiAgentUiState,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    items(
        count = Int.MAX_VALUE
    ) { index ->
        val safeIndex = index % uiState.tipList2.size
        // The row asks for Int.MAX_VALUE items, so the index is wrapped onto the list: with three
        // tips, index 7 maps to 7 % 3 = 1. The modulo needs tipList2 to be non-empty.
        val tip = uiState.tipList2[safeIndex]

        // A tap passes the suggestion on first, then logs the same 브릿지 event as the chat tips,
        // with the tip text as category3.
        if (tip.message.isNotEmpty()) {
            renderShadowSuggestionChip(
                text = tip.message,
                onClick = {
                    onSuggestionClick(tip.message, tip.agent)

                    onEvent(
                        mapOf(
                            "category2" to "브릿지",
                            "category3" to tip.message
                        )
                    )
                }
            )
        } else {
            // An empty tip still gets a zero-size Spacer, so every index has content.
            Spacer(modifier = Modifier)
        }
    }
}

private fun LazyListScope.buildBottomTipItems(
    uiState: AiAgentUiState,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    // Checks tipList3 itself as well as GreetingScreen does, so the modulo below never divides by
    // zero.
    if (uiState.tipList3.isNotEmpty()) {
        items(
            count = Int.MAX_VALUE
        ) { index ->
            val safeIndex = index % uiState.tipList3.size
            // With five tips, item 12 shows tipList3[12 % 5], which is tipList3[2].
            val tip = uiState.tipList3[safeIndex]

            if (tip.message.isNotEmpty()) {
                renderShadowSuggestionChip(
                    text = tip.message,
                    onClick = {
                        onSuggestionClick(tip.message, tip.agent)

                        onEvent(
                            mapOf(
                                "category2" to "브릿지",
                                "category3" to tip.message
                            )
                        )
                    }
                )
            } else {
                Spacer(modifier = Modifier)
            }
        }
    }
}

private fun LazyListScope.buildSuggestionItem(
    uiState: AiAgentUiState,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    // Int.MAX_VALUE items wrap around the tip list so the row scrolls endlessly
    items(
        count = Int.MAX_VALUE
    ) { index ->
        val safeIndex = index % uiState.tipList1.size
        // Depends on GreetingScreen's tipList1.isNotEmpty() check, since the index above is taken
        // modulo tipList1.size.
        val tip = uiState.tipList1[safeIndex]

        // Unlike the other two builders, an empty message emits nothing for that index instead of
        // a Spacer.
        if (tip.message.isNotEmpty()) {
            renderShadowSuggestionChip(
                text = tip.message,
                onClick = {
                    onSuggestionClick(tip.message, tip.agent)

                    onEvent(
                        mapOf(
                            "category2" to "브릿지",
                            "category3" to tip.message
                        )
                    )
                }
            )
        }
    }
}

/**
 * Runs from the IME Send action. It calls onSendMessage with no text and skips the checks
 * sendInput makes; it relies on the field being enabled only while those checks would pass.
 */
private fun KeyboardActionScope.onKeyboardDone(
    model: AiAgentViewModel,
    keyboardController: SoftwareKeyboardController?
) {
    model.onSendMessage()
    keyboardController?.hide()
}

/**
 * A change that would exceed the limit is dropped whole: 99 characters plus a two-character paste
 * stays at 99, and onInputChanged is not called.
 */
private fun onInputValueChange(model: AiAgentViewModel, text: String) {
    // Input is limited to 100 characters
    if (text.length <= 100) {
        model.onInputChanged(text)
    }
}

/**
 * Stores the laid-out line count, which maxLines = 3 caps at 3. The input uses it to pick its
 * corner radius.
 */
private fun onInputTextLayout(lineCount: MutableIntState, textLayoutResult: TextLayoutResult) {
    lineCount.intValue = textLayoutResult.lineCount
}

/**
 * Main body under the top bar. The greeting or chat area fills the space left above the input
 * column, which holds the bottom tips, the message field and a notice, and moves up with the
 * keyboard.
 */
@Composable
private fun AiAgentScreenContent(
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    model: AiAgentViewModel,
    state: State<AiAgentUiState>,
    onUpdateNeeded: () -> Unit,
    innerPadding: PaddingValues
) {
    // consumeWindowInsets marks the Scaffold's padding as used, so the inner navigationBarsPadding
    // and imePadding add only what innerPadding does not already cover.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .pointerInput(Unit) {
                // A tap on the content that no child consumes hides the keyboard and clears focus,
                // which also turns the send icon back to its off image.
                detectTapGestures(onTap = {
                    controller?.hide()
                    manager.clearFocus()
                })
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // 중단
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 스크롤 콘텐츠 영역 (GreetingScreen, chattingScreen)
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // hasUserMessage chooses between chat and greeting. The same flag shows the bottom
                // tip row here and the title controls in the top bar.
                if (readUiState(state).hasUserMessage) {
                    ChattingScreen(
                        state = readUiState(state),
                        modifier = Modifier,
                        isLoading = model.isLoadingMore,
                        onThumbUpClicked = { model.onThumbUpClicked(it) },
                        onThumbDownClicked = { model.onThumbDownClicked(it) },
                        onScrapClicked = { model.onScrapClicked() },
                        onApplyClicked = { model.onApplyClicked() },
                        onLoadPrevious = { model.loadMoreMessages() },
                        onSendMessage = { model.onSendMessage(it) },
                        onOutLink = { model.onOutLink(it) },
                        onLogEvent = { model.trackCurrentPage(it) },
                    )
                } else {
                    GreetingScreen(
                        uiState = readUiState(state),
                        onSuggestionClick = { message, agent -> model.onSendMessage(message, agent.orEmpty()) },
                        onEvent = { model.trackCurrentPage(it) },
                    )
                }

            }

            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .background(Color.White)
            )

            // 입력창
            Column(
                modifier = Modifier.navigationBarsPadding().imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedVisibility(
                    readUiState(state).hasUserMessage
                ) {
                    TipListVisibility(state, model, this)
                }

                // Gradient border for the input: blue to purple when the room is enabled, and a
                // flat gray, made of two equal stops, when it is not.
                val brush = when (readUiState(state).isEnableRoom) {
                    true -> {
                        Brush.horizontalGradient(
                            listOf(
                                androidx.compose.ui.graphics.Color(0xFF8BC3FF),
                                androidx.compose.ui.graphics.Color(0xFFC19CFF)
                            )
                        )
                    }

                    false -> {
                        Brush.horizontalGradient(
                            listOf(
                                androidx.compose.ui.graphics.Color(0xFFE5E8EC),
                                androidx.compose.ui.graphics.Color(0xFFE5E8EC)
                            )
                        )
                    }
                }
                val interactionSource = remember { MutableInteractionSource() }
                // The field's focus is observed through this interaction source and passed to
                // InputDecorationBox as sendState.
                val isFocused = interactionSource.collectIsFocusedAsState()
                /** 줄 수에 따라 커지면서 값 조절하기 위해 */
                val lines = remember { mutableIntStateOf(1) }
                // The corner radius shrinks from 24.dp to 16.dp once the text wraps to two or more
                // lines, and the change is animated.
                val cornerDp = animateDpAsState(
                    targetValue = if (readIntState(lines) >= 2) 16.dp else 24.dp,
                    label = "cornerRadius"
                )
                val shape = RoundedCornerShape(readDpValue(cornerDp))

                val text = readUiState(state).inputText

                // enabled uses the same four conditions as sendInput, so the field cannot be
                // focused or edited while offline, replying, awaiting an update or in a disabled
                // room. The onValueChange, onSend and onTextLayout lambdas are remembered so the
                // field gets the same instances across recompositions.
                BasicTextField(
                    value = text,
                    onValueChange = remember(model) {
                        { text: String ->
                            onInputValueChange(
                                model = model,
                                text = text
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .pointerInput(readUiState(state).isNeedUpdate) {
                            // The key is isNeedUpdate, so the handler restarts when that flag
                            // changes. The field is disabled while the flag is true, and a tap
                            // then calls onUpdateNeeded.
                            detectTapGestures(onTap = {
                                if (readUiState(state).isNeedUpdate) onUpdateNeeded()
                            })
                        },
                    enabled = readUiState(state).isOnline && !readUiState(state).isReplying && !readUiState(state).isNeedUpdate && readUiState(state).isEnableRoom,
                    textStyle = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily,
                        lineHeight = 21.sp,
                    ),
                    readOnly = false,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = remember<KeyboardActionScope.() -> Unit>(model, controller) {
                            { onKeyboardDone(model, controller) }
                        }
                    ),
                    singleLine = false, // 라인수 필요 해서
                    maxLines = 3,
                    onTextLayout = remember { { result: TextLayoutResult -> onInputTextLayout(lines, result) } },
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        InputDecorationBox(
                            brush = brush,
                            shape = shape,
                            state = state,
                            model = model,
                            keyboard = controller,
                            sendState = isFocused,
                            innerTextField = innerTextField
                        )
                    }
                )

                // Fixed notice under the input, centered, with 12.dp below it before the
                // navigation-bar padding.
                Text(
                    text = "AI가 공고 내용을 바탕으로 안내해 드립니다.\n중요한 사항은 한 번 더 확인해 주세요.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    style = TextStyle(
                        color = Color(0xFF8F959F),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.8.sp,
                    )
                )
            }
        }
    }
}

/**
 * Decoration for a feedback field whose text lives in a MutableState. It is a padded box that
 * shows the placeholder only while that text is empty, under the field's own content.
 */
@Composable
// 피드백 입력 박스
private fun FeedbackFieldDecoration(state: MutableState<String>, innerTextField: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (getTextValue(state).isEmpty()) {
            Text(
                text = "의견을 입력해 주세요.",
                style = TextStyle(
                    color = Color(0xFF8F959F),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    ),
                    lineHeight = 21.sp,
                )
            )
        }
        innerTextField()
    }
}

/**
 * Reading .value inside a composable subscribes that composable to the state, so each call site
 * recomposes when the flow emits. Inside a click lambda, the read gets the value at tap time.
 */
private fun readUiState(state: State<AiAgentUiState>): AiAgentUiState = state.value

private fun readBooleanState(state: State<Boolean>): Boolean = state.value

private fun getBooleanValue(state: State<Boolean>): Boolean = state.value

private fun getFlagValue(state: State<Boolean>): Boolean = state.value

/**
 * Read in AiAgentScreenContent, so the input recomposes and picks a new corner radius when the
 * line count changes.
 */
private fun readIntState(state: MutableIntState): Int = state.intValue

/**
 * Reads the animated Dp each frame of the animation, so the shape follows the corner radius as it
 * changes.
 */
private fun readDpValue(state: State<Dp>): Dp = state.value

private fun getTextValue(state: MutableState<String>): String = state.value
