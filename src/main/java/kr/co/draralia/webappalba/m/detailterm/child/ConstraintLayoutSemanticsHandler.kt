package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.s_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.O_2

/**
 * Semantics for the layout; all work goes to O_2.a with the measurer given here.
 */
class ConstraintLayoutSemanticsHandler(
    private val measurer: B_2
) : (s_2) -> Unit {
    override fun invoke(semanticsReceiver: s_2) {
        applySemantics(semanticsReceiver)
    }

    fun applySemantics(semanticsReceiver: s_2) {
        O_2.a(semanticsReceiver, measurer)
    }
}
