/*
 * Posts each web view event bundle to RequestWebCompat's shared handler as code 32.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle

import kr.co.draralia.m.sso.Sign

internal class CallBackWebViewListener: Sign.OnWebViewListener {
    override fun onWebViewEvent(bundle: Bundle) {
        val handler = RequestWebCompat.callbackHandler
        handler.sendMessage(handler.obtainMessage(32, bundle))
    }
}
