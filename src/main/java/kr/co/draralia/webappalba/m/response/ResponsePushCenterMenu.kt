/*
 * Response model holding a boolean result, read-only version and error strings, and a private Menu
 * whose item list may be null.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponsePushCenterMenu : Response() {

    /**
     * This is the only read path to the private menu; it returns null until that field is set.
     */
    fun getMenu() : Menu? {
        return menu
    }

    var result = false
    val version = ""
    val errorMsg = ""
    private var menu: Menu? = null

    class Menu(val count : Long, var items : List<Item>? = null)
    class Item(val code : String = "", val codename : String = "")
}
