/*
 * Bound service through which the system reaches the account authenticator: each bind returns the
 * IBinder of an AccountAuthenticator built with this service as its context.
 */
package kr.co.draralia.m.sso.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticationService : Service() {
    private lateinit var authenticator: AccountAuthenticator

    override fun onBind(intent: Intent): IBinder {
        return AccountAuthenticator(this).iBinder
    }


    override fun onCreate() {
        super.onCreate()
        this.authenticator = AccountAuthenticator(this)
    }

}
