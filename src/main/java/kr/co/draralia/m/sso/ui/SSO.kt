/*
 * Bridges JavaScript calls from a sign-in web page to native callbacks. Each @JavascriptInterface
 * method packs its arguments, usually into a Bundle with id and command entries, and posts a
 * message to one handler instead of calling listeners directly. handleMessage maps each what code
 * to the OnSSOListener, OnCloseListener, OnWebViewListener or SyncSignedInfoListener taken from
 * the constructor's extras, and after several codes also asks the hosting Activity to close. A
 * call is dropped while a message with the same what is still queued, so methods that share a what
 * code also block each other. Sign-in methods call the SignCore implementation, then record
 * usertype in the shared extras Bundle that later reaches the sync listener.
 */
package kr.co.draralia.m.sso.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.URLUtil

import androidx.core.app.NotificationManagerCompat

import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.Sign.OnCloseListener
import kr.co.draralia.m.sso.Sign.OnSSOListener
import kr.co.draralia.m.sso.Sign.OnWebViewListener
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.core.SignedInfoImpl.SyncSignedInfoListener
import kr.co.draralia.m.sso.script.AdLink
import kr.co.draralia.m.sso.script.AppPushScript
import kr.co.draralia.m.sso.script.BrowserLink
import kr.co.draralia.m.sso.script.Certification
import kr.co.draralia.m.sso.script.LinkOn
import kr.co.draralia.m.sso.utils.getTypedExtra

/**
 * Built with only a context, every listener and extras stay null, so every callback in
 * handleMessage and every usertype or session write become no-ops; the secondary constructor is
 * what wires them.
 */
