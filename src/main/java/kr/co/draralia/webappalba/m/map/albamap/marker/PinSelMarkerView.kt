/*
 * Builds the selected-style pin view for a PinSelMarker by handing the stored activity and marker
 * to PinSelView.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class PinSelMarkerView(private var activity: Activity, private var pinSel: ResponseMarkerDataList.PinSelMarker, private var zoomLevel: Int ) {
    @SuppressLint("InflateParams")
    fun createView(): View{
        return PinSelView().createView(activity, pinSel)
    }
}
