/*
 * Hands each LinkPack it receives to the view model's onOutLink handler, as a one-argument
 * function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

import kr.co.draralia.webappalba.m.common.LinkPack

private class OutLinkAction(
    private val receiver: AiAgentViewModel,
) : Function1<LinkPack, Unit> {
    override fun invoke(linkPack: LinkPack) {
        receiver.onOutLink(linkPack)
    }
}
