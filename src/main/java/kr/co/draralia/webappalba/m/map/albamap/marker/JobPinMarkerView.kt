/*
 * Builds the selected-style pin view for a job pin by passing the stored activity and marker to
 * PinSelView, which inflates and fills the layout.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class JobPinMarkerView(private var activity: Activity, private var jobPin: ResponseMarkerDataList.JobPinMarker){
    @SuppressLint("InflateParams")
    fun createView(): View{
        return PinSelView().createView(activity, jobPin)
    }
}
