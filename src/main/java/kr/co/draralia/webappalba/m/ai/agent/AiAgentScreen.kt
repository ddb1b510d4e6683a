package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

// Launches the snackbar that offers the app update.
private fun showUpdateSnackbar(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    model: AiAgentViewModel,
    context: android.content.Context,
): Job = scope.launch {
    showUpdateSnackbarBlock(
        snackbarHostState = snackbarHostState,
        model = model,
        context = context,
    )
}

@Composable
fun UserMessageBubble(text: String) {
    val clipboard = LocalClipboard.current
    // Scope is tied to this bubble's composition, so a copy still running is cancelled when the
    // bubble leaves the screen.
    val scope = rememberCoroutineScope()
    val copyAction = {
        copyMessageToClipboard(scope = scope, text = text, clipboard = clipboard)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.End,
    ) {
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

        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable(onClick = copyAction),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.content_copy),
                contentDescription = "클립보드에 복사",
                tint = Color.b.g(),
            )
        }
    }
}

private fun copyMessageToClipboard(
    scope: CoroutineScope,
    text: String,
    clipboard: androidx.compose.ui.platform.Clipboard,
) {
    // Each tap launches its own coroutine, so repeated taps start separate copies.
    scope.launch {
        copyToClipboardBlock(text = text, clipboard = clipboard)
    }
}

private fun onDismissDialog(model: AiAgentViewModel) {
    model.dismissDialog()
}

private fun onConfirmDialog(model: AiAgentViewModel) {
    model.confirmDialog()
}

private fun retryWithReason(model: AiAgentViewModel, state: State<AiAgentUiState>, reason: String) {
    val id = state.value.feedbackMessageId
    // Throws NullPointerException when feedbackMessageId is null, so call this only while the
    // state holds a feedback target message.
    model.retryMessage(id!!, reason)
}

private fun handleInput(model: AiAgentViewModel, it: String) {
    model.updateInput(it)
}
