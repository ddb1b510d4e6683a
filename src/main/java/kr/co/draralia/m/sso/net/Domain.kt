/*
 * Holds the base URLs read from a settings map; updateDomains must run before any property is
 * read, or reading a lateinit property throws.
 */
package kr.co.draralia.m.sso.net

object Domain {
    lateinit var DOMAIN_SIGN: String
    lateinit var DOMAIN_M: String
    lateinit var DOMAIN_APP: String
    lateinit var DOMAIN_COOK_SIGN: String

    /**
     * A missing key yields an empty string, and a value that is not a String makes the cast throw
     * ClassCastException.
     */
    fun updateDomains(map: Map<String, Any>) {
        DOMAIN_SIGN = map.getOrDefault(key = "domain_sign", defaultValue = "") as String
        DOMAIN_M = map.getOrDefault(key = "domain_m", defaultValue = "") as String
        DOMAIN_APP = map.getOrDefault(key = "domain_app", defaultValue = "") as String
    }
}
