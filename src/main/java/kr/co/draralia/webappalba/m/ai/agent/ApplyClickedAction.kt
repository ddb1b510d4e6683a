/*
 * Wraps the view model's onApplyClicked handler as a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ApplyClickedAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onApplyClicked()
    }
}
