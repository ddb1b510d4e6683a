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

/**
 * Measures the ConstraintLayout children through the measurer, then hands a placement block that
 * uses the same lists and map to the result.
 */
internal class MeasurePolicyImpl(
    private val contentState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map during measuring, and placement reads it. A new map is made for each
        // pass, so no pass sees another pass's entries.
        val destination = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes this measure pass observe it.
        @Suppress("UNUSED_VALUE")
        contentState.value
        val calcSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            destination,
            optimizationLevel
        )
        // This state is read after measuring as well, so a write to it also causes another measure
        // pass.
        @Suppress("UNUSED_VALUE")
        remeasureState.value
        return layout(calcSize.width, calcSize.height, placementBlock = MeasureResultBlock(measurer, measurables, destination))
    }
}
