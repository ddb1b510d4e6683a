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

    fun getSplashData(): ResponseIntro.SplashInfo? {
        try {
            // An empty stored string counts as no cached data.
            val introJson = sharedPref.get(ResponseIntro::class.java.simpleName).takeIf { it.isNotEmpty() }
            if (introJson != null) {
                val intro = introJson.fromJson(ResponseIntro::class.java)
                intro?.let {
                    // Entries in t1 take precedence for every user. The signed type is consulted
                    // only when no t1 entry is active: "P" uses t3, "B" or "C" uses t4, anything
                    // else uses t2.
                    var info = getSplashData(it.t1)
                    if (info == null) {
                        val signPref = SignRecorder(context)
                        info = when (signPref.getSignedType()) {
                            "P" -> {
                                getSplashData(it.t3)
                            }
                            "B", "C" -> {
                                getSplashData(it.t4)
                            }
                            else -> {
                                getSplashData(it.t2)
                            }
                        }
                    }
                    return info
                }
            }
        } catch (ex: Exception) {
        }
        // Reached when nothing is cached, parsing yields null, or any exception is thrown.
        return null
    }

    private fun getSplashData(list: List<ResponseIntro.SplashInfo>): ResponseIntro.SplashInfo? {
        // The first entry whose window covers now wins, so list order sets priority.
        return list.firstOrNull { DateUtils.isTodayBetween(it.STARTDT, it.ENDDT, "yyyy-MM-dd hh:mm:ss") }
    }

    private fun removeNotExitSplash(local_list: List<ResponseIntro.SplashInfo>, server_list: List<ResponseIntro.SplashInfo>) {
        for (local in local_list) {
            // A local image survives only if some server entry has the same UPDDT. Deletion uses
            // the local entry's AOSURL.
            if (server_list.firstOrNull { it.UPDDT == local.UPDDT } == null) {
                FileManager.deleteSplashImage(context, local.AOSURL)
            }
        }
    }

    private fun downloadNotExitSplash(server_list: List<ResponseIntro.SplashInfo>) {
        for (server in server_list) {
            // A non-null path means the image is already stored, so it is not downloaded again.
            val savePath = FileManager.getSplashImagePath(context, server.AOSURL)
            if (savePath == null) {
                FileManager.downloadSplashImage(context, server.AOSURL)
            }
        }
    }

    fun requestSplashData() {
        try {
            val localJson = sharedPref.get(ResponseVersionInfo::class.java.simpleName).takeIf { it.isNotEmpty() }
            var localInfo: ResponseVersionInfo? = null
            if (localJson != null) localInfo = localJson.fromJson(ResponseVersionInfo::class.java)
            if (localInfo == null) localInfo = ResponseVersionInfo()
            // splashTime is in hours. For example, 6 means no request until 21,600,000 ms after
            // the last success. The time is saved only in success, so a failed request is retried
            // on the next call.
            if (sharedPref.getAppSplashLastTime() + localInfo.splashTime.toFloat() * 1000 * 60 * 60 > System.currentTimeMillis()) {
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
            sharedPref.setAppSplashLastTime(System.currentTimeMillis())
            val localJson = sharedPref.get(ResponseIntro::class.java.simpleName).takeIf { it.isNotEmpty() }
            var localInfo: ResponseIntro? = null
            if (localJson != null) localInfo = localJson.fromJson(ResponseIntro::class.java) else localInfo = ResponseIntro()
            if (localInfo == null) localInfo = ResponseIntro()

            // Compares the previously cached lists with the new response, so this must run before
            // the cache is overwritten below.
            removeNotExitSplash(localInfo.t1, response.t1)
            removeNotExitSplash(localInfo.t2, response.t2)
            removeNotExitSplash(localInfo.t3, response.t3)
            removeNotExitSplash(localInfo.t4, response.t4)
            downloadNotExitSplash(response.t1)
            downloadNotExitSplash(response.t2)
            downloadNotExitSplash(response.t3)
            downloadNotExitSplash(response.t4)

            sharedPref.put(ResponseIntro::class.java.simpleName, response.toJson())
        }

    }

    fun fail(response: Response) {
        DLog.d("debug", "splash manager fail")
    }
}
