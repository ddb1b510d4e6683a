/*
 * Exposes the view model's dismissMenu call as a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class DismissMenuAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissMenu()
    }
}
