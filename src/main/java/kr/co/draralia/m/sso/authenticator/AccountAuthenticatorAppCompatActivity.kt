/*
 * Activity base that reports its outcome to the AccountManager request that launched it: onCreate
 * takes the response object from the intent extra, subclasses store a result with
 * setAccountAuthenticatorResult, and finish delivers it.
 */
package kr.co.draralia.m.sso.authenticator

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.draralia.m.sso.utils.getParcelableExtraCompat

open class AccountAuthenticatorAppCompatActivity : AppCompatActivity() {
    private var authenticatorResponse: AccountAuthenticatorResponse? = null
    private var resultBundle: Bundle? = null

    // Sets the bundle that finish returns to the waiting AccountManager caller.
    fun setAccountAuthenticatorResult(result: Bundle?) {
        resultBundle = result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent = intent
        val accountAuthenticatorResponse = intent.getParcelableExtraCompat(
            AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
            AccountAuthenticatorResponse::class.java
        )
        if (accountAuthenticatorResponse != null) {
            this.authenticatorResponse = accountAuthenticatorResponse
            // Tells the waiting caller that this activity is now handling the request.
            accountAuthenticatorResponse.onRequestContinued()
        }
    }

    override fun finish() {
        // Without a stored result the caller gets ERROR_CODE_CANCELED; the response is then
        // dropped so a second finish reports nothing.
        authenticatorResponse?.let { response ->
            resultBundle?.let {
                response.onResult(it)
            } ?: response.onError(
                AccountManager.ERROR_CODE_CANCELED, "canceled"
            )
            this.authenticatorResponse = null
        }
        super.finish()
    }
}
