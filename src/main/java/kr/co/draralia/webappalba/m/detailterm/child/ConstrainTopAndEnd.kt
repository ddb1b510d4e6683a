/*
 * Pins a composable to its parent's top and end edges, leaving start and bottom unconstrained.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopAndEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
