/*
 * Constraint block that keeps a ConstrainedLayoutReference and applies one link against it; the
 * level icon uses it to place the number relative to its image.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceHorizontalConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            f().linkTo(reference.e())
        }
    }
}
