@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutSemantics(
    private val refs: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    public override fun invoke(p0: SemanticsPropertyReceiver) {
        // All work is delegated to O_2.a with the refs given at construction. This class keeps no
        // state of its own.
        p0.designInfoProvider = refs
    }
}
