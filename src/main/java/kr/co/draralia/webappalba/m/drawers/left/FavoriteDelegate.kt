/*
 * Forwards every favorite operation unchanged to the injected FavoriteRepository, covering the
 * suspending fetch, lookup by code, reading the current or cached list, saving and clearing, and
 * returns the repository's results as they are.
 */
package kr.co.draralia.webappalba.m.drawers.left

class FavoriteDelegate constructor(
    private val favoriteRepository: FavoriteRepository
) {
    suspend fun fetchFavoriteList(): Result<List<FavoriteItem>> {
        return favoriteRepository.fetchFavorites()
    }

    fun findFavorite(code: String): FavoriteItem? {
        return favoriteRepository.findFavorite(code)
    }

    fun getFavorites(): List<FavoriteItem> {
        return favoriteRepository.getFavorites()
    }

    fun getCachedFavorites(): List<FavoriteItem> {
        return favoriteRepository.getCachedFavorites()
    }

    /**
     * needTracking defaults to true and is passed through to the repository unchanged.
     */
    fun saveFavorites(items: List<FavoriteItem>, needTracking: Boolean = true) {
        favoriteRepository.saveFavorites(items, needTracking)
    }

    fun clearFavorites() {
        favoriteRepository.clearFavorites()
    }
}
