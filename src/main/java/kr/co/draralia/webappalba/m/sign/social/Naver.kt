package kr.co.draralia.webappalba.m.sign.social

import android.content.Context
import android.webkit.ValueCallback

/**
 * Naver sign-in. No Naver sign-in SDK is part of the app, so a sign-in attempt ends as a cancelled
 * one does: the caller receives CANCEL for NAVER.
 */
class Naver(private val context: Context) : Login {

    override fun login() {
        if (context is ValueCallback<*>) {
            (context as ValueCallback<HashMap<String?, String?>>).onReceiveValue(
                hashMapOf("result" to Login.RESULT.CANCEL.name, "site" to Login.TYPE.NAVER.name)
            )
        }
    }

    override fun signOut() {}
}
