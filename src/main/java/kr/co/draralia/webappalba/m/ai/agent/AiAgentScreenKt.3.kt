package kr.co.draralia.webappalba.m.ai.agent

import android.app.Activity
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.components.SimpleDialogProperties
import kr.co.draralia.webappalba.m.ui.components.SimpleRoundDialog
import androidx.compose.runtime.rememberCoroutineScope

// The entry composable of the AI agent screen. It wires the
// view model to the screen state, runs its one-shot effects, and shows the
// background, the scaffold, the top sheet and the dialogs that depend on state.
@Composable
fun AiAgentScreen(
    model: AiAgentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The State object is passed down rather than its value, so children read it where they need
    // it. Collection pauses while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val shouldShowUpdateDialog = model.booleanFlow.collectAsStateWithLifecycle()
    val pauseFlagState = model.flagFlow.collectAsStateWithLifecycle()

    // Snackbar
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composition, so launched snackbars are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // 로티 애니메이션을 위한 변수
    val raw = R.raw.coll_animation_blue
    // Loaded at the top level so it stays cached while the static image replaces the animation.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(raw))

    // 앱 종료
    LaunchedEffect(Unit) {
        // Collected for as long as the screen is composed. If the context is not an Activity, the
        // event is dropped and nothing closes.
        model.finishEvents.collect {
            val activity = context as? Activity
            activity?.finish()
        }
    }
    // 토스트
    LaunchedEffect(Unit) {
        model.toastEvents.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
    // The same callback serves the bottom bar and callbackEvents, so both paths show the update
    // snackbar the same way, in a scope that is cancelled when this screen leaves composition.
    val onUpdate = { showUpdateSnackbar(scope, snackbarHostState, model, context) }
    LaunchedEffect(Unit) {
        model.callbackEvents.collect {
            onUpdate()
        }
    }

    // Children stack in order, so the snackbar and top sheet draw above the scaffold and
    // background.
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

            // Progress is passed as a lambda so it is read while drawing, not on every frame's
            // recomposition.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(), // 꽉 채우기
            topBar = {
                AiAgentScreenBody(
                    model = model,
                    uiState = uiState
                )
            },
            containerColor = Color.White,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            AiAgentBottomBar(
                keyboardController = keyboardController,
                focusManager = focusManager,
                model = model,
                uiState = uiState,
                onUpdate = onUpdate,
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
            uiState = readUiState(uiState),
            model = model
        )
    }

    // 업데이트
    if (readUiState(uiState).isNeedUpdate && getBooleanValue(shouldShowUpdateDialog)) {
        // Shown only while both isNeedUpdate and the boolean flow are true, so either callback
        // must clear one of them to close it.
        SimpleRoundDialog(
            properties = SimpleDialogProperties(
                title = "최신 업데이트 안내",
                message = "더 나은 서비스 제공을 위해\nAI 에이전트 기능을 개선하였습니다.\n최신 버전으로 업데이트 후 \n이용해 보세요.",
                textCancel = "다음에 하기",
                textConfirm = "업데이트하기",
                onCancel = { onLaterClick(model) },
                onConfirm = { onUpdateClick(context, model) }
            )
        )
    }

    // 신호등 상태 체크
    AnimatedVisibility(
        visible = getFlagValue(pauseFlagState),
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 1500))
    ) {
        // It fades in over 300 ms and out over 1500 ms, so it lingers after the flag turns false.
        this.AnimatedPopupContent()
    }

    // 로그인 체크
    if (!readUiState(uiState).isPrivateSign) {
        // Shown whenever isPrivateSign is false. Only the confirm action is supplied, so
        // onClearClick decides how it closes.
        SimpleRoundDialog(
            SimpleDialogProperties(
                message = "개인 로그인이 필요한 서비스입니다.",
                textCancel = "",
                onConfirm = { onClearClick(model) }
            )
        )
    }

    // 나가기 체크
    if (readUiState(uiState).isShowExitChatDialog) {
        SimpleRoundDialog(
            properties = SimpleDialogProperties(
                message = "채팅방을 나가면 대화 내용이 삭제\n되고 채팅목록에서도 삭제됩니다.\n채팅방에서 나가시겠습니까?",
                textCancel = "취소",
                textConfirm = "네, 나갈래요",
                onCancel = { onDismissClick(model) },
                onConfirm = { exitChatRoom(model) }
            )
        )
    }

    // 평가하기
    if (readUiState(uiState).feedbackMessageId != null) {
        // Stays open while feedbackMessageId is non-null, so dismiss and submit must clear it.
        FeedbackBottomSheet(
            onDismiss = { dismissFeedback(model) },
            onSubmit = { retryWithReason(model, uiState, it) },
            onInput = { handleInput(model, it) }
        )
    }
}
