/*
 * Places the measured children by calling Measurer2's performLayout with the list and placeable
 * map it was given, acting as the layout's placement lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

// 측정된 콘텐츠를 배치하는 역할
internal class ConstraintPlacementBlock(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    private fun placeLayout(receiver: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer2, so measurer must be the receiver here.
        with(measurer) {
            receiver.performLayout(
                list,
                map
            )
        }
    }
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeLayout(placementScope)
    }
}
