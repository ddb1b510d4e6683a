/*
 * Serves as a placement block: invoke() forwards the PlacementScope to applyLayout(), which runs
 * the measurer's performLayout on the stored child list and measurable-to-placeable map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ApplyLayoutLambda(
    private val measurer: Measurer2,
    private val childList: List<Measurable>,
    private val measuredMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        applyLayout(placementScope)
    }

    fun applyLayout(placementScope: Placeable.PlacementScope) {
        // with(measurer) puts performLayout in scope as a member extension, so the measurer and
        // the placement scope both act as receivers.
        with(measurer) { placementScope.performLayout(childList, measuredMap) }
    }
}
