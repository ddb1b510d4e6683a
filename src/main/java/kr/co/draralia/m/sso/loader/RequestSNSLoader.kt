package kr.co.draralia.m.sso.loader

import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.security.SeedSecurity
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.request.RequestLoader
import kr.co.draralia.m.sso.response.ResponseLogout
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.m.sso.script.SignOn

/**
 * RequestSNSLoader
 *
 * 소셜 네트워크 서비스(SNS) 로그인을 처리하는 로더 클래스입니다.
 *
 * 주요 기능:
 * - SNS 로그인 처리
 * - 로그아웃 처리
 * - 사용자 세션 관리
 * - 오류 처리
 */
class RequestSNSLoader private constructor(sso: Sign, url: String) : AbsRequestLoader(sso, url) {

    /**
     * 로그아웃 처리
     *
     * 로그아웃 요청을 보내고, 성공 시 SSO 파라미터를 정리합니다.
     *
     * @param extra 로그아웃 과정에서 필요한 추가 데이터 번들
     * @return RequestLoader 체인 호출을 위한 로더 인스턴스
     */
    override fun <T : RequestLoader> signOut(extra: Bundle?): T {
        // The request runs on the process lifecycle scope, so this returns before logout finishes.
        // The result reaches callers only through SSOParams.clear() or showError.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // A null extra becomes an empty Bundle. It is assigned inside the coroutine, so extras
            // changes only once the launch starts.
            extras = extra ?: Bundle()
            val response = sign.signApiDataSource.fetch<ResponseLogout>(HttpHandlers.LogOut::class.java.name, SSOParams.getOrCreate(extras!!))
            response.onSuccess { res ->
                // 성공 처리
                SSOParams.clear()
            }.onFailure { error ->
                showError(error)
            }
        }

        return this as T
    }

    private val signOnHandler : SignOn = SignCore(sign.applicationContext)

    /**
    * SNS 로그인 처리
    *
    * 로그인 요청을 처리하고 세션을 생성합니다.
    * 로그인 성공 시 사용자 정보를 동기화합니다.
    *
    * @param extra 로그인 과정에서 필요한 추가 데이터 번들
    * @return RequestLoader 체인 호출을 위한 로더 인스턴스
    */
    override fun <T : RequestLoader> signOn(extra: Bundle?): T {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // SSOParams is cleared before every login request. signOut clears it only after a
            // successful logout.
            SSOParams.clear()

            extras = extra ?: Bundle()

            val response = sign.signApiDataSource.fetch<ResponseSNSLogin>(HttpHandlers.SNSLogin::class.java.name, SSOParams.getOrCreate(extras!!))
            response.onSuccess { res ->
                val bundle = extras ?: Bundle()
                // Only resultcd 1 counts as success. Any other code goes to ssoListener.onError
                // along with the raw response JSON.
                if (res.resultcd == 1) {

                    // The encrypted id keys both signIn and putSignature. signIn gets "keep" from
                    // extras, or "Y" when the key is absent.
                    val userId = SeedSecurity.encrypt(res.userid)

                    // signOnHandler는 SignCore 인스턴스를 의미합니다
                    signOnHandler.signIn(userId, bundle.getString("keep", "Y"))

                    signOnHandler.putSignature(userId, res.tckt)

                    // 로그인 후 사용자 정보 동기화
                    syncUserInfo()
                } else {
                    // 값 받은 그대로 익스트라에 담아서 넘겨주자
                    var extraBundle = extras ?: Bundle()
                    // This writes into the caller's extras bundle, so onError receives the
                    // caller's keys plus JSONTYPE, which names the class for parsing JSONVALUE.
                    extraBundle?.putString("JSONTYPE", ResponseSNSLogin::class.java.name)
                    extraBundle?.putString("JSONVALUE", res.originJson)
                    ssoListener?.onError(extraBundle)
                }
            }.onFailure { error ->
                showError(error)

                error.printStackTrace()
            }
        }

        return this as T
    }

    companion object {
        private var instance: RequestSNSLoader? = null

        /**
         * RequestSNSLoader 인스턴스를 획득하거나 생성합니다
         *
         * Singleton 패턴을 사용하여 하나의 인스턴스만 유지합니다.
         * 첫 호출 시에만 새 인스턴스를 생성하고, 이후에는 기존 인스턴스를 반환합니다.
         *
         * @param sign Sign 인스턴스
         * @param url 요청을 보낼 URL
         * @return RequestSNSLoader 인스턴스
         */
        fun getOrCreate(sign: Sign, url: String): RequestSNSLoader {
            // Only the first call constructs the loader. Later calls return it and ignore their
            // sign and url.
            return instance ?: run {
                RequestSNSLoader(sign, url).also {
                    instance = it
                }
            }
        }
    }
}
