/*
 * Shows a full-screen map where the user picks a place by moving the camera. Each time the camera
 * stops, the center is reverse-geocoded into a PlaceData that fills the address label and becomes
 * the current selection. The confirm button returns that selection as the "place" extra with
 * RESULT_OK, but only for country code kr. The my-location button goes through permission, then
 * GPS enablement, then a location fix, and re-enters itself after each granted step. naverMap
 * stays null until onMapReady, so callers null-check it.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityLocationSearchOnMapBinding
import kr.co.draralia.webappalba.m.map.albamap.mapchild.NaverMapFragment
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GeoCodingManager
import kr.co.draralia.webappalba.m.utils.GpsHelper2
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.widget.AppToast

class LocationSelectOnMapActivity : BindingBaseActivity<ActivityLocationSearchOnMapBinding>(R.layout.activity_location_search_on_map),
    OnMapReadyCallback, View.OnClickListener, NaverMap.OnCameraIdleListener,
    ActivityCompat.OnRequestPermissionsResultCallback {

    private lateinit var geocodingManager: GeoCodingManager
    private var naverMap: NaverMap? = null
    private var selectedPlaceData: PlaceData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        geocodingManager = GeoCodingManager(this)
        initView()
    }

    private fun initView() {
        // The "hint" extra picks the confirm button's label; with no extra the layout's own text
        // stays, and an unknown value shows a fixed fallback label.
        intent.getStringExtra("hint")?.let { hint ->
            binding.btnSetDest.text = when (hint) {
                "origin_address" -> getString(R.string.origin_hint_search_map)
                "destination_address" -> getString(R.string.destination_hint_search_map)
                PlaceData.TYPE_PLACE_HOME -> getString(R.string.save_place_hint_home_map)
                PlaceData.TYPE_PLACE_MY_PLACE -> getString(R.string.save_place_hint_myplace_map)
                else -> "설정"
            }
        }

        // getMapAsync is registered on the fragment before it is attached; onMapReady runs later,
        // and that is where naverMap gets set.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.alba_naver_map_parent,
                NaverMapFragment().apply {
                    getMapAsync(this@LocationSelectOnMapActivity)
                })
        }.commitAllowingStateLoss()

        binding.btnSetDest.setOnClickListener(this)
        binding.ivMyLocation.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

        AppUtils.setMaterialShapeDrawable(20f, 0f, "#ffffff", "#00000000", 0f, binding.llBotView)
        AppUtils.setMaterialShapeDrawable(6f, 6f, "#fff230", "#ffe000", 1f, binding.btnSetDest)
        AppUtils.setMaterialShapeDrawable(0f, 20f, "#ffffff", "#00000000", 0f, binding.tvGuideMsg)
        AppUtils.setMaterialShapeDrawable(0f, 20f, "#ffffff", "#00000000", 0f, binding.titleContainer)
    }

    override fun onMapReady(map: NaverMap) {
        map.isLiteModeEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isLocationButtonEnabled = false
        map.uiSettings.isZoomControlEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false

        map.uiSettings.isCompassEnabled = false
        map.maxZoom = NAVER_MAP_ZOOM_MAX.toDouble()
        map.minZoom = NAVER_MAP_ZOOM_MIN.toDouble()

        // Restricts the camera to the box from latitude 31.43 to 44.35 and longitude 122.37 to
        // 132.0.
        val MapBounds = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))
        map.extent = MapBounds

        // Registered before the first camera move, so that move's idle event is not missed.
        map.addOnCameraIdleListener(this)

        naverMap = map

        // Starts at the last known location, or at SEOUL when none is reported, at zoom 14;
        // naverMap is assigned first so the callback can use it.
        GpsHelper2.getMyLocation(this, object : LocationCallback() {
            override fun onLocationResult(loc: LocationResult) {
                val target = loc.lastLocation?.run { LatLng(latitude, longitude) } ?: SEOUL
                naverMap?.moveCamera(CameraUpdate.scrollAndZoomTo(target, DEFAULT_ZOOM_LEVEL))
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_set_dest -> {
                setDestination()
            }
            R.id.iv_my_location -> {
                requestMyLocation()
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun setDestination() {
        // The selection counts only when one exists and its contryCode is non-empty and equals kr
        // ignoring case, so "KR" passes and "JP" fails; otherwise the block is null and a toast is
        // shown instead of finishing.
        val isSupportedLocation = selectedPlaceData?.run {
            takeIf { contryCode.isNotEmpty() && contryCode.lowercase() == "kr" }
        }?.apply {
            // Mutates the selected object, so the returned extra carries this description.
            placeDescription = "지도탐색"
            setResult(RESULT_OK, Intent().putExtra("place", selectedPlaceData))
            finish()
        }

        if (isSupportedLocation == null) {
            AppToast.show(this, resources.getString(R.string.unsupported_map_service_alert))
        }
    }

    /**
     * Runs after every camera stop and looks up the address at the camera's current center.
     */
    override fun onCameraIdle() {
        naverMap?.run {
            geocodingManager.directionCoordToAddress(
                cameraPosition.target,
                object : GeoCodingManager.ResultGeoLocationListener {
                    override fun success(placeData: PlaceData) {
                        selectedPlaceData = placeData
                        selectedPlaceData?.placeName = placeData.placeName
                        binding.tvAddr.text = placeData.placeName
                    }

                    override fun fail() {
                        // The label and the selectable place are both cleared, so no earlier
                        // place is returned for the new center.
                        selectedPlaceData = null
                        binding.tvAddr.text = ""
                    }
                })
        }
    }

    /**
     * Each stage calls back into this method once its condition is met, so permission, GPS and
     * location are handled in that order over repeated entries.
     */
    private fun requestMyLocation() {
        if (!PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_GPS)) {
            PermissionHelper2.requestPermissions(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_GPS
            ) { map ->
                if (map.toList().any { it.second }) {
                    // Any one granted permission in the result is enough to retry.
                    requestMyLocation()
                } else if (!PermissionHelper2.shouldShowRequestPermissionRationale(
                        this,
                        PermissionHelper.PERMISSION_GPS
                    )
                ) {
                    // Reached when permission is denied and no rationale should be shown; after
                    // the dialog, the method retries only if permission can now be granted.
                    PermissionHelper2.showPermissionEnableDialog(
                        this,
                        getString(R.string.permission_gps_location)
                    ) {
                        if (PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_GPS))
                            requestMyLocation()
                    }
                }
            }
        } else if (!GpsHelper2.isGpsEnabled(this)) {
            //gps 켜는 팝업 보이기
            GpsHelper2.showGpsEnableDialog(this
            ) {
                // Any other result code leaves the camera where it is.
                if (it.resultCode == Activity.RESULT_OK) {
                    // All required changes were successfully made
                    requestMyLocation()
                }
            }
        } else {
            // Unlike the first fix in onMapReady, there is no SEOUL fallback here: with no last
            // location the camera stays put, otherwise it eases to the fix over 500 ms.
            GpsHelper2.getMyLocation(this, object : LocationCallback() {
                override fun onLocationResult(loc: LocationResult) {
                    loc.lastLocation?.let {
                        CameraUpdate.scrollAndZoomTo(
                            LatLng(it.latitude, it.longitude),
                            DEFAULT_ZOOM_LEVEL
                        ).animate(CameraAnimation.Easing, 500L).also { update ->
                            naverMap?.moveCamera(update)
                        }
                    }
                }
            })
        }
    }

    /**
     * Zoom is clamped between 7 and 18 in onMapReady; DEFAULT_ZOOM_LEVEL 14.0 lies inside that
     * range.
     */
    companion object {
        private val SEOUL = LatLng(37.56000629854323, 126.96999996900558)
        private const val NAVER_MAP_ZOOM_MAX = 18
        private const val NAVER_MAP_ZOOM_MIN = 7
        private const val DEFAULT_ZOOM_LEVEL = 14.0
    }
}
