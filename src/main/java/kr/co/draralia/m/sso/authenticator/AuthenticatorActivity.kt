/*
 * Adds no behaviour; all response and result handling comes from the parent activity.
 */
package kr.co.draralia.m.sso.authenticator

import android.os.Bundle

class AuthenticatorActivity : AccountAuthenticatorAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
