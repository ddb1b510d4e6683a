/*
 * Measure policy for the smart pick constraint layout that delegates the work to a Measurer2.
 * During measure it reads two state holders so a change to either re-runs measurement, and it
 * calls the measurer's r with the constraints, direction, inline DSL, measurables, a fresh map and
 * the id. The layout takes its size from r's result, and placement is handed to SmartPickPlacer
 * with the same measurables and map.
 */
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
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val id: Int,
    private val remeasureRequester: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new empty map is made for every pass and is shared with the placement block, so
        // placement sees exactly what this pass left in it.
        val measureLookAheadConstraints = mutableMapOf<Any, Placeable>()
        // Reading contentTracker subscribes this measurement to its changes
        var tempTriggerValue = contentTracker.value
        val result = measurer.r(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            measureLookAheadConstraints,
            id
        )
        // A second read after measuring, so changes to remeasureRequester also trigger remeasurement.
        tempTriggerValue = remeasureRequester.value
        val layoutWidth = result.width
        val layoutHeight = result.height
        // The layout is exactly the result's width and height, with no clamping here.
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = SmartPickPlacer(measurer, measurables, measureLookAheadConstraints)
        )
    }
}
