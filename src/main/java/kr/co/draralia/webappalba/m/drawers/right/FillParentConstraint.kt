package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pass as the constrainAs block to make an element fill its parent.
 */
internal object FillParentConstraint : (ConstrainScope) -> Unit {

    // Links all four sides of the element to the matching sides of its parent.
    private fun applyParentConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyParentConstraints(scope)
    }
}
