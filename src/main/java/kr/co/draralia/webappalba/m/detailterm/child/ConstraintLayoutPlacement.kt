/*
 * Places the children of a Compose ConstraintLayout after it has been measured. It hands the
 * placement scope to the measurer, which positions each measurable from the placeables recorded in
 * the map. The file-level Suppress lets the code reach library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val remeasured: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Placement reuses the measurer, measurables and map captured in the same measure pass.
     */
    public override fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is called with the measurer as receiver because it is declared as a member
        // extension of Measurer2.
        with(measurer) { placementScope.performLayout(measurables, remeasured) }
    }
}
