/*
 * Pointer-input handler that runs the click callback on a tap only while the current UI state's
 * isNeedUpdate flag is true.
 */
package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapWhenEnabled(
    private val onClick: () -> Unit,
    private val state: State<AiAgentUiState>
) : PointerInputEventHandler {
    private companion object {
        private fun runIfEnabled(onClick: () -> Unit, state: State<AiAgentUiState>, offset: Offset) {
            // state.value is read at tap time, so each tap is decided by the flag's latest value,
            // not its value at setup.
            if (state.value.isNeedUpdate) onClick()
        }
    }

    /**
     * Every detected tap passes through runIfEnabled, and the tap offset plays no part in the
     * decision.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            runIfEnabled(onClick, state, it)
        })
    }
}
