/*
 * Inflates the plain pin layout and picks the pin image from the job-kind code passed to
 * createView, so every pin sharing a code gets the same image.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class PinMarkerView(private var activity: Activity, private var pin: ResponseMarkerDataList.Pin, private var zoomLevel: Int ) {
    @SuppressLint("InflateParams")
    fun createView(jobCode:String) : View {
        // Inflated with a null parent, so the view is returned detached for the caller to place.
        val view = LayoutInflater.from(activity).inflate(R.layout.overlay_pin_marker_layout, null)
        val pin = view.findViewById<AppCompatImageView>(R.id.pin)!!
        // Matches the string exactly against thirteen eight-digit codes. Any other value,
        // including an empty string or a code with other trailing digits, falls to
        // jobkind_pin_000. PinSelView keeps the same code list with _sel_ drawables, so a new code
        // has to be added in both places.
        pin.setImageResource(when (jobCode){
                "20000000" -> R.drawable.jobkind_pin_020
                "12000000" -> R.drawable.jobkind_pin_012
                "17000000" -> R.drawable.jobkind_pin_017
                "21000000" -> R.drawable.jobkind_pin_021
                "13000000" -> R.drawable.jobkind_pin_013
                "18000000" -> R.drawable.jobkind_pin_018
                "22000000" -> R.drawable.jobkind_pin_022
                "14000000" -> R.drawable.jobkind_pin_014
                "19000000" -> R.drawable.jobkind_pin_019
                "23000000" -> R.drawable.jobkind_pin_023
                "15000000" -> R.drawable.jobkind_pin_015
                "11000000" -> R.drawable.jobkind_pin_011
                "16000000" -> R.drawable.jobkind_pin_016
                else ->  R.drawable.jobkind_pin_000
            })
        return view
    }
}
