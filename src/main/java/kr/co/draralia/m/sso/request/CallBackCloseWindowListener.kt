/*
 * Forwards a window-close callback to RequestWebCompat's shared handler as message code 16.
 */
package kr.co.draralia.m.sso.request

import kr.co.draralia.m.sso.Sign

internal class CallBackCloseWindowListener: Sign.OnCloseListener {
    override fun onClose() {
        val handler = RequestWebCompat.callbackHandler
        handler.sendMessage(handler.obtainMessage(16))
    }
}
