/*
 * Zero-argument callback that asks AiAgentViewModel to toggle the menu.
 */
package kr.co.draralia.webappalba.m.ai.agent

class ToggleMenu(private val viewModel: AiAgentViewModel) : () -> Unit {
    override fun invoke() = viewModel.toggleMenu()
}
