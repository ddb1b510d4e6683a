package kr.co.draralia.webappalba.m.detail.popup

import androidx.constraintlayout.compose.ConstrainScope

/**
 * - UI 요소를 부모 컨테이너의 하단에 고정하고 좌우를 정렬하는 제약 구현.
 */
internal object BottomStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Start and end are both linked, so the element is horizontally centered.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
