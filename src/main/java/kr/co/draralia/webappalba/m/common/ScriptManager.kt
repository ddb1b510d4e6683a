package kr.co.draralia.webappalba.m.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.activities.AppInfoActivity
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity
import kr.co.draralia.webappalba.m.ads.NPayActivity
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.push.PushCenterActivity
import kr.co.draralia.webappalba.m.push.PushSettingActivity
import kr.co.draralia.webappalba.m.search.SearchActivity
import kr.co.draralia.webappalba.m.sign.SSOLogin
import kr.co.draralia.webappalba.m.sign.ui.SignActivity
import kr.co.draralia.webappalba.m.story.StorySearcherActivity
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely

/**
 * The router behind BaseActivity.runScript: a (menu name, url, action) triple from a page, a menu,
 * a push or a deep link opens the screen the action names. Internal `app://` urls name native
 * screens.
 */
class ScriptManager(private val activity: BaseActivity, private val fragmentManager: FragmentManager) {

    /**
     * What a sign-in started for an action needs to finish it: SSOListener runs the action's
     * follow-up (NATIVE, NEW_WINDOW, CLOSE_WINDOW_LINK, BIZ_HOME…) on [activity] once signed in.
     */
    class LoginWindowData(val activity: Activity, val url: String, val action: String, val menuName: String)

    fun navigate(title: String, url: String, action: String) {
        when (action) {
            "NEW_WINDOW", "HOMEPAGE" -> openNewWindow(url)
            "NEW_WINDOW_SSO", "MEMBER_INFO" -> SSOLogin.signOn(activity, url)
            "JOIN_NEWWINDOW" -> SSOLogin.start(activity, url)
            "NEW_WINDOW_TITLE", "NEW_WINDOW_TITLE_BACK" -> openTitleWindow(title, url, action)
            "NEW_WINDOW_SEARCH" -> openSearch(title, url, action)
            "NATIVE" -> openNative(title, url)
            "CLOSE_WINDOW" -> closeWindow()
            "CLOSE_WINDOW_LINK" -> {
                closeWindow()
                if (url.isNotEmpty()) openNewWindow(url)
            }
            "OPEN_LEFT_DRAWER" -> start(Intent(activity, LeftDrawerActivity::class.java))
            "OPEN_RIGHT_DRAWER" -> openRightDrawer()
            "CLOSE_DRAWER" -> if (activity is LeftDrawerActivity || activity is PersonHomeActivity) activity.finish()
            "HOME", "MAIN" -> openHome(title, url, action)
            "BIZ_HOME", "BIZ_HOME_TOP", "BIZ_HOME_MID" -> openBizHome(url)
            "PUSH_SETTING" -> openNative(title, url.ifEmpty { Domain.APP_PUSH_SETTING })
            "LOGIN", "LOGIN_NATIVE", "LOGIN_NEWWINDOW", "LOGIN_NEWWINDOW_TITLE", "LOGIN_NEWWINDOW_TITLE_BACK",
            "LOGIN_CLOSE", "LOGIN_RELOAD", "LOGIN_BIZ_HOME" -> login(title, url, action)
            "LOGOUT", "LOGOUT_NEWWINDOW", "LOGOUT_CLOSE" -> logout(title, url, action)
            "ACTION_RELOAD" -> Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(activity)
            "EXTERNAL_BROWSER" -> if (url.isNotEmpty()) start(AppUtils.buildViewIntentFromUrl(url))
            else -> if (url.startsWith("app://")) openNative(title, url) else if (url.isNotEmpty()) openNewWindow(url)
        }
    }

    private fun start(intent: Intent) {
        activity.startActivityOrToastSafely(intent)
    }

    private fun openNewWindow(url: String) {
        if (url.startsWith("app://")) {
            openNative("", url)
            return
        }
        start(Intent(activity, NewWindowActivity::class.java).putExtra("URL", url))
    }

    private fun openTitleWindow(title: String, url: String, action: String) {
        if (url.startsWith("app://")) {
            openNative(title, url)
            return
        }
        start(
            Intent(activity, WebWindowFragmentActivity::class.java)
                .putExtra("TITLE", title)
                .putExtra("link", url)
                .putExtra("action", action)
        )
    }

