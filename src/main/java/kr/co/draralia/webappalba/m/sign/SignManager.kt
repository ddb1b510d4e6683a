/*
 * Reconciles the app's local sign-in state with the web SSO state. verifySignIn compares the two
 * and either forces a sign-out, resyncs user info, or starts SignLoader through the LoaderManager.
 * The loader's result comes back through onLoadFinished to handleSignResult, which broadcasts a
 * reload on success and retries once on failure. SignService members are delegated to signService.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.pelnono.android.library.core.utils.CoreNetUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast

class SignManager(
    private val context: Context,
    private val signService: SignService
) : LoaderManager.LoaderCallbacks<Boolean>, SignService by signService {

    /**
     * Counts restarts after a false result. It is never reset, so at most one restart happens per
     * SignManager instance.
     */
    private var retryCount = 0

    private val loaderId = 0x111

    /**
     * Set only by initLoader. handleSignResult relies on it, and any exception raised there,
     * including one from an unset field, is swallowed.
     */
    private lateinit var loaderManager: LoaderManager

    private fun initLoader(loaderManager: LoaderManager) {
        loaderManager.initLoader(loaderId, null, this)
        this.loaderManager = loaderManager
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Boolean> {
        return SignLoader(context)
    }

    override fun onLoadFinished(loader: Loader<Boolean>, signed: Boolean) {
        handleSignResult(loader, signed)
    }

    override fun onLoaderReset(loader: Loader<Boolean>) {}

    /**
     * For example, on a first false result retryCount goes from 0 to 1 and the loader restarts; a
     * second false result destroys it. A true result at either point destroys the loader and sends
     * the RELOAD broadcast.
     */
    fun handleSignResult(loader: Loader<Boolean>, signed: Boolean) {
        try {
            if (signed) {
                loaderManager.destroyLoader(loaderId)
                Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(context)
            } else {
                if (retryCount < 1) {
                    ++retryCount
                    loaderManager.restartLoader(loaderId, null, this)
                } else {
                    loaderManager.destroyLoader(loaderId)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun verifySignIn(loaderManager: LoaderManager) {
        // Runs only with a network connection and when userType is not "B". If both sides are
        // signed in, or neither is and uid is empty, nothing happens.
        if (CoreNetUtil.isNetworkConnected() && signedInfoFlow.value.userType != "B") {
            val isLocalSignedIn: Boolean = isLoggedIn
            val isWebSignedIn = signedInfoFlow.value.isLoggedIn

            if (isLocalSignedIn && !isWebSignedIn && signedInfoFlow.value.uid.isBlank()) {
                AppToast.showShortToastRes(context, R.string.dont_signed_in_toast)
                EventBus.send("kr.co.draralia.webappalba.m.FORCE_SIGN_OUT")
            } else if (isLocalSignedIn && !isWebSignedIn) {
                // local 로그인, web 로그아웃 상태일 때 local 강제 로그아웃을 하지 않고 로딩을 돌린다
                initLoader(loaderManager)
            } else if (!isLocalSignedIn && signedInfoFlow.value.uid.isNotEmpty()) {
                // local 로그아웃, web 로그인 상태일 때 web 로그인 정보를 기준으로 local에 로그인 수행
                Sign.createApiRequestLoader("").setSSOListener(object :
                    Sign.OnSSOListener {
                    override fun onSuccess(bundle: Bundle?) {
                    }

                    override fun onError(bundle: Bundle?) {
                    }

                    override fun onSyncCompleted(bundle: Bundle?) {
                        if (Sign.signedInfo.isLoggedIn) refreshSignInfo()
                    }
                }
                ).syncUserInfo(true)
            } else if (!isLocalSignedIn && isWebSignedIn) {
                AppToast.showShortToastRes(context, R.string.unknown_error)
                EventBus.send("kr.co.draralia.webappalba.m.FORCE_SIGN_OUT")
            }
        }
    }
}
