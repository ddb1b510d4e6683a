/*
 * Builds a subway-station marker whose look depends on zoom and click state. At zoom 15 and above
 * it uses the title background and a fixed-size icon and shows the station name. Below zoom 15 it
 * shows only the icon on the plain station background. A click swaps the icon drawable and, when
 * the name is shown, makes it bold.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class SubWayMarkerView(private var activity: Activity, private var subWay: ResponseMarkerDataList.SubWay, private var zoomLevel: Int ) {

    @SuppressLint("InflateParams")
    fun createView(clickState:Boolean): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.overlay_subway_marker_layout, null)

        // 클러스터 아이템의 전체 레이아웃
        val mainLayout = view.findViewById<LinearLayout>(R.id.item_main_container)!!
        mainLayout.setBackgroundResource(
            if (zoomLevel >= 15) R.drawable.map_icon_station_title_bg
            else R.drawable.map_icon_station_bg
        )

        // 지하철 아이콘
        val subWayIcon = view.findViewById<ImageView>(R.id.subway_icon)!!
        if (zoomLevel >= 15) {
            // New LinearLayout params replace the icon's own, setting both width and height to
            // marker_size_station_icon; below zoom 15 the layout's sizing is kept.
            subWayIcon.layoutParams = LinearLayout.LayoutParams(
                subWayIcon.resources.getDimension(R.dimen.marker_size_station_icon).toInt(),
                subWayIcon.resources.getDimension(R.dimen.marker_size_station_icon).toInt()
            )
        }
        // The icon image depends only on the click state, not on zoom.
        subWayIcon.setBackgroundResource(
            if (clickState) R.drawable.station_mark_sp
            else R.drawable.station_mark
        )

        // 지하철 역 이름
        val station = view.findViewById<TextView>(R.id.station_name)!!
        if (zoomLevel >= 15) {
            station.visibility = View.VISIBLE
            station.setTypeface(station.typeface, if (clickState) Typeface.BOLD else Typeface.NORMAL)
            station.text = subWay.name
        } else {
            // Below zoom 15 the name is hidden and its text is left unset.
            station.visibility = View.GONE
        }

        return view
    }
}
