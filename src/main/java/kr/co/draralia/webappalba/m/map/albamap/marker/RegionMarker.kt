/*
 * Decides whether a region cluster needs a new map marker. It builds a key from the region's
 * center coordinates and scans the caller's shared marker map for saved regions. It returns the
 * position to draw at, or null when nothing should be drawn. That happens with unusable
 * coordinates, with an unchanged count already stored under the key, or when another region has
 * the same square.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class RegionMarker {
    fun addRegion(region: ResponseMarkerDataList.Region, markerHashMap: HashMap<String, ResponseMarkerDataList.MarkKind>): LatLng?{
        val latLngArray = region.center_location
        return if(latLngArray != null && latLngArray.size == 2 && latLngArray[1].isNotEmpty() && latLngArray[0].isNotEmpty()) {
            // Index 1 is used as latitude and index 0 as longitude, as in the LatLng below, so
            // ["127.0","37.5"] gives the key "37.5$127.0".
            region.key = latLngArray[1] +"$"+latLngArray[0]
            for((k,markKind) in markerHashMap){
                if (markKind.isRegion()){
                    val savedRegion = markKind as ResponseMarkerDataList.Region
                    if (k == region.key){
                        // Same key with a new count removes the old marker from the map and
                        // replaces the entry, so the caller draws a fresh one.
                        if (region.count == savedRegion.count){
                           return null
                        }else{
                            if (savedRegion.marker != null) {
                                savedRegion.marker?.map = null
                                savedRegion.marker = null
                            }
                            markerHashMap[region.key] = region
                            return LatLng(latLngArray[1].toDouble(),latLngArray[0].toDouble()
                            )
                        }
                    }else{
                        // Different key but the same non-empty square counts as already shown. The
                        // loop returns on its first decision, so later entries are not checked.
                        if (savedRegion.square == region.square && region.square.isNotEmpty()){
                            return null
                        }
                    }
                }
            }
            markerHashMap[region.key] = region
            LatLng(latLngArray[1].toDouble(),latLngArray[0].toDouble())
        }else{
            null
        }
    }
}
