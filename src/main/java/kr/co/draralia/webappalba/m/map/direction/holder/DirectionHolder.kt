/*
 * Binds one row of the saved-direction list, choosing its layout from the model's numeric type.
 * The same view has three modes: section title, origin-to-destination route, or single place. The
 * mode helpers switch visibilities, and setData then fills in texts and icons. setListener must be
 * called separately, because click callbacks report the position passed to it.
 */
package kr.co.draralia.webappalba.m.map.direction.holder

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.UiUtilities
import com.google.gson.reflect.TypeToken

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.direction.adapter.SaveDirectionAdapter
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.setImageDrawable

class DirectionHolder(itemView:View, private val context: Context) : RecyclerView.ViewHolder(itemView){
    /**
     * The views are looked up once in init and reused on every rebind, so each bind must reset any
     * visibility that an earlier bind may have changed.
     */
    private var llDirection: LinearLayout
    private var tvDirection: TextView
    private var lineItem: View
    private var space: View
    private var ivRemove: ImageView
    private var llTilte: LinearLayout
    private var tvTilte: TextView
    private  var llPlace:ConstraintLayout
    private var tvPlace:TextView
    private var tvDetailAddress:TextView
    private var ivSaveType:ImageView
    init {
        llDirection =  itemView.findViewById(R.id.direction_area)
        tvDirection=  itemView.findViewById(R.id.tv_direction_address)
        ivRemove=  itemView.findViewById(R.id.iv_remove)
        ivSaveType=  itemView.findViewById(R.id.iv_place_icon)
        lineItem=  itemView.findViewById(R.id.line_item_size)
        llTilte =  itemView.findViewById(R.id.title_area)
        space =  itemView.findViewById(R.id.view_space)
        tvTilte =  itemView.findViewById(R.id.tv_tile_type)
        llPlace =  itemView.findViewById(R.id.place_area)
        tvPlace=  itemView.findViewById(R.id.tv_place)
        tvDetailAddress=  itemView.findViewById(R.id.tv_detail_address)

    }
    fun setData(model: AlbaMapDirection) {
        // Any exception is caught and ignored. The views stay as set up to the point of failure,
        // which can include state from a previous bind. An unmatched type changes nothing.
        try {
            when (model.type) {
                1 -> {
                    //최근 검색어
                    space.visibility = View.GONE
                    titleView("최근 검색어")
                }
                2 -> {
                    //최근 검색경로
                    val prePlaceAuto =AlbaSharedPref.getPref(context).savePlaceAuto
                    val placeInfos = DataUtils.fromJson(prePlaceAuto,object : TypeToken<List<PlaceInfo>>() {}.type) as List<PlaceInfo>
                    DLog.d("TEST", "prePlaceAuto : " +prePlaceAuto);
                    DLog.d("TEST", "placeInfos.size : " +placeInfos.size);
                    space.visibility = if(placeInfos.isEmpty())View.GONE else View.VISIBLE
                    titleView("최근 검색경로")
                }
                3 -> {
                    //장소 항목
                    tvPlace.text = model.destination.placeName

                    if (model.destination.placeDetailAddress != null && model.destination.placeDetailAddress.length != 0) {
                        // Every literal "null" substring is removed, so "Gangnam null" becomes
                        // "Gangnam ".
                        tvDetailAddress.text = model.destination.placeDetailAddress.replace("null","")
                    } else {
                        tvDetailAddress.text = ""
                    }
                    setImageDrawable(ivSaveType, R.drawable.place_search_list_icon)
                    // placeView, via contenttsView, first makes the divider visible. The isLast
                    // check must come after it so that only the last row loses its divider.
                    placeView()
                    if(model.isLast){
                        lineItem.visibility = View.GONE
                    }
                }
                4 -> {
                    //경로 항목
                    directionView(model)
                }
                5 -> {
                    //즐겨찾는 장소
                    space.visibility = View.GONE
                    titleView("즐겨찾는 장소")
                }
                6 -> {
                    //장소
                    placeView()
                    tvPlace.text = model.destination.placeSubName
                    if (model.destination.placeName != null && model.destination.placeName.length != 0) {
                        tvDetailAddress.text = model.destination.placeName.replace("null","")
                    } else {
                        //집, 회사 경로 저장 없음
                        ivRemove.visibility = View.GONE
                        tvDetailAddress.text ="위치설정"
                    }
                    val placeType = model.destination.placeType
                    // The icon is chosen from placeType: subway and bus stations get their own
                    // drawables, and any other value, including null, gets the generic marker.
                    setImageDrawable(ivSaveType, when (placeType) {
                        "subway_station" ->   R.drawable.subway_place_search
                        "bus_station" ->   R.drawable.auto_comp_bus_icn
                        else -> R.drawable.mapmarker_place_search
                    })
                    if(model.isLast){
                        lineItem.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception ) {
        }
    }
    
    /**
     * The spacer is left untouched here, so the visibility set by the caller just before remains.
     */
    private fun titleView(title:String){
        tvTilte.text = title
        lineItem.visibility =View.GONE
        llTilte.visibility =View.VISIBLE
        llDirection.visibility =View.GONE
        llPlace.visibility =View.GONE
        ivRemove.visibility =View.GONE
    }
    /**
     * Resets the shared content state: title and spacer hidden, divider and remove icon shown.
     * Callers adjust from there.
     */
    private  fun contenttsView(){
        llTilte.visibility =View.GONE
        lineItem.visibility =View.VISIBLE
        space.visibility =View.GONE
        ivRemove.visibility =View.VISIBLE
    }
    private  fun directionView(model:AlbaMapDirection){
        contenttsView()
        llDirection.visibility =View.VISIBLE
        llPlace.visibility =View.GONE
        // Returns the arrow drawable, with bounds set to its intrinsic size, only for an img tag
        // whose src is "icon". Any other src yields null.
        val imageGetter = Html.ImageGetter { path ->
            if (path == "icon") {
                val d = UiUtilities.getDrawable(context,R.drawable.route_arrow_text_size_18)
                d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                d
            } else {
                null
            }
        }
        val originDir = model.origin.placeName
        val destiDir = model.destination.placeName
        val countEm = "<img src=\"icon\">"
        // For example, origin "A" and destination "B" give "A<img src="icon">B", which renders as
        // A, the arrow, then B.
        val text = "$originDir$countEm$destiDir"

        tvDirection.text = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null)
    }
    private  fun placeView(){
        contenttsView()
        llDirection.visibility =View.GONE
        llPlace.visibility =View.VISIBLE

    }

    /**
     * pos is captured when this is called, so it must be called again after each rebind or taps
     * will report a stale position. Both the route area and the place area report the same
     * item-click callback.
     */
    fun setListener(pos:Int, listener: SaveDirectionAdapter.DirectionItemClickListener){
        llDirection.setOnClickListener(){
            listener.onDirectionItemClick(pos)
        }
        llPlace.setOnClickListener(){
            listener.onDirectionItemClick(pos)
        }

        ivRemove.setOnClickListener(){
            listener.onDirectionItemRemove(pos)
        }
    }


}
