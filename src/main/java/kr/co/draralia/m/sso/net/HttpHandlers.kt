/*
 * Maps each server endpoint to a nested object whose url, params and response values are static
 * fields, because of JvmField on an object. Its HttpInfo annotation carries the method, cookie and
 * synchronous flags. The params names point to Params objects that list the keys each call sends,
 * and the response names point to response classes. Each url is built from Domain when its object
 * is first initialised, so Domain.updateDomains must run before any of these objects is touched.
 */
package kr.co.draralia.m.sso.net

import com.pelnono.android.library.core.annotation.HttpInfo

import kotlin.jvm.JvmField

import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseBrandSiteUserCheck
import kr.co.draralia.m.sso.response.ResponseLoginBrandSite
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.m.sso.response.ResponseLogout
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.m.sso.response.ResponseUserInfo

/**
 * Each object describes one endpoint: its URL and the names of its parameter and response classes.
 */
object HttpHandlers {

    /**
     * The brand-site login and logout use the DOMAIN_M host, while the other two login calls use
     * DOMAIN_SIGN.
     */
    @HttpInfo(howTo = "post", setCookie = true, synchronous = true)
    object LoginBrandSite {
        /**
         * Computed once, at object initialisation; a later updateDomains call leaves this value
         * unchanged.
         */
        @JvmField
        val url: String = Domain.DOMAIN_M + "/login/LoginBrandSite.asp"

        /**
         * This is the binary class name, so a nested object reads as
         * kr.co.draralia.m.sso.net.Params$LoginBrandSite.
         */
        @JvmField
        val params: String = Params.LoginBrandSite::class.java.name
        @JvmField
        val response: String = ResponseLoginBrandSite::class.java.name
    }

    @HttpInfo(howTo = "post", setCookie = true, synchronous = true)
    object LoginMobileProc {
        @JvmField
        val url: String = Domain.DOMAIN_SIGN + "/login/LoginMobileProc.asp"
        @JvmField
        val params: String = Params.LoginMobileProc::class.java.name
        @JvmField
        val response: String = ResponseLoginMobileProc::class.java.name
    }

    @HttpInfo(howTo = "post", setCookie = true, synchronous = true)
    object SNSLogin {
        @JvmField
        val url: String = Domain.DOMAIN_SIGN + "/login/LoginSnsProc.asp"
        @JvmField
        val params: String = Params.SNSLogin::class.java.name
        @JvmField
        val response: String = ResponseSNSLogin::class.java.name
    }

    /**
     * No howTo is set here, so whatever default HttpInfo declares applies. LogOut does the same.
     */
    @HttpInfo(synchronous = true)
    object UserInfoDataLoader {
        @JvmField
        val url: String = Domain.DOMAIN_APP + "/alba/app_2.0/common/UserInfoDataLoader.asp"
        @JvmField
        val params: String = Params.UserInfoDataLoader::class.java.name
        @JvmField
        val response: String = ResponseUserInfo::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object BrandInfoDataLoader {
        @JvmField
        val url: String = Domain.DOMAIN_APP + "/alba/app_2.0/common/BrandInfoDataLoader.asp"
        @JvmField
        val params: String = Params.BrandInfoDataLoader::class.java.name
        @JvmField
        val response: String = ResponseBrandInfo::class.java.name
    }

    @HttpInfo(setCookie = true, synchronous = true)
    object LogOut {
        @JvmField
        val url: String = Domain.DOMAIN_M + "/login/logout.asp"
        @JvmField
        val params: String = Params.LogOut::class.java.name
        @JvmField
        val response: String = ResponseLogout::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object BrandSiteUserCheck {
        @JvmField
        val url: String = Domain.DOMAIN_M + "/login/BrandSiteUserCheck.asp"
        /**
         * Reuses the UserInfoDataLoader parameter list, so USERID is the only key declared for
         * this call.
         */
        @JvmField
        val params: String = Params.UserInfoDataLoader::class.java.name
        @JvmField
        val response: String = ResponseBrandSiteUserCheck::class.java.name
    }
}
