package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

@Composable
private fun TipListVisibility(
    state: State<AiAgentUiState>,
    model: AiAgentViewModel,
    scope: AnimatedVisibilityScope
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        buildTipItems(state, model)
    }
}

private fun submitOpinion(
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    textValue: MutableState<String>
) {
    // When the input is empty, the dismiss callback is not called. onError receives the prompt
    // text, and the caller stays open.
    if (textValue.value.isNotEmpty()) {
        onSubmit(textValue.value.trim())
        // Dismiss runs only after the trimmed text has been passed to onSubmit.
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

    items(bottomTips) { tip ->
        renderSuggestionChip(
            text = tip.message,
            onClick = {
                model.onAiAgentEntry(
                    question = tip.message,
                    agent = tip.agent,
                    source = "chips"
                )
            }
        )
    }
}

@Composable
fun GreetingScreen(
    uiState: AiAgentUiState,
    modifier: Modifier = Modifier,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    val scrollState = rememberScrollState()
    val imeBottom =
        WindowInsets.ime
            .asPaddingValues()
            .calculateBottomPadding()
    // The key is the keyboard-shown boolean, not the inset in dp, so the effect does not restart
    // on every frame of the keyboard animation. It still restarts whenever the scroll position
    // changes.
    LaunchedEffect(
        imeBottom > 0.dp,
        scrollState.value
    ) {
        if (imeBottom > 0.dp && scrollState.value > 0) {
            scrollState.animateScrollTo(scrollState.value)
        }
    }

    val listState1 = rememberLazyListState()
    val listState2 = rememberLazyListState()
    val listState3 = rememberLazyListState()

    // Tip ListState 각각 속도(offset) 다르게 부여
    AutoScrollLazyRow(listState1, uiState.tipList1, offset = 1f)
    AutoScrollLazyRow(listState3, uiState.tipList3, offset = -1.5f)
    AutoScrollLazyRow(listState2, uiState.tipList2, offset = 1.2f)

    // The composition is loaded asynchronously from the raw resource. Until it is ready, the
    // animation has nothing to draw, and after that it loops for as long as the screen is shown.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.img_ukw_loading_gray)
    )

    val animation by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // imePadding comes after verticalScroll, so the keyboard height is added inside the scrolled
    // content. This lets the lower rows be scrolled up above the keyboard.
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

        if (uiState.tipList1.isNotEmpty()) {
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

        if (uiState.tipList3.isNotEmpty()) {
            LazyRow(
                state = listState2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                userScrollEnabled = true,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                buildTopTipItems( uiState, onSuggestionClick, onEvent)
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
        val safeIndex = index % uiState.tipList1.size
        // The row asks for Int.MAX_VALUE items, so the index is wrapped onto the list: with three
        // tips, index 7 maps to 7 % 3 = 1. The modulo needs tipList1 to be non-empty.
        val tip = uiState.tipList1[safeIndex]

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
            // A tip with an empty message still fills its index slot, but only as a zero-size
            // Spacer, so it takes no width in the row.
            Spacer(modifier = Modifier)
        }
    }
}

private fun LazyListScope.buildBottomTipItems(
    uiState: AiAgentUiState,
    onSuggestionClick: (String, String?) -> Unit,
    onEvent: (Map<String, String>) -> Unit
) {
    if (uiState.tipList3.isNotEmpty()) {
        items(
            count = Int.MAX_VALUE
        ) { index ->
            val safeIndex = index % uiState.tipList3.size
            // Same wrapping as above, but over tipList3. The isNotEmpty check above keeps this
            // modulo from dividing by zero.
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
        // Wraps onto tipList1. An empty message emits nothing at that index.
        val tip = uiState.tipList1[safeIndex]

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

private fun KeyboardActionScope.onKeyboardDone(
    model: AiAgentViewModel,
    keyboardController: SoftwareKeyboardController?
) {
    // The input is handed to the model before the keyboard is hidden. A null controller only skips
    // the hiding.
    model.handleInput()
    keyboardController?.hide()
}

private fun onInputValueChange(model: AiAgentViewModel, text: String) {
    // Input is limited to 100 characters
    if (text.length <= 100) {
        // An edit that would push the text past 100 characters is dropped whole rather than cut
        // down. For example, a long paste leaves the previous text unchanged.
        model.updateInputText(text)
    }
}

private fun onInputTextLayout(lineCount: MutableIntState, textLayoutResult: TextLayoutResult) {
    // This runs on every layout, so the count follows wrapping as well as explicit line breaks.
    lineCount.intValue = textLayoutResult.lineCount
}
