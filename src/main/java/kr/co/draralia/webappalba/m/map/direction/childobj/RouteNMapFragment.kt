/*
 * Shows route options and job pins on a Naver map, and runs a once-a-day direction event banner
 * for signed-in users of type "P". Route data arrives through the activity-scoped
 * RouteJobViewModel's routeState flow and is copied into routes. Then pageCount is reset to 0, and
 * its observer draws the selected route through routeMarkerManager. The event check sends a
 * request unless the user closed the banner today, and success passes the reply to
 * handleDirectionEvent. The routeMarkerManager field must be assigned before onViewCreated,
 * onMapReady or onResume run.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DataUtil
import com.google.gson.reflect.TypeToken
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteNmapBinding
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MyLocactionMarker
import kr.co.draralia.webappalba.m.map.albamap.mapchild.NaverMapFragment
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseDirectionEvent
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * Fragment that places a NaverMapFragment into binding.frameLayout through the activity's fragment
 * manager, and listens for map readiness, map taps and camera idle.
 */
@AndroidEntryPoint
class RouteNMapFragment : Hilt_RouteNMapFragment<FragmentRouteNmapBinding>(R.layout.fragment_route_nmap), OnMapReadyCallback,
    NaverMap.OnMapClickListener, NaverMap.OnCameraIdleListener {
    /**
     * Set once the zoom-out hint has appeared, so showTemporaryMessage runs at most once per
     * fragment instance.
     */
    private var hintShown = false
    /**
     * Null until onMapReady, and onCameraIdle does nothing while it is null.
     */
    private var naverMap: NaverMap? = null
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var routeMarkerManager: RouteMarkerManager
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val jobViewModel: RouteJobViewModel by activityViewModels()
    private var mapFragment = NaverMapFragment()
    /**
     * Holds the routes of the latest ResponseGoogleRoute, indexed by pageCount in
     * observeRouteIndex.
     */
    private val routes = ArrayList<ResponseGoogleRoute.Routes?>()
    /**
     * Starts at 11.0, so a first idle camera below 11 counts as a crossing and shows the
     * zoomed-out markers, while a first idle at 11 or above changes nothing.
     */
    private var lastZoom = 11.0
    /**
     * Compared with "3" at the end of animateButton's third step, and cleared to empty after the
     * final fade-out.
     */
    private var eventCode = ""

    /**
     * With isShow true it reveals the banner and wires its two buttons. Otherwise, when
     * isJoinEvent is "Y" in any case, it records today's close date and plays the finish
     * animation.
     */
    private fun handleDirectionEvent(result: ResponseDirectionEvent) {
        val isShow = result.isShow()
        if (isShow) {
            binding!!.constraintLayout.visibility = View.VISIBLE
            binding!!.firstImageView.setOnClickListener { v: View? ->
                val userInfo = Sign.signedInfo
                if (userInfo.userType == "P") {
                    if (!(TextUtils.isEmpty(userInfo.uno))) {
                        // Disabled before sending so that repeated taps do not send the "Y"
                        // request again.
                        binding!!.firstImageView.isClickable = false
                        // getInstance is called before encrypt here, as in checkRouteEvent and
                        // routeEventCheckTime.
                        SeedSecurity.getInstance()
                        sendDirectionEvent(SeedSecurity.encrypt(userInfo.uno), "Y")
                    }
                }
            }
            binding!!.secondImageView.setOnClickListener { v: View? ->
                binding!!.constraintLayout.visibility = View.GONE
                // Records today's date for this user, so checkRouteEvent skips the request for the
                // rest of the day.
                routeEventCheckTime()
            }
        } else {
            var isJoinEvent = result.isJoinEvent
            // Uppercased so that "y" also matches.
            isJoinEvent = isJoinEvent.uppercase(Locale.KOREA)
            if (isJoinEvent == "Y") {
                routeEventCheckTime()
                // 버튼 애니메이션
                animateButton()
            }
        }
    }

    /**
     * Shows the zoom hint for 3000 ms. A tap also hides it, through the listener set in
     * onViewCreated.
     */
    private fun showTemporaryMessage() {
        val textView = binding!!.textView
        textView.visibility = View.VISIBLE
        // 3초 후에 텍스트뷰 숨기기
        textView.postDelayed({ textView.visibility = View.GONE }, 3000)
    }

    /**
     * Only closes the loading dialog and leaves the banner and its buttons as they were.
     */
    private fun fail(response: Response) {
        LoadingDialogCompat.dismissForActivity(requireActivity())
    }

    /**
     * Chains animations: fade out for 100 ms, swap to direction_finish, fade in for 1000 ms, then
     * fade out for 100 ms. Only when eventCode is "3" does it swap to direction_finish2, fade in
     * for 2000 ms, fade out for 100 ms, then hide the banner and clear eventCode.
     */
    private fun animateButton() {
        binding!!.firstImageView.animate()
            .setDuration(100)
            .alphaBy(1f)
            .alpha(0f)
            .withStartAction {
                // Hides the close button so it cannot be tapped while the sequence plays.
                binding!!.secondImageView.visibility =
                    View.GONE
            } // 첫 번째 애니메이션이 시작될 때 secondImageView 숨기기
            .withEndAction { // 첫 번째 애니메이션이 끝나면 두 번째 애니메이션 실행
                binding!!.firstImageView.setImageResource(R.drawable.direction_finish)
                binding!!.firstImageView.animate()
                    .setDuration(1000)
                    .alphaBy(0f)
                    .alpha(1f)
                    .withEndAction { // 두 번째 애니메이션이 끝나면 세 번째 애니메이션 실행
                        binding!!.firstImageView.setImageResource(R.drawable.direction_finish)
                        binding!!.firstImageView.animate()
                            .setDuration(100)
                            .alphaBy(1f)
                            .alpha(0f)
                            .withEndAction {
                                // For any other eventCode the chain ends here, with firstImageView
                                // transparent and the banner still visible.
                                if (TextUtils.equals("3", eventCode)) {
                                    binding!!.firstImageView.setImageResource(R.drawable.direction_finish2)
                                    binding!!.firstImageView.animate()
                                        .setDuration(2000)
                                        .alphaBy(0f)
                                        .alpha(1f)
                                        .withEndAction {
                                            binding!!.firstImageView.setImageResource(R.drawable.direction_finish2)
                                            binding!!.firstImageView.animate()
                                                .setDuration(100)
                                                .alphaBy(1f)
                                                .alpha(0f)
                                                .withEndAction {
                                                    binding!!.constraintLayout.visibility =
                                                        View.GONE
                                                    eventCode = ""
                                                }
                                        }
                                }
                            }
                    }
            }
    }

    /**
     * Runs only for user type "P" with a non-empty uno. It sends an empty savepoint, unlike the
     * "Y" sent from the banner button.
     */
    private fun checkRouteEvent() {
        val userInfo = Sign.signedInfo
        if (userInfo.userType == "P") {
            if (!(TextUtils.isEmpty(userInfo.uno))) {
                SeedSecurity.getInstance()
                val enc = SeedSecurity.encrypt(userInfo.uno)
                // The encrypted number is the key in the saved map, the same key that
                // routeEventCheckTime writes.
                if (!isClosebtnClickToday(enc)) {
                    sendDirectionEvent(enc, "")
                }
            }
        }
    }

    /**
     * The preference holds a JSON map from encrypted user number to a "yyyy.MM.dd" string. Returns
     * true only if this user's entry equals today's formatted date. An empty preference, a missing
     * entry or an entry from an earlier day gives false.
     */
    private fun isClosebtnClickToday(userNo: String): Boolean {
        val strJson = AlbaSharedPref.getInstance(requireActivity()).somiCancelDateTime
        if (TextUtils.isEmpty(strJson)) return false
        // 맵 추출
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val map: Map<String, String?> = DataUtil.fromJson(strJson, mapType) as Map<String, String?>
        // 날짜 추출
        val date = map[userNo]

        return !(TextUtils.isEmpty(date)) && TextUtils.equals(
            DateUtils.formatDate(
                "yyyy.MM.dd",
                Date()
            ), date
        )
    }

    /**
     * Any response that is not a ResponseDirectionEvent only closes the dialog.
     */
    private fun success(response: Response) {
        LoadingDialogCompat.dismissForActivity(requireActivity())
        if (response is ResponseDirectionEvent) handleDirectionEvent(response)
    }

    /**
     * HttpMapAndSettingParams is fetched with getInstance, so the fields "userno" and "savepoint"
     * are overwritten on that one instance at each call. This fragment is set as the callback
     * target before HttpHandler starts the request.
     */
    private fun sendDirectionEvent(userNo: String, event: String) {
        HttpParams.clear()
        val params = HttpMapAndSettingParams.getInstance(requireActivity()).also {
            DataUtil.setPublicFieldValue(it, "userno", userNo)
            DataUtil.setPublicFieldValue(it, "savepoint", event)
        }
        HttpProvider(
            HttpHandlers.DirectionEventYN::class.java.name,
            params
        )
            .also { it.setCallbackTarget(this) }
            .let { HttpHandler.getInstance().start(it) }
    }

    /**
     * Loads the saved map, or starts an empty one, and puts today's date under the encrypted uno.
     * It writes the whole map back as JSON, so entries for other users are kept. With an empty uno
     * nothing is saved.
     */
    private fun routeEventCheckTime() {
        val strJson = AlbaSharedPref.getInstance(requireActivity()).somiCancelDateTime
        val map: MutableMap<String, String?> = if (TextUtils.isEmpty(
                AlbaSharedPref.getInstance(requireActivity()).somiCancelDateTime
            )
        ) {
            HashMap()
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            @Suppress("UNCHECKED_CAST")
            (DataUtil.fromJson(strJson, type) as HashMap<String, String?>)
        }
        val signedInfo = Sign.signedInfo
        if (!(TextUtils.isEmpty(signedInfo.uno))) {
            SeedSecurity.getInstance()
            val enc = SeedSecurity.encrypt(signedInfo.uno)
            map[enc] = DateUtils.formatDate("yyyy.MM.dd", Date())
            AlbaSharedPref.getInstance(requireActivity()).somiCancelDateTime =
                DataUtil.toJson(map)
        }
    }

    /**
     * The observer is only registered when lifecycleOwner is set, which onCreateView does. Null
     * job lists are ignored.
     */
    private fun observeJobList() {
        if (binding!!.lifecycleOwner != null) {
            jobViewModel.jobList.observe(binding!!.lifecycleOwner!!,
                Observer<ResponseMarkJobListDataLoader.JobListData?> { jobList: ResponseMarkJobListDataLoader.JobListData? ->
                    if (jobList != null) {
                        routeMarkerManager.showJobPin(jobList)
                    }
                },
            )
        }
    }

    /**
     * repeatOnLifecycle restarts collection whenever the lifecycle reaches CREATED again.
     */
    private fun routesDataObserve() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                jobViewModel.routeState.collect(object : FlowCollector<ResponseGoogleRoute> {
                    override suspend fun emit(route: ResponseGoogleRoute) {
                        // Each emission replaces the list rather than appending to it.
                        if (!(routes.isEmpty())) {
                            routes.clear()
                        }
                        val responseRoutes = route.routes
                        for (route in responseRoutes) {
                            routes.add(route)
                        }
                        // Set after the list is filled, so the pageCount observer reads the new
                        // routes and draws the first one.
                        jobViewModel.pageCount.setValue(0)
                    }
                })
            }
        }
    }

    /**
     * pageCount picks the route index. It must be below routes.size, and the chosen entry must be
     * non-null, or the lookup or the !! throws. Overlays of both kinds are cleared first, then the
     * route is shown, the camera is fitted to it, its overlays are drawn and the markers are
     * reset.
     */
    private fun observeRouteIndex(lifecycleOwner: LifecycleOwner) {
        jobViewModel.pageCount.observe(lifecycleOwner, Observer<Int?> { pageCount: Int? ->
            if (pageCount != null) {
                val routeIndex = pageCount
                if (!routes.isEmpty()) {
                    LoadingDialogCompat.showLoading(activity)
                    routeMarkerManager.clearOverlays()
                    routeMarkerManager.clearRouteOverlays()
                    val route = routes[routeIndex]
                    routeMarkerManager.showRoute(route!!, routeIndex)
                    routeMarkerManager.fitRouteBounds(route)
                    routeMarkerManager.drawRouteOverlays(route)
                    routeMarkerManager.resetMarkers()
                }
            }
        })
    }

    /**
     * The map is handed to routeMarkerManager first, so later marker calls have a map. Rotation,
     * tilt and the built-in controls are turned off.
     */
    override fun onMapReady(naverMap: NaverMap) {
        routeMarkerManager.naverMap = naverMap
        this.naverMap = naverMap
        naverMap.isLiteModeEnabled = false
        naverMap.uiSettings.isRotateGesturesEnabled = false
        naverMap.uiSettings.isZoomControlEnabled = false
        naverMap.uiSettings.isTiltGesturesEnabled = false
        naverMap.uiSettings.isLocationButtonEnabled = false
        naverMap.uiSettings.isCompassEnabled = false
        naverMap.setMapType(NaverMap.MapType.Basic)
        // The camera cannot move outside this box, and zoom is kept between 7 and 18.
        val bounds = LatLngBounds(
            LatLng(31.43, 122.37),
            LatLng(44.35, 132.0)
        )
        naverMap.setExtent(bounds)
        naverMap.maxZoom = 18.0
        naverMap.minZoom = 7.0
        naverMap.setOnMapClickListener(this)
        // Reads the location seeded in onViewCreated, which stays null if GPS gave none.
        val markerLocation = jobViewModel.location.value as LatLng?
        MyLocactionMarker(activity, markerLocation, naverMap)
        naverMap.addOnCameraIdleListener(this)
    }

    /**
     * A tap on the map resets the markers.
     */
    override fun onMapClick(point: PointF, latLng: LatLng) {
        routeMarkerManager.resetMarkers()
    }

    /**
     * Marker sets are swapped only when the zoom crosses 11. For example, 12 to 10 clears the
     * overlays and shows zoomedOutMarkerData, 10 to 9 changes nothing, and 10 to 13 shows
     * zoomedInMarkerData.
     */
    override fun onCameraIdle() {
        naverMap?.let { naverMap ->
            run {
                val zoom = naverMap.cameraPosition.zoom
                if (zoom < 11 && lastZoom >= 11) {
                    routeMarkerManager.clearOverlays()
                    if (!routeMarkerManager.zoomedOutMarkerData.isEmpty()) {
                        routeMarkerManager.showMarkers(routeMarkerManager.zoomedOutMarkerData)
                    }
                } else if (zoom >= 11 && lastZoom < 11) {
                    routeMarkerManager.clearOverlays()
                    if (!routeMarkerManager.zoomedInMarkerData.isEmpty()) {
                        routeMarkerManager.showMarkers(routeMarkerManager.zoomedInMarkerData)
                    }
                }
                lastZoom = zoom
                if (zoom < 11 && !hintShown) {
                    showTemporaryMessage()
                    hintShown = true
                }
            }
        }
    }

    /**
     * The lifecycleOwner is the activity, so observers registered with binding.lifecycleOwner last
     * as long as the activity, not the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRouteNmapBinding = FragmentRouteNmapBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        binding.setViewModel(jobViewModel)
        binding.lifecycleOwner = activity
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Job pins are refreshed on every resume.
        routeMarkerManager.refreshJobPin()
    }

    /**
     * The steps run in order: attach the map fragment and request the map, start the route, job
     * and pageCount observers, seed the location, wire the hint, hand over the thumbnail view, and
     * finally check the event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            activity.supportFragmentManager.beginTransaction()
                .replace((binding!!.frameLayout).id, mapFragment).commit()
            mapFragment.getMapAsync(this)
            routesDataObserve()
            observeJobList()
            if (binding!!.lifecycleOwner != null) {
                observeRouteIndex(binding!!.lifecycleOwner!!)
            }
        }
        // The location is set only if GpsHelper returned one.
        val location = GpsHelper.getLatLng()
        if (location != null)
            jobViewModel.location.setValue(location)
        binding!!.textView.setOnClickListener { v: View? ->
            binding!!.textView.visibility =
                View.GONE
        }
        // routeMarkerManager receives the thumbnail ImageView from this layout.
        routeMarkerManager.thumNailView = binding!!.thirdImageView
        checkRouteEvent()
    }

    companion object
}
