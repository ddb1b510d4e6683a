/*
 * Models a JSON response holding menu item lists grouped under the top-level keys NOTLOGIN,
 * PERSON, COMPANY and BRAND, each key holding group objects whose lists contain Item entries.
 * Every property has a default, so a key missing from the JSON leaves the default value instead of
 * null.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseRightDrawerList(
        @JvmField var result : String = "SUCCESS",
        @SerializedName("NOTLOGIN") var default : List<NotLogin> = ArrayList<NotLogin>(),
        @SerializedName("PERSON") var `private` : List<Person> = ArrayList<Person>(),
        @SerializedName("COMPANY") var company : List<Menu> = ArrayList<Menu>(),
        @SerializedName("BRAND") var brand : List<Menu> = ArrayList<Menu>()
) : Response(){

    /**
     * Reads the same MENU and MYMENU keys as Person, so both groups use the same Item shape.
     */
    data class NotLogin(
            @SerializedName("MENU") var menus : List<Item> = ArrayList<Item>(),
            @SerializedName("MYMENU") var myMenus : List<Item> = ArrayList<Item>()
    )

    data class Person(
            @SerializedName("MENU") var menus : List<Item> = ArrayList<Item>(),
            @SerializedName("SUBMENU") var subMenus : List<Item> = ArrayList<Item>(),
            @SerializedName("RECOMMANDMENU") var recomMenus : List<Item> = ArrayList<Item>(),
            @SerializedName("MYMENU") var myMenus : List<Item> = ArrayList<Item>(),
            @SerializedName("ETCMENU") var etcMenus : List<Item> = ArrayList<Item>()
    )

    /**
     * Used for both COMPANY and BRAND, which carry only a MENU list.
     */
    data class Menu(
            @SerializedName("MENU") var menus : List<Item> = ArrayList<Item>()
    )

    data class Item(
        @JvmField var MENUNM : String = "",
        @JvmField var MENUCD : String = "",
        @JvmField var SUBMENUNM : String = "",
        @JvmField var MENULINK : String = "",
        @JvmField var ACTION : String = "",
        @JvmField var NEWYN : String = "N",
        @JvmField var ICONSRC : String = "",
        @JvmField var ICONRESORCE : Int = 0,
        @JvmField var COUNT : String = "0",
        @Expose
        @JvmField var CHATCOUNT : Int = 0
    )

}
