/*
 * A singleton that receives GfpJavascriptInterface callbacks and only logs each one at debug
 * level. It also turns string results into boolean callbacks.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.NasLogger

internal object JavascriptCallbacks : GfpJavascriptInterface.Callback2 {
    private val LOG_TAG = JavascriptCallbacks::class.java.simpleName
    /**
     * Built once when the object is first initialized, with this same object passed back as its
     * callback.
     */
    val javascriptInterface: GfpJavascriptInterface = GfpJavascriptInterface(JavascriptCallbacks)

    override fun onNacUpdated(nac: String?) {
        NasLogger.d(LOG_TAG, "onUpdateNac($nac)")
    }

    override fun onAppEnvReady(appEnvParam: GfpJavascriptInterface.AppEnvParam) {
        NasLogger.d(LOG_TAG, "onPostAppEnvironment($appEnvParam)")
    }

    // Parses a string result as a boolean before passing it on
    internal fun booleanResultCallback(callback: (Boolean) -> Unit): (String) -> Unit = { result ->
        callback(result.toBoolean())
    }
}
