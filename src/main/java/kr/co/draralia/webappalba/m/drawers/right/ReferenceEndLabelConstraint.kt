/*
 * Centres a child vertically in the parent and starts it at the given reference's end. The menu
 * row uses this to place the count badge after the label.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceEndLabelConstraint(private val reference : ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(
        scope: ConstrainScope
    ) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(reference.end)
        }
    }
}
