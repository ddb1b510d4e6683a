/*
 * Lets the user choose a route origin and destination, and shows a two-slot list of saved home and
 * "my place" entries, requesting a directions route once both ends have a name. Its state lives in
 * the activity-scoped RouteJobViewModel. Click handlers, the place-search result callback and
 * list-item taps write startPlace/endPlace and their display texts, then set favorite to true. The
 * favorite observer then calls getRouteData, which moves on to requestGoogleRoute only when both
 * names are non-empty. The route request and reverse geocoding come back through success, which
 * closes the loading dialog and then publishes the route, shows an error, or fills in a saved
 * slot's address.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteInputRecentListBinding
import kr.co.draralia.webappalba.m.databinding.RouteMyplaceItemLayoutBinding
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity
import kr.co.draralia.webappalba.m.map.direction.RouteSearchActivity
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCoordToAddress
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.GeoCodingManager
import kr.co.draralia.webappalba.m.utils.RouteUtil
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.registerActivityResult
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

class RouteInputAndRecentListFragment : BindingBaseFragment<FragmentRouteInputRecentListBinding>(R.layout.fragment_route_input_recent_list), View.OnClickListener {

    /**
     * Scoped to the host activity, so RouteJobActivity and its other fragments read and write the
     * same start/end places, texts and route state.
     */
    private val viewModel by activityViewModels<RouteJobViewModel>()

    /**
     * Saved slots shown by MyHomeAndPlaceAdapter: index 0 is treated as home and index 1 as "my
     * place" wherever a slot is replaced or geocoded, and the whole list is written back to
     * AlbaSharedPref as JSON after each change.
     */
    private var recentPlaces: ArrayList<PlaceData> = arrayListOf()
    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    private val geoCodingManager: GeoCodingManager by lazy { GeoCodingManager(requireActivity()) }
    /**
     * The saved slot waiting for a reverse-geocoding result; success reads its category to pick
     * index 0 or 1, then resets it.
     */
    private var selectedPlace: PlaceData = PlaceData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRouteInputRecentListBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Binding LiveData to the activity also makes observeRouteReady observe for the activity's
        // lifetime, since it reuses binding.lifecycleOwner.
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the current-location default below. With an intent destination and no
        // origin, the first getRouteData call only tracks a page view; the second one, after the
        // origin is filled, sends the request.
        loadSearchedPlace()

        binding.originAddressText.setOnClickListener(this) // 출발지 장소 검색
        binding.destinationAddressText.setOnClickListener(this) // 목적지 장소 검색
        binding.originClearButton.setOnClickListener(this) // 출발지 지우기
        binding.destinationClearButton.setOnClickListener(this) // 도착지 지우기
        binding.rightIcon.setOnClickListener(this)
        binding.swapButton.setOnClickListener(this) // 출발지, 도착지 변경

        // Falls back to the device position only when no origin name exists and both coordinates
        // are non-zero. The address becomes "lat,lng", e.g. 37.5 and 127.0 give "37.5,127.0",
        // which requestGoogleRoute sends as the origin because placeId is empty.
        if (viewModel.startPlace.value.name.isEmpty() && viewModel.location.value.latitude != 0.toDouble() && viewModel.location.value.longitude != 0.toDouble()) {
            viewModel.startPlace.value = PlaceData().apply {
                latitude = viewModel.location.value.latitude
                longitude = viewModel.location.value.longitude
                name = "현위치"
                address = "$latitude,$longitude"
                isFavorite = false
            }

            viewModel.searchText.value = viewModel.startPlace.value.name
            getRouteData()
        }

        setupRecentList(binding)
        binding.lifecycleOwner?.let { observeRouteReady(it) }
    }

    private fun observeRouteReady(owner: LifecycleOwner) {
        // favorite works as the "places changed, try routing" signal: each writer sets it to true
        // after updating startPlace or endPlace.
        viewModel.favorite.observe(owner, object : Observer<Any?> {
            override fun onChanged(favorite: Any?) {
                // A null value is ignored, and false does nothing beyond logging.
                if (favorite == null) {
                    return
                }

                if (favorite as Boolean) {
                    DLog.d("TEST", "origin placename : " + viewModel.startPlace.value.name + " // destination placeName : " + viewModel.endPlace.value.name)
                    getRouteData()
                } else {
                    DLog.d("TEST", "22222")
                }
            }
        })
    }

    /**
     * 전체지도에서 검색한 장소를 Intent로 받은 경우 도착지로 세팅한다.
     */
    private fun loadSearchedPlace() {
        // API 33+ uses the typed getSerializableExtra overload, while older releases cast the
        // untyped result, which is null when the extra is absent.
        val mapSearchPlaceData: PlaceData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().intent.getSerializableExtra("SEARCH_PLACE_KEY", PlaceData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().intent.getSerializableExtra("SEARCH_PLACE_KEY") as PlaceData?
        }

        if (mapSearchPlaceData != null) {
            viewModel.run {
                // An intent place always becomes the destination, with its name shown in
                // inputText.
                endPlace.value = mapSearchPlaceData
                inputText.value = endPlace.value.name

                getRouteData()
                DLog.d("TEST", "mapSearchPlaceData.placeName : " + mapSearchPlaceData.name)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            // Both address fields open the same search; startPlaceSearch tells them apart by view
            // id when the result arrives.
            R.id.origin_address_text, R.id.destination_address_text -> startPlaceSearch(v)

            R.id.origin_clear_button -> { // 출발지 지우기
                viewModel.startPlace.value = PlaceData()
                viewModel.searchText.value = ""
            }

            R.id.destination_clear_button -> { // 도착지 지우기
                viewModel.endPlace.value = PlaceData()
                viewModel.inputText.value = ""
            }

            R.id.swapButton -> { // 출발지, 도착지 변경
                // Holds the old origin; the origin always takes the current destination, even an
                // empty one.
                val endPlace = viewModel.startPlace.value

                viewModel.startPlace.value = viewModel.endPlace.value

                // The old origin moves to the destination only if it had a name; otherwise the
                // destination is cleared to an empty PlaceData.
                if (endPlace.name.isNotEmpty()) {
                    viewModel.endPlace.value = endPlace
                    viewModel.inputText.value = endPlace.name

                } else {
                    viewModel.endPlace.value = PlaceData()
                    viewModel.inputText.value = ""
                }

                viewModel.searchText.value = viewModel.startPlace.value.name
                viewModel.visible.value = true
                // Setting favorite triggers observeRouteReady, which re-requests the route for the
                // swapped pair.
                viewModel.favorite.value = true
            }

            R.id.right_icon -> { // 종료
                activity?.finish()
            }

            else -> {}
        }
    }

    /**
     * RouteSearchActivity에서 장소를 검색하고 결과로 받은 PlaceData를 출발지, 도착지 또는 집/내 장소에 세팅한다.
     */
    private fun startPlaceSearch(v: View) = runCatching {
        // The body runs inside runCatching, so any exception thrown while registering or launching
        // is swallowed into the discarded Result and no search screen opens.
        val activity = activity
        if (activity != null) {
            DLog.d("TEST", "onActivityResult")
            // The callback keeps a reference to v, so the clicked view's id and tag decide where
            // the returned place goes.
            val activityResultLauncher = activity.registerActivityResult { activityResult: ActivityResult? ->
                if (activityResult!!.resultCode == Activity.RESULT_OK && activityResult.data != null) {
                    // 검색 화면에서 돌려준 PlaceData를 꺼낸다.
                    val place = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The result must carry a Serializable PlaceData under "PLACE_INFO";
                        // otherwise nothing changes.
                        activityResult.data!!.getSerializableExtra("PLACE_INFO", PlaceData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        activityResult.data!!.getSerializableExtra("PLACE_INFO") as PlaceData
                    }

                    if (place != null) {
                        // Address fields update the matching end and set visible and favorite, so
                        // observeRouteReady requests a new route.
                        if (v.id == R.id.destination_address_text || v.id == R.id.origin_address_text) {
                            if (v.id == R.id.origin_address_text) {
                                viewModel.startPlace.value = place
                                viewModel.searchText.value = place.name
                            } else {
                                viewModel.endPlace.value = place
                                viewModel.inputText.value = place.name
                            }

                            viewModel.visible.value = true
                            viewModel.favorite.value = true
                        } else if (v.id == R.id.item_layout) { // 집이나 내장소 위치 등록
                            // Saving a home or my-place slot writes into index 0 or 1 of
                            // recentPlaces, and the view tag, set to the slot category in
                            // onPlaceItemClick, chooses which.
                            if (recentPlaces.isNotEmpty()) {
                                place.eventType = PlaceData.addressType()
                                place.type = PlaceData.TYPE_SAVED

                                // Home also goes to viewModel.departure, and my place to
                                // viewModel.destination.
                                if (v.tag == PlaceData.homeType()) {
                                    viewModel.departure.value = place
                                    place.category = PlaceData.homeType()
                                    place.roadName = "집"
                                    recentPlaces[0] = place
                                    selectedPlace = recentPlaces[0]
                                } else {
                                    viewModel.destination.value = place
                                    place.category = PlaceData.myPlaceType()
                                    place.roadName = "내 장소"
                                    recentPlaces[1] = place
                                    selectedPlace = recentPlaces[1]
                                }

                                // A current-location pick has coordinates but no readable address,
                                // so persisting waits for reverse geocoding, and success writes
                                // the resolved address into the slot named by selectedPlace.
                                if (place.name == "현위치" && place.description == place.name) {//현위치 나타내는 위도와 경도 들어온 경우.
                                    geoCodingManager.requestCoordToAddress(place.latitude, place.longitude, this@RouteInputAndRecentListFragment)
                                    // 결과는 success()에서 처리한다.
                                } else {
                                    binding.recentRouteList.adapter?.notifyItemChanged(if (v.tag == PlaceData.homeType()) 0 else 1)
                                    AlbaSharedPref.obtain(activity).setSaveMyPlace(DataUtil.toJson(recentPlaces))
                                }

                                // Logs the "end" half of the favorite-registration pair that
                                // onPlaceItemClick starts with trackFavoriteEvent(false).
                                trackFavoriteEvent(true)
                            }
                        }
                    }
                }
            }
            if (activityResultLauncher != null) {
                val intent = Intent(activity, RouteSearchActivity::class.java)
                // v.tag must be a String: a null or non-String tag fails this cast, runCatching
                // swallows the error, and no search opens.
                intent.putExtra("hint", v.tag as String)
                activityResultLauncher.launch(intent)
            }
        }
    }

    private fun getRouteData() {
        // Both ends need a non-empty name; otherwise only the direction page view is tracked.
        if (viewModel.startPlace.value.name.isNotEmpty() && viewModel.endPlace.value.name.isNotEmpty()) {
            requestGoogleRoute()
        } else {
            AlbaTracker.getInstance().trackUrl("/job/albamap/direction")
        }
    }

    private fun requestGoogleRoute() {
        val activity = activity
        if (activity != null) {
            // Clears the shared request parameters before this request's fields are set by name on
            // the HttpMapAndSettingParams instance.
            HttpParams.clear()

            val p: HttpMapAndSettingParams = HttpMapAndSettingParams.getInstance(activity)

            val routeOriginData = viewModel.startPlace.value
            if (routeOriginData.placeId.isNotEmpty()) {
                // A placeId with a comma after its first character is passed through as-is. Any
                // other value gets a "place_id:" prefix, e.g. "abc" becomes "place_id:abc", and a
                // leading comma also gets the prefix.
                if (routeOriginData.placeId.indexOf(",") > 0) {
                    DataUtil.setPublicFieldValue(p, "origin", routeOriginData.placeId)
                } else {
                    DataUtil.setPublicFieldValue(p, "origin", "place_id:" + routeOriginData.placeId)
                }

                DataUtil.setPublicFieldValue(p, "odescription", routeOriginData.description)
                DataUtil.setPublicFieldValue(p, "otext1", routeOriginData.name)
                DataUtil.setPublicFieldValue(p, "otext2", routeOriginData.detailAddress)

            } else {
                // Without a placeId the address string is sent instead, for example the "lat,lng"
                // text built for the current location.
                DataUtil.setPublicFieldValue(p, "origin", routeOriginData.address)
            }

            DLog.d("TEST", "routeOriginData placeName : " + routeOriginData.name + " /// placeDescription : " + routeOriginData.description + " /// placeDetailAddress : " + routeOriginData.detailAddress)

            val routeDestinationData = viewModel.endPlace.value

            if (routeDestinationData.placeId.isNotEmpty()) {
                // Same placeId-or-address rule as for the origin, applied to the destination
                // fields.
                if (routeDestinationData.placeId.indexOf(",") > 0) {
                    DataUtil.setPublicFieldValue(p, "destination", routeDestinationData.placeId)
                } else {
                    DataUtil.setPublicFieldValue(p, "destination", "place_id:" + routeDestinationData.placeId)
                }

                DataUtil.setPublicFieldValue(p, "ddescription", routeDestinationData.description)
                DataUtil.setPublicFieldValue(p, "dtext1", routeDestinationData.name)
                DataUtil.setPublicFieldValue(p, "dtext2", routeDestinationData.detailAddress)

            } else {
                DataUtil.setPublicFieldValue(p, "destination", routeDestinationData.address)
            }

            DLog.d("TEST", "routeDestinationData placeName : " + routeDestinationData.name + " /// placeDescription : " + routeDestinationData.description + " /// placeDetailAddress : " + routeDestinationData.detailAddress)

            val provider = HttpProvider(HttpHandlers.GoogleRouteDataLoader::class.java.name, p)
            // The fragment receives the response; success handles ResponseGoogleRoute.
            provider.setCallback(this)
            HttpHandler.getInstance().start(provider)

            // The pair is saved through RouteUtil right after the request starts, before any
            // response.
            RouteUtil.saveRoute(activity = activity, origin = viewModel.startPlace.value, destination = viewModel.endPlace.value)

            viewModel.visible.value = true
            // Closed again by LoadingDialogCompat.dismissForActivity at the top of success.
            LoadingDialogCompat.showLoading(activity)
        }
    }

    // HttpProvider와 GeoCodingManager의 응답을 받는다.
    @SuppressLint("WrongConstant")
    private fun success(response: Response?) {
        val activity = activity

        if (activity != null) {
            // The loading dialog is dismissed before any branch, so it closes on errors and
            // geocoding replies too.
            LoadingDialogCompat.dismissForActivity(activity)

            if (response is ResponseGoogleRoute) {
                // These three statuses are checked before resultCode and all show the same "not
                // supported" message.
                if ("ZERO_RESULTS" == response.status || "NOT_FOUND" == response.status || "REQUEST_DENIED" == response.status) {
                    showErrorDialog(activity.getString(R.string.text_not_support_shipment))
                    return
                }

                // Only resultCode "0" counts as success; any other code shows resultMsg.
                if (response.resultCode == "0") {
                    (activity as? RouteJobActivity)?.trackDirectionSuccess()

                    val startEventType = viewModel.startPlace.value.eventType
                    val startPlace = viewModel.startPlace.value
                    // Address-type places show their roadName and others their name. Spaces become
                    // no-break spaces so the origin text stays unbroken; the destination text
                    // keeps ordinary spaces.
                    var originText = if (startEventType == PlaceData.addressType()) startPlace.roadName else startPlace.name
                    viewModel.searchText.value = originText.replace(" ", "\u00A0")

                    var endText = viewModel.endPlace.value
                    originText = if (endText.eventType == PlaceData.addressType()) endText.roadName else endText.name
                    viewModel.inputText.value = originText
                    viewModel.enabled.value = true
                    // Publishing the response in routeState hands the route to whatever observes
                    // the view model.
                    viewModel.routeState.value = response
                } else {
                    showErrorDialog(response.resultMsg)
                }

                return
            }

            if (response is ResponseCoordToAddress) {
                // The key is compared with latitude and longitude joined by a literal "$", e.g.
                // 37.5 and 127.0 give "37.5$127.0"; replies whose coordinates don't match are
                // ignored.
                val key = response.getExtraData("key") as String?
                val str = "${response.LAT}$${response.LNG}"
                if (response.RESULT && TextUtils.equals(str, key)) {
                    val position = if (selectedPlace.category == PlaceData.homeType()) 0 else 1

                    // The road-name address is preferred, and the lot-number address is used when
                    // the road name is empty.
                    recentPlaces[position].name = if (TextUtils.isEmpty(response.FULLROAD)) response.FULLJIBUN else response.FULLROAD
                    val recents = recentPlaces

                    AlbaSharedPref.obtain(activity).setSaveMyPlace(DataUtil.toJson(recents))
                    binding.recentRouteList.adapter?.notifyItemChanged(position)
                    // Reset so a later reply cannot write into the same slot again.
                    selectedPlace = PlaceData()
                }
            }
        }
    }

    private fun showErrorDialog(msg: String) {
        val activity = activity
        if (activity == null) {
            return
        }
        // The OK button only closes the dialog. Nothing is shown if the fragment is detached.
        AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(activity.getString(R.string.ok)) { di, i -> }.show()
    }

    private fun trackFavoriteEvent(isFavoriteSave: Boolean) {
        val ff = HashMap<String, String>()
        // false marks the start of registering a slot (tapping an empty slot) and true marks the
        // end (the searched place was stored).
        ff["category1"] = if (isFavoriteSave) "동네알바맵 길찾기 즐겨찾기 저장" else "동네알바맵 길찾기 즐겨찾기 등록"
        AlbaTracker.getInstance().trackPageUrl("/job/albamap/direction/" + if (isFavoriteSave) "end_registert" else "begin_registert", ff)
    }

    private fun setupRecentList(binding: FragmentRouteInputRecentListBinding) {
        val activity = activity ?: return

        DLog.d("TEST", "RouteUtil.getMyPlaceInfo(it).size : " + RouteUtil.getMyPlaceInfo(activity).size)
        // A stored list of exactly three entries is rewritten without its type-5 entries before
        // the slots are loaded.
        if (RouteUtil.getMyPlaceInfo(activity).isNotEmpty() && RouteUtil.getMyPlaceInfo(activity).size == 3) {
            val filterData = RouteUtil.getMyPlaceInfo(activity).filter { place -> place.type != 5 }
            AlbaSharedPref.obtain(activity).setSaveMyPlace(DataUtil.toJson(filterData))
        }

        // Entries are appended, so recentPlaces is filled once per view creation.
        RouteUtil.getMyPlaceInfo(activity).forEach { place -> recentPlaces.add(place) }

        // No item animator, so notifyItemChanged redraws a slot without the default change
        // animation.
        binding.recentRouteList.itemAnimator = null
        binding.recentRouteList.adapter = MyHomeAndPlaceAdapter()
    }

    inner class MyHomeAndPlaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class DataItemHolder(val binding: RouteMyplaceItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return recentPlaces.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DataItemHolder(parent.context.inflateBinding(R.layout.route_myplace_item_layout, parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips holders with no adapter position and positions beyond recentPlaces, e.g. after
            // the list shrank.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= recentPlaces.size) {
                return
            }

            runCatching {
                val data = recentPlaces[position]

                (holder as? DataItemHolder)?.let { dataHolder ->
                    dataHolder.binding.itemLayout.setOnClickListener { onPlaceItemClick(data = data, fragment = this@RouteInputAndRecentListFragment, view = it) }
                    // The listeners capture this bind's data and position; the handlers below
                    // change that same list entry in place.
                    dataHolder.binding.deleteButton.setOnClickListener { onPlaceItemDelete(position = position, data = data, this@MyHomeAndPlaceAdapter, this@RouteInputAndRecentListFragment, view = it) }

                    // Both buttons are hidden first, then only one is shown again: the add button
                    // for an empty slot, the delete button otherwise.
                    dataHolder.binding.deleteButton.visibility = View.GONE
                    dataHolder.binding.addButton.visibility = View.GONE

                    (if (data.eventType == PlaceData.emptyType()) dataHolder.binding.addButton else dataHolder.binding.deleteButton).visibility = View.VISIBLE

                    // Any category other than home is labelled as "my place".
                    dataHolder.binding.titleText.text = if (data.category == PlaceData.homeType()) "집" else "내 장소"
                    // Empty slots show the registration prompt instead of a name.
                    dataHolder.binding.addressText.text = if (data.eventType == PlaceData.emptyType()) dataHolder.binding.root.context.getString(R.string.home_and_place_reg) else data.name
                }
            }
        }

        /**
         * data.run makes eventType, category, roadName and description below refer to the list
         * entry itself.
         */
        private fun onPlaceItemClick(data: PlaceData, fragment: RouteInputAndRecentListFragment, view: View) = data.run {
            if (eventType == PlaceData.emptyType()) {
                fragment.trackFavoriteEvent(false)
                // Tagging the row with the slot category makes startPlaceSearch store the result
                // in index 0 for home or 1 otherwise, and sends it as the search hint.
                view.tag = category
                fragment.startPlaceSearch(view)

                return@run
            } else {
                // A filled slot fills the origin while it is empty, otherwise it replaces the
                // destination. Its description is set to roadName on the stored entry first, and a
                // clone goes into the view model.
                if (viewModel.startPlace.value.name.isEmpty()) {
                    this.description = roadName
                    viewModel.startPlace.value = clone()
                    viewModel.searchText.value = this.description
                } else {
                    description = roadName
                    viewModel.endPlace.value = clone()
                    viewModel.inputText.value = description
                }

                viewModel.visible.value = true
                // Triggers observeRouteReady so the route is requested with the chosen slot.
                viewModel.favorite.value = true
            }

        }

        private fun onPlaceItemDelete(position: Int, data: PlaceData, adapter: MyHomeAndPlaceAdapter, fragment: RouteInputAndRecentListFragment, view: View) = data.run {
            DLog.d("TEST", "position2222 : $position // data.enventType : $eventType")
            // The slot keeps its position and becomes an empty placeholder, so the list length and
            // the home/my-place indexes do not change.
            reset()
            eventType = PlaceData.emptyType()
            adapter.notifyItemChanged(position)
            val fragmentActivity = fragment.activity

            if (fragmentActivity != null) {
                // The whole list, including the emptied slot, replaces the stored JSON.
                AlbaSharedPref.obtain(fragmentActivity).setSaveMyPlace(DataUtil.toJson(recentPlaces))
            }
        }
    }

    companion object
}
