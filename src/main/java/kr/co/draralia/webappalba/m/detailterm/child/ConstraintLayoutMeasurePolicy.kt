package kr.co.draralia.webappalba.m.detailterm.child

import Y.r_2

import androidx.compose.runtime.e0_2
import androidx.compose.ui.layout.E_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.G_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutMeasurePolicy(
    private val stateA: e0_2,
    private val refs: B_2,
    private val dsl: ConstraintSetForInlineDsl,
    private val count: Int,
    private val stateE: e0_2
) : E_2 {
    public override fun d(p0: G_2, p1: List<*>, p2: Long): F_2 {
        val measurables: List<*> = p1
        // A new map for every measure pass. The same instance goes to refs.r and to the placement
        // block, so placement only sees entries from this pass.
        val remeasured: MutableMap<*, *> = LinkedHashMap<Any?, Any?>()
        stateA.getValue()

        val result_1: Long = refs.r(p2, p0.getLayoutDirection(), dsl, measurables, remeasured, count)
        stateE.getValue()
        val width_1: Int = r_2.g(result_1)
        val height_1: Int = r_2.f(result_1)
        val alignmentLines: Map<*, *>? = null

        // Alignment lines are passed as null.
        return G_2.B0(p0, width_1, height_1, alignmentLines, ConstraintLayoutPlacement(refs, measurables, remeasured), 4, null)
    }
}
