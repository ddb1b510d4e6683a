/*
 * Lets a caller start login for a saved account by its name.
 */
package kr.co.draralia.webappalba.m.sign.ui

interface Verification {
    fun selectAccount(id: String)
}
