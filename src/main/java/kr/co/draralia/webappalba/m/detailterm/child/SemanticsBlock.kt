package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.O_2

/**
 * Applies semantics for the layout from constraintSet. Only the Measurer reference is held, with
 * nothing copied out of it.
 */
class SemanticsBlock(
    private val constraintSet: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }

    fun applySemantics(p1: SemanticsPropertyReceiver) {
        O_2.a(p1, constraintSet)
    }
}
