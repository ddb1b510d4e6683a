/*
 * Shows place autocomplete suggestions for the keyword held in the activity-scoped
 * RouteSearchViewModel. observeInput watches that keyword, stores each non-empty value in
 * inputText and passes it to requestAutoComplete, which starts an HTTP request with the shared map
 * parameters and sets this fragment as the listener. success takes a ResponseGoogleQueryAuto and
 * shows either a guide for empty results or a list that showPredictions and toPlaceItems build.
 * The adapter holds the same items list by reference, so the list is changed in place and the
 * adapter is then notified.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSearchAutoCompleteBinding
import kr.co.draralia.webappalba.m.map.direction.adapter.RouteSearchListAdapter
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.TopEmpty
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseGoogleQueryAuto

class RouteSearchAutoCompleteFragment : BindingBaseFragment<FragmentRouteSearchAutoCompleteBinding>(R.layout.fragment_route_search_auto_complete) {

    private val viewModel: RouteSearchViewModel by activityViewModels()
    /**
     * The adapter holds this list by reference, so it must be cleared and refilled, not replaced.
     */
    private var items = ArrayList<PlaceData>()
    private var adapter: RouteSearchListAdapter? = null
    /**
     * Holds the last non-empty keyword; the empty-result guide text uses it.
     */
    var inputText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRouteSearchAutoCompleteBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observeInput starts, so updates from the first keyword
        // reach a live adapter.
        adapter = RouteSearchListAdapter(items, this)
        binding.recyclerView.adapter = adapter

        observeInput()
    }

    private fun observeInput() {
        // Observes on the fragment view's lifecycle, so the observer is removed along with
        // the view.
        val owner: LifecycleOwner = viewLifecycleOwner
        viewModel.keyword.observe(owner) { input ->
            if (input != null) {
                DLog.d("TEST", "routeSearchViewModel.inputTextValue : $input")
                // An empty keyword is ignored, so no request is sent and the previous list and
                // inputText stay as they were.
                if (input.isNotEmpty()) {
                    inputText = input
                    requestAutoComplete(input)
                }
            }
        }
    }

    private fun requestAutoComplete(input: String) {
        // Returns without a request when the fragment has no activity.
        val activity = activity ?: return
        HttpParams.clear()
        val params = HttpMapAndSettingParams.getInstance(activity)
        // The field is named by a string, so it must match the field name in
        // HttpMapAndSettingParams.
        DataUtil.setPublicFieldValue(params, "input", input)
        HttpProvider(HttpHandlers.AutoCompleteDataLoader::class.java.name, params).also {
            it.setListener(this)
            HttpHandler.getInstance().start(it)
        }
    }

    private fun success(response: Response) {
        if (response is ResponseGoogleQueryAuto) {
            // Both views are hidden first and then exactly one is shown. Null or empty predictions
            // show linearLayout with the guide and a white background. Otherwise recyclerView is
            // shown and the background is light gray.
            binding.recyclerView.visibility = View.GONE
            binding.linearLayout.visibility = View.GONE

            val autoCompl = response
            val result = autoCompl.predictions
            if (result == null || result.isEmpty()) {
                binding.linearLayout.visibility = View.VISIBLE
                // The keyword fills the resource's format argument, and the result is read as
                // HTML.
                binding.textView.text = UIUtil.fromHtml(getString(R.string.route_search_empty_guide, inputText))
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                showPredictions(autoCompl.predictions)
            }
            binding.frameLayout.setBackgroundColor(Color.parseColor(
                if (result == null || result.isEmpty()) "#ffffff" else "#f0f2f5"
            ))
        }
    }

    private fun showPredictions(result: List<ResponseGoogleQueryAuto.AutoComplInfo>?) {
        items.clear()
        // The first row is a TopEmpty spacer, so three predictions give four items, with the
        // predictions at positions 1 to 3.
        items.add(TopEmpty().also { it.itemType = "top_empty" })
        items.addAll(toPlaceItems(result))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Maps each prediction to a PlaceData. A null list gives an empty result, a missing
     * autoCompleteFormat leaves name and address as "", and types are only applied when present.
     */
    private fun toPlaceItems(info: List<ResponseGoogleQueryAuto.AutoComplInfo>?): ArrayList<PlaceData> {
        val placeItems = ArrayList<PlaceData>()
        info?.forEach {
            placeItems.add(PlaceData().apply {
                description = it.description
                address = it.autoCompleteFormat?.subText ?: ""
                name = it.autoCompleteFormat?.text ?: ""
                placeId = it.placeId
                distance = it.distance
                val types = it.types
                if (types != null) updatePlaceType(types)
            })
        }
        return placeItems
    }
}
