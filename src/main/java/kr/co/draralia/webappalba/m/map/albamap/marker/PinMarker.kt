/*
 * Records a pin in a caller-owned SparseArray keyed by adid and returns its map position. It
 * returns null, and leaves the map unchanged, when that adid is already present, so each ad is
 * placed once.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.content.Context
import android.util.SparseArray
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class PinMarker {
    fun addPin(pin: ResponseMarkerDataList.Pin, pinMarkerHashMap: SparseArray<ResponseMarkerDataList.Pin>, context:Context): LatLng?{
        return if(pinMarkerHashMap.indexOfKey(pin.adid) >= 0 ){
            null
        }else{
            pinMarkerHashMap.put(pin.adid, pin)
            LatLng(pin.laty.toDouble(), pin.lngx.toDouble())
        }
    }
}
