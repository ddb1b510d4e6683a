/*
 * Constraint block that keeps a ConstrainedLayoutReference from construction and, on each call,
 * applies two links: one against that reference and one within the scope.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceBoundsConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            f().linkTo(reference.e())
            c().linkTo(d().c())
        }
    }
}
