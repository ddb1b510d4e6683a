/*
 * Declares menu storage that saves a job menu response and reads the left drawer menu list.
 */
package kr.co.draralia.webappalba.m.menu

import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

interface MenuRepository {
    fun saveMenuList(response: ResponseJobMenuList)
    fun getLeftDrawMenuList(): ResponseLeftDrawerList
}
