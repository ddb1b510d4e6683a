/*
 * Forwards drawer data requests to a DrawerRepository and holds no state of its own. Property and
 * plain getters read repository values directly, while the suspend functions pass each repository
 * fetch through unchanged and must be called from a coroutine.
 */
package kr.co.draralia.webappalba.m.drawers

import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

class DrawerUseCase(
    private val drawerRepository: DrawerRepository,
) {
    /**
     * Reads the repository on every access and keeps no cached copy.
     */
    val leftDrawerList: ResponseLeftDrawerList
        get() = drawerRepository.leftDrawerList

    /**
     * On the JVM the property above already compiles to getLeftDrawerList(), so this rename avoids
     * a clashing signature.
     */
    @JvmName("loadLeftDrawerList")
    fun getLeftDrawerList() = drawerRepository.leftDrawerList

    fun getDrawerMenu() = drawerRepository.leftDrawerList

    /**
     * Returns the same right-hand list as getRightDrawerList.
     */
    fun loadDrawerMenus() = drawerRepository.rightDrawerList

    fun getRightDrawerList(): ResponseRightDrawerList = drawerRepository.rightDrawerList

    fun getBadgeCount(): Int = drawerRepository.favoriteCount

    suspend fun fetchPushList() = drawerRepository.fetchRecentPushCenter()

    suspend fun fetchCompanyInfo() = drawerRepository.fetchBadges()

    suspend fun fetchPersonHomeData() = drawerRepository.fetchMainDataLoader()

    suspend fun fetchSmartPic() = drawerRepository.fetchSmartPick()

    suspend fun fetchNoMemberOptionValue() = drawerRepository.fetchNoMemberInfo()

    suspend fun fetchBizHomeLayer() = drawerRepository.fetchBizHomeLayer()

    suspend fun fetchBizBbInfo() = drawerRepository.fetchBizHomeInfo()

    suspend fun fetchBizBsInfo() = drawerRepository.fetchBizBrandInfo()

    suspend fun fetchBrazeAppContext() = drawerRepository.fetchBizJobList()

    suspend fun fetchNotice() = drawerRepository.fetchNotices()

    /**
     * The map is forwarded unchanged, and null values are allowed.
     */
    suspend fun fetchMainLayerSetCookie(map: Map<String, Any?>) =
        drawerRepository.fetchBizMainLayerSetCookieDataLoader(map)

    suspend fun fetchDrawerImageBanner() = drawerRepository.fetchBanner()

    /**
     * Calls the same fetchBanner as fetchDrawerImageBanner, and each call triggers its own fetch.
     */
    suspend fun fetchBrazeCurationBanner() = drawerRepository.fetchBanner()

    suspend fun fetchAirCouponBraze() = drawerRepository.fetchBrazeDataLoader()
}
