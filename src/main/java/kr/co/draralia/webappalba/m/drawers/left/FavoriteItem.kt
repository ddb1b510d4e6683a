/*
 * Holds one favorite menu entry; every field has a default, and only count can change.
 */
package kr.co.draralia.webappalba.m.drawers.left

data class FavoriteItem(
    val menuCode: String = "",
    val code: String = "",
    val icon: String = "",
    val url: String = "",
    val action: String = "",
    val name: String = "",
    val sub_name: String = "",
    var count: Int = 0,
    val new: Boolean = false
)
