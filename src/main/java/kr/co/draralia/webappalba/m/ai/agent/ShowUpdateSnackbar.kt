/*
 * Shows a short snackbar asking the user to update the app. If its action is tapped, it logs that
 * tap and opens the app's store listing.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.pelnono.android.library.core.utils.MarketUtil

suspend fun showUpdateSnackbarBlock(
    snackbarHostState: SnackbarHostState,
    model: AiAgentViewModel,
    context: Context
) {
    // Suspends until the snackbar is dismissed or its action is pressed, and the result says which
    // happened.
    val result = snackbarHostState.showSnackbar(
        message = "기능이 개선되었습니다. 최신 버전으로 업데이트해 주세요.",
        actionLabel = "업데이트 하기",
        duration = SnackbarDuration.Short
    )

    // A dismissal or timeout does nothing. Only the action logs the event and navigates.
    if (result == SnackbarResult.ActionPerformed) {
        val viewAction: Map<String, String> = mapOf(
            "category2" to "최신업데이트",
            "category3" to "토스트팝업",
            "category4" to "업데이트하기",
        )
        // Tracking runs first, and then the store listing opens for this app's own package name.
        model.trackCurrentPage(viewAction)
        MarketUtil.openStoreListing(context, context.packageName, null, "market://");
    }
}
