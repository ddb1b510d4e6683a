/*
 * Sends page-view and event logs to the server's impression-tracking endpoint. Each call fills a
 * TrackingParams from the signed-in user, Config and the URL. It then launches the fetch on the
 * application scope, so callers don't wait for the network. The most recently constructed instance
 * is kept in a static field that getInstance returns. Only trackUrl, trackScreen and trackPageUrl
 * send anything; the other AppTracking methods have empty bodies.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.net.TrackingParams
import kr.co.draralia.webappalba.m.response.ResponseAppTracking

class ImpressionTracker(
    applicationContext: Context,
    private val applicationScope: CoroutineScope, // ApplicationScope
    private val serverApiDataSource: ServerApiDataSource
) : AppTracking {

    private val appContext = applicationContext

    companion object {
        /**
         * Overwritten by every construction. Reading it before the first construction throws,
         * because it is lateinit.
         */
        private lateinit var instance: ImpressionTracker
        fun getInstance(): ImpressionTracker {
            return instance;
        }
    }

    init {
        instance = this;
    }

    private fun toAbsoluteUrl(url: String): String {
        val validUrl =
            if (URLUtil.isValidUrl(url)) {
                url
            } else {
                null
            }
        // A relative path gets the fixed site origin put in front of it, so "/list?a=1" becomes
        // that origin followed by "/list?a=1".
        return validUrl ?: "https://m.draralia.co.kr$url"
    }

    /**
     * The lock covers only the building of the params. The fetch itself runs later in the launched
     * coroutine, outside the lock.
     */
    @Synchronized
    private fun sendLog(logType: String, url: String, data: Map<String, String>?) {

        // Nothing is sent while Config.isTracking is false.
        if (false == Config.isTracking)
            return;

        val params = TrackingParams(appContext)

        // VIEW uses the shared trackingId, set elsewhere, as the referrer, while EVENT uses its
        // own URL as the referrer.
        if (logType == "VIEW") {
            fillTrackingParams(params, logType, url, SharedTrackingData.trackingId, data)
        } else if (logType == "EVENT") {
            fillTrackingParams(params, logType, url, url, data)
        }

        applicationScope.launch {
            serverApiDataSource.fetch<ResponseAppTracking>(HttpHandlers.ImpressionTracking::class.java.name, params)
                .onSuccess {
                    DLog.d("ImpressionTracker", "success : ${it.kind}" )
                }
                .onFailure {
                    DLog.d("ImpressionTracker", "fail : " )
                }

        }
    }

    private fun fillTrackingParams(
        params: TrackingParams,
        logType: String, currentURL: String, referURL: String,
        data: Map<String, String>?
    ) {
        // Any exception stops filling at that point and is dropped, and the request still goes out
        // with the fields set so far.
        try {
            params.logtype = logType
            params.cid = Config.cidParam
            val signedInfo = Sign.signedInfo
            // A uno of "0" is sent as an empty user number. loginyn is "Y" only for a logged-in
            // user whose type is not "B".
            params.userno = if (signedInfo.uno == "0") "" else signedInfo.uno
            params.loginyn =
                if (signedInfo.isLoggedIn && ("B" != signedInfo.userType)) "Y" else "N"

            params.useragent = "AOS 5.5.57"
            params.fullurl = currentURL

            data?.let {
                params.category1 = data["category1"] ?: ""
                params.category2 = data["category2"] ?: ""
                params.category3 = data["category3"] ?: ""
                params.category4 = data["category4"] ?: ""
                params.category5 = data["category5"] ?: ""
                params.postdata = data["postdata"] ?: ""
                params.items = data["items"] ?: ""
                params.ads = data["ads"] ?: ""
            }
            //scheme, host, port, pageurl, getdata
            val parsedUrl = Uri.parse(toAbsoluteUrl(currentURL))
            parsedUrl?.let { u ->
                params.scheme = u.scheme ?: ""
                params.host = u.host ?: ""
                // Uri.port is -1 when the URL has no explicit port, and that is sent as an empty
                // string. An empty path is sent as "/".
                params.port = if (u.port > -1) u.port.toString() else ""
                params.pageurl = if (u.path == null || u.path!!.isEmpty()) "/" else u.path!!
                params.getdata = u.query ?: ""
            }
            if (referURL.isNotEmpty()) {
                //referurl, referparam
                val parsedUrl = Uri.parse(toAbsoluteUrl(referURL))
                // The referrer is rebuilt as scheme, "://", host and path, dropping port and
                // query; the query goes to referparam instead. With an empty path the raw referrer
                // string is kept.
                params.referurl =
                    if (parsedUrl.path == null || parsedUrl.path!!.isEmpty()) referURL
                    else parsedUrl.scheme + "://" + parsedUrl.host + parsedUrl.path
                params.referparam = parsedUrl.query ?: ""
            }
        } catch (e: Throwable) {
        }

        DLog.d(
            "ImpressionTracker", String.format(
                "ALBA_TRACKER --------CID : %s ------- TYPE : %s ------ ",
                Config.cidParam, logType
            )
        )
        DLog.d("ImpressionTracker", "ALBA_TRACKER currentURL  : $currentURL")
        DLog.d("ImpressionTracker", "ALBA_TRACKER referURL    : $referURL")
    }

    override fun trackPageUrl(url: String, data: Map<String, String>?) {
        sendLog("EVENT", url, data)
    }

    override fun trackObject(obj: Any, data: Map<String, String>?) {
    }

    override fun trackObjectData(obj: Any, data: Map<String, String>?) {
    }

    override fun trackUrl(url: String) {
        sendLog("VIEW", url, null)
    }

    override fun trackObjectType(obj: Any) {
    }

    override fun trackScreen(url: String, data: Map<String, String>?) {
        sendLog("VIEW", url, data)
    }

}
