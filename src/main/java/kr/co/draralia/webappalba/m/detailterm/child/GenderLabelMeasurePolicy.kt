/*
 * Measures the label's children through the constraint measurer and places them at the size it
 * returns. Measuring fills a map from each measurable to its placeable, and the placement block
 * reads from that same map, so measuring must run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

internal class GenderLabelMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequester: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Starts empty on every measure; performMeasure fills it.
        var placeablesMap = LinkedHashMap<Measurable, Placeable>()
        // Reading these states makes the layout remeasure when they change
        contentTracker.value
        // The measurer solves the constraint set against the incoming constraints and returns the
        // layout's width and height.
        var layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables,
            placeablesMap, optimizationLevel)
        remeasureRequester.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                // Places the children using the placeables collected during measuring.
                performLayout(measurables, placeablesMap)
            }
        }
    }
}
