/*
 * Passes the analysis array and link pack straight to the view model's submitLinkPack.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.common.LinkPack

private class HrLinkClick(
    private val viewModel: BizHomeViewModel,
) : (Array<String>, LinkPack) -> Unit {
    override fun invoke(analysis: Array<String>, pack: LinkPack) {
        viewModel.submitLinkPack(analysis, pack)
    }
}
