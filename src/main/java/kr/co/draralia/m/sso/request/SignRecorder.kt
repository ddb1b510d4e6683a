/*
 * Reads the stored user and brand sign-in JSON from SSOPreferences and derives a user type from
 * them. Each record is parsed lazily on first use and then cached for the life of the instance, so
 * later changes to the preferences are not seen.
 */
package kr.co.draralia.m.sso.request

import android.content.Context

import com.pelnono.android.library.core.utils.DataUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.share.SSOPreferences

class SignRecorder(context: Context) {
    private val userInfoLazy: Lazy<ResponseUserInfo?> = lazy { loadUserInfo() }
    private val brandInfoLazy: Lazy<ResponseBrandInfo?> = lazy { loadBrandInfo() }
    private fun loadBrandInfo(): ResponseBrandInfo? {
        val jsonData = SSOPreferences.load(Sign.applicationContext).brandSignedInfo
        // Blank JSON yields null without parsing.
        return if (jsonData.isBlank()) {
            null
        } else {
            DataUtil.fromJson(jsonData, ResponseBrandInfo::class.java) as ResponseBrandInfo?
        }
    }

    private val brandInfo: ResponseBrandInfo?
        private get() = brandInfoLazy.value
    private val userInfo: ResponseUserInfo?
        private get() = userInfoLazy.value

    private fun loadUserInfo(): ResponseUserInfo? {
        val jsonData = SSOPreferences.load(Sign.applicationContext).userSignedInfo
        return if (jsonData.isBlank()) {
            null
        } else {
            DataUtil.fromJson(jsonData, ResponseUserInfo::class.java) as ResponseUserInfo?
        }
    }

    /**
     * Prefers the user record's utype, then the brand record's, else an empty string; a user
     * record whose utype is null falls through to the brand record.
     */
    val userType: String
        get() = if (userInfo != null && userInfo!!.utype != null) {
            userInfo!!.utype!!
        } else if (brandInfo != null) {
            brandInfo!!.utype
        } else {
            ""
        }

}
