/*
 * Turns a tapped second-level drawer entry into a LeftDrawerViewModel.onMenuClick call, and
 * implements Function1 so it can be passed as drawerMenu's openLink callback.
 */
package kr.co.draralia.webappalba.m.drawers.left

import kotlin.jvm.functions.Function1

import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

internal class MenuClickHandler(
    private val model: LeftDrawerViewModel,
) : Function1<ResponseLeftDrawerList.TwoDepthData, Unit> {

    fun openMenu(it: ResponseLeftDrawerList.TwoDepthData) {
        model.onMenuClick(
            categories = arrayOf(it.menuParent, it.menuNm),
            linkPack =
                LinkPack(
                    it.menuLink,
                    it.action.ifEmpty { "NEW_WINDOW_TITLE" },
                    it.menuNm,
                ),
            code = it.menuCd,
        )
    }

    override fun invoke(it: ResponseLeftDrawerList.TwoDepthData) {
        openMenu(it)
    }
}
