package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.X_2
import androidx.constraintlayout.compose.B_2

class PlaceChildrenLambda(
    private val layoutState: B_2,
    private val childList: List<*>,
    private val measuredMap: Map<*, *>
) : Function1<X_2.a_2, Unit> {
    override fun invoke(placementScope: X_2.a_2) {
        placeChildren(placementScope)
    }

    fun placeChildren(placementScope: X_2.a_2) {
        // This uses the list and map from the same measure pass, so placement matches that
        // measurement.
        layoutState.q(placementScope, childList, measuredMap)
    }
}
