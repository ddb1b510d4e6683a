/*
 * Declares the drawer data contract: three properties that are read without suspending, and
 * fourteen suspend fetches. Each fetch reports success or failure through Kotlin's Result, so
 * callers branch with fold, onSuccess or getOrNull rather than catching exceptions.
 */
package kr.co.draralia.webappalba.m.drawers

import kr.co.draralia.webappalba.m.response.ResponseBizBrazeDataLoader
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseBizJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseCompanyInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.response.ResponseDrawerNotice
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.response.ResponseNoMemberOptionValue
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.response.ResponseSmartPic

/**
 * The drawer lists are read from what the app keeps stored; each fetch asks the server once and
 * hands back its answer or failure as a Result.
 */
interface DrawerRepository {
    /**
     * A plain val rather than a suspend call, so implementations must return it at once, and
     * callers outside a coroutine can read it.
     */
    val leftDrawerList: ResponseLeftDrawerList
    val rightDrawerList: ResponseRightDrawerList
    /**
     * A bare Int with no Result around it, so an implementation must produce a number and has no
     * way to report a failure here.
     */
    val favoriteCount: Int
    suspend fun fetchFavoriteList(): Result<ResponseMenuFavoriteSelData>
    /**
     * Returns the same ResponseBizHomeInfo type as fetchBizHomeInfo, so callers handle both
     * answers with one model.
     */
    suspend fun fetchBizBrandInfo(): Result<ResponseBizHomeInfo>
    suspend fun fetchBadges(): Result<ResponseCompanyInfoDataLoader>
    suspend fun fetchBizJobList(): Result<ResponseBizJobListDataLoader>
    suspend fun fetchRecentPushCenter(): Result<ResponsePushListData>
    suspend fun fetchMainDataLoader(): Result<ResponsePersonHomeData>
    suspend fun fetchNotices(): Result<ResponseDrawerNotice>
    /**
     * The only fetch that takes input. Its values are typed Any?, so the map may mix value types
     * and hold nulls.
     */
    suspend fun fetchBizMainLayerSetCookieDataLoader(settings: Map<String, Any?>): Result<ResponseSimple>
    suspend fun fetchNoMemberInfo(): Result<ResponseNoMemberOptionValue>
    suspend fun fetchSmartPick(): Result<ResponseSmartPic>
    suspend fun fetchBanner(): Result<ResponseDrawerImageBanner>
    suspend fun fetchBrazeDataLoader(): Result<ResponseBizBrazeDataLoader>
    suspend fun fetchBizHomeInfo(): Result<ResponseBizHomeInfo>
    suspend fun fetchBizHomeLayer(): Result<ResponseBizHomeLayer>
}
