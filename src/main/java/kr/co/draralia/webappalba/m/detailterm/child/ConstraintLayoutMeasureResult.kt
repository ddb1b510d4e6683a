@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val refs: Measurer2,
    private val measurables: List<Measurable>,
    private val remeasured: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Placement reuses the refs, measurables and map captured in the same measure pass.
     */
    public override fun invoke(p0: Placeable.PlacementScope) {
        with(refs) { p0.performLayout(measurables, remeasured) }
    }
}
