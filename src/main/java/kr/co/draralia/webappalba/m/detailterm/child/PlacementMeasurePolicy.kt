package kr.co.draralia.webappalba.m.detailterm.child

import Y.r_2
import androidx.compose.runtime.e0_2
import androidx.compose.ui.layout.E_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.G_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import java.util.LinkedHashMap

class PlacementMeasurePolicy(
    private val contentTracker: e0_2<*>,
    private val layoutState: B_2,
    private val dsl: ConstraintSetForInlineDsl,
    private val density: Int,
    private val remeasureRequester: e0_2<*>
) : E_2 {
    override fun d(scope: G_2, childList: List<*>, constraints: Long): F_2 {
        // The map starts empty on each pass, is filled by r(), and then goes to the placement
        // lambda.
        val measuredMap = LinkedHashMap<Any?, Any?>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val size = layoutState.r(
            constraints,
            scope.layoutDirection,
            dsl,
            childList,
            measuredMap,
            density
        )
        // Read after r(), this also subscribes the measurement to changes in this state.
        remeasureRequester.value
        // The two dimensions are unpacked from the single value that r() returns.
        return G_2.B0(
            scope,
            r_2.g(size),
            r_2.f(size),
            null,
            PlaceChildrenLambda(layoutState, childList, measuredMap),
            4,
            null
        )
    }
}
