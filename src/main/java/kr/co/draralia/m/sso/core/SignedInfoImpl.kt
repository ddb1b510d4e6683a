/*
 * Keeps the signed-in user's profile and brand (store/provider) info as two state flows, and
 * answers every SignedInfo property from their current values. Loader responses arrive through
 * sync, which sends each type to its handler. A handler either publishes the response or, on a
 * failed result or a changed signature, calls unSync and shows the server's text. unSync clears
 * the stored preferences and SSOParams and puts fresh default objects in both states. init runs on
 * its own and decides from the stored keep-sign flag and the web cookie whether stored credentials
 * survive.
 */
package kr.co.draralia.m.sso.core

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import android.widget.Toast

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog

import java.io.Serializable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kr.co.draralia.m.sso.R
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.net.Domain
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.utils.SSOUtils

class SignedInfoImpl(
    private val context: Context
) : SignedInfo {
    /**
     * A fun interface, so a lambda can implement it, and Serializable so an instance can be stored
     * as a Serializable value.
     */
    internal fun interface SyncSignedInfoListener : Serializable {
        fun onSync(bundle: Bundle)
    }

    /**
     * Mutable and private; only the handlers and unSync replace it, while callers get the
     * read-only view on the next line.
     */
    private val userInfoState = MutableStateFlow(ResponseUserInfo())
    private val userInfo = userInfoState.asStateFlow()

    private val brandInfoState = MutableStateFlow(ResponseBrandInfo())
    private val brandInfo = brandInfoState.asStateFlow()

    private val loading = MutableStateFlow(false)

    fun getBrandInfo(): StateFlow<ResponseBrandInfo> = brandInfo
    fun getUserInfo(): StateFlow<ResponseUserInfo> = userInfo

    /**
     * Does nothing when no account and no signature are stored. With keep-sign "Y" the stored data
     * stays as is. Otherwise a login cookie on Domain.DOMAIN_M turns keep-sign on, and without one
     * the preferences are cleared.
     */
    override fun init() {
        val pref = Sign.preference

        if (pref.account.isNotEmpty() || pref.signature.isNotEmpty()) {
            val automaticLogin = pref.getKeepSign()
            if (automaticLogin == "Y") {
                DLog.d("Sign", "SignedInfo::init, 네이티브 자동 로그인 ON")
                return
            }

            // 웹 쿠키에 로그인 정보가 남아 있으면 자동 로그인 유지
            val cm = CookieManager.getInstance()
            val hasDomainM = SSOUtils.hasCookie(cm, Domain.DOMAIN_M, Sign.cookieName)

            if (hasDomainM) {
                DLog.d("Sign", "SignedInfo::init, 웹쿠키 자동 로그인 ON")
                pref.setKeepSign("Y")
            } else {
                DLog.d("Sign", "SignedInfo::init, 자동 로그인 OFF")
                pref.clear()
            }
        }
    }

    /**
     * Preferences, SSOParams and both states are reset together, so no getter keeps returning a
     * previous user's values; collectors of getUserInfo/getBrandInfo receive the new default
     * objects.
     */
    @Synchronized
    override fun unSync() {
        DLog.d("Sign", "signedInfo::unSync()")

        Sign.preference.clear()
        Sign.preference.userId = ""
        SSOParams.clear()

        userInfoState.value = ResponseUserInfo()
        brandInfoState.value = ResponseBrandInfo()
    }

    /**
     * Response types other than the two info classes are ignored.
     */
    override fun sync(response: Response) {
        DLog.d("Sign", "SignedInfoImpl::sync")

        when (response) {
            is ResponseUserInfo -> {
                handleUserInfo(response)
            }

            is ResponseBrandInfo -> {
                handleBrandInfo(response)
            }
        }
    }

    override val isLoggedIn: Boolean
        get() {
            // True when either source reports result code 1, so a brand-only login counts as
            // logged in.
            return userInfo.value.resultcode == 1 || brandInfo.value.resultcode == 1
        }
    override val address: String
        get() = userInfo.value.addr
    override val encId: String
        get() = userInfo.value.encId
    override val gender: String
        get() = userInfo.value.gender
    override val storeCode: String
        get() = brandInfo.value.storecd
    override val providerCode: String
        get() = brandInfo.value.providercd
    override val resultCode: Int
        get() = userInfo.value.resultcode
    override val uid: String
        get() = userInfo.value.uid
    override val pwdGuideYn: String
        get() = userInfo.value.pwdguideyn
    override val birthDate: String
        get() = userInfo.value.birthdt
    override val eid: String
        get() = userInfo.value.eid
    override val comGrade: String
        get() = userInfo.value.comgrade
    /**
     * Falls back when the user info has no adult flag: for example, adultyn "" and providercd
     * "P01" gives "Y"; adultyn "" and providercd "" gives "N". A non-empty adultyn is returned
     * unchanged.
     */
    override val adultYn: String
        get() {
            var adultYN = userInfo.value.adultyn
            if (adultYN.isEmpty()) {
                if (brandInfo.value.providercd.isNotEmpty()) {
                    adultYN = "Y"
                } else {
                    adultYN = "N"
                }
            }

            return adultYN
        }
    override val resultText: String
        get() = userInfo.value.resulttext
    override val resumeYn: String
        get() = userInfo.value.resumeyn
    override val account: String
        get() = Sign.preference.account
    override val managed: String
        get() = userInfo.value.managed
    override val regSite: String
        get() = userInfo.value.regsite
    override val comType: String
        get() = userInfo.value.comtype
    override val encNo: String
        get() = userInfo.value.encNo
    override val userName: String
        get() = userInfo.value.usernm
    /**
     * Uses the brand company name only when the user info has none.
     */
    override val companyName: String
        get() {
            var comnm = userInfo.value.comnm
            if (comnm.isEmpty()) {
                comnm = brandInfo.value.comnm
            }

            return comnm
        }
    /**
     * Since handleBrandInfo forces utype to "B", an empty user type with brand info loaded reads
     * "B".
     */
    override val userType: String
        get() {
            var utype = userInfo.value.utype
            if (utype.isEmpty()) {
                utype = brandInfo.value.utype
            }

            return utype
        }
    override val uno: String
        get() = userInfo.value.uno

    override val goUrl: String
        get() = userInfo.value.gourl
    override val seniorYN: String
        get() = userInfo.value.senioryn

    /**
     * On success the brand type is fixed to "B" and saved as the sign type before publishing. On
     * failure unSync also wipes any user info, not just brand info.
     */
    private fun handleBrandInfo(response: ResponseBrandInfo) {
        if (response.resultcode == 1) {
            response.utype = "B"
            Sign.preference.signType = response.utype
            brandInfoState.value = response
        } else {
            unSync()
            showToast(response.resulttext)
        }
    }

    private fun handleUserInfo(response: ResponseUserInfo) {
        if (response.resultcode == 1) {
            // This extra is the "request$signature" flag that fetchUserInfo sends, "Y" when a
            // signature check was asked for.
            val isRequestSigning = (response.getExtraData("request\$signature") as? String) == "Y"
            // All three must hold: the server sent a signature, it differs from the stored one,
            // and the check was requested. Otherwise the response is accepted even if the
            // signatures differ.
            if (response.signature.isNotEmpty() && Sign.preference.signature != response.signature
                && isRequestSigning
            ) {
                DLog.d("Sign", "Remove signed user info !!!!")
                unSync()

                // Set on the fresh default object that unSync just published, so resultCode then
                // reads -30 and isLoggedIn is false unless brand info says otherwise.
                userInfoState.value.resultcode = -30
                showToast(context.getString(R.string.ssoStringSignatureChanged))
            } else {
                // The preferences are written before the state is published.
                Sign.preference.userId = response.uid
                Sign.preference.encId = response.encId
                Sign.preference.signType = response.utype
                userInfoState.value = response
            }
        } else {
            unSync()
            showToast(response.resulttext)
        }
    }

    /**
     * Null or empty server text shows no toast.
     */
    private fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
