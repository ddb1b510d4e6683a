/*
 * Placement block that positions the children by passing the measurables and the placeableMap
 * filled during the same measure to Measurer2.performLayout, so it has to run after that measure.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SmartPickItemPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
