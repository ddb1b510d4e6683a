/*
 * Shows the map's location overlay at the given position as soon as the object is constructed; if
 * the map or the position is null, nothing on the map changes.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.app.Activity
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.LocationOverlay

//  내 위치를 표시함
class MyLocactionMarker(activity: Activity?, myLatLng: LatLng?, naverMap: NaverMap?) {

    private val activity: Activity? = activity
    private val location: LatLng? = myLatLng

    init {
        if (naverMap != null && myLatLng != null) {
            val locationOverlay: LocationOverlay = naverMap.locationOverlay
            locationOverlay.isVisible = true
            locationOverlay.position = myLatLng
        }
    }
}
