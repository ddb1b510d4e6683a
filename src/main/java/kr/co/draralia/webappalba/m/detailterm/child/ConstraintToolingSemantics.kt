/*
 * Sets the designInfoProvider semantics property to this Measurer2, so anything reading that
 * property is handed the same measurer that lays out the children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

// 툴링에 디자인 정보를 제공하기 위한 시맨틱 설정
internal class ConstraintToolingSemantics(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {

    private fun applyToolingSemantics(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver.designInfoProvider = measurer
    }
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyToolingSemantics(receiver)
    }

}
