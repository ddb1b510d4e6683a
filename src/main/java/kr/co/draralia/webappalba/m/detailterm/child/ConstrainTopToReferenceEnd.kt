package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Built per neighbour reference; only top and end are linked, so there is no vertical centring.
 */
internal class ConstrainTopToReferenceEnd(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            // the end edge sits against the start of the given reference
            end.linkTo(reference.start)
        }
    }
}
