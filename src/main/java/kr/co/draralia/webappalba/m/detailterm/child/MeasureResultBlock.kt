package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places children with the measurables and map from one measure pass. A new instance is made for
 * each pass in MeasurePolicyImpl.
 */
class MeasureResultBlock(
    private val constraintSet: Measurer,
    private val measurables: List<*>,
    private val destination: Map<*, *>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        applyMeasureResult(p1)
    }

    fun applyMeasureResult(p1: Placeable.PlacementScope) {
        constraintSet.q(p1, measurables, destination)
    }
}
