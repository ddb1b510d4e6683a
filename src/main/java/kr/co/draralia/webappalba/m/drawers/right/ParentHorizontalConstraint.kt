/*
 * Singleton constraint block applying one link; HeaderTopUILevelIconLambda uses it to place the
 * level background image.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentHorizontalConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            f().linkTo(d().e())
        }
    }
}
