package kr.co.draralia.webappalba.m.detail.popup

import androidx.constraintlayout.compose.ConstrainScope

/**
 * UI 요소의 끝을 부모 컨테이너의 끝에 연결하는 제약 구현.
 */
internal object CenterVerticalConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the end edge is linked; top, bottom and start stay free.
        scope.end.linkTo(scope.parent.end)
    }
}
