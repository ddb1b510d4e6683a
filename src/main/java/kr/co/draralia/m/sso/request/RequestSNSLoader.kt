/*
 * Runs SNS sign-on and sign-out as HTTP requests through the shared HttpHandler, with itself
 * registered as the response listener. signOn clears the shared SSOParams, keeps the caller's
 * bundle and sends it with the SNSLogin handler, while signOut sends the LogOut handler. Responses
 * come back to success or fail, which split on response type. A login result either records the
 * signed-in user and syncs, or reports failure to signOnListener. A logout success only clears
 * SSOParams, and other response types go to the base class.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import android.widget.Toast

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.CoreNetUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.annotation.RequestTo
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.response.ResponseLogout
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.m.sso.script.SignOn

@RequestTo
internal class RequestSNSLoader private constructor(sign: Sign, url: String) :
        AbsRequestCreator(sign, url) {

    /**
     * Uses sso from the base class; Kotlin runs the superclass constructor before this
     * initializer, so sso is already set here.
     */
    private val signOn: SignOn = SignCore(sso.appContext())

    override fun <T : RequestCreator> signOut(bundle: Bundle?): T {
        val className = HttpHandlers.LogOut::class.java.name
        // Requires a non-null bundle; a null one throws before any request is sent.
        val params = SSOParams.getOrCreate(bundle!!)
        val provider = HttpProvider(className, params)
        provider.setResponseListener(this)
        HttpHandler.getInstance().request(provider)
        return this as T
    }

    override fun <T : RequestCreator> signOn(bundle: Bundle?): T {
        // Old params are cleared first, and the stored bundle is later read by success and fail to
        // build the listener bundle.
        SSOParams.clear()
        this.bundle = bundle ?: Bundle()
        val className = HttpHandlers.SNSLogin::class.java.name
        val params = SSOParams.getOrCreate(this.bundle!!)
        val provider = HttpProvider(className, params)
        provider.setResponseListener(this)
        HttpHandler.getInstance().request(provider)
        return this as T
    }

    override fun fail(response: Response) {
        if (response is ResponseSNSLogin) {
            val msg = if (CoreNetUtil.isNetworkAvailable()) {
                "사용자 정보 조회에 실패하였습니다."
            } else {
                "인터넷 연결 상태를 확인해 주세요"
            }
            // Falls back to an empty bundle if signOn never stored one; the throwable goes under
            // response$exception so the listener can inspect it.
            val bundle = this.bundle ?: Bundle()
            Toast.makeText(Sign.Builder.context(), msg, Toast.LENGTH_SHORT).show()
            bundle.putSerializable("response\$exception", response.throwable)
            if (null != signOnListener) {
                signOnListener!!.onSignFailure(bundle)
            }
        } else if (response is ResponseLogout) {
            Toast.makeText(Sign.Builder.context(), "서버와의 연결에 실패하였습니다.", Toast.LENGTH_SHORT).show()
        } else {
            super.fail(response)
        }
    }

    override fun success(response: Response) {
        val bundle = this.bundle ?: Bundle()
        if (response is ResponseSNSLogin) {
            // Only resultcd 1 takes the sign-in path: the user id is decrypted before signIn and
            // putSignature, and keep defaults to Y when the bundle lacks it.
            if (response.resultcd == 1) {
                val userid = SeedSecurity.decrypt(response.userid)
                val keep = bundle.getString("keep", "Y")
                signOn.signIn(userid, keep)
                signOn.putSignature(userid, response.tckt)
                syncSignedInfo()
            } else {
                // Any other code reports failure with the response class name and raw JSON under
                // JSONTYPE and JSONVALUE.
                val failBundle = this.bundle ?: Bundle()
                failBundle.putString("JSONTYPE", response.javaClass.name)
                failBundle.putString("JSONVALUE", response.originJson)
                if (null != signOnListener) {
                    signOnListener!!.onSignFailure(failBundle)
                }
            }
        } else if (response is ResponseLogout) {
            SSOParams.clear()
        } else {
            super.success(response)
        }
    }

    companion object {
        private var instance: RequestSNSLoader? = null

        /**
         * Creates the instance once; later calls return it and ignore their sign and url
         * arguments.
         */
        internal fun getOrCreate(sign: Sign, url: String): RequestSNSLoader {
            if (instance == null) {
                instance = RequestSNSLoader(sign, url)
            }
            return instance!!
        }
    }
}
