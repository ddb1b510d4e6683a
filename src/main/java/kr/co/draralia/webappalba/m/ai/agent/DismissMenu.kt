/*
 * Zero-argument callback that asks AiAgentViewModel to dismiss the menu.
 */
package kr.co.draralia.webappalba.m.ai.agent

class DismissMenu(private val viewModel: AiAgentViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissMenu()
}
