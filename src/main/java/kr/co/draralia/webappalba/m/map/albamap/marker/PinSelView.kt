/*
 * Builds the selected-pin view shared by PinSelMarkerView and JobPinMarkerView. It inflates one
 * layout and reads a job-kind code and an optional thumbnail from whichever marker type it gets.
 * It then sets the pin image from the code and shows or hides the thumbnail badge together with
 * its shadow. Any other MarkKind gets the default selected pin and no badge.
 */
package kr.co.draralia.webappalba.m.map.albamap.marker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList

class PinSelView {
    @SuppressLint("InflateParams")
    fun createView(activity: Activity, markerItem:ResponseMarkerDataList.MarkKind): View {
        val inf = LayoutInflater.from (activity)
        val view = inf.inflate (R.layout.overlay_pin_sel_marker_layout, null)
        val pinBadge = view.findViewById<ImageView>(R.id.pin_badge)!!
        val pinShadow = view.findViewById<ImageView>(R.id.pin_badge_shadow)!!
        val pin = view.findViewById<AppCompatImageView>(R.id.pin)!!
        // PinSelMarker and JobPinMarker name the code field differently; any other MarkKind yields
        // an empty string, which lands in the else branch below.
        val jobKindCode = when(markerItem){
            is ResponseMarkerDataList.PinSelMarker ->{
                markerItem.jkcode
            }
            is ResponseMarkerDataList.JobPinMarker ->{
                markerItem.jobkindCode
            }
            else ->{""}
        }
        // Same type dispatch for the thumbnail; null here means the badge and shadow are hidden.
        val thumNailBitmap = when(markerItem){
            is ResponseMarkerDataList.PinSelMarker ->{
                markerItem.thumNailBitmap
            }
            is ResponseMarkerDataList.JobPinMarker ->{
                markerItem.thumNailBitmap
            }
            else ->{null}
        }

        // Same thirteen codes as PinMarkerView, mapped to the _sel_ drawables; an unmatched code
        // gets jobkind_pin_sel_000.
        pin.setImageResource(when (jobKindCode){
                "20000000" -> R.drawable.jobkind_pin_sel_020
                "12000000" -> R.drawable.jobkind_pin_sel_012
                "17000000" -> R.drawable.jobkind_pin_sel_017
                "21000000" -> R.drawable.jobkind_pin_sel_021
                "13000000" -> R.drawable.jobkind_pin_sel_013
                "18000000" -> R.drawable.jobkind_pin_sel_018
                "22000000" -> R.drawable.jobkind_pin_sel_022
                "14000000" -> R.drawable.jobkind_pin_sel_014
                "19000000" -> R.drawable.jobkind_pin_sel_019
                "23000000" -> R.drawable.jobkind_pin_sel_023
                "15000000" -> R.drawable.jobkind_pin_sel_015
                "11000000" -> R.drawable.jobkind_pin_sel_011
                "16000000" -> R.drawable.jobkind_pin_sel_016
                else ->  R.drawable.jobkind_pin_sel_000
        })

        // 썸네일
        val visibility = if(thumNailBitmap != null){
            pinBadge.setImageBitmap(thumNailBitmap)
            View.VISIBLE
        }else{
            View.GONE
        }
        // With no thumbnail, all four margins of the pin are set to zero, replacing any margins
        // the layout defines.
        if (visibility == View.GONE){
            val layoutParams = pin.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.setMargins(0,0,0,0)
            pin.layoutParams = layoutParams
        }
        // Badge and shadow always share one visibility, so the shadow never shows without the
        // thumbnail.
        pinBadge.visibility = visibility
        pinShadow.visibility = visibility
        return view
    }
}
