/*
 * Constraint block for the badge spacer: centres it horizontally in the parent and pins its top 3
 * dp below the parent's top.
 */
package kr.co.draralia.webappalba.m.navigation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BadgeAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, margin = 3.dp)
        }
    }
}
