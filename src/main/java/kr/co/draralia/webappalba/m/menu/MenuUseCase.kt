/*
 * Declares a suspending lookup that turns a menu code into a nullable LinkPack.
 */
package kr.co.draralia.webappalba.m.menu

import kr.co.draralia.webappalba.m.common.LinkPack

interface MenuUseCase {

    suspend fun getMenuItemPack(cd:String): LinkPack?
}
