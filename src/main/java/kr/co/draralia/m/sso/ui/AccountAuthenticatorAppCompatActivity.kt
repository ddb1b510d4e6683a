/*
 * Activity base that reports its outcome to an AccountManager caller waiting on the intent's
 * AccountAuthenticatorResponse. onCreate takes that response and signals that the request
 * continues. Later, finish delivers the stored result bundle, or a canceled error if no bundle was
 * set, before closing.
 */
package kr.co.draralia.m.sso.ui

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kr.co.draralia.m.sso.utils.getExtra

open class AccountAuthenticatorAppCompatActivity : AppCompatActivity() {
    private var authenticatorResponse: AccountAuthenticatorResponse? = null
    private var resultBundle: Bundle? = null

    // Sets the bundle that finish returns to the waiting AccountManager caller.
    fun setAccountAuthenticatorResult(result: Bundle?) {
        resultBundle = result
    }

    override fun finish() {
        authenticatorResponse?.let { resp ->
            resultBundle?.let { bundle ->
                resp.onResult(bundle)
            } ?: resp.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            // Cleared so that a second finish call sends nothing more to the caller.
            authenticatorResponse = null
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this extra, finish only closes the activity.
        this.intent.getExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java)?.let { resp ->
            authenticatorResponse = resp
            resp.onRequestContinued()
        }
    }
}
