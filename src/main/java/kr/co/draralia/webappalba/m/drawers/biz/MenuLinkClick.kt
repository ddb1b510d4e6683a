/*
 * Sends the same payload as a tap in BizHomeMenuItemContent: the fixed label and the item's
 * MENUNM, plus a LinkPack of MENULINK, ACTION and MENUNM.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

private class MenuLinkClick(
    private val viewModel: BizHomeViewModel,
    private val item: ResponseRightDrawerList.Item,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitLinkPack(
            arrayOf("메뉴 바로가기", item.MENUNM),
            LinkPack(item.MENULINK, item.ACTION, item.MENUNM),
        )
    }
}
