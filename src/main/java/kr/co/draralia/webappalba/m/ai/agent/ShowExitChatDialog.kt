/*
 * Zero-argument callback that asks AiAgentViewModel to show the exit dialog.
 */
package kr.co.draralia.webappalba.m.ai.agent

class ShowExitChatDialog(private val viewModel: AiAgentViewModel) : () -> Unit {
    override fun invoke() = viewModel.showExitDialog()
}
