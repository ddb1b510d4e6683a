/*
 * Forwards a token broadcast to an optional listener. The boolean "result" extra marks success,
 * and the "token" extra is passed only when it is true; otherwise the token is null.
 */
package kr.co.draralia.webappalba.m.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class AppTokenBroadcastReceiver : BroadcastReceiver() {
    interface OnTokenUpdateListener { fun onTokenUpdate(token : String?, isSuccessful: Boolean) }
    private var listener : OnTokenUpdateListener? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent returns here without notifying the listener.
        val value = intent?.getBooleanExtra("result", false) ?: return
        listener?.onTokenUpdate(if (value) {
            intent.getStringExtra("token")
        } else {
            null
        }, value)
    }
}
