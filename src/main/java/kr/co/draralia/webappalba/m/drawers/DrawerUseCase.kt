package kr.co.draralia.webappalba.m.drawers

import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

/**
 * Each member forwards to the repository with no state, checks or transformation of its own, so
 * results and failures come straight from the repository.
 */
class DrawerUseCase(
    private val drawerRepository: DrawerRepository,
) {
    /**
     * Custom getter, so every read calls the repository again rather than reusing an earlier
     * value.
     */
    val leftDrawerList: ResponseLeftDrawerList
        get() = drawerRepository.getLeftDrawerList()

    suspend fun fetchRecentPushCenter() = drawerRepository.refreshLeftDrawer()

    suspend fun fetchBadges() = drawerRepository.loadPromotions()

    suspend fun fetchMainDataLoader() = drawerRepository.loadBanners()

    suspend fun fetchSmartPick() = drawerRepository.refreshRightDrawer()

    val rightDrawerList: ResponseRightDrawerList
        get() = drawerRepository.getRightDrawerList()

    val favoriteCount: Int
        get() = drawerRepository.getFavoriteCount()

    suspend fun fetchNoMemberInfo() = drawerRepository.clearCache()

    suspend fun fetchBizLayer() = drawerRepository.loadRecentJobs()

    suspend fun fetchBizInfo() = drawerRepository.syncFavorites()

    suspend fun fetchBizJobList() = drawerRepository.loadUserProfile()

    suspend fun fetchBizBrandInfo() = drawerRepository.loadSignInfo()

    suspend fun fetchNotices() = drawerRepository.loadNotices()

    /**
     * Map is passed through unchanged; values may be null per the declared type.
     */
    suspend fun fetchBizMainLayerSetCookieDataLoader(map: Map<String, Any?>) =
        drawerRepository.saveDrawerSettings(map)

    suspend fun fetchBanner() = drawerRepository.clearRecentJobs()

    suspend fun fetchBrazeDataLoader() = drawerRepository.loadFavorites()
}
