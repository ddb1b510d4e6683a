/*
 * Shows a map inside a FrameLayout, loads job and area markers for the visible area and draws them
 * through OverlayFactory. It also reacts to view-model events, location consent, GPS fixes and
 * taps. The map fragment is placed during init, getMapAsync leads to onMapReady, and message 4000
 * restores a position or the user's location. Each settled camera move goes to onCameraIdle, which
 * can queue 2000; requestMarkerList sends the area and filter params, and success draws the reply
 * and queues 5000 to prune. lastCenter, zoomLevel, searchBounds and cameraMoveNeeded are shared by
 * all of these steps. setViewModel must be called before any view-model observer runs.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.observe

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage

import kotlin.math.roundToInt

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.databinding.AlbamapMapMarkerLayoutBinding
import kr.co.draralia.webappalba.m.detailterm.DetailTermCommonParams
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.map.albamap.RoadViewActivity
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList
import kr.co.draralia.webappalba.m.response.ResponsePolyGonDataList
import kr.co.draralia.webappalba.m.response.ResponseSubMarkerList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.toJson
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Registers itself as the map's ready, click and camera-idle listener, as the overlay click
 * handler, as the detail-settings preference listener and as the location-agreement listener. Most
 * setup in init runs only when the context is an AppCompatActivity; otherwise pref and
 * detailSetData stay uninitialized and reading them throws.
 */
