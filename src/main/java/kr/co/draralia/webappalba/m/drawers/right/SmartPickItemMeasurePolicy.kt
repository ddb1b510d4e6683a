/*
 * Measures the constraint layout's children and hands placement to SmartPickItemPlacer. measure
 * reads contentTracker and remeasureRequester, so a write to either brings a new measure.
 * performMeasure fills placeableMap and returns the layout size, and that same map is then passed
 * to the placer.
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

internal class SmartPickItemMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map is built on every measure, so the placer never sees placeables left over from
        // an earlier pass.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // This read pairs with SmartPickItemToggleAction, which flips the flag to force
        // measurement to run again.
        remeasureRequester.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = SmartPickItemPlacer(measurer, measurables, placeableMap)
        )
    }
}
