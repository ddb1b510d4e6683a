package kr.co.draralia.webappalba.m.story

interface OnSessionChangedListener {
    /**
     * 히스토리 저장
     * @param query
     */
    fun addHistory(query: String?)

    /**
     * 히스토리 삭제
     *
     * @param query
     */
    fun removeHistory(query: String?)

    /**
     * Clears all stored entries at once, unlike removeHistory, which takes one query.
     */
    fun removeHistoryAll()
}
