/*
 * Declares favorite storage: list reads, lookup by code, cached list, save and clear, plus a
 * suspending fetch returning Result.
 */
package kr.co.draralia.webappalba.m.drawers.left

interface FavoriteRepository {
    fun getFavorites(): List<FavoriteItem>
    fun findFavorite(code: String): FavoriteItem?
    suspend fun fetchFavorites(): Result<List<FavoriteItem>>
    fun getCachedFavorites(): List<FavoriteItem>
    fun clearFavorites()
    fun saveFavorites(items: List<FavoriteItem>, needTracking: Boolean)
}
