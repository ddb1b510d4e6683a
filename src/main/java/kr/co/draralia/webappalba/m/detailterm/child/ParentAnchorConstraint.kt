package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope

/** 요소의 위쪽과 아래쪽을 부모 컨테이너의 위쪽과 아래쪽에 연결하여
 * ConstraintLayout 내에서 세로로 부모에 맞춰 위치하도록 설정하는 역할
 **/

// 컨테이너 위아래에 맞춤
private object ParentAnchorConstraint : (ConstrainScope) -> Unit {

    /**
     * Links only top and bottom to the parent, which centres the element vertically. Horizontal
     * position is left unset.
     */
    fun applyConstraints(
        receiver: ConstrainScope
    ) {

        receiver.top.linkTo(
            receiver.parent.top
        )

        receiver.bottom.linkTo(
            receiver.parent.bottom
        )

    }

    /**
     * Lets the object be passed wherever a constrainAs block is expected.
     */
    override fun invoke(receiver: ConstrainScope) {
        applyConstraints(receiver)
    }

}
