/*
 * Holds one app bar button; id and icon are fixed, while the other fields can be changed.
 */
package kr.co.draralia.webappalba.m.navigation

data class AppBarItem(val id: Int,
                      var title: String,
                      val icon: Int,
                      var url: String,
                      var count: Int,
                      var action: String)
