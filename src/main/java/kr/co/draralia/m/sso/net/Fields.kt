/*
 * Names each request parameter key as a string constant. Params objects pick subsets of these for
 * each endpoint, and SSOParams declares fields with most of these same names, so a key and its
 * field line up.
 */
package kr.co.draralia.m.sso.net

internal object Fields {
    const val USERID = "userid"
    const val SITE = "site"
    const val PROVIDERCD = "providercd"
    const val STORECD = "storecd"
    const val PASSWORD = "passwd"
    const val DEVICE = "device"
    const val VERSION = "version"
    const val KEEP = "keep"
    const val APPNAME = "appname"
    const val GOURL = "gourl"
    const val USERTYPE = "usertype"
    const val TOKEN = "token"
    const val SNSCODE = "snscode"
    const val GENDER = "gender"
    const val EMAIL = "email"
    const val BIRTH = "birth"
    const val PROFILE = "profile"
    const val USERNM = "usernm"
    const val PICTURE = "picture"
    const val ADULTCERT = "adultcert"
    const val USERNO = "userno"
    const val SNSYN = "snsyn"
    const val SESSION = "session"
    const val TWO_FA = "two_fa"
    internal const val ACTION = "action"
    internal const val URL = "url"
}
