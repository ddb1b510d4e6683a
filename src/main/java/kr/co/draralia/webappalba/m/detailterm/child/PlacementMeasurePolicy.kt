@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import java.util.LinkedHashMap

internal class PlacementMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(childList: List<Measurable>, constraints: Constraints): MeasureResult {
        // The map starts empty on each pass, is filled by performMeasure(), and then goes to the placement
        // lambda.
        val measuredMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            childList,
            measuredMap,
            this@PlacementMeasurePolicy.optimizationLevel
        )
        // Read after performMeasure(), this also subscribes the measurement to changes in this state.
        remeasureRequester.value
        // The two dimensions are unpacked from the single value that performMeasure() returns.
        return layout(size.width, size.height, placementBlock = PlaceChildrenLambda(measurer, childList, measuredMap))
    }
}
