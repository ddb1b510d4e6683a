/*
 * JavaScript bridge: methods marked @JavascriptInterface become callable from page script once the
 * object is added to a WebView. Sign-in callbacks run the SignCore implementation, then fetch user
 * or brand info in a coroutine and sync a successful result into sign.signedInfo. Link and
 * tracking callbacks hold no logic here; they are forwarded by reflection to the same-named method
 * on target, so target decides what each one does.
 */
package kr.co.draralia.m.sso.core

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberFunctions
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.net.HttpHandlers
import kr.co.draralia.m.sso.net.SSOParams
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.script.AdLink
import kr.co.draralia.m.sso.script.BrowserLink
import kr.co.draralia.m.sso.script.Certification
import kr.co.draralia.m.sso.script.LinkOn

@Suppress("JavascriptInterface")
class OpenCore(val sign: Sign, val context: Context, private val target: Any?) :
    SignCore(context), AdLink, BrowserLink, LinkOn, Certification {

    @JavascriptInterface
    override fun brandSignIn(
        providerCd: String,
        storeCd: String,
        keep: String
    ): Boolean {
        super.brandSignIn(providerCd, storeCd, keep)
        // The process lifecycle scope runs on the main dispatcher and is not tied to any page or
        // activity, so the fetch continues after the WebView goes away and the Toast is shown on
        // the main thread.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val responseBrandInfo =
                sign.signApiDataSource.fetch<ResponseBrandInfo>(
                    HttpHandlers.BrandInfoDataLoader::class.java.name,
                    SSOParams.getOrCreate()
                )
            responseBrandInfo.onSuccess { res ->
                sign.signedInfo.sync(res)
            }

            responseBrandInfo.exceptionOrNull()?.let {
                Toast.makeText(
                    context,
                    "Failed to load user information",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Returned at once, before the fetch finishes, whatever its outcome.
        return true
    }

    @JavascriptInterface
    override fun completeIdentityVerification(id: String) {

    }

    @JavascriptInterface
    override fun signIn(name: String, keep: String): Boolean {
        super.signIn(name, keep)
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val responseUserInfo = sign.signApiDataSource.fetch<ResponseUserInfo>(
                HttpHandlers.UserInfoDataLoader::class.java.name,
                SSOParams.getOrCreate()
            )
            // Unlike brandSignIn, a failed fetch here is not shown to the user.
            responseUserInfo.onSuccess { res ->
                sign.signedInfo.sync(res)
            }
        }
        return true
    }

    @JavascriptInterface
    override fun getAdultCertificateComplete(result: String) {
        // Any value but exactly "true", including "True" or an empty string, asks target to close
        // the window with empty name and link.
        if (result != "true") {
            getWebViewLink("", "", "CLOSE_WINDOW")
        }
    }

    /**
     * Each ad and tracking callback passes action and data unchanged to a two-argument method of
     * the same name on target.
     */
    @JavascriptInterface
    fun getAdLink(action: String, data: String) {
        invokeMethod(target, "getAdLink", action,  data)
    }

    @JavascriptInterface
    fun getAdjustLink(action: String, data: String) {
        invokeMethod(target, "getAdjustLink", action,  data)
    }

    @JavascriptInterface
    fun getAirbridgeLink(action: String, data: String) {
        invokeMethod(target, "getAirbridgeLink", action,  data)
    }

    @JavascriptInterface
    fun getAppsFlyerLink(action: String, data: String) {
        invokeMethod(target, "getAppsFlyerLink", action,  data)
    }

    @JavascriptInterface
    fun getAppboyAddCustomAttr(action: String, data: String) {
        invokeMethod(target, "getAppboyAddCustomAttr", action, data)
    }

    @JavascriptInterface
    fun getAppboySetCustomLink(action: String, data: String) {
        invokeMethod(target, "getAppboySetCustomLink", action, data)
    }

    @JavascriptInterface
    fun getAppboyLink(action: String, data: String) {
        invokeMethod(target, "getAppboyLink", action, data)
    }

    @JavascriptInterface
    override fun getWebViewLink(name: String, link: String, action: String) {
        invokeMethod(target, "getWebViewLink", name, link, action)
    }

    @JavascriptInterface
    override fun getWebBrowserLink(url: String) {
        invokeMethod(target, "getWebBrowserLink", url)
    }

    // Calls the target's member function with the given name and argument count, if there is one.
    private fun invokeMethod(target: Any?, methodName: String, vararg args: Any?) {
        kotlin.runCatching {
            target?.let {
                // parameters counts the instance receiver, hence the +1: getWebViewLink with three
                // args matches a member with four parameters. Argument types are not checked, and
                // the first match wins if several overloads share the count.
                val method = it::class.memberFunctions.find { member ->
                    member.name == methodName && member.parameters.size == args.size + 1
                }
                // A null target or no matching member makes this a silent no-op.
                method?.call(target, *args)
            }
        }.onFailure {
            // Any failure, such as calling an inaccessible member or passing a wrong argument
            // type, is logged and swallowed, so the page script never sees an error.
            DLog.log("Sign", "invoke !!!!");
            it.printStackTrace();
        }
    }
}
