/*
 * Binds one row of a place keyword-search list: the constructor looks up every child view once,
 * setData fills in the name, address, distance, type icon and section-header visibility for one
 * position, and setListener connects the row's click targets to the adapter's listener. Because
 * rows are recycled, setData first resets the name style and divider and then applies its rules in
 * order, with later blocks overriding earlier ones. The position given to setListener is the one
 * reported back, so it should match the position passed to setData.
 */
package kr.co.draralia.webappalba.m.map.direction.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.GpsHelper
import kr.co.draralia.webappalba.m.map.direction.MapRouteSearchActivity
import kr.co.draralia.webappalba.m.map.direction.adapter.PlaceAutoComplAdapter
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

/**
 * 키워드 검색 결과 Holder
 */

class PlaceAutoHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {
    private lateinit var tvTopSpace: View
    private lateinit var tvPlaceName: TextView
    private lateinit var tvPlaceAddress: TextView
    private lateinit var tvDistance: TextView
    private lateinit var layoutSearchItem: LinearLayout
    private lateinit var ivRemove: ImageView
    private lateinit var ivType: ImageView
    private lateinit var ivSetText: ImageView
    private lateinit var vLine: View
    private lateinit var vLineFull: View
    private lateinit var vSpace: View
    private lateinit var titleSection: ConstraintLayout
    private lateinit var allDeleteView: TextView
    private lateinit var lineView: View
    /**
     * Captured from the layout before any binding changes the name color, so each setData call can
     * restore it after a fixed-keyword row has turned the name gray.
     */
    private lateinit var defaultNameColors: ColorStateList

    /**
     * All lateinit views are assigned here, so setData and setListener can run on any holder that
     * has been constructed.
     */
    init {
        initView(itemView)
    }

    private fun initView(v: View) {
        tvTopSpace = v.findViewById(R.id.top_space)
        tvPlaceName = v.findViewById(R.id.tv_place_name)
        defaultNameColors = tvPlaceName.textColors
        tvPlaceAddress = v.findViewById(R.id.tv_place_address)
        tvDistance = v.findViewById(R.id.tv_distance)
        layoutSearchItem = v.findViewById(R.id.text_area)
        ivRemove = v.findViewById(R.id.iv_remove)
        ivType = v.findViewById(R.id.iv_place_type)
        ivSetText = v.findViewById(R.id.iv_set_text)
        vLine = v.findViewById(R.id.view_line)
        vLineFull = v.findViewById(R.id.view_line_full)
        vSpace = v.findViewById(R.id.view_space)
        titleSection = v.findViewById(R.id.title_section)
        lineView = v.findViewById(R.id.line)
        allDeleteView = v.findViewById(R.id.all_delete)
    }

