package kr.co.draralia.webappalba.m.widget

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Contract for a WebView-backed window. url, title, menuCd and setData arguments may be null.
 */
interface WindowContentInterface {
    fun setUrl(url: String?)
    fun setTitle(title: String?)
    val menuCd: String?
    fun setData(fragment: Fragment?, v: View?, url: String?)
    val webView: WebView
    fun destroy()
}
