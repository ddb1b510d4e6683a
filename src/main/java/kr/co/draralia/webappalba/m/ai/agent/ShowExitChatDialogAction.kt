/*
 * Adapts the view model's showExitDialog call into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ShowExitChatDialogAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.showExitDialog()
    }
}