    /**
     * The native search screens: the unified search for its page (/search/Search.asp), the
     * per-menu search (community and other menus, history kept by menucd) for any other menu's
     * search link.
     */
    private fun openSearch(title: String, url: String, action: String) {
        val screen = if (url.contains("/search/Search.asp", ignoreCase = true)) SearchActivity::class.java
        else StorySearcherActivity::class.java
        start(
            Intent(activity, screen)
                .putExtra("link", url)
                .putExtra("menunm", title)
                .putExtra("action", action)
        )
    }

    /**
     * Internal urls (net/Domain.kt) to the native screens that serve them, and the reward
     * screen's page (NPayActivity's /reward/adpopcorn) to that screen.
     */
    private fun openNative(title: String, url: String) {
        val intent = when {
            url.startsWith(Domain.APP_INFO) -> Intent(activity, AppInfoActivity::class.java)
            url.startsWith(Domain.APP_PUSH_SETTING) -> Intent(activity, PushSettingActivity::class.java)
            url.startsWith(Domain.APP_PUSH_CENTER) -> Intent(activity, PushCenterActivity::class.java)
            url.startsWith(Domain.APP_JOB_CHATBOT) -> Intent(activity, AiAgentActivity::class.java)
                .putExtra("TITLE", title)
                .putExtra("url", url)
            url.startsWith(Domain.APP_APPLY_CHAT) -> Intent(activity, ChatBridgeActivity::class.java)
                .putExtra("URL", url)
            url.contains("/reward/adpopcorn") -> Intent(activity, NPayActivity::class.java)
                .putExtra("TITLE", title)
                .putExtra("url", url)
            url.isNotEmpty() -> Intent(activity, NewWindowActivity::class.java).putExtra("URL", url)
            else -> return
        }
        start(intent)
    }

    private fun closeWindow() {
        if (activity !is MainActivity) {
            activity.finish()
        }
    }

    private fun openRightDrawer() {
        when (Sign.signedInfo.userType) {
            "C", "B" -> openBizHome("")
            else -> start(Intent(activity, PersonHomeActivity::class.java))
        }
    }

    private fun openBizHome(url: String) {
        if (Config.isNativeBizHome) {
            start(Intent(activity, BizHomeActivity::class.java))
        } else {
            start(Intent(activity, BizHomeWebActivity::class.java).putExtra("link", url))
        }
    }

    /**
     * In the main screen a menu opens as a window over the home feed and HOME without a url, or
     * with the home page's (the app bar's 홈, /Main.asp), goes back to the feed; elsewhere the main
     * screen is brought back with the menu to show.
     */
    private fun openHome(title: String, url: String, action: String) {
        if (activity is MainActivity) {
            if (url.isEmpty() || Uri.parse(url).path.equals("/Main.asp", true)) activity.showHome()
            else activity.showWindow(title, url, action)
            return
        }
        start(
            Intent(activity, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("LOAD_MENU", title)
                .putExtra("LOAD_MENU_URL", url)
                .putExtra("LOAD_ACTION", action)
        )
    }

    /**
     * Signed out: the sign-in runs with the action, and SSOListener opens its target afterwards.
     * Already signed in: the target opens now.
     */
    private fun login(title: String, url: String, action: String) {
        if (!Sign.signedInfo.isLoggedIn) {
            SSOLogin.signIn(activity, LoginWindowData(activity, url, action, title))
            return
        }
        when (action) {
            "LOGIN_NATIVE" -> openNative(title, url)
            "LOGIN_NEWWINDOW" -> if (url.isNotEmpty()) openNewWindow(url)
            "LOGIN_NEWWINDOW_TITLE", "LOGIN_NEWWINDOW_TITLE_BACK" -> if (url.isNotEmpty()) openTitleWindow(title, url, action.removePrefix("LOGIN_").replace("NEWWINDOW", "NEW_WINDOW"))
            "LOGIN_BIZ_HOME" -> openBizHome(url)
            "LOGIN_RELOAD" -> Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(activity)
        }
    }

    /**
     * Native sign-in signs out in its own screen (SignActivity shows the sign-out page to a
     * signed-in member); otherwise the logout page opens.
     */
    private fun logout(title: String, url: String, action: String) {
        if (Config.isNativeLogin) {
            start(
                Intent(activity, SignActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .putExtra("CALLBACK_VALUE", arrayOf(url, action, title))
            )
        } else if (url.isNotEmpty()) {
            openNewWindow(url)
        }
    }
}
