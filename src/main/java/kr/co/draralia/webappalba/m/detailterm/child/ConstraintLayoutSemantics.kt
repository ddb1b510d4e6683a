package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.s_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.O_2

class ConstraintLayoutSemantics(
    private val refs: B_2
) : (s_2) -> Unit {
    public override fun invoke(p0: s_2) {
        // All work is delegated to O_2.a with the refs given at construction. This class keeps no
        // state of its own.
        O_2.a(p0, refs)
    }
}
