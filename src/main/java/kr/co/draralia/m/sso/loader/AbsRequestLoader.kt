/*
 * Base for SSO request loaders: it holds the listeners set through chained setters and runs the
 * user-info and brand-info fetches. Each fetch clears SSOParams, then calls sign.signApiDataSource
 * in the process lifecycle scope. It sends the request flags as extras, which come back on the
 * response. Every result goes through onResponse, which feeds it to sign.signedInfo.sync and tells
 * ssoListener the sync finished. Subclasses supply signOn/signOut, to which
 * startSignOn/startSignOut delegate.
 */
package kr.co.draralia.m.sso.loader

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DLog

import kotlinx.coroutines.launch

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.Sign.OnCloseListener
import kr.co.draralia.m.sso.Sign.OnSSOListener
import kr.co.draralia.m.sso.Sign.OnWebViewListener
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.request.RequestLoader
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo

abstract class AbsRequestLoader internal constructor(
    val sign: Sign,
    val domain: String
) : RequestLoader {
    /**
     * The listener setters are private, so only the chained set…Listener methods below change
     * them; extras stays writable for subclasses.
     */
    protected var closeListener: OnCloseListener? = null
        private set
    protected var extras: Bundle? = null
    protected var ssoListener: OnSSOListener? = null
        private set
    protected var webViewListener: OnWebViewListener? = null
        private set

    /**
     * Returns at once; the fetch runs asynchronously and its result arrives later through
     * ssoListener.
     */
    override fun syncBrandInfo(bundle: Bundle): RequestLoader {
        this.fetchBrandInfo(bundle)
        return this
    }

    override fun setSSOListener(listener: OnSSOListener?): RequestLoader {
        ssoListener = listener
        return this
    }

    override fun syncUserInfo(signature: Boolean): RequestLoader {
        this.fetchUserInfo(signature)
        return this
    }

    override fun setCloseListener(listener: OnCloseListener?): RequestLoader {
        closeListener = listener
        return this
    }

    override fun setWebViewListener(listener: OnWebViewListener?): RequestLoader {
        webViewListener = listener
        return this
    }

    /**
     * The caller chooses T; startSignOn only needs it as a RequestLoader.
     */
    abstract fun <T : RequestLoader> signOn(extras: Bundle?): T

    abstract fun <T : RequestLoader> signOut(extras: Bundle?): T

    override fun startSignOn(extra: Bundle): RequestLoader = signOn(extra)

    override fun startSignOut(extra: Bundle): RequestLoader = signOut(extra)

    /**
     * Empty hooks that subclasses can override.
     */
    protected open fun fail(response: com.pelnono.android.library.core.response.Response) {
    }

    protected open fun success(response: com.pelnono.android.library.core.response.Response) {
    }

    /**
     * A response carrying a throwable is logged and not synced, so SignedInfo keeps its previous
     * state.
     */
    private fun onResponse(response: com.pelnono.android.library.core.response.Response) {
        val exception = response.throwable
        if (exception != null) {
            DLog.d("Sign", "response.throwable = $exception")
        } else {
            sign.signedInfo.sync(response)
        }

        // The sync-completed callback fires after every user-info response, success or not. For brand info
        // it is skipped only when the request's session extra is "B".
        if (response is ResponseBrandInfo) {
            // Reads back the "session" value that fetchBrandInfo put into the request extras.
            val session = response.getExtraData("session") as String?
            if (session != "B" && this.ssoListener != null) {
                ssoListener!!.onSyncCompleted(Bundle())
            }
        } else {
            if (this.ssoListener != null) {
                ssoListener!!.onSyncCompleted(Bundle())
            }
        }
    }

    /**
     * The session value defaults to "" when the bundle lacks it, and is sent so onResponse can
     * tell a "B" session apart.
     */
    private fun fetchBrandInfo(bundle: Bundle) {
        DLog.d("Sign", "syncBrandInfo")
        // The params are cleared first, so getOrCreate inside the coroutine builds a fresh set for
        // this request.
        SSOParams.clear()

        val session = bundle.getString("session", "")

        // The process-wide lifecycle scope keeps the fetch running while Activities come and go.
        val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
        lifecycleScope.launch {
            val result = sign.signApiDataSource.fetch<ResponseBrandInfo>(
                HttpHandlers.BrandInfoDataLoader::class.java.name,
                SSOParams.getOrCreate(),
                mapOf("session" to session)
            )

            result.onSuccess { response ->
                onResponse(response)
            }
            // A failed fetch is only logged and never synced, and the listeners are still notified.
            result.onFailure { e ->
                DLog.d("Sign", "response.throwable = $e")
                ssoListener?.onSyncCompleted(Bundle())
            }
        }
    }

    /**
     * The lock covers only the check and the launch, not the coroutine's network call.
     */
    @Synchronized
    private fun fetchUserInfo(signature: Boolean) {
        DLog.d("Sign", "syncSigned signature=$signature")
        SSOParams.clear()

        // Read from freshly created params after the clear, so this is whatever userid getOrCreate
        // produces now.
        val userid = SSOParams.getOrCreate().userid
        if (userid.isNotBlank()) {
            val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
            lifecycleScope.launch {
                val result = sign.signApiDataSource.fetch<ResponseUserInfo>(
                    HttpHandlers.UserInfoDataLoader::class.java.name,
                    SSOParams.getOrCreate(),
                    mapOf("request\$signature" to if (signature) "Y" else "N")
                )

                result.onSuccess { response ->
                    onResponse(response)
                }
                result.onFailure { e ->
                    DLog.d("Sign", "response.throwable = $e")
                    ssoListener?.onSyncCompleted(Bundle())
                }
            }
        } else {
            // With no user id, a default ResponseUserInfo goes through the same sync and listener
            // path without a network call.
            onResponse(ResponseUserInfo())
        }
    }

    /**
     * The toast text depends on network state: the lookup-failed message when a connection exists,
     * the check-connection message when not.
     */
    protected fun showError(e: Throwable) {
        Toast.makeText(
            sign.applicationContext, if (CoreNetUtil.isNetworkAvailable())
                "사용자 정보 조회에 실패 하였습니다."
            else
                "인터넷 연결 상태를 확인해 주세요", Toast.LENGTH_SHORT
        ).show()

        this.ssoListener?.let { ssoListener ->
            var bundle = this.extras
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putSerializable("response\$exception", e)

            // onError is called only when an SSO listener is set; the toast is shown either way.
            ssoListener.onError(bundle)
        }
    }

    companion object
}
