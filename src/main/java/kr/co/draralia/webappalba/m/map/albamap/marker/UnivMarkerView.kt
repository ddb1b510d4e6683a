/*
 * Builds a campus marker view for the map by inflating a summary-window layout and styling it from
 * the zoom level and a clicked flag. At zoom 15 or above, the marker gets the "on" bubble, a
 * fixed-size icon and the campus name. Below 15, it gets the "off" bubble and the name is hidden.
 * The clicked flag picks the icon drawable and, when the name is shown, whether it is bold. Each
 * call inflates a new view.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class UnivMarkerView(
    private val activity: Activity,
    private val univ: ResponseMarkerDataList.Univ,
    private val zoomLevel: Int
) {

    fun createMarkerView(clickState: Boolean): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.layout_campus_summary_window, null)
        val univRootLayout = markerView.findViewById<LinearLayout>(R.id.layout_root)!!

        univRootLayout.setBackgroundResource(
            if (zoomLevel >= 15) R.drawable.shape_bubble_on
            else R.drawable.shape_bubble_off
        )

        val univIcon = markerView.findViewById<ImageView>(R.id.img_campus_icon)!!

        // Width and height come from the same dimension, so the icon is square. Below zoom 15 the
        // icon keeps the size set in its layout file.
        if (zoomLevel >= 15) {
            val widthPx = univIcon.resources.getDimension(R.dimen.albamap_campus_image_size).toInt()
            val heightPx = univIcon.resources.getDimension(R.dimen.albamap_campus_image_size).toInt()

            univIcon.layoutParams = LinearLayout.LayoutParams(widthPx, heightPx)
        }
        univIcon.setBackgroundResource(
            if (clickState) R.drawable.selector_ico_campus_press
            else R.drawable.selector_ico_campus
        )

        val univName = markerView.findViewById<TextView>(R.id.txt_campus_name)!!

        if (zoomLevel >= 15) {
            univName.visibility = View.VISIBLE
            val style = if (clickState) Typeface.BOLD else Typeface.NORMAL
            univName.setTypeface(univName.typeface, style)
            univName.text = univ.name
        } else {
            univName.visibility = View.GONE
        }

        return markerView
    }
}
