/*
 * Binds the saved-place header row of the direction list: it collapses the my-place container,
 * then fills the home slot and the my-place slot from the model's two favourites. Each slot has
 * two states, saved (name shown) or empty (prompt shown), and in each state it sets the texts,
 * icons and click listeners that route taps to the adapter's DirectionItemClickListener.
 */
package kr.co.draralia.webappalba.m.map.direction.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.direction.adapter.SaveDirectionAdapter
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection
import kr.co.draralia.webappalba.m.utils.setImageDrawable

class DirectionHeaderHolder(itemView: View, private val context: Context) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Every listener is reset in both branches because holders are reused. A slot that was empty
     * at its last bind keeps its row-wide tap listener unless the saved branch clears it.
     */
    fun setData(model: AlbaMapDirection, listener: SaveDirectionAdapter.DirectionItemClickListener) {
        val llhomePlaceView =
            itemView.findViewById<View>(R.id.my_place_container) as LinearLayout?
        if (llhomePlaceView != null) {
            // The safe cast yields null unless the container sits in a FrameLayout. Only then is
            // its height set to 0, hiding it without removing it from the layout.
            val llParam = llhomePlaceView.layoutParams as? FrameLayout.LayoutParams
            llParam?.height = 0
            llhomePlaceView.layoutParams = llParam
        }
        // A saved home counts only if its name is non-null and non-empty, so "" takes the
        // empty-state branch.
        if (model.favHome.placeName != null && model.favHome.placeName.length != 0) {
            //데이터 있을때
            val tvHomeLoc = itemView.findViewById<View>(R.id.tv_fav_home_loc) as TextView?
            tvHomeLoc?.text = model.favHome.placeName
            // The delete icon is drawn only once this icon is tapped, immediately before
            // updateHome runs. At bind time the icon is left as it was.
            val ivHomeBtnIcn = itemView.findViewById<View>(R.id.fav_home_btn_icn) as ImageView?
            ivHomeBtnIcn?.setOnClickListener {
                setImageDrawable(ivHomeBtnIcn, R.drawable.del_myplace_btn)
                listener.updateHome()
            }
            // Tapping the address area opens home selection, which is separate from the icon's
            // update action.
            itemView.findViewById<View>(R.id.cl_home_set_address).setOnClickListener() {
                listener.onHomeClick()
            }
            // This clears the row-wide updateHome listener the empty branch may have set earlier,
            // so tapping the row no longer triggers an update.
            itemView.findViewById<View>(R.id.cl_fav_home)?.setOnClickListener(null)
        } else {
            val tvHomeLoc = itemView.findViewById<View>(R.id.tv_fav_home_loc) as TextView?
            tvHomeLoc?.text = context.getString(R.string.label_loc_save)
            val ivHomeBtnIcn = itemView.findViewById<View>(R.id.fav_home_btn_icn) as ImageView?
            ivHomeBtnIcn?.let { setImageDrawable(ivHomeBtnIcn, R.drawable.fav_add_btn) }

            // When no home is saved, a tap anywhere on the row calls updateHome instead of the
            // icon alone.
            itemView.findViewById<View>(R.id.cl_fav_home)?.setOnClickListener() {
                listener.updateHome()
            }
        }
        // Uses the same non-null, non-empty rule as the home slot.
        if (model.favMyPlace.placeName != null && model.favMyPlace.placeName.length != 0) {
            //데이터 있을때
            val tvMyPlaceLoc = itemView.findViewById<View>(R.id.tv_fav_my_place_loc) as TextView?
            tvMyPlaceLoc?.text = model.favMyPlace.placeName
            // Unlike the home icon, this icon gets the delete drawable at bind time, and its click
            // calls updateMyPlace directly.
            val ivMyPlaceBtnIcnView =
                itemView.findViewById<View>(R.id.fav_my_place_btn_icn) as ImageView?
            ivMyPlaceBtnIcnView?.let {
                setImageDrawable(it, R.drawable.del_myplace_btn)
                it.setOnClickListener { listener.updateMyPlace() }
            }

            itemView.findViewById<View>(R.id.cl_myplace_set_address).setOnClickListener() {
                listener.onMyPlaceClick()
            }

            // This drops the row-wide listener the empty state sets, so only the icon and the
            // address area respond to taps.
            itemView.findViewById<View>(R.id.cl_fav_my_place).setOnClickListener(null)
        } else {
            //데이터 없을때
            val tvMyPlaceLoc = itemView.findViewById<View>(R.id.tv_fav_my_place_loc) as TextView?
            tvMyPlaceLoc?.text = context.getString(R.string.label_loc_save)


            val ivMyPlaceBtnIcnView =
                itemView.findViewById<View>(R.id.fav_my_place_btn_icn) as ImageView?
            ivMyPlaceBtnIcnView?.let {
                setImageDrawable(it, R.drawable.fav_add_btn)
            }
            // When no place is saved, a tap on the whole row triggers updateMyPlace.
            itemView.findViewById<View>(R.id.cl_fav_my_place)?.setOnClickListener {
                listener.updateMyPlace()
            }
        }
    }
}
