/*
 * Centres a child vertically in the parent and pins its end to the parent's end. The menu row uses
 * this for its trailing chevron.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope

internal object TrailingEdgeIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(
        scope: ConstrainScope
    ) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
