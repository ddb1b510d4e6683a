/*
 * Centres a child vertically in the parent and ends it at the given reference's start. The menu
 * row uses this to place the badge text just before the chevron.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceStartConstraint(private val reference : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(
        scope: ConstrainScope
    ) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start)
        }
    }
}
