/*
 * Passes the received FocusManager to the screen, replacing the one it held, in the same way as
 * ExcludeFocusClearHandler.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.focus.FocusManager

internal class KeywordFocusClearHandler(
    private val screen: KeywordFilterScreen
) : (FocusManager) -> Unit {
    override fun invoke(focusManager: FocusManager) {
        screen.focusManager = focusManager
    }
}
