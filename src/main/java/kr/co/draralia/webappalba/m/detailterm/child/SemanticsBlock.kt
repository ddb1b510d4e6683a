@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Applies semantics for the layout from constraintSet. Only the Measurer reference is held, with
 * nothing copied out of it.
 */
internal class SemanticsBlock(
    private val constraintSet: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }

    fun applySemantics(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = constraintSet
    }
}
