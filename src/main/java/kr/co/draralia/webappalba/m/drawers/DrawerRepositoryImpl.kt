/*
 * Builds server requests for the drawer and home screens, and reads cached drawer menus from
 * shared preferences. Each fetch method takes HttpParams.getInstance(context, null) and fills in
 * fields from the signed-in account, stored preferences or the recent-job repository. It then
 * passes the params with a handler class name to serverApiDataSource.fetch and returns that Result
 * unchanged. The class forwards PreferenceDelegate to the injected delegate, so favoriteCount, the
 * drawer list getters and fetchBadges all read preferences through it.
 */
package kr.co.draralia.webappalba.m.drawers

import android.content.Context

import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.security.Sha256

import com.google.gson.reflect.TypeToken

import kr.co.draralia.webappalba.m.jobs.RecentJobRepository
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseBizBrazeDataLoader
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseBizJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseCompanyInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.response.ResponseDrawerNotice
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.response.ResponseNoMemberOptionValue
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignDataSource
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toYesNo

/**
 * Account values come from signDataSource.signedInfo at call time, so each request uses whichever
 * account is signed in when that fetch runs.
 */
class DrawerRepositoryImpl(private val context: Context,
    private val signDataSource: SignDataSource,
    private val preferenceDelegate: PreferenceDelegate,
    private val serverApiDataSource: ServerApiDataSource,
    private val recentJobRepository: RecentJobRepository) : DrawerRepository, PreferenceDelegate {

    /**
     * Reports the stored new-push count from preferences. It does not count the entries returned
     * by fetchFavoriteList.
     */
    override val favoriteCount: Int
        get() = getPreferences().getNewPushCount()

    /**
     * Forwarding here is what lets this class satisfy PreferenceDelegate itself while sharing the
     * injected delegate's preferences.
     */
    override fun getPreferences(): AlbaSharedPref = preferenceDelegate.getPreferences()

    /**
     * The server handler is chosen by the fully qualified name of an HttpHandlers nested class.
     * This request adds no fields of its own.
     */
    override suspend fun fetchFavoriteList(): Result<ResponseMenuFavoriteSelData> = serverApiDataSource.fetch(HttpHandlers.MenuFavoriteSelDataLoader::class.java.name, HttpParams.getInstance(context, null))

    override val leftDrawerList: ResponseLeftDrawerList
        get() {
            // The cache key is the simple class name. When nothing is stored or the JSON yields
            // null, a default-constructed list is returned, so callers never get null.
            val json = getPreferences().getString(ResponseLeftDrawerList::class.java.simpleName)
            return json.fromJson(ResponseLeftDrawerList::class.java) ?: ResponseLeftDrawerList()
        }

    override val rightDrawerList: ResponseRightDrawerList
        get() {
            // Uses the same key scheme and empty fallback as the left drawer, but under its own
            // class-name key.
            val json = getPreferences().getString(ResponseRightDrawerList::class.java.simpleName)
            return json.fromJson(ResponseRightDrawerList::class.java) ?: ResponseRightDrawerList()
        }

    /**
     * Returns the same response type as fetchBizHomeInfo, but calls a different handler and sends
     * the provider and store codes.
     */
    override suspend fun fetchBizBrandInfo(): Result<ResponseBizHomeInfo> = serverApiDataSource.fetch(HttpHandlers.BizHomeBrandDataLoader::class.java.name, HttpParams.getInstance(context, null).apply {
        providercd = signDataSource.signedInfo.providerCode
        // Keep SeedSecurity.getInstance() before SeedSecurity.encrypt(). The store code is passed
        // through encrypt() before it is sent, while providercd goes out as stored.
        SeedSecurity.getInstance()
        storecd = SeedSecurity.encrypt(signDataSource.signedInfo.storeCode)
    })

    override suspend fun fetchBadges(): Result<ResponseCompanyInfoDataLoader> = serverApiDataSource.fetch(HttpHandlers.CompanyInfoDataLoader::class.java.name, HttpParams.getInstance(context, null).apply {
        // With a blank uid, none of the three date fields is set, and the request goes out with
        // only the defaults.
        if (signDataSource.signedInfo.uid.isNotBlank()) {
            // stored per account under the hashed sign key
            val json = preferenceDelegate.getPreferences().getString(Sha256.sha256Hex(signDataSource.signedInfo.uid)).takeIf { it.isNotEmpty() }
            // The takeIf above turns an empty stored string into null, so fromJson is skipped and
            // an empty map is used instead.
            val map: Map<String, String> = json?.fromJson<Map<String, String>>(object : TypeToken<Map<String, String>>() {}.type) ?: hashMapOf()
            // Any key missing from the stored map is sent as an empty string rather than left
            // unset.
            resumereaddate = map["resumereaddate"] ?: ""
            contractmgrdate = map["contractmgrdate"] ?: ""
            applicantalldate = map["applicantalldate"] ?: ""
        }
    })

    override suspend fun fetchBizJobList(): Result<ResponseBizJobListDataLoader> = serverApiDataSource.fetch(HttpHandlers.BizJobListDataLoader::class.java.name, HttpParams.getInstance(context, null))

    override suspend fun fetchRecentPushCenter(): Result<ResponsePushListData> = serverApiDataSource.fetch(HttpHandlers.NotificationCenterList::class.java.name, HttpParams.getInstance(context, null).apply {
        // The list type is always the fixed value TOTAL; callers cannot narrow it.
        stype = "TOTAL"
    })

    override suspend fun fetchMainDataLoader(): Result<ResponsePersonHomeData> = serverApiDataSource.fetch(HttpHandlers.PersonHomeMainDataLoader::class.java.name, HttpParams.getInstance(context, null).apply {
        adid = recentJobRepository.getRecentJobIds()  // 최근 본 채용정보 목록
    })

    override suspend fun fetchNotices(): Result<ResponseDrawerNotice> = serverApiDataSource.fetch(HttpHandlers.DrawerNotice::class.java.name, HttpParams.getInstance(context, null))

    override suspend fun fetchBizMainLayerSetCookieDataLoader(settings: Map<String, Any?>): Result<ResponseSimple> = serverApiDataSource.fetch(HttpHandlers.MainLayerSetCookieDataLoader::class.java.name, HttpParams.getInstance(context, null).apply {
        // A missing or null entry sends an empty name, and any other value goes through toString.
        // For example, the Int 5 becomes "5".
        name = settings["name"]?.toString() ?: ""
    })

    override suspend fun fetchNoMemberInfo(): Result<ResponseNoMemberOptionValue> = serverApiDataSource.fetch(HttpHandlers.NoMemberOptionValue::class.java.name, HttpParams.getInstance(context, null).apply {
        adid = recentJobRepository.getRecentJobIds() // 최근 본 채용정보 목록
    })

    override suspend fun fetchSmartPick(): Result<ResponseSmartPic> = serverApiDataSource.fetch(HttpHandlers.SmartPickDataLoader::class.java.name, HttpParams.getInstance(context, null))

    override suspend fun fetchBanner(): Result<ResponseDrawerImageBanner> = serverApiDataSource.fetch(HttpHandlers.DrawerImageBanner::class.java.name, HttpParams.getInstance(context, null))

    override suspend fun fetchBrazeDataLoader(): Result<ResponseBizBrazeDataLoader> = serverApiDataSource.fetch(HttpHandlers.BizBrazeDataLoader::class.java.name, HttpParams.getInstance(context, null))

    override suspend fun fetchBizHomeInfo(): Result<ResponseBizHomeInfo> = serverApiDataSource.fetch(HttpHandlers.BizHomeDataLoader::class.java.name, HttpParams.getInstance(context, null).apply {
        // The flag depends only on whether providerCode is non-empty. An empty code gives false
        // before toYesNo converts it.
        brandyn = signDataSource.signedInfo.providerCode.isNotEmpty().toYesNo()    // 브랜드 여부
    })

    override suspend fun fetchBizHomeLayer(): Result<ResponseBizHomeLayer> = serverApiDataSource.fetch(HttpHandlers.BizHomeLayer::class.java.name, HttpParams.getInstance(context, null).apply {
        // Uses the same flag derivation as fetchBizHomeInfo, so both requests agree for the same
        // signed-in account.
        brandyn = signDataSource.signedInfo.providerCode.isNotEmpty().toYesNo()    // 브랜드 여부
    })

}
