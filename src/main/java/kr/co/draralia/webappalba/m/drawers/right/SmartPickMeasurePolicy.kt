package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class SmartPickMeasurePolicy(
    private val state: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val id: Int,
    private val state1: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(p1: List<Measurable>, p2: Constraints): MeasureResult {
        // Filled during measurement and handed to the placer, so placement uses the placeables
        // from this same pass.
        val measureLookAheadConstraints = mutableMapOf<Any, Placeable>()
        // The state reads subscribe this measurement to their changes
        var tempTriggerValue = state.value
        val result = measurer.r(
            p2,
            layoutDirection,
            dsl,
            p1,
            measureLookAheadConstraints,
            id
        )
        // A second read after measuring, so changes to state1 also trigger remeasurement.
        tempTriggerValue = state1.value
        val layoutWidth = result.width
        val layoutHeight = result.height
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = SmartPickPlacer(measurer, p1, measureLookAheadConstraints)
        )
    }
}
