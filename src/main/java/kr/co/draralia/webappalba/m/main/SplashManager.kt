/*
 * Keeps splash-screen entries cached as JSON in shared preferences and picks the one to show.
 * requestSplashData sends the intro request only after SplashTime hours have passed since the last
 * success, and it registers this object as the receiver. success then deletes images whose entries
 * left the server list and downloads images not yet on disk. It also records the time and replaces
 * the cached JSON. getSplashData reads only that cache, so it works from whatever the last success
 * stored.
 */
package kr.co.draralia.webappalba.m.main

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.request.SignRecorder
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseIntro
import kr.co.draralia.webappalba.m.response.ResponseVersionInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toJson

class SplashManager(val context: Context) {
    private val sharedPref: AlbaSharedPref = AlbaSharedPref.getPref(context)

    /**
     * Any parse or lookup exception is swallowed and yields null, as does a missing or empty
     * cache.
     */
    fun getSplashData(): ResponseIntro.SplashInfo? {
        try {
            val introJson = sharedPref.getString(ResponseIntro::class.java.simpleName).takeIf { it.isNotEmpty() }
            if (introJson != null) {
                val intro = introJson.fromJson(ResponseIntro::class.java)
                intro?.let {
                    // Entries in t1 take precedence for every user. The signed type is consulted
                    // only when no t1 entry is active: "P" uses T3, "B" or "C" uses T4, anything
                    // else uses T2.
                    var info = getSplashData(it.T1)
                    if (info == null) {
                        val signPref = SignRecorder(context)
                        info = when (signPref.getSignedType()) {
                            "P" -> {
                                getSplashData(it.T3)
                            }
                            "B", "C" -> {
                                getSplashData(it.T4)
                            }
                            else -> {
                                getSplashData(it.T2)
                            }
                        }
                    }
                    return info
                }
            }
        } catch (ex: Exception) {
        }
        return null
    }

    private fun getSplashData(list: List<ResponseIntro.SplashInfo>): ResponseIntro.SplashInfo? {
        // Picks the first entry whose STARTDT to ENDDT range contains now, so the list order
        // decides when ranges overlap; an empty list gives null.
        return list.firstOrNull { DateUtils.isTodayBetween(it.STARTDT, it.ENDDT, "yyyy-MM-dd HH:mm:ss") }
    }

    /**
     * Entries are matched only by UPDDT: deleteSplashImage is called for the AOSURL of any local
     * entry whose UPDDT is absent from the server list, even if the server still lists the same
     * AOSURL under a new UPDDT.
     */
    private fun removeNotExitSplash(local_list: List<ResponseIntro.SplashInfo>, server_list: List<ResponseIntro.SplashInfo>) {
        for (local in local_list) {
            if (server_list.firstOrNull { it.UPDDT == local.UPDDT } == null) {
                FileManager.deleteSplashImage(context, local.AOSURL)
            }
        }
    }

    /**
     * Downloads only when getSplashImagePath reports no saved file, so images already on disk are
     * not fetched again.
     */
    private fun downloadNotExitSplash(server_list: List<ResponseIntro.SplashInfo>) {
        for (server in server_list) {
            val savePath = FileManager.getSplashImagePath(context, server.AOSURL)
            if (savePath == null) {
                FileManager.downloadSplashImage(context, server.AOSURL)
            }
        }
    }

    fun requestSplashData() {
        try {
            val localJson = sharedPref.getString(ResponseVersionInfo::class.java.simpleName).takeIf { it.isNotEmpty() }
            var localInfo: ResponseVersionInfo? = null
            if (localJson != null) localInfo = localJson.fromJson(ResponseVersionInfo::class.java)
            if (localInfo == null) localInfo = ResponseVersionInfo()
            // Example: a SplashTime of 2 gives 2 * 1000 * 60 * 60 = 7,200,000 ms, so no request is
            // sent until two hours after the time stored by the last success.
            if (sharedPref.getAppSplashTime() + localInfo.SplashTime.toFloat() * 1000 * 60 * 60 > System.currentTimeMillis()) {
                return
            }

            HttpHandler.getInstance().sendAsyncHttp(
                HttpProvider(
                    HttpHandlers.IntroDataLoader::class.java.name,
                    HttpParams.getInstance(context, Bundle())
                ).apply { setReceiver(this@SplashManager) }
            )
        } catch (ex: java.lang.Exception) {
        }
    }

    fun success(response: Response) {
        if (response is ResponseIntro) {
            // The time is stored first, so the throttle window starts even if the image sync below
            // throws.
            sharedPref.setAppSplashTime(System.currentTimeMillis())
            val localJson = sharedPref.getString(ResponseIntro::class.java.simpleName).takeIf { it.isNotEmpty() }
            var localInfo: ResponseIntro? = null
            if (localJson != null) localInfo = localJson.fromJson(ResponseIntro::class.java) else localInfo = ResponseIntro()
            if (localInfo == null) localInfo = ResponseIntro()

            // The previous cache must be read and compared before putString below overwrites it,
            // or the images of dropped entries could no longer be found.
            removeNotExitSplash(localInfo.T1, response.T1)
            removeNotExitSplash(localInfo.T2, response.T2)
            removeNotExitSplash(localInfo.T3, response.T3)
            removeNotExitSplash(localInfo.T4, response.T4)
            downloadNotExitSplash(response.T1)
            downloadNotExitSplash(response.T2)
            downloadNotExitSplash(response.T3)
            downloadNotExitSplash(response.T4)

            sharedPref.putString(ResponseIntro::class.java.simpleName, response.toJson())
        }

    }

    /**
     * Nothing is stored on failure, so the throttle time is unchanged and the next
     * requestSplashData call tries again unless an earlier success is still inside its window.
     */
    fun fail(response: Response) {
        DLog.d("debug", "splash manager fail")
    }
}
