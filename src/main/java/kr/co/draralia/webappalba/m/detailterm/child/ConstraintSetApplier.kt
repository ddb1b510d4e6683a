package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.s_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.O_2

/** Semantics block that hands the captured constraint object to O_2.a. */
class ConstraintSetApplier(private val constraintSet: B_2) :
    (s_2) -> Unit {
    override fun invoke(receiver: s_2) {
        // Each call forwards the receiver with the same object captured at construction.
        O_2.a(receiver, constraintSet)
    }
}
