/*
 * Concrete creator that performs sign-in and sign-out against the SSO server and drives the
 * follow-up steps from each result type. signIn and signOut store the caller's bundle in the
 * shared bundle field, and success and fail read and extend that same bundle. Keys set by the
 * caller, such as session, keep, providercd and storecd, therefore steer the later steps. A mobile
 * login stores tickets and then syncs signed info, a brand login records the brand sign-in and
 * syncs brand info, and user-info and brand-info results fall through to the base class.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import android.widget.Toast

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.annotation.RequestTo
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.response.ResponseBrandSiteUserCheck
import kr.co.draralia.m.sso.response.ResponseLoginBrandSite
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.m.sso.response.ResponseLogout
import kr.co.draralia.m.sso.script.SignOn

/**
 * 싱글톤으로 사용
 */
@RequestTo
class RequestApiLoader private constructor(sso: Sign, domain: String) : AbsRequestCreator(sso, domain) {
    /**
     * Persists tickets, signatures and sign-in state for the results handled below.
     */
    private val signOn: SignOn = SignCore(sign.context())

    /**
     * 로그아웃 요청
     *
     * @param bundle bundle
     */
    override fun signOut(bundle: Bundle?): RequestCreator {
        // Stored so that success and fail use this same bundle when the logout result arrives.
        this.bundle = bundle ?: Bundle()
        val param = SSOParams.getOrCreate(this.bundle!!)
        HttpProvider(HttpHandlers.LogOut::class.java.name, param).apply {
            this@apply.setListener(this@RequestApiLoader)
            HttpHandler.getInstance().request(this)
        }
        return this
    }

    /**
     * 로그인 요청
     *
     * @param bundle bundle
     */
    override fun signIn(bundle: Bundle?): RequestCreator {
        SSOParams.clear()
        this.bundle = bundle ?: Bundle()

        //usertype
        val url: String = when(this.bundle?.getString("usertype", "")) {
            "B" -> {
                HttpHandlers.LoginBrandSite::class.java.name
            }
            "C" -> {
                if (this.bundle?.getString("session", "")?.isEmpty() == true) {
                    HttpHandlers.BrandSiteUserCheck::class.java.name
                } else {
                    HttpHandlers.LoginMobileProc::class.java.name
                }
            }
            else -> HttpHandlers.LoginMobileProc::class.java.name
        }
        val param = SSOParams.getOrCreate(this.bundle!!)
        // The site is set to MOBILE on whichever parameters the bundle produced.
        HttpProvider(url, param.apply { site = "MOBILE" }).apply {
            this@apply.setListener(this@RequestApiLoader)
            HttpHandler.getInstance().request(this)
        }
        return this
    }

    /**
     * 로그인 fail
     * api 에서 에러가 나면 실패
     *
     * @param response Response
     */
    override fun fail(response: Response) {
        val context = sign.context()
        val bundle = bundle ?: Bundle()

        when (response) {
            is ResponseLogout -> {
                Toast.makeText(context, "Can't connect Network or Server", Toast.LENGTH_SHORT).show()
                signOnListener?.onFailure(bundle)
            }
            is ResponseLoginMobileProc, is ResponseBrandSiteUserCheck , is ResponseLoginBrandSite -> {
                // Login failures show a message chosen by network state and pass the throwable to
                // the listener under response$exception.
                val message = if (CoreNetUtil.isNetworkAvailable()) {
                    "사용자 정보 조회에 실패하였습니다."
                } else {
                    "인터넷 연결 상태를 확인해 주세요"
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

                bundle.putSerializable("response\$exception", response.throwable)
                signOnListener?.onFailure(bundle)
            }
            else -> {
                // User-info and brand-info failures get the base class's cached-restore handling.
                super.fail(response)
            }
        }
    }

    /**
     * 로그인 성공시
     * api 에서 success 에 로그인 성공/실패가 판별된다.
     *
     * @param response Response
     */
    override fun success(response: Response) {
        val bundle = bundle ?: Bundle()
        when (response) {
            is ResponseLoginMobileProc -> {
                // Resultcd 1 means a successful login. Anything else is reported as a failure with
                // the raw JSON attached.
                if (response.resultcd == 1) {
                    signOn.put(response.userid, response.sticket)
                    signOn.putSignature(response.userid, response.signature)
                    // Keep defaults to "Y" when the caller did not set it.
                    signOn.signIn(response.userid, bundle.getString("keep", "Y"))

                    var delay = 0L
                    // With session "B" a brand login is chained: signIn now routes to
                    // LoginBrandSite, and the user-info sync waits 1000 ms instead of 0.
                    if ("B" == bundle.getString("session")){
                        bundle.putString("usertype", "B")
                        signIn(bundle)
                        delay = 1000L
                    }

                    // The sync is posted after the chosen delay instead of being called directly.
                    WeakReferenceHandler<RequestApiLoader>(this).postDelayed({
                        syncSignedInfo()
                    }, delay)

                } else {
                    bundle.run {
                        this.putString("JSONTYPE", response.javaClass.name)
                        this.putString("JSONVALUE", response.originJson)
                    }
                    signOnListener?.onFailure(bundle)
                }
            }
            is ResponseBrandSiteUserCheck -> {
                // Resultcd 1 ends the flow as a failure that carries providercd for the caller.
                if (response.RESULTCD == 1) {
                    bundle.run {
                        this.putString("JSONTYPE", response.javaClass.name)
                        this.putString("JSONVALUE", response.originJson)
                        this.putString("providercd", response.PROVIDERCD)
                    }
                    signOnListener?.onFailure(bundle)
                } else {
                    // Setting session to "C" makes the retry take the LoginMobileProc branch, so this
                    // check is not repeated.
                    bundle.putString("session", "C")
                    signIn(bundle)
                }
            }
            is ResponseLoginBrandSite -> {
                if (response.resultCode == 1) {
                    // Providercd and storecd come from the caller's bundle and default to empty
                    // strings.
                    signOn.brandSignIn(bundle.getString("providercd", ""), bundle.getString("storecd", ""), bundle.getString("keep", "Y"))
                    // The bundle still carries session, so for a brand login chained from the "B"
                    // case the base class suppresses the brand-info onSuccess.
                    syncBrandInfo(bundle)
                } else {
                    bundle.run {
                        this.putString("JSONTYPE", response.javaClass.name)
                        this.putString("JSONVALUE", response.originJson)
                    }
                    signOnListener?.onFailure(bundle)
                }
            }
            is ResponseLogout -> {
                // Local sign-in state is cleared only once the logout request has returned
                // successfully.
                signOn.signOut()
                signOnListener?.onSignOut(bundle)
            }
            else -> {
                // User-info and brand-info results continue in the base class.
                super.success(response)
            }
        }
    }

    companion object {
        private var instance: RequestApiLoader? = null

        /**
         * Returns the single instance; after the first call, the sign and url arguments are
         * ignored.
         */
        fun create(sign: Sign, url: String): RequestApiLoader {
            return instance ?: RequestApiLoader(sign, url).also {
                instance = it
            }
        }
    }
}
