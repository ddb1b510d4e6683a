package kr.co.draralia.webappalba.m.widget

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Contract for a WebView-backed window, in the form its windows (JobViewLoader, WebViewLoader,
 * AlbaManager, AlbaMap) implement it: the menu code and the web view may be absent.
 */
interface WindowContentInterface {
    fun setUrl(url: String)
    fun setTitle(title: String)
    fun getMenuCd(): String?
    fun setData(fragment: Fragment, v: View, url: String)
    fun getWebView(): WebView?
    fun destroy()
}
