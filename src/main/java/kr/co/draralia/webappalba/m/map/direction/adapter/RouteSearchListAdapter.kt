/*
 * Shows place search results in a RecyclerView, where each PlaceData carries a string itemType
 * that picks its row. getItemViewType turns that string into a layout id. onCreateViewHolder
 * builds the matching holder from the id. onBindViewHolder handles the three special strings first
 * and returns early, so only ordinary items reach the DataItemHolder bind. A header row also needs
 * its item to be HeaderData before its title is set.
 */
package kr.co.draralia.webappalba.m.map.direction.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RouteListDataItemBinding
import kr.co.draralia.webappalba.m.databinding.RouteListHeaderBinding
import kr.co.draralia.webappalba.m.databinding.RouteSpaceEmptyItemBinding
import kr.co.draralia.webappalba.m.databinding.RouteTopEmptyItemBinding
import kr.co.draralia.webappalba.m.map.direction.holder.DataItemHolder
import kr.co.draralia.webappalba.m.map.direction.holder.HeaderSectionHolder
import kr.co.draralia.webappalba.m.map.direction.holder.SpaceItemHolder
import kr.co.draralia.webappalba.m.map.direction.holder.TopEmptyHolder
import kr.co.draralia.webappalba.m.map.direction.model.HeaderData
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.utils.inflateBinding

class RouteSearchListAdapter(
    private val placeDataList: ArrayList<PlaceData>,
    private val fragment: Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MAX_ITEMS = 8
    }

    override fun getItemCount(): Int = placeDataList.size

    /**
     * Any itemType other than the three special strings falls to the plain data row.
     */
    override fun getItemViewType(position: Int): Int {
        val type = placeDataList[position].itemType
        return when (type) {
            "header" -> R.layout.route_list_header
            "top_empty" -> R.layout.route_top_empty_item
            "space_empty" -> R.layout.route_space_empty_item
            else -> R.layout.route_list_data_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same guard as the saved list: holders no longer bound to a position are skipped, and
        // stale indexes past the list end are skipped too.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < placeDataList.size && placeDataList.isNotEmpty()) {
            try {
                val item = placeDataList[position]
                when (item.itemType) {
                    "header" -> {
                        // A header item that is not HeaderData returns at once, so it is never
                        // passed to the data bind below.
                        val headerData = item as? HeaderData ?: return
                        if (holder is HeaderSectionHolder)
                            holder.bindTitle(headerData.headerText)
                        // This return keeps header items out of the DataItemHolder bind at the
                        // end.
                        return
                    }

                    "top_empty" -> {
                        // Top spacer rows have no data to fill, and the return stops them from
                        // reaching the data bind.
                        DLog.d("TEST", "TOP_EMPTY")
                        return
                    }

                    "space_empty" -> {
                        // Space rows are likewise only logged, and they keep their inflated
                        // layout.
                        DLog.d("TEST", "SPACE_EMPTY")
                        return
                    }
                }

                // Reached only for itemType values outside the three cases above. The whole
                // PlaceData is passed, and the holder check skips binding if the holder is not a
                // data row.
                if (holder is DataItemHolder)
                    holder.bindData(item)
            } catch (_: Throwable) {
                // binding failures are ignored
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Keys must equal the ids returned by getItemViewType, and each cast must match its
        // layout's binding class.
        return when (viewType) {
            R.layout.route_list_header -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteListHeaderBinding
                // The header and data holders receive the fragment as a plain Fragment here,
                // whereas the saved list passes a RouteSavedListFragment.
                HeaderSectionHolder(binding, fragment)
            }
            R.layout.route_space_empty_item -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteSpaceEmptyItemBinding
                SpaceItemHolder(binding)
            }
            R.layout.route_top_empty_item -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteTopEmptyItemBinding
                TopEmptyHolder(binding)
            }
            else -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteListDataItemBinding
                DataItemHolder(binding, fragment)
            }
        }
    }
}
