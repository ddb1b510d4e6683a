package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.X_2
import androidx.constraintlayout.compose.B_2

/**
 * Placement step that hands measurer.q the same list and map the measure policy passed to
 * measurer.r.
 */
class ConstraintLayoutMeasureResultHandler(
    private val measurer: B_2,
    private val measurables: List<*>,
    private val placements: Map<*, *>,
) : (X_2.a_2) -> Unit {
    override fun invoke(placementScope: X_2.a_2) {
        applyMeasureResult(placementScope)
    }

    fun applyMeasureResult(placementScope: X_2.a_2) {
        measurer.q(
            placementScope,
            measurables,
            placements
        )
    }
}
