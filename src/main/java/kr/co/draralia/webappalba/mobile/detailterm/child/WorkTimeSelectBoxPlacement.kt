package kr.co.draralia.webappalba.mobile.detailterm.child

import androidx.compose.ui.layout.X_2
import androidx.constraintlayout.compose.B_2

internal class WorkTimeSelectBoxPlacement(
    private val layout: B_2,
    private val measurables: List<Any>,
    private val placements: MutableMap<Any, Any>
) : Function1<X_2.a_2, Unit> {
    /**
     * Uses the measurables and the map filled during the same measure pass.
     */
    override fun invoke(scope: X_2.a_2) {
        this.layout.q(scope, this.measurables, this.placements)
    }
}
