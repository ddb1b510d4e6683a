package kr.co.draralia.webappalba.mobile.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.compose.ui.layout.E_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.G_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import Y.r_2

internal class WorkTimeSelectBoxMeasurePolicy(
    private val selection: e0_2<*>,
    private val layout: B_2,
    private val dsl: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val pending: e0_2<*>
) : E_2 {
    override fun d(
        scope: G_2,
        measurables: List<Any>,
        constraints: Long
    ): F_2 {
        // A new map each pass; r() fills it and the placement block reads it.
        val measurements = LinkedHashMap<Any, Any>()
        // The value is read and discarded; only the read itself happens here.
        this.selection.value
        val size = this.layout.r(
            constraints,
            scope.layoutDirection,
            this.dsl,
            measurables,
            measurements,
            this.revision
        )
        this.pending.value
        // The placement block keeps this pass's measurables and map, so placing uses what r() just
        // measured.
        return G_2.B0(
            scope,
            r_2.g(size),
            r_2.f(size),
            null,
            WorkTimeSelectBoxPlacement(this.layout, measurables, measurements),
            4,
            null
        )
    }
}
