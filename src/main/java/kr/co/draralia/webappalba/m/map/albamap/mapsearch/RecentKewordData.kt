/*
 * Gson model for the stored recent-keyword JSON, whose "items" array becomes search result items.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.response.ResponseMapSearchListData

class RecentKewordData{
    @SerializedName("items")
    var items=ArrayList<ResponseMapSearchListData.SearchResultItem>()


}
