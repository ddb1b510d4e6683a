package kr.co.draralia.webappalba.m.menu

import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

/**
 * [MenuRepository] 인터페이스의 구현체.
 *
 * SharedPreferences에 메뉴 데이터를 저장하는 실제 작업을 [MenuStore]에 위임한다.
 */
class MenuRepositoryImpl(private val menuStore: MenuStore) : MenuRepository {

    /**
     * MenuStore replaces both its in-memory copy and the stored JSON.
     */
    override fun saveMenuList(response: ResponseJobMenuList) {
        menuStore.saveMenuList(response)
    }

    override fun getLeftDrawMenuList(): ResponseLeftDrawerList = menuStore.leftDrawList
}
