package kr.co.draralia.webappalba.m.drawers.left

/**
 * Callbacks for a favorite row's selected state while editing.
 */
interface FavoriteViewHolder {
    /**
     * holder 아이템이 선택되었을때
     */
    fun onItemSelected()

    /**
     * holder 아이템 선택이 해제되었을때
     */
    fun onItemClear()
}
