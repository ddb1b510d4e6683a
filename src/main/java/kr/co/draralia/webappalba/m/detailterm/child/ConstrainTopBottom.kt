/*
 * Links top and bottom to the parent, which centers the element vertically, and links no
 * horizontal edge.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope)
        {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
