/*
 * Checks MenuStore against a two-item menu list saved through saveMenuList: turning a menu code
 * into a url and a name, and finding items by code. MenuStore.obtain returns the store for a
 * context, and clearInstance after each test drops it. Clearing the instance and then obtaining
 * again shows that the saved list can be read back by a new store.
 */
package kr.co.draralia.webappalba.m.menu

import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clear() = MenuStore.clearInstance()

    private fun storeWithMenus() = MenuStore.obtain(context).apply {
        saveMenuList(
            ResponseJobMenuList(
                jobMenuList = listOf(
                    MenuItem(MENUNM = "편의점", MENUCD = "CVS", MENULINK = "/job/list.asp", NATIVEYN = "Y"),
                    MenuItem(MENUNM = "공지", MENUCD = "NOTICE", MENULINK = "/customer/notice.asp")
                )
            )
        )
    }

    @Test
    fun aMenuCodeResolvesToItsStoredUrlAndName() {
        val store = storeWithMenus()

        // A code with a stored item gets MENUNM, MENUCD and NATIVEYN appended as a query. An empty
        // code returns the link unchanged. Lookup by code ignores case, so "cvs" finds CVS.
        assertEquals("/job/list.asp?MENUNM=편의점&MENUCD=CVS&NATIVEYN=Y", store.resolveMenuUrl("CVS", "/job/list.asp"))
        assertEquals("/customer/notice.asp", store.resolveMenuUrl("", "/customer/notice.asp"))
        assertEquals("편의점", store.findMenuItemByCode("cvs")?.MENUNM)
    }

    @Test
    fun storedMenusAreReadBackByANewStoreAndUnknownCodesFindNothing() {
        storeWithMenus()
        MenuStore.clearInstance()

        val again = MenuStore.obtain(context)

        assertEquals("공지", again.findMenuItemByCode("NOTICE")?.MENUNM)
        assertNull(again.findMenuItemByCode("NONE"))
        // An unknown code finds no item, and its url only gets menucd=NONE appended.
        assertEquals("/x.asp?menucd=NONE", again.resolveMenuUrl("NONE", "/x.asp"))
    }
}
