/*
 * Declares the two suspending menu lookups, the recruit menu and the left drawer list, that
 * callers read through.
 */
package kr.co.draralia.webappalba.m.menu

import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

interface MenuDataSource {
    suspend fun getRecruitMenu(): ResponseJobMenuList
    suspend fun getLeftDrawList(): ResponseLeftDrawerList
}
