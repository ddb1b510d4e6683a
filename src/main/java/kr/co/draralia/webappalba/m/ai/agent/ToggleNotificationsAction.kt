/*
 * Adapts the view model's onToggleNotifications handler into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ToggleNotificationsAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onToggleNotifications()
    }
}
