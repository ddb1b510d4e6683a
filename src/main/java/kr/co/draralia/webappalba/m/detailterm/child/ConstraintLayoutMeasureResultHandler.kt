/*
 * Wraps placement as a plain (Placeable.PlacementScope) -> Unit. invoke forwards to
 * applyMeasureResult, which calls performLayout inside with(measurer) so that member extension on
 * PlacementScope resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement step that hands measurer.performLayout the same list and map the measure policy passed to
 * measurer.performMeasure.
 */
internal class ConstraintLayoutMeasureResultHandler(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placements: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        applyMeasureResult(placementScope)
    }

    fun applyMeasureResult(placementScope: Placeable.PlacementScope) {
        // measurables and placements are the constructor's own references, passed on without
        // copying.
        with(measurer) { placementScope.performLayout(measurables, placements) }
    }
}
