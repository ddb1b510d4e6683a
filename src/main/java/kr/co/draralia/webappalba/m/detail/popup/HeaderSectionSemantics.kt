/*
 * Passes each semantics receiver it is invoked with, together with the one Measurer2 given at
 * construction, to ToolingUtilsKt.a.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 *  툴링을 위한 시맨틱 정보를 설정합니다.
 */
internal class  HeaderSectionSemantics(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }
}
