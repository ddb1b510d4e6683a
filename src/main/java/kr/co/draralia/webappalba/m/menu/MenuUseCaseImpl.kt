/*
 * Resolves a menu code to its link, action and name by searching the second-level entries of the
 * repository's left drawer list.
 */
package kr.co.draralia.webappalba.m.menu

import javax.inject.Inject

import kr.co.draralia.webappalba.m.common.LinkPack

class MenuUseCaseImpl @Inject constructor(private val storageRepository: MenuRepository) : MenuUseCase {

    override suspend fun getMenuItemPack(cd:String): LinkPack? {
        return storageRepository.getLeftDrawMenuList().run {
            // first second-level menu entry whose code matches cd
            val pack =this.leftDrawer.twoDepth.firstOrNull { item -> item.menuCd == cd }
            // With no match this yields null instead of throwing, so a code absent from twoDepth
            // returns null to the caller.
            pack?.run {
                LinkPack(this.menuLink, this.action, this.menuNm)
            }
        }
    }
}
