/*
 * Bridges web-page sign-in callbacks to native code by extending SignCore. Its success, fail and
 * finish overrides report to the caller's ValueCallback after the base logging. Its signIn and
 * brandSignIn overrides first store the sign-in data through the base class. They then start a
 * background fetch that fills sign.signedInfo, and return before that fetch finishes.
 */
package kr.co.draralia.m.sso.core

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo

/**
 * SSO 로그인 처리를 직접 네이티브(JavaScriptInterface) 부분을 구현 후 호출하기 위한 OPEN API library
 */
class OpenSSO protected constructor(
    val sign: Sign,
    val context: Context,
    private val callback: ValueCallback<Boolean>
) : SignCore(context) {

    @JavascriptInterface
    override fun success() {
        super.success()
        // Both success and finish report true, so the callback cannot tell them apart; only fail
        // reports false.
        callback.onReceiveValue(true)
    }

    @JavascriptInterface
    override fun fail() {
        super.fail()
        callback.onReceiveValue(false)
    }

    @JavascriptInterface
    override fun finish() {
        super.finish()
        callback.onReceiveValue(true)
    }

    /**
     * 일반 계정을 등록 명령
     */
    @JavascriptInterface
    override fun signIn(name: String, keep: String): Boolean {
        super.signIn(name, keep)

        // The fetch runs on the process-wide lifecycle scope, not a screen's scope. It can
        // therefore finish after the calling page or activity has gone, and it never blocks the
        // JavaScript thread.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val result: Result<ResponseUserInfo> =
                sign.signApiDataSource.fetch(HttpHandlers.UserInfoDataLoader::class.java.name,
                    SSOParams.getOrCreate())
            // A failed user-info fetch leaves signedInfo unchanged, and this path reports nothing
            // to the page.
            result.onSuccess { info ->
                sign.signedInfo.sync(info)
            }
        }

        // True only means the sign-in was stored and the fetch started, not that the fetch
        // succeeded.
        return true
    }

    /**
     * 브릿지 계정을 등록 명령
     */
    @JavascriptInterface
    override fun brandSignIn(providerCd: String, storeCd: String, keep: String): Boolean {
        super.brandSignIn(providerCd, storeCd, keep)

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val result: Result<ResponseBrandInfo> =
                sign.signApiDataSource.fetch(HttpHandlers.BrandInfoDataLoader::class.java.name,
                    SSOParams.getOrCreate())
            result.onSuccess { info ->
                sign.signedInfo.sync(info)
            }.onFailure {
                // Unlike signIn, a failed brand fetch shows a short toast on the stored context.
                Toast.makeText(context, "Failed to load user information", Toast.LENGTH_SHORT).show()
            }
        }

        return true
    }
}
