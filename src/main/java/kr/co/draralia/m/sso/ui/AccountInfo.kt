/*
 * Holds a mutable name and token pair, both empty by default.
 */
package kr.co.draralia.m.sso.ui

data class AccountInfo(

    var name: String = "",
    var token: String = ""

)
