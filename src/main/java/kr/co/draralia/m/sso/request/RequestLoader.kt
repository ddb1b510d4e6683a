/*
 * Declares a chainable contract for single sign-on requests, where each call returns a
 * RequestLoader so listener setup, sign-on, sign-out and sync can be chained.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import kr.co.draralia.m.sso.Sign

interface RequestLoader {
    fun syncBrandInfo(bundle: Bundle): RequestLoader
    fun setSSOListener(listener: Sign.OnSSOListener?): RequestLoader
    fun startSignOut(extra: Bundle): RequestLoader
    fun startSignOn(extra: Bundle): RequestLoader
    /**
     * Unlike the earlier calls, this returns a nullable loader, so chaining past it needs a safe
     * call.
     */
    fun setCloseListener(listener: Sign.OnCloseListener?): RequestLoader?
    fun setWebViewListener(listener: Sign.OnWebViewListener?): RequestLoader?
    fun syncUserInfo(signature: Boolean = false): RequestLoader

    companion object {

    }
}