class MapMarkerLayer(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs), OnMapReadyCallback, NaverMap.OnMapClickListener, SharedPreferences.OnSharedPreferenceChangeListener
    , NaverMap.OnCameraIdleListener, Overlay.OnClickListener , MapBaseData, View.OnClickListener, NaverMapFragment.NaverMapTouchListener, LocationAgree.AgreeValueListener {

    // Null until init inflates the layout; every use goes through a null-safe call, so those calls
    // do nothing before inflation.
    private var binding: AlbamapMapMarkerLayoutBinding? = null
    // Set only when the context is an AppCompatActivity; starting activities, building request
    // params and toasts are skipped while it is null.
    private var activity: AppCompatActivity? = null

    // for naver Map
    private var naverMap: NaverMap? = null
    // Only stored here; a value of 1 from the touch listener also arms cameraMoveNeeded, so the
    // next idle camera can reload markers.
    private var mapTouchState: Int = 2
    // Raw camera zoom saved in onCameraIdle; marker taps center on the marker at this zoom so the
    // tap itself does not change the zoom.
    private var currentZoom: Double = 0.0
    // Whole-number zoom used for marker icons, bounds padding and the zoom_level param, which is
    // sent as zoomLevel + 1; location, search and current-location flows reset it to 16.
    private var zoomLevel: Int = 16
    // Compared with the new camera zoom in onCameraIdle to set zoomChanged, then replaced by that
    // zoom.
    private var lastZoom: Double = 15.0    // 커스텀 줌 체크를 위한 용도
    // True after an idle camera whose zoom counts as changed for the current mapKind; it makes the
    // idle handler clear and refetch markers instead of keeping them.
    private var zoomChanged = false
    // Set when detail settings change without refreshFlag; the next requestMarkerList tags its
    // request with isDetailTerm and resets the flag, so the flag affects one request only.
    private var detailTermChanged = false
    // Gate for onCameraIdle: it is true after location, search, POI and touch events, and is
    // cleared before programmatic centering on a tapped marker or a cached GPS jump so that those
    // moves do not reload markers.
    private var cameraMoveNeeded = false
    // Center sent with each marker request; requestMarkerList does nothing while it is null.
    // onDetachedFromWindow saves it as the last location.
    private var lastCenter: LatLng? = null

    // Screen bounds that getMapBounds refreshes from the map whenever naverMap is set;
    // setCurScreen can preset it.
    private var curScreen: LatLngBounds? = null
    // Latest GPS fix from requestGpsLocation, drawn by updateMyLocation.
    private var currentLocation: LatLng? = null
    // Reused list that onCameraIdle fills with four points from the current screen bounds and
    // tests against searchBounds.
    private var visiblePoints: ArrayList<LatLng> = ArrayList()

    // Set by onAgreed when a pending position exists; the next GPS fix then moves the camera to
    // that position and not to the user, and the flag is cleared.
    private var locationPending = false

    // maparray of the last accepted marker response; whether it contains "pin" selects pin or
    // region handling in pruning, drawing and zoom comparison.
    private var mapKind: String = ""

    // Latest marker-list request; requestMarkerList cancels it before replacing it, and success
    // draws only the response whose hashcode extra matches it.
    private var markerProvider: HttpProvider? = null
    private var overlayFactory: OverlayFactory? = null
    // Holds this layer weakly; 2000, 3000, 4000 and 5000 are the codes queued on it.
    private var handler: WeakReferenceHandler<MapMarkerLayer>? = null

    // Map fragment created in init; getMapAsync asks it for the map.
    private var mapFragment: NaverMapFragment? = null

    // for shared
    private lateinit var pref: AlbaSharedPref
    // Detail filter settings, reloaded from DetailSetManager in getMarkAndJobListParams and on
    // every DETAIL_SET_DATA change.
    private lateinit var detailSetData: DetailSetData

    // Supplied by setViewModel; until then all observers, markerInfo updates and pending-position
    // checks are skipped.
    private var viewModel: MapViewModel? = null

    // Sibling list view found in onAttachedToWindow; marker selection refreshes it and
    // resetMarkers closes its panel.
    private var mapJobList: MapJobList? = null

    // Padded area of the last marker request. onCameraIdle requests again when any visible point
    // fails its check, and pin pruning tests pins against it. A null value means the next non-zoom
    // idle always requests.
    private var searchBounds: LatLngBounds? = null

    // Inflates the layout and adds its root. Fragment placement, prefs and button layout follow
    // only for an AppCompatActivity context.
    init {
        binding = getContext().inflateBinding(R.layout.albamap_map_marker_layout, this)
        binding?.let {
            addView(it.root)

            // Created before anything can queue a message.
            handler = WeakReferenceHandler(this)

            (getContext() as? AppCompatActivity)?.let { ctx ->
                activity = ctx
                overlayFactory = OverlayFactory(ctx)
                // Fragment gets this layer as its touch listener, so touches reach
                // setMapTouchState.
                mapFragment = NaverMapFragment().apply {
                    setTouchListener(this@MapMarkerLayer)
                }
                // Placed in mapContainer through the child fragment manager of the fragment tagged
                // with WebWindowFragment's simple name; when no fragment has that tag the chain
                // yields null and no transaction is committed.
                mapFragment?.let { fragment ->
                    ctx.supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)?.let { webWindowFragment ->
                        webWindowFragment.childFragmentManager.beginTransaction().apply {
                            replace(R.id.mapContainer, fragment)
                        }
                    }?.commit()
                }
                // pref must be set before showCoachMark and the visibility check below read it.
                pref = AlbaSharedPref.obtain(ctx)
                // Makes onSharedPreferenceChanged fire for detail-setting changes;
                // onDetachedFromWindow unregisters it.
                DetailSetManager.getInstance(ctx).registerPreferenceListener(this)
                detailSetData = DetailSetManager.getInstance(ctx).loadDetailSetData()

                // Direction button and hint show only when directionBtnVisible is exactly "Y"; any
                // other value, including empty, hides both.
                if ("Y" != pref.directionBtnVisible) {
                    it.directionBtn.visibility = View.GONE
                    it.directionTxt.visibility = View.GONE
                } else {
                    showCoachMark()
                }

                // Checked after the visibility decision, so a hidden button gets no click
                // listener.
                if (it.directionBtn.visibility == View.VISIBLE) {
                    it.directionBtn.setOnClickListener(this)
                }

                it.roundMapBack.let { view ->
                    val lps = (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        // Top margin is 107 dp plus the status bar height, so the rounded
                        // background sits below the status bar at a fixed offset.
                        val top = DPIUtil.dpToPx(107f).toInt() + AppUtils.getStatusBarHeight(ctx)
                        setMargins(0, top, 0, 0)
                    }
                    view.layoutParams = lps
                    AppUtils.setPairedCornerBackground(8f, 8f, "#ffffff", "#00000000", 0f, view)
                }

                if (it.directionTxt.visibility == View.VISIBLE) {
                    // Hint text is pushed 152 dp plus the status bar down and 66 dp in from the
                    // right.
                    val top = DPIUtil.dpToPx(152f).toInt() + AppUtils.getStatusBarHeight(ctx)
                    it.directionTxt.setPadding(0, top, DPIUtil.dpToPx(66f).toInt(), 0)
                }
            }
        }
    }

    // Binds the view model to the layout, then registers all view-model observers; each observer
    // is registered only when the context is a LifecycleOwner.
    override fun setViewModel(viewModel: MapViewModel) {
        binding?.let {
            this.viewModel = viewModel
            it.setViewModel(viewModel)

            poiMove()
            observeMapNew()
            observeMapZoomMove()
            nonDetailTermJobkindSel()
            setThumNail()
            setSearchLoaction()
        }
    }

    // Shows the direction hint once: the first call saves "Y" and hides the hint after 3 s, and
    // every later call keeps it hidden.
    private fun showCoachMark(){
        binding?.let {
            if (pref.getDirectionBtnGuideVisible().isEmpty()) {
                pref.setDirectionBtnGuideVisible("Y")
                it.directionTxt.visibility = View.VISIBLE
                it.directionTxt.postDelayed({
                    it.directionTxt.visibility = View.GONE
                }, 3000L)
            } else {
                it.directionTxt.visibility = View.GONE
            }
        }
    }

    fun getMapShotContainer(): AppCompatImageView? = binding?.mapShot
    override fun getBinding(): ViewDataBinding? = binding

    fun setCurScreen(latLngBounds: LatLngBounds?) {
        curScreen = latLngBounds
    }

    fun getCurScreen(): LatLngBounds? = curScreen

    fun setNaverMap(naverMap: NaverMap?) {
        this.naverMap = naverMap
    }

    fun getNaverMap(): NaverMap? = naverMap

    // Calling this leads to onMapReady, which configures the map and starts the position flow;
    // without it naverMap stays null unless setNaverMap supplies it.
    fun getMapAsync() {
        mapFragment?.getMapAsync(this)
    }

    // The value given to the callback is set as the bitmap of mapShot; any Exception or Error
    // thrown by the call is ignored.
    fun getNaverMapCapture() {
        try {
            this.naverMap?.M0 {
                getMapShotContainer()?.setImageBitmap(it)
            }
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }

    // Only value 1 arms cameraMoveNeeded; other values leave it unchanged.
    override fun setMapTouchState(mapTouchState: Int) {
        this.mapTouchState = mapTouchState
        if(mapTouchState == 1){
            cameraMoveNeeded = true
        }
    }

    // When locationRequest turns true, zoom resets to 16 and searchBounds to null so the next idle
    // refetches, the permission and GPS chain starts, and current markers are cleared.
    private fun observeMapNew() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.locationRequest?.observe(owner, Observer<Boolean?> { isRequested ->
                if (isRequested == true) {
                    zoomLevel = 16
                    cameraMoveNeeded = true
                    searchBounds = null
                    requestGpsPermission()
                    handler?.sendEmptyMessage(3000)
                }
            })
        }
    }

    // Centers on the first element of the search result at zoom 16; the pair's second element is
    // not read.
    private fun observeMapZoomMove() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.searchResult?.observe(owner) { pair ->
                cameraMoveNeeded = true
                zoomLevel = 16
                lastCenter = pair.first
                relocate()
            }
        }
    }

    // Every zoomFlag emission, whatever its value, closes the detail view, clears polygons and
    // queues a marker request.
    private fun nonDetailTermJobkindSel() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.let { mapViewModel ->
                mapViewModel.zoomFlag.observe(owner) {
                    if (mapViewModel.detailVisible.value) {
                        mapViewModel.detailVisibleState.value = false
                    }
                    overlayFactory?.clearPolygons()
                    handler?.sendEmptyMessage(2000)
                }
            }
        }
    }

    // Unlike the search observers, keeps the current zoomLevel when moving to the POI.
    private fun poiMove() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.let { mapViewModel ->
                mapViewModel.poiLocation.observe(owner) { position ->
                    cameraMoveNeeded = true
                    lastCenter = position
                    relocate()
                }
            }
        }
    }

    private fun setSearchLoaction() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.let { mapViewModel ->
                // The map search hands over the chosen place as "lat,lng".
                mapViewModel.keyword.observe(owner) { keyword ->
                    val position = keyword.split(",").mapNotNull { it.trim().toDoubleOrNull() }
                        .takeIf { it.size == 2 }?.let { LatLng(it[0], it[1]) } ?: return@observe
                    // Reached only when the keyword splits into exactly two numbers: " 37.5
                    // ,127.1" gives LatLng(37.5, 127.1), while "abc" or "1,2,3" returns early.
                    cameraMoveNeeded = true
                    zoomLevel = 16
                    lastCenter = position
                    relocate()
                }
            }
        }
    }

    // Builds a JobPinMarker from the advertised job and loads its roadview image into the
    // thumbnail; the pin is added only when the image loads, so a failed load leaves no pin.
    private fun setThumNail() {
        (context as? LifecycleOwner)?.let { owner ->
            try {
                viewModel?.jobAdData?.observe(owner, Observer<ResponseMarkJobListDataLoader.JobListData?> { data ->
                    if (data != null) {
                        if (data.laty.isNotEmpty() && data.lngx.isNotEmpty()) {
                            val marker = ResponseMarkerDataList.JobPinMarker()
                            marker.imgUrl = data.roadview
                            marker.adid = data.adid
                            marker.workcomnm = data.workcommn
                            marker.jobkindCode = data.rep_fstjkcode
                            marker.lat = data.laty.toDouble()
                            marker.lng = data.lngx.toDouble()
                            binding?.thumbnail?.let { view ->
                                Glide.with(context).load(Uri.parse(marker.imgUrl))
                                    .listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                        ): Boolean = false

                                        override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // thumbnail loaded: put the job pin on the map
                                            overlayFactory?.addOverlay(marker, zoomLevel)
                                            // Returning false lets Glide put the drawable into the
                                            // thumbnail as usual.
                                            return false
                                        }
                                    })
                                    .apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString())))
                                    .into(view)
                            }
                        }
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    // drops markers that are outside the requested area
    private fun removeOutOfBoundsMarkers() {
        // Pins are tested against searchBounds, regions against bounds built from the current
        // padded screen. Matches are detached and removed after the loop, so the collection is not
        // changed while it is being iterated.
        try {
            // An empty bounds string (no screen yet or NaN values) leaves every marker in place.
            if (getMapBounds().isEmpty()) return
            val boundsArray = getMapBounds().split(",")
            // The string is nwX,nwY,seX,seY, so north-east is (nwY, seX) and south-west is (seY,
            // nwX).
            val northEast = LatLng(boundsArray[1].toDouble(), boundsArray[2].toDouble())
            val southWest = LatLng(boundsArray[3].toDouble(), boundsArray[0].toDouble())
            val bounds = LatLngBounds(southWest, northEast)

            // mapKind comes from the last accepted response; "pin" anywhere in it selects the pin
            // branch.
            if (mapKind.indexOf("pin") > -1) {
                val pinArray = SparseArray<ResponseMarkerDataList.Pin>()
                overlayFactory?.let {
                    val pins = it.getPins()
                    for (i in 0 until pins.size()) {
                        val id = pins.keyAt(i)
                        val pin = pins.valueAt(i)
                        pin.marker?.let { marker ->
                            if (pin.laty.isNotEmpty() && pin.lngx.isNotEmpty()) {
                                val pinLatLng = LatLng(pin.laty.toDouble(), pin.lngx.toDouble())
                                // With no searchBounds no pin is removed.
                                searchBounds?.let { searchArea ->
                                    if (!searchArea.a(pinLatLng)) {
                                        // Detaching from the map and dropping the reference both
                                        // happen before the pin is queued for removal.
                                        marker.map = null
                                        pin.marker = null
                                        pinArray.put(id, pin)
                                    }
                                }
                            }
                        }
                    }
                    // Removal by key happens after the scan ends.
                    for (i in 0 until pinArray.size()) {
                        val id = pinArray.keyAt(i)
                        it.getPins().remove(id)
                    }
                }
            } else {
                // Only entries where isRegion() is true are examined; subway and university
                // markers stay.
                val regionMap = HashMap<String, ResponseMarkerDataList.Region>()
                overlayFactory?.let {
                    for (entry in it.getItemMap().entries) {
                        val value = entry.value
                        if (value.isRegion()) {
                            (value as? ResponseMarkerDataList.Region)?.let { region ->
                                region.marker?.let { marker ->
                                    region.center_location?.let { center ->
                                        val centerLatLng = LatLng(center[1].toDouble(), center[0].toDouble())
                                        // center_location holds longitude at index 0 and latitude
                                        // at index 1, so the LatLng takes index 1 first.
                                        if (!bounds.a(centerLatLng)) {
                                            marker.map = null
                                            region.marker = null
                                            regionMap[region.key] = region
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Removed by region.key after iteration, matching the key the item map is read
                    // with.
                    for (entry in regionMap.entries) {
                        it.getItemMap().remove(entry.value.key)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // Clears the selected pin and sub markers 150 ms later, posted on mapZoomMove; skipped while
    // the detail view is visible or when the view model, factory or that view is missing.
    fun refreshOverlaysDelayed() {
        try {
            overlayFactory?.let { mapOverlay ->
                viewModel?.let { mapViewModel ->
                    if (!mapViewModel.detailVisible.value) {
                        binding?.mapZoomMove?.postDelayed({
                            refreshOverlays(mapOverlay)
                        }, 150)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun refreshOverlays(factory: OverlayFactory) {
        factory.clearSelPinMarker()
        factory.clearSubMarkers()
    }

    // 2000: request markers, 3000: hide markers, 4000: map ready, 5000: drop markers out of bounds
    fun handleMessage(msg: Message) {
        // Codes not listed below are ignored.
        when (msg.what) {
            2000 -> {
                requestMarkerList()
            }
            3000 -> {
                overlayFactory?.clearMarkers()
            }
            4000 -> {
                // Map is ready: arm reloads, then show the location-agreement popup if the user
                // has neither agreed nor already been shown it.
                cameraMoveNeeded = true
                val model = pref.savedLocAgreement.fromJson(LocAgreeMentDataModel::class.java)
                    ?: LocAgreeMentDataModel()
                // Saving locAgreeVisible = true means the popup appears at most once even when the
                // user never agrees; a missing or unparsable saved value counts as a new model.
                if (!model.isAgree && !model.locAgreeVisible) {
                    model.locAgreeVisible = true
                    (context as? Activity)?.let {
                        val agree = LocationAgree(it)
                        agree.showAgreeConfirmPopUp()
                        agree.setAgreeValueListener(this)
                    }
                    pref.savedLocAgreement = DataUtil.toJson(model)
                }
                // Runs whether or not the popup was shown.
                restoreMapPosition()
            }
            5000 -> {
                removeOutOfBoundsMarkers()
            }
        }
    }

    // Does nothing before the map is ready. A fix draws the user's location, caches it in
    // GpsHelper and then moves the camera.
    private fun requestGpsLocation() {
        if (naverMap == null) {
            return
        }

        GpsHelper.requestLastLocation(
            context,
            object : LocationCallback() {
                override fun onLocationResult(loc: LocationResult) {
                    val location = loc.lastLocation
                    if (location != null) {
                        cameraMoveNeeded = true
                        currentLocation = LatLng(location)
                        updateMyLocation()
                        GpsHelper.setLatLng(LatLng(
                            location.latitude,
                            location.longitude
                        ))

                        // A pending position wins over the fix and is consumed once; when
                        // pendingResult is null at that moment the camera does not move.
                        if (locationPending) {
                            locationPending = false
                            val pos = viewModel?.pendingResult?.value
                            if (pos != null) {
                                lastCenter = LatLng(pos.first.latitude, pos.first.longitude)
                                zoomLevel = pos.second
                                relocate()
                            }
                        } else {
                            // Jumps to the fix with no animation at the current zoomLevel.
                            overlayFactory?.animateCamera(
                                LatLng(location),
                                zoomLevel,
                                0L
                            )
                        }
                    }
                }
            }
        )
    }

    // The isDetailTerm extra, put on by requestMarkerList after a filter change, selects
    // mapMarkerEmpty03 over mapMarkerEmpty02.
    private fun showEmptyToast(response: Response, activity: AppCompatActivity) {
        if (response.getExtraData("isDetailTerm") != null) {
            val msg = activity.getString(R.string.mapMarkerEmpty03)
            AppToast.show(activity, msg)
            return
        }
        val msg = activity.getString(R.string.mapMarkerEmpty02)
        AppToast.show(activity, msg)
    }

    @SuppressLint("WrongConstant")
    private fun success(response: Response) {
        if (response is ResponseMarkerDataList) {
            // requestMarkerList replaces markerProvider on each call, so a response tagged with an
            // older provider's hash is dropped.
            if (markerProvider?.hashCode() == response.getExtraData("hashcode") as? Int) {
                overlayFactory?.apply {
                    // Selected pin and sub markers are cleared before new markers are drawn.
                    clearSelPinMarker()
                    clearSubMarkers()

                    activity?.let {
                        mapKind = response.maparray
                        // Pruning is queued, not run here, and it uses the mapKind just assigned.
                        handler?.sendEmptyMessage(5000)

                        if (mapKind.contains("pin")) {
                            response.pin?.let { pins ->
                                if (pins.isEmpty()) {
                                    showEmptyToast(response, it)
                                }
                                for (pin in pins) {
                                    addOverlay(pin, zoomLevel)
                                }
                            }
                        } else {
                            response.region?.let { regions ->
                                setRegionCount(regions.size)
                                if (getRegionCount() == 0) {
                                    showEmptyToast(response, it)
                                }
                                for (region in regions) {
                                    addOverlay(region, zoomLevel)
                                }
                            }
                        }

                        // Subway and university markers are added in both pin and region modes.
                        response.subway?.let { subways ->
                            for (subway in subways) {
                                addOverlay(subway, zoomLevel)
                            }
                        }

                        response.univ?.let { univs ->
                            for (univ in univs) {
                                addOverlay(univ, zoomLevel)
                            }
                        }
                        // Runs only when a center and a view model exist.
                        lastCenter?.let { center ->
                            viewModel?.let { mapViewModel ->
                                showNearestPoi(response, mapViewModel, center)
                            }
                        }
                    }
                }
            }
        } else if (response is ResponsePolyGonDataList) {
            if (overlayFactory == null) return

            overlayFactory?.let {
                response.result?.let { result ->
                    val polygon = result.firstOrNull() ?: return@let
                    polygon.mulitipolygon?.let { points ->
                        it.drawPolygon(points)
                    }
                }
            }
        } else if (response is ResponseSubMarkerList) {
            overlayFactory?.let {
                // Sub markers attach to the currently selected marker; when no marker is selected
                // the result is dropped.
                it.getSelectedMarker()?.let { marker ->
                    response.result?.let { result ->
                        overlayFactory?.showSubMarkers(result, marker)
                    }
                }
            }
        }
    }

    // A saved pending position is reused with its own zoom; without one, the current-location flow
    // decides where the camera goes.
    private fun restoreMapPosition() {
        viewModel?.let { viewModel ->
            val position = viewModel.pendingResult.value
            if (position != null) {
                lastCenter = LatLng(position.first.latitude, position.first.longitude)
                zoomLevel = position.second
                relocate()
            } else {
                currentLocation()
            }
        }
    }

    // Constructs MyLocactionMarker with the activity, the fix and the map, and only when both
    // activity and a fix exist.
    private fun updateMyLocation() {
        activity?.let {
            currentLocation?.let { location ->
                MyLocactionMarker(it, location, naverMap)
            }
        }
    }

    // Falls back when location is off or any location permission is missing: the saved last
    // location, else DEFAULT_LOCATION at 16 with a failure toast. Otherwise it clears markers,
    // jumps to the cached fix and asks for a fresh one.
    private fun currentLocation() {
        DLog.d("TEST","setCurrentLocation()")
        val context = getContext()
        activity?.let {
            val gps = GpsHelper
            if (!gps.isLocationEnabled(context) || !PermissionHelper2.hasAllPermissions(it, PermissionHelper.LOCATION_PERMISSIONS)) {
                // Saved by onDetachedFromWindow from lastCenter.
                if (pref.getLastLoc().isNotEmpty()) {
                    val last = pref.getLastLoc().fromJson(GpsHelper.LastLocation::class.java)
                    last?.let { userLocation ->
                        overlayFactory?.animateCamera(
                            LatLng(userLocation.lat, userLocation.lng),
                            zoomLevel,
                            500L
                        )
                    }
                } else {
                    overlayFactory?.animateCamera(DEFAULT_LOCATION, 16, 500L)
                    AppToast.show(it, R.string.albamap_location_fail)
                }

                return
            }

            // Needs the map, since requestGpsLocation also returns early without it.
            if (naverMap != null) {
                zoomLevel = 16
                handler?.sendEmptyMessage(3000)
                val location = gps.getLatLng()
                location?.let { last ->
                    cameraMoveNeeded = false
                    overlayFactory?.animateCamera(
                        last,
                        zoomLevel,
                        500L
                    )
                }
                requestGpsLocation()
            }
        }
    }

    // Polygons are cleared even when lastCenter is null and the camera stays put.
    private fun relocate() {
        overlayFactory?.clearPolygons()
        lastCenter?.let {
            overlayFactory?.animateCamera(it, zoomLevel, 500L)
        }
    }

    // Builds the request area as "nwX,nwY,seX,seY" from curScreen, padded by lonExtra on every
    // side. For example, at zoomLevel 13 the percent is 60, so a longitude difference of 0.05
    // gives lonExtra = 0.03; that is subtracted from the north-east longitude, added to its
    // latitude, and applied the other way to the south-west. Any NaN yields "".
    private fun getMapBounds(): String {
        var bounds = ""
        // Without a map the previous curScreen is used; with neither, the result is "".
        naverMap?.let {
            curScreen = it.J()
        }
        curScreen?.let {
            val northEast = LatLng(it.e().latitude, it.j().longitude)
            val southWest = LatLng(it.j().latitude, it.e().longitude)
            val lonExtra = (it.c().longitude - northEast.longitude) * getBoundsPercentCal() / 100
            val nwX = northEast.longitude - lonExtra
            val nwY = northEast.latitude + lonExtra
            val seX = southWest.longitude + lonExtra
            val seY = southWest.latitude - lonExtra
            bounds = if (nwX.isNaN() || nwY.isNaN() || seX.isNaN() || seY.isNaN()) {
                ""
            } else {
                nwX.toString() + "," + nwY.toString() + "," + seX.toString() + "," + seY.toString()
            }
        }
        return bounds
    }

    // Cancels the running marker request, then sends a new one for the padded area around
    // lastCenter with the detail filter params. markerInfo is refreshed even when the request is
    // skipped.
    fun requestMarkerList() {
        markerProvider?.let {
            HttpHandler.getInstance().cancel(it)
        }

        lastCenter?.let { center ->
            if (getMapBounds().isNotEmpty()) {
                val bounds = getMapBounds().split(",")
                val northEast = LatLng(bounds[1].toDouble(), bounds[2].toDouble())
                val southWest = LatLng(bounds[3].toDouble(), bounds[0].toDouble())
                searchBounds = LatLngBounds(southWest, northEast)
            }

            getMarkAndJobListParams()?.let { params ->
                DataUtil.setPublicFieldValue(params, "location", getMapBounds())
                DataUtil.setPublicFieldValue(params, "userlngx", center.longitude.toString())
                DataUtil.setPublicFieldValue(params, "userlaty", center.latitude.toString())

                // These returns leave only the params block; the markerInfo update below still
                // runs.
                if (params.userlaty.isNullOrEmpty()) return@let
                if (params.userlngx.isNullOrEmpty()) return@let
                if (params.location.isEmpty()) return@let

                markerProvider = HttpProvider(HttpHandlers.MarkerList::class.java.name, params)
                markerProvider?.let { provider ->
                    if(detailTermChanged){
                        // Tag is consumed by this one request; success reads it when choosing the
                        // empty toast.
                        provider.putExtraData("isDetailTerm", "isDetailTermState")
                        detailTermChanged = false
                    }
                    // Stored so success can match the response to the latest provider.
                    provider.putExtraData("hashcode", provider.hashCode())
                    sendRequest(provider)
                }
                // Published only when a request is sent; selectMarker and onClick copy it into
                // markerInfo.
                viewModel?.location?.value = getMapBounds()
            }

            viewModel?.let { mapViewModel ->
                mapViewModel.markerInfo.value.let {
                    // pinSelected survives clear(); the remaining fields are rebuilt from the new
                    // center and bounds.
                    val pinSelected = it.pinSelected
                    it.clear()
                    it.laty = center.latitude.toString()
                    it.lngx = center.longitude.toString()
                    it.location = getMapBounds()
                    it.params = getMarkAndJobListParams()
                    it.pinSelected = pinSelected
                    mapViewModel.markerInfo.value = it
                }
            }
        }
    }

    // Setting locationRequest true triggers the observer in observeMapNew.
    private fun requestLocation() {
        viewModel?.let {
            it.locationRequest.value = true
        }
    }

    // Reuses the params stored in markerInfo and changes them in place: cached GPS coordinates
    // when present, the stored area and map code/kind, page size 20. The reply attaches to the
    // selected marker in success.
    private fun requestSubMarkers() {
        viewModel?.let { mapViewModel ->
            mapViewModel.markerInfo.value?.let {
                it.params?.let { params ->
                    GpsHelper.getLatLng()?.let { last ->
                        DataUtil.setPublicFieldValue(params, "userlngx", last.longitude.toString())
                        DataUtil.setPublicFieldValue(params, "userlaty", last.latitude.toString())
                    }
                    DataUtil.setPublicFieldValue(params, "location", it.location)
                    DataUtil.setPublicFieldValue(params, "pagesize", "20")
                    DataUtil.setPublicFieldValue(params, "mapcode", it.mapcode)
                    DataUtil.setPublicFieldValue(params, "mapkind", it.mapkind)
                    DataUtil.setPublicFieldValue(params, "cid", Config.cidParam)
                    val request = HttpHandlers.SubMarkerList::class.java.name
                    sendRequest(HttpProvider(request, params))
                }
            }
        }
    }

    // Responses to this provider are delivered to this layer.
    private fun sendRequest(provider: HttpProvider) {
        provider.setResponseListener(this)
        HttpHandler.getInstance().request(provider)
    }

    // Links the factory to this layer first, turns off rotation, tilt and built-in controls,
    // limits zoom to 7–20 and bounds the camera, then queues 4000 to start the position flow.
    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        naverMap.let {
            overlayFactory?.setMarkerLayer(this)
            it.isLiteModeEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isLocationButtonEnabled = false
            it.uiSettings.isZoomControlEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isCompassEnabled = false
            it.mapType = NaverMap.MapType.Basic
            it.maxZoom = 20.0
            it.minZoom = 7.0
            it.setOnMapClickListener(this)

            // The camera cannot leave this extent, so computed bounds stay inside it.
            val bounds = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))
            it.extent = bounds
            it.addOnCameraIdleListener(this)
            handler?.sendEmptyMessage(4000)
        }
    }

    // Decides after each settled camera move whether to refetch markers or keep them. Nothing
    // happens unless cameraMoveNeeded is set, and this method never clears it.
    override fun onCameraIdle() {
        val map = naverMap
        DLog.d("TEST","onCameraIdle")
        if (map == null) {
            return
        }

        if (cameraMoveNeeded) {
            val pos = map.cameraPosition
            currentZoom = map.cameraPosition.zoom

            // Below zoom 12 the zoom is truncated and from 12 up it is rounded: 11.7 gives 11,
            // 12.4 gives 12, 12.6 gives 13.
            var zoomStr = pos.zoom.toInt()
            if (zoomStr >= 12) {
                zoomStr = pos.zoom.roundToInt()
            }

            // In pin mode only zooming out counts (16 to 15 yes, 15 to 16 no); in region mode any
            // difference counts.
            zoomChanged = if (mapKind.indexOf("pin") > -1) {
                lastZoom > pos.zoom
            } else {
                lastZoom != pos.zoom
            }

            DLog.d("TEST","isZoomChange : $zoomChanged")
            lastZoom = pos.zoom

            zoomLevel = zoomStr
            if (zoomStr > 5) {
                // Current target becomes the request center and is published with the zoom.
                lastCenter = map.cameraPosition.target
                lastCenter?.let {
                    viewModel?.latLngResult?.value = Pair(it, zoomLevel)
                    if (zoomChanged) {
                        // Clear-then-request order means old markers vanish before the new list
                        // arrives.
                        handler?.sendEmptyMessage(3000)
                        handler?.sendEmptyMessage(2000)
                    } else {
                        // Without a zoom change, markers stay and a request is sent only when the
                        // view has left the last requested area.
                        overlayFactory?.refreshSelectedIcon(zoomLevel)

                        naverMap?.J()?.let { bounds ->
                            if (visiblePoints.isNotEmpty()) visiblePoints.clear()
                            visiblePoints.add(bounds.e())
                            visiblePoints.add(bounds.g())
                            visiblePoints.add(bounds.h())
                            visiblePoints.add(bounds.j())
                        }

                        // A null searchBounds gives false, so a request is sent.
                        val isContainsAllPoints = searchBounds?.let { bounds ->
                            visiblePoints.all { point -> bounds.a(point) }
                        } ?: false
                        if (!isContainsAllPoints) {
                            handler?.sendEmptyMessage(2000)
                        }
                    }
                }

                // Resets selection, polygons and circle on every handled idle, whichever branch
                // ran.
                resetMarkers()
            }
        }
    }

    // Padding percent for getMapBounds from zoomLevel − 10: ≤0 gives 10, ≥5 gives 100, otherwise
    // ×20. For example, 10 gives 10, 13 gives 60 and 16 gives 100.
    private fun getBoundsPercentCal(): Int {
        val computedLevel = zoomLevel - 10
        return if (computedLevel <= 0) 10 else if (computedLevel >= 5) 100 else computedLevel * 20
    }

    // Returns null when the factory is gone or the key is absent.
    private fun findMarkKind(key: String): ResponseMarkerDataList.MarkKind? {
        return overlayFactory?.getItemMap()?.get(key)
    }

    // Handles a tap on an untagged marker (region, subway or university). It marks that marker
    // selected and fills markerInfo for the job list. Regions can also fetch a polygon or sub
    // markers, subways and universities get a circle, and the camera then centers on the marker.
    private fun selectMarker(overlay: Marker) {
        val mapViewModel = viewModel ?: return
        val markerInfo = mapViewModel.markerInfo.value

        // Clears markerInfo and overlays up front, so a tap on an unknown marker still leaves them
        // empty.
        markerInfo.clear()
        overlayFactory?.clearPolygons()
        overlayFactory?.clearSubMarkers()

        // Item map key is the marker's latitude and longitude joined by "$".
        val markKind: ResponseMarkerDataList.MarkKind? = findMarkKind(
                overlay.position.latitude.toString() + "\$"
                        + overlay.position.longitude
            )

        // An unknown key skips everything below except the recentering.
        markKind?.let {
            zoomChanged = false
            overlayFactory?.refreshSelectedIcon(zoomLevel)
            overlayFactory?.setMarkKind(it)
            overlayFactory?.setSelectedMarker(overlay)
            overlay.zIndex = 10
            overlayFactory?.let { factory ->
                val markerView = factory.createMarkerView(it, true, zoomLevel)
                markerView?.let { view ->
                    overlay.icon = OverlayImage.fromBitmap(factory.viewToBitmap(view))
                }
            }

            val params = HashMap<String, String>()
            if (it.isRegion()) {
                val region = it as ResponseMarkerDataList.Region
                var mapName = region.name
                // At zoom 14 or less a region also requests its polygon; success draws the first
                // result.
                if (zoomLevel <= 14) {
                    // Shared HttpParams state is cleared before these params are built.
                    HttpParams.Companion.clear()
                    activity?.let { activityContext ->
                        val subMarkerParams =
                            HttpMapAndSettingParams.Companion.getInstance(activityContext)
                        DataUtil.setPublicFieldValue(subMarkerParams, "mapname", mapName)
                        DataUtil.setPublicFieldValue(subMarkerParams, "maptype", "A")
                        DataUtil.setPublicFieldValue(subMarkerParams, "maplngx", overlay.position.longitude.toString())
                        DataUtil.setPublicFieldValue(subMarkerParams, "maplaty", overlay.position.latitude.toString())
                        val provider = HttpProvider(HttpHandlers.PolygonSel::class.java.name, subMarkerParams)
                        sendRequest(provider)
                    }
                }

                // category1 is set only for regions with a nonzero count.
                if (region.count != 0) {
                    params["category1"] = "\ub3d9\ub124\uc54c\ubc14\ub9f5 \ub9c8\ucee4 \ud130\uce58"
                }

                markerInfo.mapcode = region.code
                markerInfo.mapkind = "A"
                // Region selection records the map center, not the marker position.
                markerInfo.laty = lastCenter?.latitude.toString()
                markerInfo.lngx = lastCenter?.longitude.toString()
            } else if (it.isSubWay() || it.isUniv()) {
                overlayFactory?.let { ovFactory ->
                    val circle = CircleOverlay()
                    circle.center = overlay.position
                    circle.outlineColor = if (it.isSubWay()) -1290951072 else -1279569378
                    circle.outlineWidth = DPIUtil.dpToPx(1f).toInt()
                    circle.color = if (it.isSubWay()) 422431875 else 433947479
                    circle.radius = 740.0
                    circle.zIndex = 20
                    circle.map = naverMap
                    ovFactory.setCircle(circle)
                }

                params["category1"] = if (it.isSubWay()) "\ub3d9\ub124\uc54c\ubc14\ub9f5 \uc9c0\ud558\ucca0"
                        else "\ub3d9\ub124\uc54c\ubc14\ub9f5 \ub300\ud559\uad50"

                if (it.isSubWay()) {
                    val subway = it as ResponseMarkerDataList.SubWay
                    markerInfo.laty = subway.laty
                    markerInfo.lngx = subway.lngx
                    markerInfo.name = subway.name
                    markerInfo.mapkind = subway.maptype
                } else {
                    val univ = it as ResponseMarkerDataList.Univ
                    markerInfo.laty = univ.laty
                    markerInfo.lngx = univ.lngx
                    markerInfo.name = univ.name
                    markerInfo.mapkind = univ.maptype
                }

                // Horizontal anchor is 0.2 for subways and 0.1 for universities from zoom 15, and
                // 0.5 below that.
                val anchorDs: Float = if (zoomLevel >= 15) {
                    if (it.isSubWay()) 0.2f else 0.1f
                } else {
                    0.5f
                }
                overlay.anchor = PointF(anchorDs, 0.5f)
            }

            markerInfo.markerType = 1
            markerInfo.params = getMarkAndJobListParams()
            markerInfo.location = mapViewModel.location.value
            markerInfo.pinSelected = false

            // markerInfo is published before the job list refreshes, in grid mode 1 or list mode
            // 0.
            mapViewModel.markerInfo.value = markerInfo
            mapJobList?.let { jobList ->
                jobList.setRecyclerViewLayoutManager(if (mapViewModel.isGridList.value == true) 1 else 0)
                jobList.refresh()
            }

            // Reported zoom is zoomLevel + 1, the same offset as the zoom_level request param.
            params["category2"] = (zoomLevel + 1).toString()
            AlbaTracker.getInstance().trackPageUrl("/job/albamap/main", params)

            // Sub markers are requested only for regions at zoom 16 or more.
            if (zoomLevel >= 16 && it.isRegion()) {
                requestSubMarkers()
            }
        }

        // Centering on the tapped marker must not trigger a reload in onCameraIdle; the current
        // raw zoom is kept.
        cameraMoveNeeded = false
        val cameraUpdate = CameraUpdate.scrollAndZoomTo(overlay.position, currentZoom)
        cameraUpdate.animate(CameraAnimation.Easing, 500)
        naverMap?.moveCamera(cameraUpdate)
    }

    // Runs as a chain: get location permission, then turn on device location, then take a GPS fix.
    // Each granted step calls this again, so the checks repeat until one fails or the fix is
    // requested. The context must be a ComponentActivity for the permission request.
    private fun requestGpsPermission() {
        if (!PermissionHelper2.hasAnyPermission(context, PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                context as ComponentActivity,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.LOCATION_PERMISSIONS
            ) { isGranted ->
                val locationGranted = isGranted.filter { it.value }
                if (locationGranted.isNotEmpty()){
                    requestGpsPermission()
                }else {
                    // On denial the pending position is dropped and the camera goes to
                    // DEFAULT_LOCATION at 16.
                    locationPending = false
                    AppToast.show(context, context.getString(R.string.position_confirm))
                    overlayFactory?.animateCamera(DEFAULT_LOCATION, 16, 500L)
                }
            }
            return
        }

        if (!GpsHelper.isLocationEnabled(context)) {
            GpsHelper.showLocationSettingsDialog(context, null) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    requestGpsPermission()
                } else {
                    // Declining the settings dialog drops the pending position without moving the
                    // camera.
                    locationPending = false
                }
            }
            return
        }

        requestGpsLocation()
    }

    // A failed marker request removes every overlay and clears the selected marker; other failures
    // are ignored.
    private fun fail(response: Response) {
        if (response is ResponseMarkerDataList) {
            overlayFactory?.let { factory ->
                factory.clearAll()

                if (factory.getSelectedMarker() != null) {
                    factory.setSelectedMarker(null)
                }
            }
        }
    }

    // Dispatches overlay taps by tag: untagged markers go to selectMarker, PinSelMarker does
    // nothing, JobPinMarker opens RoadViewActivity, and every other tag is handled as a job pin.
    // Returns true for every overlay, including non-Marker ones.
    override fun onClick(overlay: Overlay): Boolean {
        if (overlay is Marker) {
            val tag = overlay.tag
            if (tag == null) {
                selectMarker(overlay)
            } else if (tag is ResponseMarkerDataList.PinSelMarker) {

            } else if (tag is ResponseMarkerDataList.JobPinMarker) {
                activity?.let { activity ->
                    val marker = tag.takeIf { it.imgUrl.isNotEmpty() }
                    marker?.let {
                        val intent = Intent().apply {
                            putExtra("adid", it.adid)
                            putExtra("workcomnm", it.workcomnm)
                            setClass(activity, RoadViewActivity::class.java)
                        }
                        activity.startActivity(intent)
                    }
                }
            } else {
                // Tags that are not Pin become null, and setPin still receives that null.
                val markerTag = (tag as? ResponseMarkerDataList.Pin)

                overlayFactory?.setPin(markerTag)

                if (markerTag != null) {
                    DLog.d("TEST","it.adid : ${markerTag.adid}")
                }
                if(markerTag!=null){
                    if(markerTag.laty.isNotEmpty() && markerTag.lngx.isNotEmpty()){
                        // Selection marker is placed at the pin's coordinates and added after the
                        // previous one is cleared.
                        val pinSelMarker = ResponseMarkerDataList.PinSelMarker()
                        pinSelMarker.adid = markerTag.adid
                        pinSelMarker.jkcode = markerTag.jkcode
                        pinSelMarker.lat = markerTag.laty.toDouble()
                        pinSelMarker.lng = markerTag.lngx.toDouble()

                        //동네지도 GA
                        val map = HashMap<String, String>()
                        map["category1"] = "\ud540 \ub9c8\ucee4 \ud130\uce58"
                        map["category2"] = pinSelMarker.jkcode
                        AlbaTracker.getInstance().trackPageUrl("/job/albamap/main", map)

                        overlayFactory?.let { ovFactory ->
                            ovFactory.clearSelPinMarker()
                            ovFactory.addOverlay(pinSelMarker, zoomLevel)
                        }

                        mapJobList?.let { jobList ->
                            jobList.mapViewModel?.let { mapViewModel ->
                                val markerInfo = mapViewModel.markerInfo.value
                                markerInfo.clear()
                                markerInfo.pinLaty = markerTag.laty
                                markerInfo.pinLngx = markerTag.lngx
                                markerInfo.laty = markerTag.laty
                                markerInfo.lngx = markerTag.lngx
                                markerInfo.markerType = 1
                                markerInfo.params = getMarkAndJobListParams()
                                markerInfo.location = mapViewModel.location.value
                                markerInfo.pinSelected = true

                                mapViewModel.markerInfo.value = markerInfo
                                jobList.setRecyclerViewLayoutManager(if (mapViewModel.isGridList.value) 1 else 0)
                                jobList.refresh()
                            }
                        }
                    }
                }

                // Same recentering as selectMarker, without a marker reload.
                cameraMoveNeeded = false
                val cameraUpdate = CameraUpdate.scrollAndZoomTo(overlay.position, currentZoom)
                cameraUpdate.animate(CameraAnimation.Easing, 500)
                naverMap?.moveCamera(cameraUpdate)
            }
        }

        return true
    }

    // Builds the marker and job-list params from detail settings, adds zoom_level = zoomLevel + 1
    // and a first-level job kind filter. Returns null without an activity.
    private fun getMarkAndJobListParams(): HttpMapAndSettingParams? {
        var subMarkerParams: HttpMapAndSettingParams? = null
        activity?.let { activityContext ->
            detailSetData = DetailSetManager.getInstance(context).loadDetailSetData()
            val params = DetailTermCommonParams.getInstance()
                .buildParams(activityContext, detailSetData, MenuStore.obtain(context).findMenuItemByCode("MAP"))
            DataUtil.setPublicFieldValue(params, "zoom_level", zoomLevel.plus(1).toString())

            val oneDepthArray = ArrayList<CodeContentValues>()
            var oneDepthLen = 0
            // When the detail job list is empty, the kinds come from the saved pref JSON;
            // unparsable or missing JSON leaves both counts at 0.
            if(detailSetData.jobList.isEmpty()){
                val jobKindData = pref.savedOnedepthJobkind.fromJson(OneDepthJobKindData::class.java)
                jobKindData?.let { kindData ->
                    oneDepthLen = kindData.getFirstJobKindList().size

                    for (item in kindData.getFirstJobKindList()) {
                        if (item.mapOndepthOnOff) {
                            oneDepthArray.add(item)
                        }
                    }
                }
            }else{
                oneDepthLen = detailSetData.oneDepthJobkind.size
                for (item in detailSetData.oneDepthJobkind) {
                    if (item.mapOndepthOnOff) {
                        oneDepthArray.add(item)
                    }
                }
            }

            // Every kind switched on (10 of 10), or none known (0 of 0), sends an empty code; a
            // subset such as 3 of 10 sends those three codes joined.
            if (oneDepthArray.size == oneDepthLen) {
                DataUtil.setPublicFieldValue(params, "sch_repfstjkcode", "")
            } else {
                DetailTermCommonParams.getInstance().joinCodeValues(
                    params,
                    "sch_repfstjkcode",
                    oneDepthArray
                )
            }
            subMarkerParams = params
        }
        return subMarkerParams
    }

    // markerType 0 toggles full-map mode. Every map click closes the detail view, refreshes
    // markerInfo from the center and clears the selection.
    override fun onMapClick(pointf: PointF, latlng: LatLng) {
        viewModel?.let { mapViewModel ->
            val markerInfo = mapViewModel.markerInfo.value

            if (markerInfo.markerType == 0) {
                 mapViewModel.isFullMap.value = !mapViewModel.isFullMap.value
            }

            if (mapViewModel.detailVisible.value) {
                mapViewModel.detailVisibleState.value = false
            }

            updateMarkerInfo()
            resetMarkers()
        }
    }

    // Rebuilds markerInfo from lastCenter and the current bounds and params, keeping pinSelected;
    // does nothing until lastCenter is set.
    fun updateMarkerInfo() {
        lastCenter?.let { center ->
            viewModel?.let { mapViewModel ->
                mapViewModel.markerInfo.value.let {
                    val pinSelected = it.pinSelected
                    it.clear()
                    it.laty = center.latitude.toString()
                    it.lngx = center.longitude.toString()
                    it.location = getMapBounds()
                    it.params = getMarkAndJobListParams()
                    it.pinSelected = pinSelected

                    mapViewModel.markerInfo.value = it
                }
            }
        }
    }

    // Only the direction button is handled; it opens RouteJobActivity.
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.directionBtn) {
            activity?.let { activity ->
                val intent = Intent().apply {
                    setClass(activity, RouteJobActivity::class.java)
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            (parent as? ViewGroup)?.let {
                // Looked up in the parent's views; when no view has that id, mapJobList stays null
                // and job-list updates are skipped.
                mapJobList = it.findViewById(R.id.mapJobList)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastCenter?.let {
            // Saved position feeds the fallback in currentLocation when location is unavailable.
            pref.setLastLoc(GpsHelper.LastLocation(it.latitude, it.longitude).toJson())
        }

        activity?.let {
            DetailSetManager.getInstance(it).unregisterPreferenceListener(this)
        }

        // Once the factory is dropped, later calls that go through overlayFactory do nothing,
        // including a late response or delayed refresh.
        overlayFactory?.let {
            it.clearAll()
            overlayFactory = null
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        DLog.d("TEST","onSharedPreferenceChanged11")
        // Only the DETAIL_SET_DATA key matters; other keys are ignored.
        if ("DETAIL_SET_DATA" == key) {
            activity?.let {
                detailSetData = DetailSetManager.getInstance(it).loadDetailSetData()
                viewModel?.let { mapViewModel ->
                    if (mapViewModel.detailVisible.value) {
                        mapViewModel.detailVisibleState.value = false
                    }

                    // A set refreshFlag is consumed without tagging the next request; otherwise
                    // the next empty result shows the detail-term toast.
                    if (mapViewModel.refreshFlag.value) {
                        mapViewModel.refreshFlag.value = false
                    } else {
                        detailTermChanged = true
                    }

                    // Markers are cleared, then refetched with the new filters.
                    handler?.sendEmptyMessage(3000)
                    handler?.sendEmptyMessage(2000)
                }

                resetMarkers()
            }
        }
    }

    // Clears selection state and temporary overlays and refreshes the selected icon for the
    // current zoom. The job panel is closed only once a center exists.
    fun resetMarkers() {
        overlayFactory?.let {
            it.refreshSelectedIcon(zoomLevel)
            it.clearPolygons()
            it.clearCircle()
            it.clearSelPinMarker()
            it.clearSubMarkers()
        }

        lastCenter?.let {
            mapJobList?.closeSlidingUpPanel()
        }
    }

    // When a pending position exists, the GPS fix moves the camera there instead of to the user;
    // the location request then runs through the observeMapNew observer.
    override fun onAgreed() {
        DLog.d("TEST","agree")
        viewModel?.let { mapViewModel ->

            mapViewModel.pendingResult.value?.let {
                locationPending = true
            }
        }

        requestLocation()
    }

    companion object {
        /**
         * Camera target at zoom 16 when no usable location exists or permission is denied.
         */
        private val DEFAULT_LOCATION = LatLng(37.56000629854323, 126.96999996900558)
    }
}
