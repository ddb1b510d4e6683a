/*
 * Exposes a single AlbaSharedPref to whoever holds this delegate.
 */
package kr.co.draralia.webappalba.m.shared

interface PreferenceDelegate {
    fun getPreferences() : AlbaSharedPref
}