    fun setData(model: PlaceInfo, pos: Int, inputText: String, firstPos: Int, isSaveData: Boolean) {
        if (inputText.isNotEmpty()) {
            // With typed input, the name is displayed through AppUtils.getSpannableColorText with
            // the query and a blue color; with empty input, the plain name is shown.
            tvPlaceName.text = AppUtils.getSpannableColorText(
                model.placeName,
                inputText,
                Color.parseColor("#2e89e5"),
                false
            )
        } else {
            tvPlaceName.text = model.placeName
        }
        if (!model.placeDetailAddress.isNullOrEmpty()) {
            // Every literal "null" substring is removed, so "Seoul null" is shown as "Seoul ".
            tvPlaceAddress.text = model.placeDetailAddress.replace("null", "")
        } else {
            tvPlaceAddress.text = ""
        }

        //고정검색어
        tvPlaceName.setTypeface(null, Typeface.NORMAL)
        // Resets the name style from any earlier binding before the fixed-keyword check decides it
        // again.
        tvPlaceName.setTextColor(defaultNameColors)
        // A type above zero is a fixed keyword: the name gets a bundled font and gray color, and
        // both the distance and the set-text icon are hidden.
        if (model.type > 0) {
            tvPlaceName.typeface = ResourcesCompat.getFont(context, R.font.hgsoftggothicssi80g)
            tvPlaceName.setTextColor(Color.parseColor("#959ba6"))
            tvDistance.visibility = View.GONE
            ivSetText.visibility = View.GONE
            tvDistance.visibility = View.GONE
        } else {
            // Distance becomes visible only when it is non-negative and a current location exists;
            // otherwise the visibility from an earlier binding remains.
            if (model.distance >= 0f && GpsHelper.getInstance(context).getMyLatLng() != null) {
                tvDistance.visibility = View.VISIBLE
            }
            val distance = model.distance
            // Meters are formatted by range. Above 9999 gives whole kilometers, truncated (12345
            // becomes "12km"). From 999 up to 9999 gives one decimal (1500 becomes "1.5km").
            // Anything else gives whole meters, truncated (850.7 becomes "850m").
            val distanceText = if (distance > 9999f) {
                "${(distance / 1000).toInt()}km"
            } else if (distance > 999f && distance < 10000f) {
                String.format("%.1f", distance / 1000).toString() + "km"
            } else {
                "${distance.toInt()}m"
            }
            tvDistance.text = distanceText
        }
        vLine.visibility = View.VISIBLE
        //텍스트 입력 검색
        if (model.enventType == 300) {
            // For event type 300, placeSubName becomes the title and placeName the address line,
            // replacing what was set above, and both action icons are hidden.
            tvPlaceName.text = model.placeSubName
            ivSetText.visibility = View.GONE
            ivRemove.visibility = View.GONE
            vLine.visibility = View.VISIBLE
            tvPlaceAddress.text = model.placeName.replace("null", "")
        } else {
            // Unsaved results offer the set-text icon; saved entries offer the remove icon
            // instead.
            if (!isSaveData) { //DB 데이터가 없으면
                ivSetText.visibility = View.VISIBLE
                ivRemove.visibility = View.GONE
            } else {
                ivSetText.visibility = View.GONE
                ivRemove.visibility = View.VISIBLE
            }
        }
        //출발지 클릭한 경우만 거리 노출
        val mainActivity = (context as? MapRouteSearchActivity)
        // Inside MapRouteSearchActivity, this decides the final distance visibility, shown only
        // while isMyOriginSetting is true. It overrides the earlier choices, fixed keywords
        // included.
        mainActivity?.let {
            tvDistance.visibility = if (it.isMyOriginSetting) {
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        if (isSaveData) {
            // For a saved first row, the title section and delete-all button are shown only when
            // firstPos is -1.
            if (pos == 0) {
                titleSection.visibility = if (firstPos == -1) View.VISIBLE else View.GONE
                if (firstPos == -1) allDeleteView.visibility = View.VISIBLE
            }
        }
        // Only the first row gets the top spacer.
        if (pos == 0) {
            tvTopSpace.visibility = View.VISIBLE
        } else {
            tvTopSpace.visibility = View.GONE
        }
        // For later rows, the row at firstPos shows the title, line and delete-all button, and
        // other rows hide the title. The row just before it hides its divider: with firstPos 3,
        // row 2 loses vLine and row 3 shows the header.
        if (pos > 0) {
            if (pos == 0) {
                titleSection.visibility = View.VISIBLE
            } else if (pos == firstPos) {
                titleSection.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
                allDeleteView.visibility = View.VISIBLE
            } else {
                titleSection.visibility = View.GONE
            }
            if (pos == firstPos - 1) {
               vLine.visibility = View.GONE
            }
        }
        // A null, empty or unlisted placeType falls back to the search marker; the chosen drawable
        // is loaded into ivType with Glide.
        var iconUrl = R.drawable.mapmarker_place_search
        if (model.placeType.isNullOrEmpty()) {
            iconUrl = R.drawable.mapmarker_place_search
        } else {
            iconUrl = when (model.placeType) {
                "my_place" -> R.drawable.icon_route_fav_place_copy
                "home" -> R.drawable.icon_route_fav_house_copy
                "bus_station" -> R.drawable.auto_comp_bus_icn
                "subway_station" -> R.drawable.subway_place_search
                else -> R.drawable.mapmarker_place_search
            }
        }
        Glide.with(context).load(iconUrl).into(ivType)
    }

    /**
     * Each lambda captures pos and type at the time of binding, so a reused row reports whatever
     * values were passed in its last setListener call.
     */
    fun setListener(pos: Int, listener: PlaceAutoComplAdapter.PlaceAutoItemClickListener, type: Int) {
        layoutSearchItem.setOnClickListener {
            listener.onPlaceAutoItemClick(pos, type)
        }
        ivRemove.setOnClickListener {
            listener.onPlaceAutoItemRemove(pos)
        }

        ivSetText.setOnClickListener {
            listener.onTextSetAction(pos)
        }
        allDeleteView.setOnClickListener {
            listener.onPlaceAutoItemRemoveAll()
        }
    }
}
