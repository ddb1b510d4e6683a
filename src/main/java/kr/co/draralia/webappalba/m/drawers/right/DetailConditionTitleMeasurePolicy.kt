/*
 * Measures a constraint layout's children through Measurer2, using a fixed constraint set and
 * optimization level, then places them from the placeables it recorded. contentTracker is read
 * before measuring and remeasureState after, so a write to either state schedules a new measure
 * pass.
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

class DetailConditionTitleMeasurePolicy(private val contentTracker: MutableState<*>, private val measurer: Measurer2, private val constraintSet: ConstraintSetForInlineDsl, private val optimizationLevel: Int, private val remeasureState: MutableState<*>) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A fresh map is made on every measure call. performMeasure fills it, and performLayout
        // reads it to place each child.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read only so that a change of the state triggers a new measure pass
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel)
        remeasureState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeableMap) }
        }
    }

}
