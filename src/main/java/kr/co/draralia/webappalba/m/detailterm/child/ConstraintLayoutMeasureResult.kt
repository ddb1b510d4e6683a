package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.X_2
import androidx.constraintlayout.compose.B_2

class ConstraintLayoutPlacement(
    private val refs: B_2,
    private val measurables: List<*>,
    private val remeasured: Map<*, *>
) : (X_2.a_2) -> Unit {
    /**
     * Placement reuses the refs, measurables and map captured in the same measure pass.
     */
    public override fun invoke(p0: X_2.a_2) {
        refs.q(p0, measurables, remeasured)
    }
}
