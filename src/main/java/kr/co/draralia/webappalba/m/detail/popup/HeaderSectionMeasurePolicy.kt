/*
 * Measures and places the children of a constraint layout by handing them to a Measurer2, with one
 * placeable map shared between the measure call r and the placement call q. It reads two Unit
 * states inside the measure block so that writing either of them makes Compose measure again.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

/**
 * ConstraintLayout 내부에서 사용되는 MeasurePolicy 구현체입니다.
 * measurer를 통해 레이아웃을 계산하고 결과를 배치합니다.
 */
internal class HeaderSectionMeasurePolicy(
    private val layoutTrigger: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val id: Int,
    private val placementTrigger: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made per measure, filled through r and read again by q in the placement
        // block, so both calls work on the same entries.
        val map: LinkedHashMap<Measurable, Placeable> = LinkedHashMap<Measurable, Placeable>()
        layoutTrigger.value
        val layoutSize = measurer
            .r(constraints, layoutDirection, dsl, measurables, map, id)
        val width = IntSize.g(layoutSize)
        val height = IntSize.f(layoutSize)

        placementTrigger.value
        return layout(width, height) {
            measurer.q(this, measurables, map)
        }
    }
}
