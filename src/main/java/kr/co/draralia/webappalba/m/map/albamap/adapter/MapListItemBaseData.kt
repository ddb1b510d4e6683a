package kr.co.draralia.webappalba.m.map.albamap.adapter

/**
 * MapListAdapter 데이터 항목 인터페이스
 */
interface MapListItemBaseData {
    /**
     * True for job rows. Scrap updates act only on rows where this is true.
     */
    val isItem: Boolean
    val isSection: Boolean
}
