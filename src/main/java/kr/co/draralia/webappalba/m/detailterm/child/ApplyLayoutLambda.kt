package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.layout.X_2
import androidx.constraintlayout.compose.B_2

class ApplyLayoutLambda(
    private val layoutState: B_2,
    private val childList: List<*>,
    private val measuredMap: Map<*, *>
) : Function1<X_2.a_2, Unit> {
    override fun invoke(placementScope: X_2.a_2) {
        applyLayout(placementScope)
    }

    /**
     * The same list and map built during measurement are used here, so placement matches what was
     * measured.
     */
    fun applyLayout(placementScope: X_2.a_2) {
        layoutState.q(placementScope, childList, measuredMap)
    }
}
