package kr.co.draralia.webappalba.m.detailterm.child

import Y.r_2
import androidx.compose.runtime.e0_2
import androidx.compose.ui.layout.E_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.G_2
import androidx.constraintlayout.compose.B_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutMeasurePolicy(
    private val firstState: e0_2<Any?>,
    private val measurer: B_2,
    private val constraintSetForInlineDsl: ConstraintSetForInlineDsl,

    private val consistentMeasurement: Int,
    private val secondState: e0_2<Any?>
) : E_2 {
    /**
     * Order matters: read firstState, measure with measurer.r, then read secondState. Keep both
     * reads where they are.
     */
    override fun d(measureScope: G_2, list: List<*>, constraints: Long): F_2 {
        val measurables = list
        // A new map on every measure call; measurer.r and the result handler share this one
        // instance.
        val placements = LinkedHashMap<Any?, Any?>()
        // state read only; the value is not used
        firstState.value

        val size = measurer.r(
            constraints,
            measureScope.layoutDirection,
            constraintSetForInlineDsl,
            measurables,
            placements,
            consistentMeasurement
        )

        // state read only; the value is not used
        secondState.value
        // The handler holds measurables and placements from this pass, so placement uses exactly
        // what was measured here.
        return G_2.B0(
            measureScope,
            r_2.g(size),
            r_2.f(size),
            null,
            ConstraintLayoutMeasureResultHandler(
                measurer,
                measurables,
                placements
            ),
            4,
            null
        )
    }
}