internal class SSO(context: Context) : SignCore(context), LinkOn, Certification, AdLink,
    BrowserLink, AppPushScript {

    /**
     * The single queue every bridge method posts to; hasMessages on it is the only guard against
     * repeated calls.
     */
    private val handler = WeakReferenceHandler<SSO>(this)

    /**
     * Used for the notification check, for launching browser intents and, when it is an Activity,
     * for closing the screen.
     */
    private val context = context

    private var ssoListener: OnSSOListener? = null

    private var syncSignedInfoListener: SyncSignedInfoListener? = null

    private var closeListener: OnCloseListener? = null

    private var webViewListener: OnWebViewListener? = null

    /**
     * Holds the Bundle reference passed in: sign-in methods write usertype and session into it,
     * and the same object is handed to onSuccess, onError and onSync.
     */
    private var extras: Bundle? = null

    /**
     * Looks up each listener under its own key in extras; a listener missing from extras leaves
     * only that callback null.
     */
    constructor(context: Context, extras: Bundle?) : this(context) {
        if (extras != null) {
            ssoListener = extras.getTypedExtra("sso_callback", OnSSOListener::class.java)
            syncSignedInfoListener = extras.getTypedExtra(
                "sso_sync_callback", SyncSignedInfoListener::class.java)
            closeListener = extras.getTypedExtra("sso_close", OnCloseListener::class.java)
            webViewListener =
                extras.getTypedExtra("sso_listener", OnWebViewListener::class.java)
            this.extras = extras
        }
    }

    @Synchronized
    @JavascriptInterface
    override fun storeSignIn(name: String, keep: String): Boolean {
        // A blank name is rejected, and so is any call made while the 2.5 s gate message is still
        // queued, e.g. a second tap 1 s after the first returns false.
        if (name.isBlank() || handler.hasMessages(MSG_WHAT_SIGN_IN_SYNC)) {
            return false
        }
        // The gate is posted here before the SignCore call, while signIn posts it after; both use
        // MSG_WHAT_SIGN_IN_SYNC, so a store sign-in also blocks a plain sign-in for 2.5 s and vice
        // versa.
        handler.sendEmptyMessageDelayed(MSG_WHAT_SIGN_IN_SYNC, MESSAGE_DELAY_MILLISECONDS)
        super.storeSignIn(name, keep)
        // An empty usertype marks a non-brand sign-in, where brandSignIn writes B instead; skipped
        // when no extras were given.
        extras?.putString("usertype", "")
        // Even with zero delay this goes through the queue, so onSync runs later from
        // handleMessage rather than inside this call.
        handler.sendEmptyMessageDelayed(MSG_WHAT_SYNC, 0)
        return true
    }

    @Synchronized
    @JavascriptInterface
    override fun brandSignIn(providerCd: String, storeCd: String, keep: String): Boolean {
        // The brand gate is its own what code, so a pending brand sign-in does not block signIn or
        // storeSignIn, nor they it.
        if (providerCd.isBlank() || handler.hasMessages(MSG_WHAT_BRAND_SIGN_IN_SYNC)) {
            return false
        }
        super.brandSignIn(providerCd, storeCd, keep)
        handler.sendEmptyMessageDelayed(MSG_WHAT_BRAND_SIGN_IN_SYNC, MESSAGE_DELAY_MILLISECONDS)
        extras?.putString("usertype", "B")
        // For example, brandSignIn("P1", "", "Y") leaves usertype B and session B in extras; with
        // storeCd "S1" only usertype B is written and any existing session value stays.
        when {
            storeCd.isEmpty() -> extras?.putString("session", "B")
            else -> {
            }
        }
        handler.sendEmptyMessage(MSG_WHAT_SYNC)
        return true
    }

    @Synchronized
    @JavascriptInterface
    override fun signIn(name: String, keep: String): Boolean {
        // Same gate and checks as storeSignIn.
        if (name.isBlank() || handler.hasMessages(MSG_WHAT_SIGN_IN_SYNC)) {
            return false
        }
        super.signIn(name, keep)
        handler.sendEmptyMessageDelayed(MSG_WHAT_SIGN_IN_SYNC, MESSAGE_DELAY_MILLISECONDS)
        extras?.putString("usertype", "")
        handler.sendEmptyMessageDelayed(MSG_WHAT_SYNC, 0)
        return true
    }

    @JavascriptInterface
    override fun signOut(): Boolean {
        // No gate here, so each call posts another sign-out message, and each leads to onSuccess
        // and a close attempt.
        super.signOut()
        Sign.signedInfo.unSync()
        handler.sendEmptyMessage(MSG_WHAT_SIGN_OUT)
        return true
    }

    @JavascriptInterface
    override fun metaSignIn() {
        // This is gated on its own what, so repeated meta sign-ins are dropped while one is
        // queued.
        if (handler.hasMessages(MSG_WHAT_META_SIGN_IN)) {
            return
        }
        // Handled as a web view event and, because META_SIGN_IN does not return early in
        // handleMessage, followed by closing the screen.
        val bundle = Bundle()
        bundle.putString("command", "metaWebSign")
        bundle.putString("id", "metaWebSign")
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_META_SIGN_IN, bundle))
    }

    @JavascriptInterface
    override fun setSystemPushEnabled() {
        // MSG_WHAT_PERSON is shared with getAppPushState, getAdultCertificateComplete,
        // completeIdentityVerification and the remapped branch of getWebViewLink, so one queued
        // PERSON message silently drops the others.
        if (handler.hasMessages(MSG_WHAT_PERSON)) {
            return
        }
        val msg = Message.obtain(handler, MSG_WHAT_PERSON)
        val bundle = Bundle()
        bundle.putString("id", "setSystemPushEnabled")
        bundle.putString("command", "setSystemPushEnabled")
        msg.obj = bundle
        handler.sendMessage(msg)
    }

    @JavascriptInterface
    override fun getSystemPushEnabled(): String {
        // Answered synchronously from the app-level notification setting rather than through the
        // handler.
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return if (enabled) {
            "on"
        } else {
            "off"
        }
    }

    @JavascriptInterface
    override fun getAppPushState(state: String): String {
        if (handler.hasMessages(MSG_WHAT_PERSON)) {
            return ""
        }
        val msg = Message.obtain(handler, MSG_WHAT_PERSON)
        val bundle = Bundle()
        bundle.putString("id", "getAppPushState")
        bundle.putString("command", "getAppPushState")
        bundle.putString("state", state)
        msg.obj = bundle
        handler.sendMessage(msg)
        return ""
    }

    @Synchronized
    @JavascriptInterface
    override fun success() {
        DLog.d("Sign", "success")
        if (handler.hasMessages(MSG_WHAT_FINISH)) {
            return
        }
        // Delayed by 1000 ms, so repeated success calls within that second are dropped; when
        // handled it calls onSuccess and then closes the screen.
        handler.sendEmptyMessageDelayed(MSG_WHAT_FINISH, 1000)
    }

    @JavascriptInterface
    override fun fail() {
        if (handler.hasMessages(MSG_WHAT_FAIL)) {
            return
        }
        // Leads to onError with extras and then to closing the screen.
        handler.sendEmptyMessage(MSG_WHAT_FAIL)
    }

    @JavascriptInterface
    override fun finish() {
        DLog.d("Sign", "finish")
        if (handler.hasMessages(MSG_WHAT_CLOSE)) {
            return
        }
        // Leads to onClose and then to closing the screen.
        handler.sendEmptyMessage(MSG_WHAT_CLOSE)
    }

    @JavascriptInterface
    override fun getWebViewLink(name: String, link: String, action: String) {
        // An empty action is ignored before anything is logged or posted.
        if (action.isEmpty()) {
            return
        }
        DLog.d("Sign", "SSO::getWebViewLink menu = $name, url = $link, action = $action")
        when (action) {
            "NEW_WINDOW_SSO", "USERINFO_RELOAD" -> {
                if (handler.hasMessages(MSG_WHAT_COMMON)) {
                    return
                }
                Message.obtain(handler, MSG_WHAT_COMMON).let { msg ->
                    val bundle = Bundle()
                    // The escaped dollar signs make the key literally KEY$RESPONSE$SIGN; its value
                    // lists the keys menu, url and action carried in this bundle.
                    bundle.putStringArray("KEY\$RESPONSE\$SIGN", arrayOf("menu", "url", "action"))
                    bundle.putString("id", "getWebViewLink")
                    bundle.putString("command", "getWebViewLink")
                    bundle.putString("menu", name)
                    bundle.putString("url", link)
                    bundle.putString("action", action)
                    msg.obj = bundle
                    handler.sendMessage(msg)
                }
            }
            "CLOSE_WINDOW" -> {
                // Posted without a gate; this what code matches no branch in handleMessage, so its
                // only effect is closing the screen.
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_CLOSE_WEBVIEW_SSO))
            }
            else -> {
                if (handler.hasMessages(MSG_WHAT_PERSON)) {
                    return
                }
                // Remaps the action before sending, e.g. CLOSE_WINDOW_LINK with a blank name
                // becomes NEW_WINDOW and with name "Menu" becomes NEW_WINDOW_TITLE_BACK; an
                // unlisted action passes through unchanged.
                val action = when (action) {
                    "CLOSE_WINDOW_USERINFO_RELOAD" -> "USERINFO_RELOAD"
                    "CLOSE_WINDOW_RELOAD" -> "RELOAD"
                    "CLOSE_WINDOW_BACKSUPPL", "CLOSE_WINDOW_LINK" -> {
                        if (name.isBlank()) {
                            "NEW_WINDOW"
                        } else {
                            "NEW_WINDOW_TITLE_BACK"
                        }
                    }
                    "CLOSE_WINDOW_USERINFO_LINK" -> "USERINFO_LINK"
                    else -> action
                }
                // Sent as a PERSON message, so after onWebViewEvent the screen is closed as well.
                Message.obtain(handler, MSG_WHAT_PERSON).let { msg ->
                    val bundle = Bundle()
                    bundle.putStringArray("KEY\$RESPONSE\$SIGN", arrayOf("menu", "url", "action"))
                    bundle.putString("id", "getWebViewLink")
                    bundle.putString("command", "getWebViewLink")
                    bundle.putString("menu", name)
                    bundle.putString("url", link)
                    bundle.putString("action", action)
                    msg.obj = bundle
                    handler.sendMessage(msg)
                }
                return
            }
        }
    }

    /**
     * getAdLink, getAppsFlyerLink, getAirbridgeLink and getAppboyLink each gate on their own what
     * code, so they never block one another, and handleMessage passes their bundles to
     * onWebViewEvent without closing the screen.
     */
    @JavascriptInterface
    fun getAdLink(action: String, data: String) {
        if (handler.hasMessages(MSG_WHAT_ADLINK)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("id", "getAdLink")
        bundle.putString("command", "getAdLink")
        bundle.putString("action", action)
        bundle.putString("data", data)
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_ADLINK, bundle))
    }

    @JavascriptInterface
    fun getAppsFlyerLink(action: String, data: String) {
        if (handler.hasMessages(MSG_WHAT_APPSFLYER)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("id", "getAppsFlyerLink")
        bundle.putString("command", "getAppsFlyerLink")
        bundle.putString("action", action)
        bundle.putString("data", data)
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_APPSFLYER, bundle))
    }

    @JavascriptInterface
    fun getAirbridgeLink(action: String, data: String) {
        if (handler.hasMessages(MSG_WHAT_AIRBRIDGE)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("id", "getAirbridgeLink")
        bundle.putString("command", "getAirbridgeLink")
        bundle.putString("action", action)
        bundle.putString("data", data)
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_AIRBRIDGE, bundle))
    }

    @JavascriptInterface
    fun getAppboyLink(action: String, data: String) {
        DLog.d("Sign", "SSO::getAppboyLink action = $action, data = $data")
        if (handler.hasMessages(MSG_WHAT_APPBOY)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("id", "getAppboyLink")
        bundle.putString("command", "getAppboyLink")
        bundle.putString("action", action)
        bundle.putString("data", data)
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_APPBOY, bundle))
    }

    @Suppress("UNUSED_PARAMETER")
    @JavascriptInterface
    fun getAdjustLink(action: String, data: String) {
    }

    /**
     * Shares MSG_WHAT_COMMON with getAppboyAddCustomAttr and the NEW_WINDOW_SSO and
     * USERINFO_RELOAD branch of getWebViewLink, so any queued one drops the rest.
     */
    @JavascriptInterface
    fun getAppboySetCustomLink(action: String, data: String) {
        if (handler.hasMessages(MSG_WHAT_COMMON)) {
            return
        }
        val msg = Message.obtain(handler, MSG_WHAT_COMMON)
        val bundle = Bundle()
        bundle.putString("id", "getAppboySetCustomLink")
        bundle.putString("command", "getAppboySetCustomLink")
        bundle.putString("action", action)
        bundle.putString("data", data)
        msg.obj = bundle
        handler.sendMessage(msg)
    }

    @JavascriptInterface
    fun getAppboyAddCustomAttr(action: String, data: String) {
        if (handler.hasMessages(MSG_WHAT_COMMON)) {
            return
        }
        val msg = Message.obtain(handler, MSG_WHAT_COMMON)
        val bundle = Bundle()
        bundle.putString("id", "getAppboyAddCustomAttr")
        bundle.putString("command", "getAppboyAddCustomAttr")
        bundle.putString("action", action)
        bundle.putString("data", data)
        msg.obj = bundle
        handler.sendMessage(msg)
    }

    @JavascriptInterface
    override fun getAdultCertificateComplete(result: String) {
        if (handler.hasMessages(MSG_WHAT_PERSON)) {
            return
        }
        val msg = Message.obtain(handler, MSG_WHAT_PERSON)
        val bundle = Bundle()
        bundle.putString("id", "getAdultCertificateComplete")
        bundle.putString("command", "getAdultCertificateComplete")
        // Declares result as the single response key, matching the one value this bundle carries.
        bundle.putStringArray("KEY\$RESPONSE\$SIGN", arrayOf("result"))
        bundle.putString("result", result)
        msg.obj = bundle
        handler.sendMessage(msg)
    }

    @JavascriptInterface
    override fun completeIdentityVerification(id: String) {
        if (handler.hasMessages(MSG_WHAT_PERSON)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("command", "completeIdentityVerification")
        bundle.putString("id", "completeIdentityVerification")
        // The verified id goes under userid because id already holds the command name; result is
        // always true here.
        bundle.putString("userid", id)
        bundle.putBoolean("result", true)
        handler.sendMessage(handler.obtainMessage(MSG_WHAT_PERSON, bundle))
    }

    @JavascriptInterface
    override fun getWebBrowserLink(url: String) {
        val appSchemes = listOf("mailto:", "tel:", "geo:0,0?q=", "sms:", "market://")
        // Accepts well-formed URLs or the listed app schemes ignoring case, e.g. "TEL:123" matches
        // tel:, while a bare word like "help" is dropped without any callback.
        if (URLUtil.isValidUrl(url) || appSchemes.any { url.startsWith(it, ignoreCase = true) }) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                })
            } catch (e: Throwable) {
                // no-op
            }
        }
    }

    @SuppressLint("unused")
    fun handleMessage(message: Message) {
        val extras = extras
        DLog.d("Sign", "message what = ${message.what}")
        when (message.what) {
            // Sign-out and success both report onSuccess with extras, then fall through to closing
            // the screen.
            MSG_WHAT_SIGN_OUT, MSG_WHAT_FINISH -> ssoListener?.onSuccess(extras)
            MSG_WHAT_FAIL -> ssoListener?.onError(extras)
            MSG_WHAT_CLOSE -> closeListener?.onClose()
            // Both send a Bundle in obj; a message of these codes without a Bundle would make the
            // cast throw.
            MSG_WHAT_PERSON, MSG_WHAT_META_SIGN_IN ->
                webViewListener?.onWebViewEvent(message.obj as Bundle)
            // These forward their bundle and return, leaving the screen open.
            MSG_WHAT_COMMON, MSG_WHAT_ADLINK, MSG_WHAT_APPBOY, MSG_WHAT_APPSFLYER,
            MSG_WHAT_AIRBRIDGE, 1015 -> {
                webViewListener?.onWebViewEvent(message.obj as Bundle)
                return
            }
            MSG_WHAT_SYNC -> {
                // Falls back to a fresh empty Bundle when no extras were given; otherwise the
                // listener sees the usertype and session written by the sign-in method.
                syncSignedInfoListener?.onSync(extras ?: Bundle())
                return
            }
            // Gate messages exist only to occupy the queue for hasMessages, so handling them does
            // nothing and closes nothing.
            MSG_WHAT_SIGN_IN_SYNC, MSG_WHAT_BRAND_SIGN_IN_SYNC -> return
        }
        // every message that does not return above also closes the SSO screen
        (context as? Activity)?.let {
            ClassUtil.invokeNoArgs(it, "finishSSO")
        }
    }

    /**
     * 내부적으로만 호출해야 하는 메소드
     */
    internal fun notifyFailure() {
        // Goes through fail's gate, so it is ignored while a failure message is already queued.
        fail()
    }

    companion object {
        /**
         * Each what code picks a branch in handleMessage and is also the key hasMessages checks
         * for duplicates.
         */
        private const val MSG_WHAT_SIGN_OUT = 1001
        private const val MSG_WHAT_FAIL = 1002
        private const val MSG_WHAT_CLOSE = 1003
        private const val MSG_WHAT_PERSON = 1004
        private const val MSG_WHAT_COMMON = 1005
        private const val MSG_WHAT_SYNC = 1006
        private const val MSG_WHAT_SIGN_IN_SYNC = 1007
        private const val MSG_WHAT_BRAND_SIGN_IN_SYNC = 1008
        private const val MSG_WHAT_CLOSE_WEBVIEW_SSO = 1009
        private const val MSG_WHAT_FINISH = 1010
        private const val MSG_WHAT_ADLINK = 1011
        private const val MSG_WHAT_APPBOY = 1012
        private const val MSG_WHAT_APPSFLYER = 1013
        private const val MSG_WHAT_AIRBRIDGE = 1014
        private const val MSG_WHAT_META_SIGN_IN = 1016
        /**
         * How long a sign-in gate stays queued, so sign-in calls within 2.5 s of an accepted one
         * return false.
         */
        private const val MESSAGE_DELAY_MILLISECONDS = 2500L
    }

}
