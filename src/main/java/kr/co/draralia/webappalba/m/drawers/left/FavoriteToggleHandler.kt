/*
 * Handles a favorite toggle from the left drawer. Checking a menu adds its code to the view
 * model's favorites, and unchecking removes it. Snackbar messages are launched on the given
 * coroutine scope.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate

// Adds or removes a favorite menu. At most 8 favorites are kept; a snackbar reports
// an added favorite (only while idle) or a full favorite list.
internal class FavoriteToggleHandler(
    private val viewModel: LeftDrawerViewModel,
    private val state: FavoriteState,
    private val coroutineScope: CoroutineScope,
    private val dependSnackBar: SnackBarDelegate,
    private val context: Context
) : (String, Boolean) -> Unit {
    /**
     * Lets the handler be passed as a (code, isFavorite) callback; each call goes straight to
     * onFavoriteToggled.
     */
    override fun invoke(code: String, isFavorite: Boolean) = onFavoriteToggled(code, isFavorite)

    fun onFavoriteToggled(code: String, isFavorite: Boolean) {
        if (isFavorite) {
            // The size is read before adding. With 7 favorites the code is added, making 8; with
            // 8, nothing is added and the full message shows in any state.
            if (viewModel.favoriteItems.size < 8) {
                viewModel.addFavoriteByCode(code)

                if (state == FavoriteState.IDLE) {
                    val messageId = R.string.left_drawer_menus_msg_add
                    coroutineScope.launch {
                        dependSnackBar.showSnackbar(messageId, context.getString(messageId))
                    }
                }

            } else {
                val messageId = R.string.left_drawer_menus_msg_full
                coroutineScope.launch {
                    dependSnackBar.showSnackbar(messageId, context.getString(messageId))
                }
            }

        } else {
            // Removal has no size check and shows no message.
            viewModel.removeFavoriteByCode(code)
        }
    }
}
