package kr.co.draralia.webappalba.m.detail.popup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 특정 ConstrainedLayoutReference 아래에 위치시키는 제약 구현.
 *
 * UI 요소의 상단을 지정된 참조 요소의 하단에 연결하고,
 * 좌우와 하단은 부모 컨테이너와 정렬한다.
 *
 * @param reference 기준이 되는 ConstrainedLayoutReference
 */
internal class ReferenceBelowConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Top follows the reference's bottom while bottom links to the parent, placing the element
        // between them.
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
