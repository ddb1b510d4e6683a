/*
 * Exposes the layout's Measurer2 to tooling by setting it as the designInfoProvider semantics
 * property. invoke lets an instance serve directly as a semantics block.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DetailConditionTitleSemantics(private val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyTooling(receiver)
    }
    fun applyTooling(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
