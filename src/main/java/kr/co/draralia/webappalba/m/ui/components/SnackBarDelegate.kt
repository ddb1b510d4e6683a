/*
 * Lets code that cannot suspend show snackbars by launching on the given scope, and keeps the id
 * of the latest request.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackBarDelegate(
    private val snackBarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
) {
    private var _currentSnackbarId = 0
    val currentSnackbarId: Int
        get() = _currentSnackbarId

    fun showSnackbar(
        snackbarId: Int = 0,
        message: String = "",
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        // The id is set before the launch, so it names the newest request even before that
        // request's snackbar appears.
        _currentSnackbarId = snackbarId

        coroutineScope.launch {
            // Dismissing the snackbar already shown lets the new one replace it instead of waiting
            // in the queue behind it.
            snackBarHostState.currentSnackbarData?.dismiss()

            snackBarHostState.showSnackbar(
                message = message,
                actionLabel = null,
                withDismissAction = true,
                duration = duration
            )
        }
    }
}
