/*
 * Keeps the user's favorite drawer menus as a "|"-joined code string, stored as JSON in
 * preferences, and rebuilds displayable items by matching each code against the left drawer's
 * second-level menu entries. fetchFavorites pulls the server copy and overwrites the stored
 * string, or seeds defaults on first run when neither server nor device has any. saveFavorites
 * writes the string locally and also sends it to the server. Reads go through getLocalFavorites,
 * so returned items carry only codes that the drawer contains.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import kr.co.draralia.webappalba.m.drawers.DrawerRepository
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.toJsonSafe

class FavoriteRepositoryImpl(
    private val context: Context,
    private val drawerRepository: DrawerRepository,
    private val preferenceDelegate: PreferenceDelegate,
    private val serverApiDataSource: ServerApiDataSource,
) : FavoriteRepository {
    /**
     * Returns null when no second-level drawer entry has this code; sub_name is filled with the
     * same menu name as name.
     */
    override fun findFavorite(code: String): FavoriteItem? {
        return drawerRepository.leftDrawerList.leftDrawer.twoDepth.firstOrNull { it.code == code }
            ?.let {
                FavoriteItem(
                    menuCode = it.menuCd,
                    code = it.code,
                    icon = it.icon,
                    url = it.menuLink,
                    action = it.action,
                    name = it.menuNm,
                    sub_name = it.menuNm,
                    new = it.newYN.isYes(),
                )
            }
    }


    /**
     * Returns a fresh list of the favorites decoded from preferences, empty when nothing usable is
     * stored.
     */
    override fun getCachedFavorites(): List<FavoriteItem> {
        val list = mutableListOf<FavoriteItem>()
        list.clear()
        list.addAll(getLocalFavorites())
        return list
    }

    /**
     * Builds the default favorites from the drawer's reset list, skipping entries whose code is
     * blank, whose useYN is not yes, or whose code the drawer lacks.
     */
    override fun getFavorites(): List<FavoriteItem> {
        return drawerRepository.leftDrawerList.defaultList.resetMember.filter { it.code.isNotEmpty() && it.useYN.isYes() }
            .mapNotNull { findFavorite(it.code) }
    }

    override suspend fun fetchFavorites(): Result<List<FavoriteItem>> {
        val loader = HttpHandlers.MenuFavoriteSelDataLoader::class.java.name
        val params = HttpParams.getInstance(context, null)

        val result = serverApiDataSource.fetch<ResponseMenuFavoriteSelData>(loader, params)

        if (result.isSuccess) {
            val servData = result.getOrNull()
            if (servData != null) {
                // An empty server code means the server holds no favorites. Defaults are seeded
                // only when the device also has none and FIRST_SET is still true; the flag is then
                // cleared, so later empty responses never reseed.
                if (servData.code.isEmpty()) {
                    val localData = getLocalFavorites()
                    if (localData.isEmpty()) {
                        // Check if it's the first time
                        val isFirstSet = preferenceDelegate.getPreferences().getBoolean("FIRST_SET", true)
                        if (isFirstSet) {
                             // Save default favorites
                             saveFavorites(getFavorites(), false)
                             // Mark as set
                             preferenceDelegate.getPreferences().putBoolean("FIRST_SET", false)
                        }
                    }
                } else {
                    preferenceDelegate.getPreferences().putString(
                        ResponseMenuFavoriteSelData::class.java.simpleName,
                        servData.originJson.ifEmpty {
                            servData.toJsonSafe()
                        }
                    )
                }
            }
        }
        // The favorites as stored after the sync.
        return result.map { getCachedFavorites() }
    }

    override fun saveFavorites(
        list: List<FavoriteItem>,
        needTracking: Boolean
    ) {
        // F_PLUS entries are dropped and the rest are joined in order, e.g. codes A, F_PLUS, B
        // give "A|B".
        val selData = ResponseMenuFavoriteSelData()
        // 즐겨찾기추가 항목은 저장하지 않는다.
        selData.code = list.filterNot { it.code == "F_PLUS" }.map { it.code }.joinToString("|")
        preferenceDelegate.getPreferences().putString(
            ResponseMenuFavoriteSelData::class.java.simpleName,
            selData.toJsonSafe()
        )

        // The insert is sent with no callback, so the server's reply is never read and the local
        // copy saved above stays even if the send fails.
        val requestServ = HttpProvider(
            HttpHandlers.MenuFavoriteInsDataLoader::class.java.name,
            HttpParams.getInstance(context, Bundle())
        )
        requestServ.putParam(
            "code", selData.code
        )

        requestServ.setCallback(null)
        HttpHandler.getInstance().start(requestServ)
        HttpParams.clear()

        if (needTracking) {
            AlbaTracker.getInstance().trackPageUrl(
                "left_drawer",
                mapOf(
                    "postdata" to (selData.code),
                    "category1" to "좌측드로어",
                    "category2" to "즐겨찾기"

                )
            )
        }
    }

    override fun clearFavorites() {
        try {
            val favorite = getLocalFavorites()
            // Keep only favorites that still exist in the drawer menu
            val newList = favorite.filter { favItem -> drawerRepository.leftDrawerList.leftDrawer.twoDepth.any { it.code == favItem.code } }

            // Saves and tracks only when pruning removed something, so an unchanged list causes no
            // server post.
            if (favorite.size != newList.size) {
               saveFavorites(newList, true)
            }

        } catch (ex: Exception) {
            // Any failure while pruning blanks the stored favorites, which getLocalFavorites then
            // reads as an empty list.
            preferenceDelegate.getPreferences().putString(
                ResponseMenuFavoriteSelData::class.java.simpleName,
                ""
            )
        }
    }

    private fun getLocalFavorites(): List<FavoriteItem> {
        val list = mutableListOf<FavoriteItem>()
        // Any exception while reading or parsing is swallowed, and the items collected before it
        // are returned.
        runCatching {
            // Stored data counts only if it parses, has result "SUCCESS" and a non-empty code.
            val shortcutSet =
                preferenceDelegate.getPreferences().getStringOrDefault(
                    ResponseMenuFavoriteSelData::class.java.simpleName,
                    ""
                ).ifEmpty { null } ?.let { json ->
                     json.fromJson(ResponseMenuFavoriteSelData::class.java)?.takeIf { it.result == "SUCCESS" && it.code.isNotEmpty() }
                 }

            shortcutSet?.code?.let {
                // Codes the drawer no longer has are skipped, e.g. "A|X" with X missing yields
                // only A.
                it.split("|").forEach { code ->
                    findFavorite(code)?.let { item -> list.add(item) }
                }
            }
        }
        return list
    }

    companion object
}
