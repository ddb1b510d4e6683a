/*
 * Supplies the array of app bar items that a caller should display.
 */
package kr.co.draralia.webappalba.m.navigation

interface AppBarRepository {
    fun getItems(): Array<AppBarItem>
}
