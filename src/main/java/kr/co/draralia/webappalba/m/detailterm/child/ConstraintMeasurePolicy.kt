/*
 * Measures the ConstraintLayout children with Measurer2 and returns a layout whose placement is
 * done by ConstraintPlacementBlock. Each pass builds a fresh childrenMap that performMeasure
 * receives and the placement block reuses, so placement depends on measurement having run first.
 * The Suppress annotation lets the file use library members that are not public.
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
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

// 콘텐츠를 배치하고 제약을 계산하는 역할
internal class ConstraintMeasurePolicy(
    private val recomposeTrigger: MutableState<Unit>,

    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val measureFlags: Int,
    private val layoutTrigger: MutableState<Unit>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val childrenMap = mutableMapOf<Measurable, Placeable>()

        // Reading the state inside measure ties this pass to it, so a write to recomposeTrigger
        // reruns measurement.
        recomposeTrigger.value // 상태값 감지

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            childrenMap,
            measureFlags
        )

        layoutTrigger.value // 상태 감지


        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintPlacementBlock(
                measurer = measurer,
                list = measurables,
                map = childrenMap
            )
        )

    }

}
