/*
 * Semantics block that calls the imported constraint-layout extension a on the semantics receiver,
 * passing along the measurer.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.a

class SmartPickSemantics(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.a(measurer)
    }
}
