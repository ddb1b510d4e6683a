/*
 * A semantics block that stores the given Measurer2 as the node's designInfoProvider each time it
 * runs.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsTooling(private val measurer2: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer2
    }
}
