/*
 * A loader that asks Sign to sync user info. Once the sync completes, it reports on a background
 * thread whether Sign considers the user logged in, and SignManager consumes that result.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import kr.co.draralia.m.sso.Sign

class SignLoader(ctx: Context) : AsyncTaskLoader<Boolean>(ctx) {

    private val ssoListener: Sign.OnSSOListener = object : Sign.OnSSOListener {
        override fun onSuccess(bundle: Bundle?) {
        }

        override fun onError(bundle: Bundle?) {
        }

        override fun onSyncCompleted(bundle: Bundle?) {
            Sign.createApiRequestLoader("").setSSOListener(null)
            forceLoad()
        }
    }

    override fun onStartLoading() {
        // The sync result is seen only through onSyncCompleted, which detaches the listener and forces a
        // load.
        Sign.createApiRequestLoader("").setSSOListener(ssoListener).syncUserInfo(true)
    }

    override fun loadInBackground(): Boolean {
        var isSSOSigned = Sign.signedInfo.isLoggedIn
        // A false result is delayed by half a second before delivery, while true returns at once.
        if (!isSSOSigned) {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }

        return isSSOSigned
    }
}
