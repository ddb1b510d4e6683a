package kr.co.draralia.webappalba.m.drawers

import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

/**
 * The suspend loaders return Unit, so anything they load reaches callers only through state, such
 * as the three non-suspend getters.
 */
interface DrawerRepository {
    fun getLeftDrawerList(): ResponseLeftDrawerList
    fun getRightDrawerList(): ResponseRightDrawerList
    fun getFavoriteCount(): Int
    suspend fun loadSignInfo(): Unit
    suspend fun loadUserProfile(): Unit
    suspend fun loadBanners(): Unit
    suspend fun loadRecentJobs(): Unit
    suspend fun clearRecentJobs(): Unit
    suspend fun loadFavorites(): Unit
    suspend fun syncFavorites(): Unit
    suspend fun loadPromotions(): Unit
    suspend fun loadNotices(): Unit
    suspend fun refreshLeftDrawer(): Unit
    suspend fun refreshRightDrawer(): Unit
    suspend fun clearCache(): Unit
    suspend fun saveDrawerSettings(settings: Map<String, Any>): Unit
}
