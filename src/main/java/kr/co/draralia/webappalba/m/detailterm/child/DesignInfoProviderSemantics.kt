/*
 * Exposes a ConstraintLayout Measurer2 through semantics: each invoke sets the receiver's
 * designInfoProvider to the measurer given at construction, replacing any value the property held
 * before.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/** Semantics block that hands the captured measurer to designInfoProvider. */
internal class DesignInfoProviderSemantics(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
