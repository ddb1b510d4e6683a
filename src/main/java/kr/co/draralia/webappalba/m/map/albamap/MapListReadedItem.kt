package kr.co.draralia.webappalba.m.map.albamap

import java.util.HashMap

/**
 * 지도 리스트에서 한번이라도 선택된 adid 목록을 기억합니다.
 */
object MapListReadedItem {

    /** 기억할 adid 목록 */
    private val readedAdids: MutableMap<String, String> = HashMap()

    /** 데이터를 초기화합니다. */
    @JvmStatic
    fun clearReadedAdids() {
        // State lives in this object for the whole process and is shared by every map screen until
        // it is cleared here.
        if (!readedAdids.isEmpty()) {
            readedAdids.clear()
        }
    }

    /** 등록된 adid 인지 판별 */
    @JvmStatic
    fun containsAdid(adid: String): Boolean = readedAdids.containsKey(adid)

    /** adid 값을 저장합니다. */
    @JvmStatic
    fun addReadedAdid(adid: String) {
        // adid 저장
        readedAdids[adid] = adid
    }
}
