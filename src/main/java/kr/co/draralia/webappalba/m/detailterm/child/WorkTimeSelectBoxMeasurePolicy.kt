/*
 * Measures the layout's children through Measurer2.performMeasure with the given
 * ConstraintSetForInlineDsl and optimization level, and sizes the layout to the returned width and
 * height. It places children with WorkTimeSelectBoxPlacement. selection and pending are read but
 * not used.
 */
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

internal class WorkTimeSelectBoxMeasurePolicy(
    private val selection: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val pending: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map each pass; performMeasure() fills it and the placement block reads it.
        val measurements = LinkedHashMap<Measurable, Placeable>()
        // The value is discarded; reading a MutableState inside measure makes Compose measure
        // again when that state changes.
        this@WorkTimeSelectBoxMeasurePolicy.selection.value
        val size = this@WorkTimeSelectBoxMeasurePolicy.measurer.performMeasure(
            constraints,
            layoutDirection,
            this@WorkTimeSelectBoxMeasurePolicy.dsl,
            measurables,
            measurements,
            this@WorkTimeSelectBoxMeasurePolicy.optimizationLevel
        )
        // Read after performMeasure for the same reason as selection above, so a change to pending
        // also leads to another measure pass.
        this@WorkTimeSelectBoxMeasurePolicy.pending.value
        // The placement block keeps this pass's measurables and map, so placing uses what performMeasure() just
        // measured.
        return this@measure.layout(
            size.width,
            size.height,
            placementBlock = WorkTimeSelectBoxPlacement(this@WorkTimeSelectBoxMeasurePolicy.measurer, measurables, measurements)
        )
    }
}
