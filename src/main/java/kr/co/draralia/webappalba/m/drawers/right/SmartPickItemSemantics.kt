/*
 * Sets the layout's designInfoProvider semantics property to the given Measurer2 each time the
 * semantics block runs.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the measurer as the layout's design-info semantics property.
 */
internal class SmartPickItemSemantics(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The property stores a reference to the measurer itself, not a copy of its current state.
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
