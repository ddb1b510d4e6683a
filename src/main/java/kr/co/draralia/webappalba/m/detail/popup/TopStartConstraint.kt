package kr.co.draralia.webappalba.m.detail.popup

import androidx.constraintlayout.compose.ConstrainScope

/**
 * UI 요소의 시작과 상단을 부모 컨테이너의 시작 및 상단에 연결한다.
 */
internal object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only start and top are linked; end and bottom stay free.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
