/*
 * Section header entry holding two count strings; it reports itself as a section and never as an
 * item.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

/**
 * MapListAdapter 섹션 데이터 모델
 */
class MapListSection(
    var todayCount: String,
    var totalCount: String
) : MapListItemBaseData {
    override val isItem: Boolean
        get() = false
    override val isSection: Boolean
        get() = true
}
