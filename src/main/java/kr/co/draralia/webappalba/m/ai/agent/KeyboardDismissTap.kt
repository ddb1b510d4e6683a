/*
 * Pointer-input handler that hides the software keyboard and clears focus on every tap in the
 * modified area.
 */
package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDismissTap(
    private val controller: SoftwareKeyboardController?,
    private val manager: FocusManager
) : PointerInputEventHandler {
    private companion object {
        /**
         * A null controller skips hiding the keyboard, but focus is still cleared, so a focused
         * field loses focus either way.
         */
        private fun dismissKeyboard(
            controller: SoftwareKeyboardController?,
            manager: FocusManager,
            offset: Offset
        ) {
            controller?.hide()
            manager.clearFocus()
        }
    }

    /**
     * detectTapGestures suspends for as long as the pointer-input block is active and calls the
     * dismissal once per detected tap.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            dismissKeyboard(controller, manager, it)
        })
    }
}
