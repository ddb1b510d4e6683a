package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun AiAgentBottomBar(
    controller: SoftwareKeyboardController,
    manager: FocusManager,
    model: AiAgentViewModel,
    state: State<AiAgentUiState>,
    bottomBarHeight: () -> Unit,
    innerPadding: PaddingValues
) {
    // The Box consumes innerPadding as window insets, so the navigationBarsPadding and imePadding
    // further down do not add that space a second time.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .pointerInput(Unit) {
                // Tapping anywhere outside a child that handles the tap hides the keyboard and
                // drops focus. The key is Unit, so this block is never restarted and keeps the
                // controller and manager from the first composition.
                detectTapGestures(onTap = {
                    controller.hide()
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
                if (readUiState(state).hasUserMessage) {
                    // The same hasUserMessage flag swaps greeting for chat here and shows the tip
                    // list below. The remember(model) method references keep the same lambda
                    // instances across recompositions until model changes.
                    chattingScreen(
                        state = readUiState(state),
                        modifier = Modifier,
                        enabled = model.isChatEnabled(),
                        thumbUp = remember(model) { model::thumbUpClicked },
                        thumbDown = remember(model) { model::thumbDownClicked },
                        scrap = remember(model) { model::scrapClicked },
                        apply = remember(model) { model::applyClicked },
                        loadMore = remember(model) { model::loadMoreMessages2 },
                        send = remember(model) { model::sendMessage },
                        outLink = remember(model) { model::outLink },
                        logEvent = remember(model) { model::logEvent },
                    )
                } else {
                    GreetingScreen(
                        state = readUiState(state),
                        send = remember(model) { model::sendMessage },
                        logEvent = remember(model) { model::logEvent },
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
                // Tips slide in only once there is a user message, matching the switch to the chat
                // screen above.
                AnimatedVisibility(
                    readUiState(state).hasUserMessage
                ) {
                    TipListVisibility(state, model, this)
                }

                // When the room is enabled the border is a blue-to-violet gradient. Otherwise both
                // stops are the same grey, which draws a flat colour through the same Brush type.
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
                // This interaction source is shared with the field so the decoration box can react
                // to focus.
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused = interactionSource.collectIsFocusedAsState()
                /** 줄 수에 따라 커지면서 값 조절하기 위해 */
                val lines = remember { mutableIntStateOf(1) }
                // The corner animates from 24dp at one line to 16dp at two or more. The lines
                // value is updated from onTextLayout, and maxLines = 3 stops further growth.
                val cornerDp = animateDpAsState(
                    targetValue = if (readIntState(lines) >= 2) 16.dp else 24.dp,
                    label = "cornerRadius"
                )
                val shape = RoundedCornerShape(readDpValue(cornerDp))

                // The field is controlled: it shows only state.inputText, so typed text appears
                // only after onInputChanged updates the state.
                val text = readUiState(state).inputText

                // Typing needs all four to hold: online, not replying, no update needed, and the
                // room enabled. Any one failing disables the field.
                BasicTextField(
                    value = text,
                    onValueChange = remember(model) {
                        { text: String ->
                            onInputChanged(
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
                            // then calls bottomBarHeight.
                            detectTapGestures(onTap = {
                                if (readUiState(state).isNeedUpdate) bottomBarHeight()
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
                            { onKeyboardSend(model, controller, this) }
                        }
                    ),
                    singleLine = false, // 라인수 필요 해서
                    maxLines = 3,
                    onTextLayout = remember { { result: TextLayoutResult -> onTextLayoutChanged(lines, result) } },
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        renderInputBar(
                            brush = brush,
                            shape = shape,
                            state = state,
                            model = model,
                            controller = controller,
                            isFocused = isFocused,
                            innerTextField = innerTextField
                        )
                    }
                )

                // The notice sits inside the padded input column, so it rises with the keyboard
                // together with the field.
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
 * Decoration for the feedback input: a placeholder hint plus the actual text field.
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
        // The hint shows only while the text is empty and disappears on the first character.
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
        // The field is drawn after the hint, so in the Box it stacks above the placeholder.
        innerTextField()
    }
}
