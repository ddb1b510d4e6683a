/*
 * Turns in-app broadcasts into actions on one WebView: reloading it or running JobListCLS page
 * functions through loadContent. The action string picks the branch, and a null intent or action
 * does nothing. Several branches compare the WebView's current URL with the "link" extra. The
 * location branches compare a hash code, so only the WebView that made the request receives the
 * result.
 */
package kr.co.draralia.webappalba.m.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.webkit.WebView

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.getIntentExtraOrDefault
import kr.co.draralia.webappalba.m.utils.loadContent

internal class WebBroadcastReceiver(private val webView: WebView) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action?: return) {
            "kr.co.draralia.webappalba.m.RELOAD" -> {
                // The main page is loaded again with the NOWEBTRK header instead of being
                // reloaded. Any other page, or a null URL, falls through to a plain reload.
                webView.url?.let {
                    (if (it.containsAnyIgnoreCase("https://m.jobs.example/Main.asp")) it
                    else null)
                }?.apply { webView.loadUrl(this, mapOf("NOWEBTRK" to "Y")); return }
                webView.reload()
            }
            "kr.co.draralia.webappalba.m.POSTSCRIPT_TO_TARGET" -> {
                val broadcastUrl = intent.getStringExtra("link") ?: ""
                val currentUrl = webView.url ?: return
                // Runs the script only on pages whose URL contains the link, ignoring case; for
                // example, link "/list" matches ".../List.asp?p=2".
                if (broadcastUrl.isNotEmpty() && currentUrl.contains(broadcastUrl, ignoreCase = true)) {
                    val data = intent.getStringExtra("loadData") ?: ""
                    if (data.isNotEmpty()) webView.loadContent(data)
                }
            }
            "kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST" -> {
                val broadcastUrl = intent.getStringExtra("link") ?: ""
                val currentUrl = webView.url ?: return
                // The reverse filter: every page whose URL differs exactly, case included, from
                // the link gets the script, so the page that sent it is skipped.
                if (broadcastUrl.isNotEmpty() && broadcastUrl != currentUrl) {
                    val data = intent.getStringExtra("loadData") ?: ""
                    if (data.isNotEmpty()) webView.loadContent(data)
                }
            }
            "kr.co.draralia.webappalba.m.RELOAD_TARGET_URL" -> {
                // Both sides are lower-cased, so the match ignores case. An empty link is
                // contained in every URL, so any page reloads.
                val broadcastUrl = (intent.getStringExtra("link") ?: "").lowercase()
                webView.url?.lowercase()
                    ?.takeIf { it.contains(broadcastUrl,ignoreCase = false) }
                    ?.apply { webView.reload() }
            }

            "kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE" -> {
                // The extra must equal this WebView's hashCode; a missing extra reads as 0.
                if (webView.hashCode() != intent.getIntExtra("hashcode", 0)) return

                val currentLatitude = intent.getDoubleExtra("latitude", 0.0)
                val currentLongitude = intent.getDoubleExtra("longitude", 0.0)
                // A coordinate of exactly 0.0 counts as no fix, and the update is dropped.
                if (currentLatitude == 0.0 ) return
                if (currentLongitude == 0.0 ) return

                "javascript:JobListCLS.getGeolocation('$currentLatitude','$currentLongitude','')".apply {
                    DLog.d(tag = "debug", msg = "to : @$this")
                    webView.loadContent(this)
                }
            }
            "kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL" -> {
                if (webView.hashCode() != intent.getIntExtra("hashcode", 0)) return

                val currentLatitude = intent.getDoubleExtra("latitude", 0.0)
                val currentLongitude = intent.getDoubleExtra("longitude", 0.0)
                // Unlike the branch above, this one passes the coordinates even when they are 0.0,
                // and adds the "result" extra, defaulting to empty, as a third argument.
                val id = intent.getIntentExtraOrDefault("result", "")
                "javascript:JobListCLS.getGeolocationOrFail('$currentLatitude','$currentLongitude','$id')".apply {
                    DLog.d(tag = "debug", msg = "to : @$this")
                    webView.loadContent(this)
                }
            }
            "kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE" -> {
                // Any apply_stat other than "off", including a missing one, selects ApplyChange.
                val cmdStat = when(intent.getStringExtra("apply_stat")){ "off" -> "ApplyChangeCancel" else ->  "ApplyChange"}
                // adid is a comma list with trailing empty parts dropped, and each id gets its own
                // call; for example, "12,34," makes two calls.
                intent.getStringExtra("adid")?.apply { split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
                    webView.loadContent("javascript:JobListCLS.$cmdStat('$it')")
                } }
            }
            "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE" -> {
                // scrap_stat goes unchecked into the second argument of every call, with adid
                // split the same way as above.
                intent.getStringExtra("scrap_stat").let { cmdData ->
                    intent.getStringExtra("adid")?.apply {
                        split(",".toRegex()) .dropLastWhile { it.isEmpty() } .forEach {
                            webView.loadContent("javascript:JobListCLS.ScrapChange('$it' , '$cmdData')")
                        }
                    }
                }
            }
            "kr.co.draralia.webappalba.m.WEB_CUSTOM_JOBKIND_CHANGED" -> {
                val fields = intent.getStringExtra("fields") ?: ""
                    // The call is made only when the job-kind extra is present; fields defaults to
                    // empty.
                    intent.getStringExtra("sch_jobkindmulti")?.apply { webView.loadContent("javascript:JobListCLS.selectCustomJobKind('$this','$fields')") }
            }
            "kr.co.draralia.webappalba.m.WEB_CUSTOM_AREA_CHANGED" -> {
                val fields = intent.getStringExtra("fields") ?: ""
                // Extra keys are case-sensitive, so this key must keep its capital S to be found.
                intent.getStringExtra("Sch_workareamulti")?.apply { webView.loadContent("javascript:JobListCLS.selectCustomArea('$this','$fields')") }
            }
        }
    }
}
