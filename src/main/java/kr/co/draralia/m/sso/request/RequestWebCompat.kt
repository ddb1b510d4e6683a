/*
 * Runs sign-on and sign-out by opening WebSignActivity on a URL built from domain plus a path
 * taken from the bundle. The activity gets serializable callback objects in its extras. These
 * objects hold no reference to this instance; they post coded messages to the companion's
 * callbackHandler, which wraps the single instance made by getOrCreate. handleMessage turns those
 * codes into calls on the caller's listeners. getOrCreate must run before any callback fires,
 * because callbackHandler is lateinit.
 */
package kr.co.draralia.m.sso.request

import android.content.Intent
import android.os.Bundle
import android.os.Message

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.annotation.RequestTo
import kr.co.draralia.m.sso.core.SignedInfoImpl
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.ui.WebSignActivity

@RequestTo
internal class RequestWebCompat private constructor(sign: Sign, url: String) : AbsRequestCreator(sign, url) {
    /**
     * Separate listener objects go through the intent instead of this instance, and each reaches
     * back only through callbackHandler.
     */
    private val callBackListener: Sign.OnSSOListener = CallBackListener()
    private val callBackCloseWindowListener: Sign.OnCloseListener = CallBackCloseWindowListener()
    private val callBackWebViewListener: Sign.OnWebViewListener = CallBackWebViewListener()
    private val syncListener: SignedInfoImpl.SyncSignedInfoListener = SignedInfoImpl.SyncSignedInfoListener { bundle-> sendSyncMessage(bundle) }

    private fun notifyUserInfo(response: Response) {
        if (null != signOnListener) {
            val bundle = response.extraData as? Bundle ?: Bundle()
            try {
                // With a throwable, user info is restored from the stored JSON when that JSON is
                // non-empty; otherwise the response updates the signed info. Errors are logged and
                // swallowed, so onJoin is still called with isJoin set to Y.
                if (response.throwable != null) {
                    val userInfo = Sign.Builder.storage().userInfoJson()
                    if (userInfo.length > 0) {
                        Sign.Builder.signedInfo().restoreUserInfo(userInfo)
                    }
                } else {
                    Sign.Builder.signedInfo().updateUserInfo(response)
                }
            } catch (aException: Throwable) {
                DLog.error("Sign", "Error handling response $aException")
            }
            bundle.putString("isJoin", "Y")
            signOnListener!!.onJoin(bundle)
        }
    }

    private fun openWebSign(bundle: Bundle?, url: String?) {
        val builder = Sign.Builder
        val intent = Intent(builder.context(), WebSignActivity::class.java)
        // The caller's bundle is filled in place and kept in this.bundle. Callback extras are
        // added only for listeners that are set, except the sync callback, which is always sent.
        val myBundle = if (bundle == null) Bundle() else bundle
        if (url != null) {
            myBundle.putString("sso_url", url)
        }
        myBundle.putString("sso_domain", domain)
        if (null != signOnListener)
            myBundle.putSerializable("sso_callback", callBackListener)

        myBundle.putSerializable("sso_sync_callback", syncListener)
        if (null != closeListener) {
            myBundle.putSerializable("sso_close", callBackCloseWindowListener)
        }
        if (null != webViewListener) {
            myBundle.putSerializable("sso_listener", callBackWebViewListener)
        }
        intent.putExtras(myBundle)
        // NEW_TASK is needed when startActivity is called from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        builder.context().startActivity(intent)

        this.bundle = myBundle
    }

    // 2: sign success, 4: sign failure, 8: join, 16: close window, 32: web view event, 64: signed info sync
    private fun handleMessage(msg: Message) {
        DLog.debug("Sign", "msg.what = " + msg.what + ", SignListener = " + signOnListener)
        // Codes 2, 4, 8 and 32 cast obj to a non-null Bundle, so those messages must carry one; 64
        // ignores obj, and unknown codes do nothing.
        when (msg.what) {
            2 -> if (null != signOnListener) {
                signOnListener!!.onSignSuccess(msg.obj as Bundle)
            }
            4 -> if (null != signOnListener) {
                signOnListener!!.onSignFailure(msg.obj as Bundle)
            }
            8 -> if (null != signOnListener) {
                signOnListener!!.onJoin(msg.obj as Bundle)
            }
            16 -> if(null != closeListener) {
                closeListener!!.onClose()
            }
            32 -> if(null != webViewListener) {
                webViewListener!!.onWebViewEvent(msg.obj as Bundle)
            }
            64 -> syncSignedInfo()
            else -> {
            }
        }
    }

    override fun <T : RequestCreator> signOut(bundle: Bundle?): T {
        // A missing sso$path gives an empty path, so the URL is domain alone; with path /logout,
        // it is domain followed by /logout.
        val path = bundle?.getString("sso\$path") ?: ""
        openWebSign(bundle, domain + path)
        return this as T
    }

    override fun <T : RequestCreator> signOn(bundle: Bundle?): T {
        val path = bundle?.getString("sso\$path") ?: ""
        openWebSign(bundle, domain + path)
        return this as T
    }

    /**
     * Both outcomes send user info responses to notifyUserInfo, which tells failure apart by the
     * throwable; other types are ignored.
     */
    override fun fail(response: Response) {
        if (response is ResponseUserInfo) {
            notifyUserInfo(response)
        }
    }

    override fun success(response: Response) {
        if (response is ResponseUserInfo) {
            notifyUserInfo(response)
        }
    }
    companion object {
        internal lateinit var callbackHandler: WeakReferenceHandler<RequestWebCompat>
        private var instance: RequestWebCompat? = null

        private fun sendSyncMessage(bundle: Bundle?) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(64, null))
        }

        internal fun getOrCreate(sign: Sign, url: String): RequestWebCompat {
            if (instance == null) {
                instance = RequestWebCompat(sign, url)
                // The handler is made only with the first instance, so it always wraps that one.
                callbackHandler = WeakReferenceHandler<RequestWebCompat>(instance!!)
            }
            return instance!!
        }
    }
}
