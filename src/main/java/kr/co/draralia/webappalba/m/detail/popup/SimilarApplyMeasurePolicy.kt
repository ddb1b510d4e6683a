/*
 * Measures and places the popup's children with a Measurer2 driven by an inline constraint set.
 * performMeasure fills a map from each measurable to its placeable, and performLayout later places
 * children from that same map. Both steps must therefore share one map instance per pass.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.RawConstraintSet

class SimilarApplyMeasurePolicy(
    private val cached: MutableState<RawConstraintSet?>,
    private val measurer2: Measurer2,
    private val constraintSetForInlineDsl: ConstraintSetForInlineDsl,
    private val layoutDirection: Int,
    private val last: MutableState<RawConstraintSet?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on every measure, so placeables from an earlier pass are never reused.
        val map =
            LinkedHashMap<Measurable, Placeable>()

        // The states are read so that their changes trigger a new measure pass
        cached.value
        val size = measurer2.performMeasure(
            constraints,
            layoutDirection,
            constraintSetForInlineDsl,
            measurables,
            map,
            this@SimilarApplyMeasurePolicy.layoutDirection
        )
        last.value

        // The layout is exactly the size that performMeasure computed, and children are placed
        // only in the placement block.
        return layout(size.width, size.height) {
            with(measurer2) {
                performLayout(measurables, map)
            }
        }
    }
}
