/*
 * A job viewer for search results that keeps a menu link passed in through loadPage and returns it
 * as the page to dispatch. Back presses walk the WebView history. Before going back, it sends the
 * wquery search keyword of the previous page on the EventBus so listeners can update the shown
 * query.
 */
package kr.co.draralia.webappalba.m.jobs.viewers

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.WebView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getQueryParam

class SearcherJobViewer(context: Context, attrs: AttributeSet) : JobViewer(context, attrs),
    SharedPreferences.OnSharedPreferenceChangeListener, OnBackPressCompat {

    private var menuLink: String? = null
    private val webViewer by lazy {
        findViewById<WebView>(R.id.smart_list_view)
    }

    /**
     * Returns true after going back one page, and false when there is no WebView or history list.
     * At the first history entry it returns canGoBack().
     */
    override fun onBackPressed(): Boolean {
        webViewer?.run {
            val history = this.copyBackForwardList()
            if (history != null) {
                if (history.currentIndex > 0) {
                    val lastUrl: String =
                        history.getItemAtIndex(history.currentIndex - 1).url
                    var keyword: String? = null
                    val urlParam: String =
                        Uri.parse(lastUrl).getQueryParam("wquery")
                    // An empty wquery counts as no keyword, so pages without one send no update
                    // event.
                    if (urlParam.length != 0) {
                        keyword = urlParam
                    }

                    if (keyword != null) {
                        val bundle = Bundle().apply {
                            this.putString("wquery", keyword)
                        }
                        EventBus.send(
                            EventBusData("kr.co.draralia.webappalba.m.SEARCH_UPDATE_QUERY", bundle)
                        )
                    }

                    this.goBack()
                    return true
                } else if (history.currentIndex == 1) {
                    return false
                }
                return this.canGoBack()
            }

        }

        return false
    }

    override fun dispatchedPageUrl(): String? {
        return this.menuLink ?: super.dispatchedPageUrl()
    }

    override fun loadPage(args: Bundle?) {
        // A null argument becomes an empty bundle, so JobViewer.loadPage always receives a bundle.
        val bundle = args ?: Bundle()

        bundle.getString("menulink")?.let {
            menuLink = it
        }

        if ("ACTION_INNER_DATA_CHANGED" == bundle.getString("ACTION_MSG")) {
            val url = menuLink
            // When the inner data has changed and the link contains page=, matched without regard
            // to case, the page and section parameters are removed from the stored link.
            if (url != null && url.containsIgnoreCase("page=")) {
                menuLink = menuLink?.let { Uri.parse(it) }?.let {
                    AppUtils.removeQueryParams(it, listOf("page", "section"))
                }
            }
        }
        bundle.getString("menucd")?.let { setViewCD(it) }
        super.loadPage(bundle)
    }


}
