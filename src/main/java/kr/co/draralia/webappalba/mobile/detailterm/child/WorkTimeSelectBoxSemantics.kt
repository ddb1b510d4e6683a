package kr.co.draralia.webappalba.mobile.detailterm.child

import androidx.compose.ui.semantics.s_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.O_2

/**
 * Adds nothing itself; each semantics block goes to O_2.a with layout.
 */
internal class WorkTimeSelectBoxSemantics(private val layout: B_2) : Function1<s_2, Unit> {
    override fun invoke(semantics: s_2) {
        O_2.a(semantics, this.layout)
    }
}
