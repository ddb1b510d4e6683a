/*
 * Routes sign-in requests either to native screens or to the SSO web sign-on, depending on
 * Config.isNativeLogin. start and signIn are the entry points, and both can fall back to signOn.
 * signOn normalizes the URL, attaches SSOListener callbacks to a web request loader from Sign, and
 * starts it with the URL and the tracker headers. createLogin, separately, maps a social network
 * code to its Login implementation.
 */
package kr.co.draralia.webappalba.m.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.sign.social.Facebook
import kr.co.draralia.webappalba.m.sign.social.Kakao
import kr.co.draralia.webappalba.m.sign.social.Login
import kr.co.draralia.webappalba.m.sign.social.Naver
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity
import kr.co.draralia.webappalba.m.sign.ui.SignActivity
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.runScriptOnContext
import kr.co.draralia.webappalba.m.utils.tryStartActivity

/**
 * log in to SSO(single sign on)
 *
 */
object SSOLogin {
    fun createLogin(
        context: Context, sns: String
    ): Login? {
        // Matching is exact and case-sensitive, so "kakao" or an unknown code yields null and
        // callers must handle a missing Login.
        return when (sns) {
            "FACEBOOK" -> Facebook(context)
            "NAVER" -> Naver(context)
            "KAKAO" -> Kakao(context)
            else -> null
        }
    }

    /**
     * Invokes the login procedure
     *
     * @param context caller's context [android.app.Activity]
     * @param url url of the login page
     */
    fun start(context: Context, url: String) {
        if (Config.isNativeLogin) {
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP with SINGLE_TOP
            // reuses an existing JoinMemberActivity instead of stacking another.
            context.tryStartActivity(
                Intent().setClass(
                    context, JoinMemberActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        } else signOn(context, url)
    }

    fun signOn(context: Context, url: String, data: ScriptManager.LoginWindowData? = null) {
        var url = url

        // relative paths and bare query strings are resolved against the sign-in host
        if (!URLUtil.isValidUrl(url)) {
            // For example, "/login/Login.asp" becomes the sign-in host followed by that path,
            // while "a=1" becomes the host followed by "?a=1".
            if (url.startsWith("/")) url = "https://login.portal.example" + url
            else url = "https://login.portal.example?" + url
        }

        val uri: Uri = Uri.parse(url)
        // Only the scheme and host reach the loader factory; the full URL travels separately in
        // the bundle.
        val domain = uri.scheme + "://" + uri.host
        // This value is read before sign-on starts and handed to both listeners, so they get the
        // state as it was at launch.
        val isSSOSigned = Sign.signedInfo.isLoggedIn

        // Log
        DLog.log("Sign", "SSLogin::signOn($url)")

        // When data is null, the context is cast to Activity, so callers that pass no data must
        // pass an Activity. If setCloseListener returns null, no web view listener is set and
        // startSignOn is skipped.
        val webRequestLoader = Sign.createWebRequestLoader(domain).setSSOListener(
            SSOListener.createSSOListener(
                context,
                data ?: ScriptManager.LoginWindowData(context as Activity, "", "", ""), isSSOSigned
            )
        ).setCloseListener(SSOListener.createCloseListener(context, null, isSSOSigned))
            ?.setWebViewListener(SSOListener.createWebViewListener(context))

        // Options
        val bundle = Bundle()
        bundle.putString("url", url)
        val headers: HashMap<String, String> = AlbaTracker.getInstance().getLoginHeaders(url)
        // This is set after the tracker headers are obtained, so it replaces any NOWEBTRK value
        // the tracker supplied.
        headers.put("NOWEBTRK", "N")
        bundle.putSerializable("set-headers", (headers))

        webRequestLoader?.startSignOn(bundle)
    }

    /**
     * Invokes the login page with [ScriptManager.LoginWindowData]
     *
     * @param context caller's context [android.app.Activity]
     * @param data login data
     */
    fun signIn(
        context: Context,
        data: ScriptManager.LoginWindowData
    ) {
        if (Config.isNativeLogin) {
            SSOListener.setUrlCheck(false)

            // A regSite containing "s_" in any case takes the API loader path, which calls
            // startSignOut with the app name and reports to a listener built from data. Any other
            // site opens SignActivity.
            if (Sign.signedInfo.regSite.containsAnyIgnoreCase("s_")) {
                // Api Login...
                val apiRequestLoader = Sign.createApiRequestLoader("")
                    .setSSOListener(SSOListener.createSSOListener(context, data, true))

                // Options
                val bundle = Bundle()
                bundle.putString("appname", "ALBA".lowercase())
                apiRequestLoader.startSignOut(bundle)
            } else {
                val intent = Intent(context, SignActivity::class.java)
                // This brings an existing SignActivity forward instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The three values travel as one array in the order url, action, menuName, so
                // position, not key, identifies each one.
                intent.putExtra("CALLBACK_VALUE", arrayOf(data.url, data.action, data.menuName))
                context.tryStartActivity(intent)
            }
        } else if (data.url.startsWith("app://")) {
            // A native screen is no page to sign in on: the web sign-in page opens, and once signed
            // in the listener opens the target (LOGIN_NATIVE: NATIVE).
            signOn(context, "/login/Login.asp", data)
        } else context.runScriptOnContext("", data.url, "NEW_WINDOW")
    }
}
