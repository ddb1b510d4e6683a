/*
 * Adapts the view model's onScrapClicked handler into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ScrapClickedAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onScrapClicked()
    }
}
