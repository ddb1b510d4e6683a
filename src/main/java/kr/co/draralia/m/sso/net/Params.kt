/*
 * Groups, for each endpoint, the request keys it sends, with every value copied from Fields so
 * each name is defined once. HttpHandlers refers to these nested objects by binary class name, so
 * renaming or moving one changes that string. Every key listed here also names an SSOParams field.
 */
package kr.co.draralia.m.sso.net

internal object Params {
    object LoginBrandSite {
        const val KEEP = Fields.KEEP

        const val PROVIDERCD = Fields.PROVIDERCD
        const val STORECD = Fields.STORECD
    }

    /**
     * PASSWORD maps to the key passwd, which is also the SSOParams field name.
     */
    object LoginMobileProc {
        const val USERID = Fields.USERID
        const val SITE = Fields.SITE
        const val PASSWORD = Fields.PASSWORD
        const val DEVICE = Fields.DEVICE
        const val VERSION = Fields.VERSION
        const val KEEP = Fields.KEEP
        const val GOURL = Fields.GOURL
        const val USERTYPE = Fields.USERTYPE
        const val TOKEN = Fields.TOKEN
        const val TWO_FA = Fields.TWO_FA
    }

    object SNSLogin {
        const val SITE = Fields.SITE
        const val KEEP = Fields.KEEP
        const val GOURL = Fields.GOURL
        const val USERID = Fields.USERID
        const val SNSCODE = Fields.SNSCODE
        const val GENDER = Fields.GENDER
        const val EMAIL = Fields.EMAIL
        const val BIRTH = Fields.BIRTH
        const val PROFILE = Fields.PROFILE
        const val USERNM = Fields.USERNM
        const val PICTURE = Fields.PICTURE
        const val ADULTCERT = Fields.ADULTCERT
        const val USERNO = Fields.USERNO
        const val SNSYN = Fields.SNSYN
        const val DEVICE = Fields.DEVICE
        const val VERSION = Fields.VERSION
    }

    object UserInfoDataLoader {
        const val USERID = Fields.USERID
    }

    object BrandInfoDataLoader {
        const val PROVIDERCD = Fields.PROVIDERCD
        const val STORECD = Fields.STORECD
        const val USERID = Fields.USERID
    }

    object LogOut {
        const val APPNAME = Fields.APPNAME
        const val GOURL = Fields.GOURL
        const val DEVICE = Fields.DEVICE
        const val VERSION = Fields.VERSION
    }

    /**
     * Declares no keys.
     */
    object SignedInfoByCookie
}
