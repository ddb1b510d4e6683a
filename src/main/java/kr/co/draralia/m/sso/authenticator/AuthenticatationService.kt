/*
 * Bound service that hands the system a new account authenticator's binder on each bind.
 */
package kr.co.draralia.m.sso.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatationService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return AccountAuthenticator(this).iBinder
    }
}
