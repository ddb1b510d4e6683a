/*
 * Zero-argument callback that asks AiAgentViewModel to toggle the notifications.
 */
package kr.co.draralia.webappalba.m.ai.agent

class ToggleNotifications(private val viewModel: AiAgentViewModel) : () -> Unit {
    override fun invoke() = viewModel.onToggleNotifications()
}
