/*
 * Answers both menu lookups by passing straight through to the injected MenuStore, with no
 * caching, mapping or error handling of its own.
 */
package kr.co.draralia.webappalba.m.menu

import javax.inject.Inject

import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

class MenuDataSourceImpl @Inject constructor(private val menuStore: MenuStore):
    MenuDataSource{
    override suspend fun getRecruitMenu(): ResponseJobMenuList {
        return menuStore.getRecruitMenuList()
    }

    override suspend fun getLeftDrawList(): ResponseLeftDrawerList {
        // Read as a property, not called.
        return menuStore.leftDrawList
    }
}
