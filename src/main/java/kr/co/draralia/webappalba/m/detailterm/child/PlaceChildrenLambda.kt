/*
 * Serves as a placement block: PlacementMeasurePolicy creates one per measure pass with the map
 * filled by performMeasure(), and invoke() forwards the scope to placeChildren().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PlaceChildrenLambda(
    private val measurer: Measurer2,
    private val childList: List<Measurable>,
    private val measuredMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeChildren(placementScope)
    }

    fun placeChildren(placementScope: Placeable.PlacementScope) {
        // with(measurer) makes performLayout callable on the placement scope as a member extension
        // of the measurer.
        with(measurer) { placementScope.performLayout(childList, measuredMap) }
    }
}
