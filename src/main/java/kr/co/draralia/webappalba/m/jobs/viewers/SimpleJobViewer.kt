/*
 * A job viewer that loads one WebView page, built from pageUrl or, when that is empty, from
 * sourceUrl, made absolute and extended with JobViewer.queryParams.
 */
package kr.co.draralia.webappalba.m.jobs.viewers

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.WebView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.AppUtils

class SimpleJobViewer(context: Context, attrs: AttributeSet) : JobViewer(context, attrs),
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun loadPage(bundle: Bundle?) {
        // category2 is blanked on the caller's bundle before the bundle is passed on.
        bundle?.putString("category2", "")

        findViewById<WebView>(R.id.smart_list_view)?.run {
            val targetUrl =
                AppUtils.appendParams(
                    AppUtils.toAbsoluteUrl(pageUrl.takeIf { it.isNotEmpty() }
                        ?: sourceUrl),
                    JobViewer.queryParams
                )
            // A URL equal to the current or recorded page is not loaded again; it is only tracked
            // when the bundle asks for view_log.
            if (targetUrl != url && targetUrl != pageUrl) {
                loadUrlAndRecord(targetUrl, bundle)
            } else {
                if (bundle?.getBoolean("view_log") == true) {
                    trackWithBundle(targetUrl, bundle)
                }
            }

        }
    }
}
