/*
 * Chainable request API in which every method returns the creator, so listener setup and requests
 * can be written as one expression.
 */
package kr.co.draralia.m.sso.request

import android.os.Bundle
import kr.co.draralia.m.sso.Sign

/**
 * Request Creater
 */
interface RequestCreator {
    /**
     * The bundle may be null, in which case the loader substitutes an empty Bundle.
     */
    fun signIn(param: Bundle?): RequestCreator
    fun signOut(param: Bundle?): RequestCreator
    fun setOnSSOListener(onSSOListener: Sign.OnSSOListener?): RequestCreator
    fun setOnWebViewListener(onWebViewListener: Sign.OnWebViewListener?): RequestCreator
    fun setOnCloseListener(onCloseListener: Sign.OnCloseListener?): RequestCreator
    fun syncBrandInfo(bundle: Bundle): RequestCreator
    fun syncSignedInfoWithSignature(): RequestCreator

    companion object
}
