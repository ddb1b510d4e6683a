/*
 * Relays sign success, failure and join callbacks, with their bundles, to RequestWebCompat's
 * shared handler as codes 2, 4 and 8; it holds no reference to any request instance.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle

import kr.co.draralia.m.sso.Sign

internal class CallBackListener: Sign.OnSSOListener {
    override fun onSignSuccess(bundle: Bundle?) {
        val handler = RequestWebCompat.callbackHandler
        handler.sendMessage(handler.obtainMessage(2, bundle))
    }

    override fun onSignFailure(bundle: Bundle?) {
        val handler = RequestWebCompat.callbackHandler
        handler.sendMessage(handler.obtainMessage(4, bundle))
    }

    override fun onJoin(bundle: Bundle?) {
        val handler = RequestWebCompat.callbackHandler
        handler.sendMessage(handler.obtainMessage(8, bundle))
    }
}
