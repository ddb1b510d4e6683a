/*
 * Centers the element vertically by linking its top and bottom to the parent, and holds it at the
 * parent's start.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBottomAndStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
