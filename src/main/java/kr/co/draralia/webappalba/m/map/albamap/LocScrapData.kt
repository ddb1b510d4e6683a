/*
 * Gson shape for JSON whose "data" array holds ScrapData entries; the list starts empty, and every
 * entry field has a default for missing keys.
 */
package kr.co.draralia.webappalba.m.map.albamap

import com.google.gson.annotations.SerializedName

class LocScrapData {
    @SerializedName("data")
    val list = arrayListOf<ScrapData>()

    class ScrapData(
        // 위도
        @SerializedName("lat")
        var locLat: Double = 0.0,
        // 경도
        @SerializedName("lng")
        var locLng: Double = 0.0,
        // 주소
        @SerializedName("addressName")
        var region: String = "",
        // 인덱스
        @SerializedName("index")
        var index: Int = 0,
    )
}
