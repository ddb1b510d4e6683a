/*
 * Gson-mapped holder pairing a menu id from "id" with a ResponseRightDrawerList.Item from "item",
 * both private, defaulting to 0 and an empty Item.
 */
package kr.co.draralia.webappalba.m.drawers.right

import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import org.jetbrains.annotations.NotNull

class RightMenuModel {
    @SerializedName(value = "id")
    private var menuId = 0

    @SerializedName(value = "item")
    @NotNull
    private var menuItem =
        ResponseRightDrawerList.Item()
}
