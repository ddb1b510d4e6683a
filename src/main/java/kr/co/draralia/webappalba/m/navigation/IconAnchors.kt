/*
 * Constraint block for the navigation icon: pins it to the parent's top and centres it between the
 * parent's start and end edges.
 */
package kr.co.draralia.webappalba.m.navigation

import androidx.constraintlayout.compose.ConstrainScope

internal object IconAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
