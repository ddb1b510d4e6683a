/*
 * Placement block returned from measurement; it passes the placement scope, the measurables and
 * the placeable map to the measurer's q, casting them back to the types q takes.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class SmartPickPlacer(
    private val measurer: Measurer2,
    private val list: List<*>,
    private val map: Map<*, *>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.q(placementScope, list as List<Measurable>, map as Map<Any, Placeable>)
    }
}
