/*
 * Routes two flows into the biz home UI: snackbar messages from bizHomeViewModel go to the
 * SnackBarDelegate, and app bar action events scroll the list. observeBizHome runs both collectors
 * as sibling coroutines until the given scope is cancelled.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate

private fun BizHomeActivity.showSnackbarMessage(
    delegate: SnackBarDelegate,
    context: Context,
    message: Pair<Int, String>,
) {
    // An empty text falls back to the string resource given as the first value
    delegate.showSnackbar(message.first, message.second.ifEmpty { context.getString(message.first) })
}

private suspend fun BizHomeActivity.collectSnackbarMessages(delegate: SnackBarDelegate, context: Context) {
    bizHomeViewModel.snackBarFlow.collect { showSnackbarMessage(delegate, context, it) }
}

private suspend fun BizHomeActivity.collectScrollActions(lazyListState: LazyListState) {
    appBarViewModel.actionEventsFlow.collect { entry ->
        if (entry.size > 2 && entry[1] as? String == "ACTION_MOVE_TOP") {
            lazyListState.scrollToItem(0)
        }
    }
}

fun BizHomeActivity.observeBizHome(
    lifecycleScope: CoroutineScope,
    snackBarDelegate: SnackBarDelegate,
    context: Context,
    lazyListState: LazyListState,
) {
    lifecycleScope.launch {
        // Each collect suspends until its flow ends, so separate launches keep one collector from
        // blocking the other.
        launch { collectSnackbarMessages(snackBarDelegate, context) }
        launch { collectScrollActions(lazyListState) }
    }
}
