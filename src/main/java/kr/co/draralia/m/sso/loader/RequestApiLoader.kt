/*
 * Drives SSO sign-in and sign-out against the API data source, launching each request in the
 * process lifecycle scope and returning the loader at once. signOn chooses a path from the
 * "usertype" and "session" extras: a brand login for "B", a brand-site user check for "C" with an
 * empty session, and the mobile login otherwise. The extras are kept on the loader, shared by the
 * fetch methods and reused as the bundle handed to ssoListener. Some paths call signOn again with
 * an edited bundle, so one request can chain into a brand login or a second mobile login.
 */
package kr.co.draralia.m.sso.loader

import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.request.RequestLoader
import kr.co.draralia.m.sso.response.ResponseBrandSiteUserCheck
import kr.co.draralia.m.sso.response.ResponseLoginBrandSite
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.m.sso.response.ResponseLogout
import kr.co.draralia.m.sso.script.SignOn

class RequestApiLoader private constructor(sso: Sign, url: String) : AbsRequestLoader(sso, url) {

    companion object {
        private var instance: RequestApiLoader? = null

        /**
         * Returns the one shared loader; once an instance exists, the sign and url passed on later
         * calls are ignored.
         */
        fun obtain(sign: Sign, url: String): RequestApiLoader {
            var loader = instance
            if (loader == null) {
                loader = RequestApiLoader(sign, url)
                instance = loader
            }
            return loader
        }
    }

    /**
     * Local sign-state store, built from the application context of the inherited sign.
     */
    private val signOn: SignOn = SignCore(sign.applicationContext)

    @Suppress("UNCHECKED_CAST")
    override fun <T : RequestLoader> signOn(extras: Bundle?): T {
        // The work runs asynchronously, so the caller gets this loader back before any request
        // finishes, and results arrive only through ssoListener.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // This clear runs before the getOrCreate call in whichever fetch follows; signOut does
            // not clear first.
            SSOParams.clear()
            this@RequestApiLoader.extras = extras ?: Bundle()
            // Example: usertype "C" with session "" goes to fetchBrandSiteUser, while "C" with a
            // non-empty session, or any usertype other than "B" or "C" (including a missing one),
            // goes to fetchLoginMobileProc.
            when (this@RequestApiLoader.extras?.getString("usertype", "")) {
                "B" -> fetchBrandSign()
                "C" -> {
                    // A missing session counts as empty because of the "" default.
                    if (this@RequestApiLoader.extras?.getString("session", "")?.isEmpty() == true)
                        fetchBrandSiteUser()
                    else fetchLoginMobileProc()
                }
                else -> fetchLoginMobileProc()
            }
        }
        // The cast is unchecked, so a T that this loader does not satisfy fails only where the
        // caller uses the result.
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : RequestLoader> signOut(extras: Bundle?): T {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            this@RequestApiLoader.extras = extras ?: Bundle()
            sign.signApiDataSource.fetch<ResponseLogout>(HttpHandlers.LogOut::class.java.name, SSOParams.getOrCreate(this@RequestApiLoader.extras!!))
                .onSuccess {
                    // Local sign state is cleared only after the server logout succeeds.
                    signOn.signOut()
                    // 로그아웃 성공을 알린다.
                    ssoListener?.onSuccess(this@RequestApiLoader.extras ?: Bundle())
                }
                .onFailure { exception ->
                    // 로그아웃 실패를 알린다.
                    ssoListener?.onError(this@RequestApiLoader.extras ?: Bundle())
                }
        }
        return this as T
    }

    private suspend fun fetchLoginMobileProc() {
        sign.signApiDataSource
            .fetch<ResponseLoginMobileProc>(HttpHandlers.LoginMobileProc::class.java.name, SSOParams.getOrCreate(extras!!).apply {
                site = "MOBILE"
            })
            .onSuccess {
                val bundle = this@RequestApiLoader.extras ?: Bundle()

                if (it.resultcd == 1) {
                    signOn.put(it.userid, it.sticket)
                    signOn.putSignature(it.userid, it.signature)

                    // The keep flag defaults to "Y" when it is absent from the extras.
                    signOn.signIn(it.userid, bundle.getString("keep", "Y"))

                    // 세션이 B이면 브랜드 로그인을 이어서 처리하고, 잠시 뒤에 다시 불러온다.
                    var time = 0L
                    // Example: with session "B", usertype becomes "B" and signOn re-enters,
                    // launching fetchBrandSign, and syncUserInfo is delayed by 1000 ms; otherwise
                    // it is posted with no delay.
                    if ("B" == bundle.getString("session")) {
                        bundle.putString("usertype", "B")
                        signOn<RequestLoader>(bundle)
                        time = 1000L
                    }
                    WeakReferenceHandler<RequestApiLoader>(this@RequestApiLoader).postDelayed({ syncUserInfo() }, time)
                } else {
                    // On any result code other than 1, the response type name and raw JSON go into
                    // the bundle for the listener.
                    bundle.putString("JSONTYPE", ResponseLoginMobileProc::class.java.name)
                    bundle.putString("JSONVALUE", it.originJson)
                    // 로그인 실패를 알린다.
                    ssoListener?.onError(bundle)
                }
            }
            .onFailure(::showError)
    }

    private suspend fun fetchBrandSign() {
        sign.signApiDataSource
            .fetch<ResponseLoginBrandSite>(HttpHandlers.LoginBrandSite::class.java.name, SSOParams.getOrCreate(extras!!).apply {
                site = "MOBILE"
            })
            .onSuccess {
                val bundle = this@RequestApiLoader.extras ?: Bundle()

                if (it.resultCode == 1) {
                    // Missing provider and store codes become empty strings.
                    val providercd = bundle.getString("providercd", "")
                    val storecd = bundle.getString("storecd", "")
                    val earSafKeep = bundle.getString("keep", "Y")

                    // 브랜드 로그인 성공을 알린다.
                    signOn.brandSignIn(providercd, storecd, earSafKeep)
                    syncBrandInfo(bundle)
                } else {
                    bundle.putString("JSONTYPE", ResponseLoginBrandSite::class.java.name)
                    bundle.putString("JSONVALUE", it.originJson)
                    // 브랜드 로그인 실패를 알린다.
                    ssoListener?.onError(bundle)
                }
            }
            .onFailure(::showError)
    }

    private suspend fun fetchBrandSiteUser() {
        sign.signApiDataSource
            .fetch<ResponseBrandSiteUserCheck>(HttpHandlers.BrandSiteUserCheck::class.java.name, SSOParams.getOrCreate(extras!!).apply {
                site = "MOBILE"
            })
            .onSuccess {
                val bundle = this@RequestApiLoader.extras ?: Bundle()

                // A result code of 1 is reported to the listener as an error, with the response's
                // provider code added to the bundle.
                if (it.RESULTCD == 1) {
                    bundle.putString("JSONTYPE", ResponseBrandSiteUserCheck::class.java.name)
                    bundle.putString("JSONVALUE", it.originJson)
                    // 응답의 제공자 코드를 담는다.
                    bundle.putString("providercd", it.PROVIDERCD)
                    // 브랜드SSO 사용자 체크를 실패를 알린다.
                    ssoListener?.onError(bundle)
                } else {
                    // 세션을 C로 지정하고 다시 로그인한다.
                    bundle.putString("session", "C")
                    // With session now "C", the re-entered signOn takes the fetchLoginMobileProc
                    // path instead of returning here.
                    signOn<RequestLoader>(bundle)
                }
            }
            .onFailure(::showError)
    }

}
