package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import java.util.LinkedHashMap
import Y.r_2

/**
 * Measures the ConstraintLayout children through constraintSet, then hands a placement block that
 * uses the same lists and map to the result.
 */
class MeasurePolicyImpl(
    private val contentState: MutableState<Unit>,
    private val constraintSet: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val inlineDslMode: Int,
    private val remeasureState: MutableState<Unit>
) : MeasurePolicy {
    override fun d(
        p_: MeasureScope,
        p1: List<*>,
        p2: Long,
    ): MeasureResult {
        val context = p_
        val measurables = p1
        val constraints = p2
        // r fills this map during measuring, and placement reads it. A new map is made for each
        // pass, so no pass sees another pass's entries.
        val destination = LinkedHashMap<Any, Any>()
        // Reading the state makes this measure pass observe it.
        @Suppress("UNUSED_VALUE")
        contentState.value
        val calcSize = constraintSet.r(
            constraints,
            context.getLayoutDirection(),
            dsl,
            measurables,
            destination,
            inlineDslMode
        )
        // This state is read after measuring as well, so a write to it also causes another measure
        // pass.
        @Suppress("UNUSED_VALUE")
        remeasureState.value
        return MeasureScope.B0(
            p_,
            r_2.g(calcSize),
            r_2.f(calcSize),
            null,
            MeasureResultBlock(constraintSet, measurables, destination),
            4,
            null
        )
    }
}
