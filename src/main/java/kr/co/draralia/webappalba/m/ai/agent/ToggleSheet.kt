/*
 * Zero-argument callback that asks AiAgentViewModel to toggle the top sheet.
 */
package kr.co.draralia.webappalba.m.ai.agent

class ToggleSheet(private val viewModel: AiAgentViewModel) : () -> Unit {
    override fun invoke() = viewModel.toggleTopSheet()
}
