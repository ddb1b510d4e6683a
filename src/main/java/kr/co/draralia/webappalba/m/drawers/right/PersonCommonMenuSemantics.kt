/*
 * Sets the measurer as the designInfoProvider semantics property of the layout. invoke only
 * forwards the receiver to applySemantics.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class PersonCommonMenuSemantics(
	private val measurer: Measurer2
	) : (SemanticsPropertyReceiver) -> Unit {

	override fun invoke(receiver: SemanticsPropertyReceiver) {
		applySemantics(receiver)
	}

	fun applySemantics(
		receiver: SemanticsPropertyReceiver
	) {
		receiver.designInfoProvider = measurer
	}
}
