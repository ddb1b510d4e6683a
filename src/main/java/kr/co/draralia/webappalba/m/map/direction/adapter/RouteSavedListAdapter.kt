/*
 * Shows saved routes in a RecyclerView by mapping each RouteSaveDataModel's numeric type code to a
 * row layout. getItemViewType returns a layout resource id. onCreateViewHolder inflates that
 * layout into the matching holder, and onBindViewHolder reads the item's type again to fill the
 * row. Header, start/end and plain data holders receive the fragment, but the spacer holders do
 * not. The adapter reads the given list directly, so changes to it appear only after the caller
 * notifies the adapter.
 */
package kr.co.draralia.webappalba.m.map.direction.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RouteListDataItemBinding
import kr.co.draralia.webappalba.m.databinding.RouteListHeaderBinding
import kr.co.draralia.webappalba.m.databinding.RouteListStartEndDataItemBinding
import kr.co.draralia.webappalba.m.databinding.RouteSpaceEmptyItemBinding
import kr.co.draralia.webappalba.m.databinding.RouteTopEmptyItemBinding
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSavedListFragment
import kr.co.draralia.webappalba.m.map.direction.holder.DataItemHolder
import kr.co.draralia.webappalba.m.map.direction.holder.DataStartEndItemHolder
import kr.co.draralia.webappalba.m.map.direction.holder.HeaderSectionHolder
import kr.co.draralia.webappalba.m.map.direction.holder.SpaceItemHolder
import kr.co.draralia.webappalba.m.map.direction.holder.TopEmptyHolder
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveDataModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveEmptyModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveHeaderModel
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * directionList is indexed by adapter position in every override, so its order is the display
 * order.
 */
class RouteSavedListAdapter(
    private val directionList: ArrayList<RouteSaveDataModel>,
    private val fragment: RouteSavedListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = directionList.size

    /**
     * The layout id doubles as the view type, since layout ids are distinct. The mapping is 1
     * header, 4 start/end, 7 space, 2 top empty, and any other code the plain data row. A new code
     * must be added here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (directionList[position].type) {
            1 -> R.layout.route_list_header
            4 -> R.layout.route_list_start_end_data_item
            7 -> R.layout.route_space_empty_item
            2 -> R.layout.route_top_empty_item
            else -> R.layout.route_list_data_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders whose binding position is NO_POSITION, such as ones being removed. It also
        // guards the index in case the list has shrunk since layout.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < directionList.size && directionList.isNotEmpty()) {
            try {
                val item = directionList[position]
                // Each branch also checks the holder class, so a mismatch between item and holder
                // leaves the row unbound instead of throwing.
                when (item.type) {
                    4 -> {
                        if (holder is DataStartEndItemHolder)
                            holder.bindData(item)
                    }
                    1 -> {
                        // A type 1 item that is not a RouteSaveHeaderModel gets no title.
                        val header = item as? RouteSaveHeaderModel
                        if (header != null && holder is HeaderSectionHolder)
                            holder.bindTitle(header.title)
                    }
                    2 -> {
                        if (item is RouteSaveEmptyModel && holder is TopEmptyHolder) {
                            // Only the top spacer gets a size. Its height comes from
                            // DPIUtil.dpToPx(190f), cut to Int, and the params are set again so the
                            // view takes the new height.
                            val params = holder.binding().rootLayout.layoutParams
                            params.height = DPIUtil.dpToPx(190f).toInt()
                            holder.binding().rootLayout.layoutParams = params
                        }
                    }
                    else -> {
                        // Covers type 7 and every unknown code. A type 7 row gets a
                        // SpaceItemHolder, which fails the DataItemHolder check, so it stays as
                        // inflated. A data item with a null destination is also left unbound and
                        // keeps whatever its recycled view last showed.
                        item.destination?.let { placeData ->
                            if (holder is DataItemHolder)
                                holder.bindData(placeData)
                        }
                    }
                }
            } catch (_: Throwable) {
                // binding failures are ignored
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType. Each case casts the inflated binding to that
     * layout's class, so a case paired with the wrong class would throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.route_list_header -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteListHeaderBinding
                HeaderSectionHolder(binding, fragment)
            }

            R.layout.route_top_empty_item -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteTopEmptyItemBinding
                TopEmptyHolder(binding)
            }

            R.layout.route_list_start_end_data_item -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteListStartEndDataItemBinding
                DataStartEndItemHolder(binding, fragment)
            }

            R.layout.route_space_empty_item -> {
                val binding = parent.context.inflateBinding(viewType, parent) as RouteSpaceEmptyItemBinding
                SpaceItemHolder(binding)
            }

            else -> {
                // Also reached for any layout id without its own case, always built as the plain
                // data row.
                val binding = parent.context.inflateBinding(viewType, parent) as RouteListDataItemBinding
                DataItemHolder(binding, fragment)
            }
        }
    }
}
