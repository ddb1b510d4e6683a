/*
 * Answers the platform's account manager. Adding an account and updating credentials need the
 * user, so both return a bundle holding an intent for WebSignActivity, which the account manager
 * then launches. A token request does the same when no password is stored, and otherwise returns
 * the stored password as the token. Editing properties throws, confirming credentials returns
 * null, and a feature query always answers false.
 */
package kr.co.draralia.m.sso.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.draralia.m.sso.ui.WebSignActivity

/**
 * Answers the system's account manager for the sign-in accounts. An account is added on the
 * sign-in page (WebSignActivity with "from", whose script stores it); its token is the password
 * that SignCore.put keeps.
 */
class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    /**
     * The response goes inside the intent so the sign-in screen can report its result to the
     * caller the account manager is holding. The "from" extra marks this launch as coming from the
     * authenticator.
     */
    private fun signInIntent(response: AccountAuthenticatorResponse?): Bundle {
        val intent = Intent(context, WebSignActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            .putExtra("from", "authenticator")
        return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        throw UnsupportedOperationException()
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = signInIntent(response)

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = null

    /**
     * The stored token is the answer; without one the sign-in page is offered.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        val token = AccountManager.get(context).getPassword(account)
        // A null or an empty password both count as no token, so an account whose password was
        // cleared gets the sign-in intent instead of an empty token.
        if (token.isNullOrEmpty()) {
            return signInIntent(response)
        }
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, token)
        }
    }

    /**
     * The requested type is returned as its own label, and null gives null.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String? = authTokenType

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = signInIntent(response)

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle = Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
