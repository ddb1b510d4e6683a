/*
 * Adapts the view model's toggleTopSheet call into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ToggleSheetAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.toggleTopSheet()
    }
}
