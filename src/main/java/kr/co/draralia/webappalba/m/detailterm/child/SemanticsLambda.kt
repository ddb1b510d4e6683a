package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.s_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.O_2

class SemanticsLambda(
    private val layoutState: B_2
) : Function1<s_2, Unit> {
    override fun invoke(semanticsReceiver: s_2) {
        applySemantics(semanticsReceiver)
    }

    /**
     * The receiver and the shared layout state are passed together, so both describe the same
     * layout.
     */
    fun applySemantics(semanticsReceiver: s_2) {
        O_2.a(semanticsReceiver, layoutState)
    }
}
