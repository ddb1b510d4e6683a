/*
 * Placement lambda for a navigation button's measured children: inside the measurer's scope it
 * passes the placeables and their positions to q.
 */
package kr.co.draralia.webappalba.m.navigation

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class NavigationButtonPlacement(private val measurer: Measurer2, private val placeables: List<Placeable>, private val positions: Map<*, *>) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {    // Place all the children.
        with(measurer) {
            placementScope.q(placeables, positions)
        }
    }
}
