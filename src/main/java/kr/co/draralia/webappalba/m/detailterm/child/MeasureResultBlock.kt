/*
 * Acts as the placement block that MeasurePolicyImpl passes to layout. When invoked, it runs
 * measurer.performLayout on the same measurables and the destination map that performMeasure
 * filled during that measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

internal class MeasureResultBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val destination: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        applyMeasureResult(placementScope)
    }

    fun applyMeasureResult(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, destination) }
    }
}
