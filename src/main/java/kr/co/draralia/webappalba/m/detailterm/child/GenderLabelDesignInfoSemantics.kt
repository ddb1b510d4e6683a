/*
 * When the semantics block runs, it sets the node's designInfoProvider to the measurer captured at
 * construction. Tools that read that property then get layout information from the measurer that
 * lays out the node. The Suppress lets the file use library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the measurer through the designInfoProvider semantics property of the node.
 */
internal class GenderLabelDesignInfoSemantics(
    val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every call writes the same measurer object.
        receiver.designInfoProvider = measurer
    }
}
