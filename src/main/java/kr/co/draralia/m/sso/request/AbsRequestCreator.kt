/*
 * Base request creator that fetches signed user info and brand info over HTTP, folds each result
 * into the signed-info state, and then notifies the SSO listener. Requests start from freshly
 * cleared SSOParams and are handed to the HttpHandler singleton with this object as listener.
 * Results come back through success and fail, which both funnel user and brand info into
 * handleResponse. The listeners are read only when a result arrives, so they must be set before
 * the request is made if the callbacks are to reach anyone.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import android.text.format.DateUtils

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.net.Domain
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo

/**
 * Abstract Request Creator
 */
abstract class AbsRequestCreator(val sign: Sign, val domain: String) : RequestCreator {
    /**
     * Caller's request bundle, kept by subclasses across a request so that result callbacks can
     * read the caller's options.
     */
    protected open var bundle: Bundle? = null
    protected open var signOnListener: Sign.OnSSOListener? = null
    protected open var webViewListener: Sign.OnWebViewListener? = null
    protected open var closeListener: Sign.OnCloseListener? = null

    /**
     * 로그인 성공시
     *
     * @param response Response
     */
    protected open fun success(response: Response) {
        DLog.debug(TAG, "success : getLoginInfo = " + response.javaClass.simpleName)
        // User info is always accepted, while brand info is accepted only with resultcode 1 and is
        // otherwise rerouted to fail. Any other response type is ignored here.
        if (response is ResponseUserInfo) {
            handleResponse(response)
        } else if (response is ResponseBrandInfo) {
            if (response.resultcode == 1) {
                handleResponse(response)
            } else {
                fail(response)
            }
        }
    }

    /**
     * 로그인 실패
     *
     * @param response Response
     */
    protected open fun fail(response: Response) {
        DLog.debug(TAG, "fail throwable = " + response.throwable)
        // Only user and brand info are handled here. For them a failure still ends in
        // handleResponse, which may restore cached info and then reports onSuccess.
        if (response is ResponseUserInfo || response is ResponseBrandInfo) {
            handleResponse(response)
        }
    }

    private fun handleResponse(response: Response) {
        val extraData = response.extraData
        // The listener always gets a bundle: the response's extra data when it is a Bundle,
        // otherwise an empty one.
        val bundle = if (extraData is Bundle) extraData else Bundle()

        // Errors while parsing or storing are logged and swallowed, so the listener below is
        // notified either way.
        runCatching {
            // On a failed request, the saved user info is restored only if its sso$time falls on
            // today. Empty or older saved data leaves the signed info untouched.
            if (response.throwable != null) {
                val loginUser = Sign.storage().savedUserInfo()
                if (loginUser.isNotEmpty()) {
                    val userInfo: ResponseUserInfo = DataUtil.fromJson(loginUser, ResponseUserInfo::class.java) as ResponseUserInfo
                    if (DateUtils.isToday(userInfo.`sso$time`)) {
                        sign.signedInfo().restore(loginUser)
                    }
                }
            } else {
                DLog.debug(TAG, "AbsRequestCreator::signListener")
                sign.signedInfo().update(response)
            }
        }.onFailure { e ->
            DLog.error("onSignListener", "Error handling response $e")
        }

        // Brand info carrying session "B" does not notify onSuccess here. In the RequestApiLoader
        // flow, the delayed syncSignedInfo reports instead. Every other result notifies the
        // listener.
        if (response !is ResponseBrandInfo || response.getExtraData("session") != "B"){
            signOnListener?.onSuccess(bundle)
        }
    }

    private fun requestBrandInfo(bundle: Bundle) {
        DLog.debug(TAG, "syncBrandInfo")
        // Clearing and then building from an empty Bundle starts from fresh parameters instead of
        // those of the previous request.
        SSOParams.clear()
        val params = SSOParams.getOrCreate(Bundle())
        HttpProvider(HttpHandlers.BrandInfoDataLoader::class.java.name,  params).apply {
            // The caller's session value goes on the request as the "session" extra, the key that
            // handleResponse checks on the brand-info response.
            this@apply.putExtra("session", bundle.getString("session", ""))
            this@apply.setListener(this@AbsRequestCreator)
            HttpHandler.getInstance().request(this)
        }
    }

    override fun setOnSSOListener(onSSOListener: Sign.OnSSOListener?): RequestCreator {
        signOnListener = onSSOListener
        return this
    }

    override fun setOnWebViewListener(onWebViewListener: Sign.OnWebViewListener?): RequestCreator {
        webViewListener = onWebViewListener
        return this
    }

    override fun setOnCloseListener(onCloseListener: Sign.OnCloseListener?): RequestCreator {
        closeListener = onCloseListener
        return this
    }

    override fun syncBrandInfo(bundle: Bundle): RequestCreator {
        requestBrandInfo(bundle)
        return this
    }

    /**
     * 서명된 로그인 정보 가져오기 by signature
     *
     * @return RequestCreator
     */
    @Synchronized
    override fun syncSignedInfoWithSignature(): RequestCreator {
        // Same lookup as syncSignedInfo, except that the request is flagged to include the
        // signature ("Y").
        syncSigned("${domain}/alba/app_2.0/common/UserInfoDataLoader.asp", true)
        return this
    }

    private var userId = ""
    private var session = ""

    /**
     * 서명된 로그인 정보 가져오기
     *
     * @return RequestCreator
     */
    open fun syncSignedInfo(): RequestCreator {
        syncSigned(domain + "/alba/app_2.0/common/UserInfoDataLoader.asp", false)
        return this
    }

    /**
     * 서명된 로그인 정보 가져오는걸 끊음..
     *
     * @return RequestCreator
     */
    open fun unSyncSignedInfo(): RequestCreator {
        // Clears only the local signed info; no request is sent.
        sign.signedInfo().clear()
        return this
    }

    /**
     * 서명된 로그인 정보 sync
     *
     * @param syncUrl   url
     * @param signature 서명정보를 포함 합니다.
     */
    @Synchronized
    protected fun syncSigned(syncUrl: String, signature: Boolean) {
        DLog.debug(TAG, "syncSigned")
        SSOParams.clear()
        val params = SSOParams.getOrCreate(Bundle())
        // Without a logged-in user id no request is made. An empty ResponseUserInfo goes straight
        // through success, so the signed info is updated from an empty response and the listener
        // still gets onSuccess.
        val provider = if (params.userid.isNotEmpty()) {
            HttpProvider(HttpHandlers.UserInfoDataLoader::class.java.name,  params).apply {
                this@apply.putExtra("request\$url", Domain.baseUrl() + "/alba/app_2.0/common/UserInfoDataLoader.asp")
            }
        } else {
            // 로그인된 사용자가 없으면 빈 사용자 정보로 바로 처리
            success(ResponseUserInfo())
            null
        }
        provider?.apply {
            this@apply.setListener(this@AbsRequestCreator)
            // "Y" or "N" tells the loader whether to include the signature.
            this@apply.putExtra("request\$signature", if (signature) "Y" else "N")
            HttpHandler.getInstance().request(this)
        }
    }

    companion object {
        private const val TAG = "Sign"
    }
}
