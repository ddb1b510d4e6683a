/*
 * Does the same as HrLinkClick, sending the analysis array and pack unchanged to submitLinkPack.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.common.LinkPack

private class HrLinkClickSecond(
    private val viewModel: BizHomeViewModel,
) : (Array<String>, LinkPack) -> Unit {
    override fun invoke(analysis: Array<String>, pack: LinkPack) {
        viewModel.submitLinkPack(analysis, pack)
    }
}
