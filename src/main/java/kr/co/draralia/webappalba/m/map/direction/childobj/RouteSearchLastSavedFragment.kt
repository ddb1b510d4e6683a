/*
 * Shows recent route searches in a RecyclerView and, when stored, "my place" entries as well. The
 * fragment shares the activity's RouteSearchViewModel. setLastSavedData rebuilds the adapter's
 * items list in place from RouteUtil and AlbaSharedPref, switches between the list and an
 * empty-state text, and sends REFRESH_SAVED_ROUTE_LIST on the EventBus. onViewCreated calls it
 * after the adapter is attached, and it is public so callers can run it again.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSearchLastSavedBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.map.direction.adapter.RouteSearchListAdapter
import kr.co.draralia.webappalba.m.map.direction.model.HeaderData
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.SpaceEmpty
import kr.co.draralia.webappalba.m.map.direction.model.TopEmpty
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.RouteUtil
import kr.co.draralia.webappalba.m.utils.fromJsonType

class RouteSearchLastSavedFragment : BindingBaseFragment<FragmentRouteSearchLastSavedBinding>(R.layout.fragment_route_search_last_saved) {
    private val viewModel: RouteSearchViewModel by activityViewModels()
    /**
     * The adapter shares this list and it is never reassigned; setLastSavedData only clears and
     * refills it.
     */
    private val items = ArrayList<PlaceData>()
    private var adapter: RouteSearchListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRouteSearchLastSavedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RouteSearchListAdapter(items, this)
        binding.recyclerView.adapter = adapter

        setLastSavedData()
    }

    /**
     * Row order is TopEmpty, then the my-place entries and a SpaceEmpty (only when the saved JSON
     * is non-empty), then the header, then the recent routes. If there are no recent routes,
     * nothing is shown, even when my places exist. For example, two routes and one my place give
     * six rows.
     */
    fun setLastSavedData() {
        items.clear()
        val routes = RouteUtil.getSavePlaceAuto(requireActivity())
        if (routes.isNotEmpty()) {
            items.add(TopEmpty().also { it.itemType = "top_empty" })
            if (AlbaSharedPref.getInstance(requireActivity()).getSaveMyPlace().isNotEmpty()) {
                val json: String = AlbaSharedPref.getInstance(requireActivity()).getSaveMyPlace()
                val type: Type = object : TypeToken<ArrayList<PlaceData?>?>() {}.type
                // Gson needs the TypeToken to rebuild the generic list. Entries whose category is
                // not myPlaceType are skipped, and a null list adds none, but SpaceEmpty is still
                // added.
                val list = json.fromJsonType(type) as ArrayList<PlaceData>?
                list?.forEach {
                    if (it.category == PlaceData.myPlaceType()) {
                        items.add(it)
                    }
                }

                items.add(SpaceEmpty().also { it.itemType = "space_empty" })
            }
            items.add(HeaderData().also {
                it.itemType = "header"
                it.headerText = "최근 검색어"
            })
            items.addAll(routes)
        }
        // items is empty exactly when there are no recent routes, so only the empty-state text is
        // shown then.
        binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.textView.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
        adapter?.notifyDataSetChanged()

        // The event is sent after every rebuild, including when the list is empty.
        EventBus.send("REFRESH_SAVED_ROUTE_LIST")
    }
}
