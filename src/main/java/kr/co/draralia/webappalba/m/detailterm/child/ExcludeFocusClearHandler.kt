/*
 * Hands the received FocusManager to the screen, overwriting whatever focus manager the screen
 * held before.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.focus.FocusManager

internal class ExcludeFocusClearHandler(
    private val screen: KeywordFilterScreen
) : (FocusManager) -> Unit {
    override fun invoke(focusManager: FocusManager) {
        screen.focusManager = focusManager
    }
}
