/*
 * Singleton constraint block that applies two links to whatever ConstrainScope it is handed,
 * keeping no state between calls.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentBoundsConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            f().linkTo(d().e())
            e().linkTo(d().d())
        }
    }
}
