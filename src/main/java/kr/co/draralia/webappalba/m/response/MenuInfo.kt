/*
 * Holds an id, a count and a unit, each defaulting to empty or zero.
 */
package kr.co.draralia.webappalba.m.response

class MenuInfo(
    val id: String = "",
    val cnt: Int = 0,
    val unit: String = ""
)
