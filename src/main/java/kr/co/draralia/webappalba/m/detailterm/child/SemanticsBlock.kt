@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Applies semantics for the layout from the measurer. Only the Measurer reference is held, with
 * nothing copied out of it.
 */
internal class SemanticsBlock(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applySemantics(receiver)
    }

    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
