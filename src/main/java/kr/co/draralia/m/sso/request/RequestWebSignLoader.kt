/*
 * Relays sign-flow callbacks as numbered messages to one CallbackHandler. SSO success, error and
 * cancel become 2, 4 and 8, close becomes 16, web view 32, and synced sign data 64 or 128
 * depending on user type. Every listener and the handler field sit in the companion object, so all
 * loader subclasses share them. The handler field must be assigned before any listener fires, or
 * reading it throws.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import callback.CallbackHandler
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.core.SignedInfoImpl

/**
 * Base loader for web sign requests.
 * Forwards sign, close and web view callbacks to the shared callback handler as messages.
 */
internal abstract class RequestWebSignLoader protected constructor() : BaseSignLoader() {
    companion object {

        /**
         * Lateinit with no default, so any listener that fires before assignment throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var callbackHandler: CallbackHandler

        private val syncSignedInfoListener = object : SignedInfoImpl.SyncSignedInfoListener {
            override fun onSyncedSignDataFromServer(bundle: Bundle?) {
                sendUserTypeMessage(bundle)
            }
        }

        private val ssoListener = object : Sign.OnSSOListener {
            override fun onSsoSuccess(bundle: Bundle?) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(2, bundle))
            }

            override fun onSsoError(bundle: Bundle?) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(4, bundle))
            }

            override fun onSsoCancel(bundle: Bundle?) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(8, bundle))
            }
        }

        private val closeListener = object : Sign.OnCloseListener {
            override fun onClose() {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(16))
            }
        }

        private val webViewListener = object : Sign.OnWebViewListener {
            override fun onWebView(bundle: Bundle) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(32, bundle))
            }
        }

        // Business users ("B") get message 128, everyone else 64.
        private fun sendUserTypeMessage(bundle: Bundle?) {

            // A null bundle and a missing key both give an empty string, so a null bundle ends up
            // as message 64.
            val userType = bundle?.getString("usertype", "") ?: ""

            val what = when (userType) {
                "B" -> {

                    128
                }
                else -> {

                    64
                }
            }

            // obtainMessage binds the message to callbackHandler, so sendToTarget delivers it
            // there just as sendMessage does in the listeners above.
            callbackHandler.obtainMessage(what, bundle).sendToTarget()
        }
    }
}
