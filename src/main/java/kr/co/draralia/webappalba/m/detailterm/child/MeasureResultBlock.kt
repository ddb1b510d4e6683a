@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

/**
 * Places children with the measurables and map from one measure pass. A new instance is made for
 * each pass in MeasurePolicyImpl.
 */
internal class MeasureResultBlock(
    private val constraintSet: Measurer2,
    private val measurables: List<Measurable>,
    private val destination: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        applyMeasureResult(p1)
    }

    fun applyMeasureResult(p1: Placeable.PlacementScope) {
        with(constraintSet) { p1.performLayout(measurables, destination) }
    }
}
