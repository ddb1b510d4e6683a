/*
 * Supplies the launcher with server data and the splash screen to show, using preferences as the
 * shared store between calls. fetchSplash refreshes intro data only once a set number of hours has
 * passed since the last saved time, deletes cached images of entries that are gone, downloads
 * missing ones, then saves the JSON and the time. getBackgroundColor and getImage both go through
 * selectSplashInfo, which reads that saved JSON, so they return white and null until a fetch has
 * stored something. fetchFirstRun sets the install marker that needsRegistration checks.
 */
package kr.co.draralia.webappalba.m.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseEventFirstLog
import kr.co.draralia.webappalba.m.response.ResponseIntro
import kr.co.draralia.webappalba.m.response.ResponseVersionInfo
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toJsonSafe

/**
 * 런처 데이터 레포지토리 구현체
 */
class LauncherServiceRepositoryImpl(
    private val context: Context,
    private val preferenceDelegate: PreferenceDelegate,
    private val serverApiDataSource: ServerApiDataSource
) : LauncherServiceRepository {

    /**
     * Sends the handler's class name with params built from an empty Bundle; the caller picks the
     * result type T.
     */
    override suspend fun <T> fetchCID(): Result<T> {
        return serverApiDataSource.fetch(HttpHandlers.SetCID::class.java.name, HttpParams.getInstance(context, Bundle()))
    }

    override suspend fun fetchSplash() {
        val prefs = preferenceDelegate.getPreferences()
        val configInfoStr = prefs.getString(ResponseVersionInfo::class.java.simpleName)
        // With nothing stored, a default ResponseVersionInfo is used, so SplashTime takes that
        // default's value.
        val configInfo = configInfoStr.takeIf { it.isNotEmpty() }?.fromJson(ResponseVersionInfo::class.java) ?: ResponseVersionInfo()
        
        val currentTime = System.currentTimeMillis()
        val lastIntroTime = prefs.getAppSplashTime()
        
        // 주기(시간 단위)가 지난 경우에만 가져오기
        val elapedTime = (configInfo.SplashTime.toFloat() * 1000f * 60f * 60f)
        
        // SplashTime is read as hours and turned into milliseconds: "2" gives 7,200,000 ms, so a
        // fetch happens only once more than two hours have passed since the saved splash time.
        if (lastIntroTime + elapedTime < currentTime) {
            val result = serverApiDataSource.fetch<ResponseIntro>(HttpHandlers.IntroDataLoader::class.java.name, HttpParams.getInstance(context, Bundle()))
            // On failure nothing is saved, including the time, so the next call tries again.
            if (result.isSuccess) {
                val intro = result.getOrThrow()
                
                // 1. 이전 데이터 로드 및 서버 데이터와 비교하여 오래된 이미지 삭제
                val oldIntroStr = prefs.getString(ResponseIntro::class.java.simpleName)
                val oldIntro = oldIntroStr.takeIf { it.isNotEmpty() }?.fromJson(ResponseIntro::class.java) ?: ResponseIntro()
                
                fun cleanupOldImages(oldList: List<ResponseIntro.SplashInfo>, newList: List<ResponseIntro.SplashInfo>) {
                    oldList.forEach { oldInfo ->
                        val stillExists = newList.any { it.UPDDT == oldInfo.UPDDT }
                        if (!stillExists) {
                            FileManager.deleteSplashImage(context, oldInfo.AOSURL)
                        }
                    }
                }

                // Each group is compared only with its own group, so an image moved from T1 to T2
                // is deleted from the cache and downloaded again.
                cleanupOldImages(oldIntro.T1, intro.T1)
                cleanupOldImages(oldIntro.T2, intro.T2)
                cleanupOldImages(oldIntro.T3, intro.T3)
                cleanupOldImages(oldIntro.T4, intro.T4)
                
                // 2. 신규 이미지들 다운로드
                fun downloadAllImages(list: List<ResponseIntro.SplashInfo>) {
                    list.forEach { info ->
                        if (FileManager.getSplashImagePath(context, info.AOSURL) == null) {
                            FileManager.downloadSplashImage(context, info.AOSURL)
                        }
                    }
                }
                
                downloadAllImages(intro.T1)
                downloadAllImages(intro.T2)
                downloadAllImages(intro.T3)
                downloadAllImages(intro.T4)
                
                // JSON 형태로 저장
                prefs.putString(ResponseIntro::class.java.simpleName, intro.toJsonSafe())
                // The time is saved after the downloads and the JSON, which starts the next
                // interval.
                prefs.setAppSplashTime(System.currentTimeMillis())
            }
        }
    }

    override fun needsRegistration(): Boolean {
        val prefs = preferenceDelegate.getPreferences()
        // Registration is needed while the install marker is empty; only fetchFirstRun fills it.
        return prefs.getEventAppInstallOnce().isEmpty()
    }

    override suspend fun fetchFirstRun() {
        val params = HttpParams.getInstance(context, Bundle())
        params.servicenm = "ALBA"
        val result = serverApiDataSource.fetch<ResponseEventFirstLog>(HttpHandlers.EventFirstStartLog::class.java.name, params)
        if (result.isSuccess) {
            val info = result.getOrThrow()
            // The marker is saved only when result is 1, as the string "1"; any other result
            // leaves it empty, so needsRegistration stays true.
            if (info.result == 1) {
                preferenceDelegate.getPreferences().setEventAppInstallOnce(info.result.toString())
            }
        }
    }

    override fun getBackgroundColor(): Int {
        val info = selectSplashInfo()
        if (info != null && info.BGCODE.isNotEmpty()) {
            // A BGCODE with a "#" anywhere is used as is; one without gets a "#" added in front,
            // so "FFFFFF" becomes "#FFFFFF".
            val colorIndex = info.BGCODE.indexOf("#")
            val colorString = if (colorIndex >= 0) info.BGCODE else "#${info.BGCODE}"
            return Color.parseColor(colorString)
        }
        // White is used when no splash is active or its BGCODE is empty.
        return Color.WHITE
    }

    override fun getImage(): Bitmap? {
        val info = selectSplashInfo()
        if (info != null) {
            // Null means the image was never cached, so no bitmap is returned.
            val filePath = FileManager.getSplashImagePath(context, info.AOSURL)
            if (filePath != null) {
                return BitmapFactory.decodeFile(filePath)
            }
        }
        return null
    }

    /**
     * 현재 시간에 유효한 스플래시 정보 선택 로직
     */
    private fun selectSplashInfo(): ResponseIntro.SplashInfo? {
        return try {
            val prefs = preferenceDelegate.getPreferences()
            val introStr = prefs.getString(ResponseIntro::class.java.simpleName)
            // When no intro JSON is saved, no splash is chosen.
            val introInfo = introStr.takeIf { it.isNotEmpty() }?.fromJson(ResponseIntro::class.java) ?: return null
            
            // 1. t1 스플래시 노출 기간 확인
            val activeT1 = findActiveSplash(introInfo.T1)
            // An active T1 entry wins over the groups chosen by the sign value.
            if (activeT1 != null) return activeT1
            
            // 2. Sign 값에 따른 스플래시 확인
            val sign = Sign.preferenceValue
            
            return when {
                // "B" and "C" use T4, "P" uses T3, and every other value, including null, uses T2.
                sign == "B" || sign == "C" -> findActiveSplash(introInfo.T4)
                sign == "P" -> findActiveSplash(introInfo.T3)
                else -> findActiveSplash(introInfo.T2)
            }
        } catch (e: Throwable) {
            // Any error while reading the JSON or checking dates gives null, so callers fall back
            // to their defaults.
            null
        }
    }

    private fun findActiveSplash(list: List<ResponseIntro.SplashInfo>): ResponseIntro.SplashInfo? {
        // 날짜 포맷: "yyyy-MM-dd HH:mm:ss"
        return list.find { 
            // find returns the first entry whose period passes the check, so list order decides
            // which entry wins when periods overlap.
            DateUtils.isWithinPeriod(it.STARTDT, it.ENDDT, "yyyy-MM-dd HH:mm:ss") 
        }
    }
}
