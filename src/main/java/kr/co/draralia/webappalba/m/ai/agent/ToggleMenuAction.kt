/*
 * Adapts the view model's toggleMenu call into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ToggleMenuAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.toggleMenu()
    }
}
