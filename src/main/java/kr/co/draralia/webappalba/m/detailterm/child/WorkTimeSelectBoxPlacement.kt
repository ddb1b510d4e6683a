/*
 * Runs the placement step of one measure pass: the measurer places the children using the
 * measurables and map captured when that pass built this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class WorkTimeSelectBoxPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placements: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Uses the measurables and the map filled during the same measure pass.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout, an extension on the placement scope, into reach
        // here.
        with(measurer) { scope.performLayout(measurables, placements) }
    }
}
