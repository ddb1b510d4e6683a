@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val firstState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSetForInlineDsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val secondState: MutableState<*>
) : MeasurePolicy {
    /**
     * Order matters: read firstState, measure with measurer.performMeasure, then read secondState.
     * Keep both reads where they are.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map for every measure pass. The same instance goes to performMeasure and to the
        // placement block, so placement only sees entries from this pass.
        val placements = LinkedHashMap<Measurable, Placeable>()
        // state read only; the value is not used
        firstState.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSetForInlineDsl,
            measurables,
            placements,
            optimizationLevel
        )

        // state read only; the value is not used
        secondState.value
        // Alignment lines are passed as null.
        return layout(size.width, size.height, placementBlock = ConstraintLayoutPlacement(measurer, measurables, placements))
    }
}
