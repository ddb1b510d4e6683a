package kr.co.draralia.webappalba.m.detail.popup

import androidx.constraintlayout.compose.ConstrainScope

/**
 * - 항목을 부모 컨테이너의 상단에 고정하고 좌우를 정렬하는 제약 구현.
 */
internal object TopStartEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both start and end centers it horizontally; bottom stays free.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
