package kr.co.draralia.webappalba.m.drawers.right

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentVerticalConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
