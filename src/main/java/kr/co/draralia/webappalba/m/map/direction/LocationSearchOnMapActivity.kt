/*
 * Lets the user pick a place by panning a map and returns it to the caller. When the map is ready
 * it is configured and moved to the device location, or to SEOUL if none is known. Each time the
 * camera stops, its center is reverse-geocoded into centerPlaceInfo, which the confirm button then
 * sends back as the activity result. centerPlaceInfo is the state shared between the camera-idle
 * lookup and the confirm step. The my-location button works through the permission and GPS-enable
 * checks, re-entering itself after each one is resolved.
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
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper2
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * 설명: 지도에서 위치 설정하기
 */
class LocationSearchOnMapActivity : BindingBaseActivity<ActivityLocationSearchOnMapBinding>(R.layout.activity_location_search_on_map),
    OnMapReadyCallback, View.OnClickListener, NaverMap.OnCameraIdleListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * The zoom limits are applied as doubles in onMapReady. SEOUL is the starting point when the
     * first location result carries no last location.
     */
    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 14.0
        private const val NAVER_MAP_ZOOM_MIN = 7
        private const val NAVER_MAP_ZOOM_MAX = 18
        private val SEOUL = LatLng(37.56000629854323, 126.96999996900558)
    }

    private lateinit var geoCodeManager: GeoCodeManager
    /**
     * Written only by the geocode callbacks in onCameraIdle and read by setDestination. It stays
     * null until a lookup succeeds.
     */
    private var centerPlaceInfo: PlaceInfo? = null
    /**
     * Null until onMapReady runs; every use goes through ?. so calls made before then do nothing.
     */
    private var naverMap: NaverMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        geoCodeManager = GeoCodeManager(this)
        initView()
    }

    private fun initView() {
        // The optional "hintMap" extra replaces the confirm button's label; if it is absent, the
        // layout's text stays.
        intent.getStringExtra("hintMap")?.let {
            binding.btnSetDest.text = it
        }

        // getMapAsync registers this activity, so onMapReady fires once the fragment's map is
        // available.
        supportFragmentManager.beginTransaction().replace(R.id.alba_naver_map_parent, NaverMapFragment().apply {
            getMapAsync(this@LocationSearchOnMapActivity)
        }).commitAllowingStateLoss()

        binding.btnSetDest.setOnClickListener(this)
        binding.ivMyLocation.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        AppUtils.setMaterialShapeDrawable(this, 20f, 0f, "#ffffff", "#00000000", 0f, binding.llBotView)
        AppUtils.setMaterialShapeDrawable(this, 6f, 6f, "#fff230", "#ffe000", 1f, binding.btnSetDest)
        AppUtils.setMaterialShapeDrawable(this, 0f, 20f, "#ffffff", "#00000000", 0f, binding.tvGuideMsg)
        AppUtils.setMaterialShapeDrawable(this, 0f, 20f, "#ffffff", "#00000000", 0f, binding.titleContainer)
    }

    override fun onMapReady(map: NaverMap) {
        with(map) {
            isLiteModeEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isLocationButtonEnabled = false
            uiSettings.isZoomControlEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isCompassEnabled = false
            maxZoom = NAVER_MAP_ZOOM_MAX.toDouble()
            minZoom = NAVER_MAP_ZOOM_MIN.toDouble()
            // 대한민국 위경도 영역
            extent = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))  //한국 위도 + 남한 + 북한
            // Registering here means each pan or zoom that settles triggers a new address lookup.
            addOnCameraIdleListener(this@LocationSearchOnMapActivity)
        }
        naverMap = map

        // 지도 초기 진입
        GpsHelper2.getMyLocation(this@LocationSearchOnMapActivity, object : LocationCallback() {
            override fun onLocationResult(loc: LocationResult) {
                // A null lastLocation falls back to SEOUL, so the map always gets a starting
                // position.
                val latLng = if (loc.lastLocation != null) LatLng(loc.lastLocation!!.latitude, loc.lastLocation!!.longitude) else SEOUL
                naverMap?.moveCamera(CameraUpdate.scrollAndZoomTo(latLng, DEFAULT_ZOOM_LEVEL))
            }
        })

    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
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
    }

    private fun setDestination() {
        val result = centerPlaceInfo?.let {
            // Only places whose country code is "kr", ignoring case, are accepted. "KR" passes,
            // while "jp" or an empty code yields null and leads to the toast.
            if (it.contryCode.isNotEmpty() && it.contryCode.lowercase() == "kr") it else null
        }?.let { placeInfo ->
            Intent().apply {
                // The description is overwritten before the place is put into the result intent;
                // the activity then finishes with RESULT_OK.
                placeInfo.placeDescription = "지도탐색"
                putExtra("place", placeInfo)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
            // Returning Unit makes the chain non-null once a result was sent, so result is null
            // only when no acceptable place exists.
            Unit
        }
        if (result == null) {
            AppToast.show(this, resources.getString(R.string.unsupported_map_service_alert))
        }
    }

    override fun onCameraIdle() {
        naverMap?.let {
            val coord = it.cameraPosition.target
            geoCodeManager.directionCoordToAddress(coord, object : GeoCodeManager.ResultGeoLocationListener {
                override fun success(placeInfo: PlaceInfo) {
                    centerPlaceInfo = placeInfo
                    binding.tvAddr.text = placeInfo.placeName
                }

                // Clearing the stored place keeps the confirm button from returning the address of
                // an earlier camera position.
                override fun fail() {
                    centerPlaceInfo = null
                    binding.tvAddr.text = ""
                }
            })
        }
    }

    /**
     * request User's Latitude and Longitude
     */
    private fun requestMyLocation() {
        // Each branch below ends by calling this method again only after its blocker is resolved,
        // so the location is fetched only once permission is held and GPS is enabled.
        if (!PermissionHelper2.canGrant(this@LocationSearchOnMapActivity, PermissionHelper.PERMISSION_GPS)) {
            PermissionHelper2.requestPermissions(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_GPS,
            ) { permissionMap ->
                val allGrantedPermission = permissionMap.filter { it.value }
                when {
                    allGrantedPermission.isNotEmpty() -> {
                        requestMyLocation()
                    }

                    // When the helper reports that no rationale should be shown, a dialog leads
                    // the user to enable the permission. Its callback retries only if the
                    // permission can now be granted. Any other denial ends silently, because the
                    // when has no else branch.
                    !PermissionHelper2.shouldShowRequestPermissionRationale(this@LocationSearchOnMapActivity, PermissionHelper.PERMISSION_GPS) -> PermissionHelper2.showPermissionEnableDialog(
                        this@LocationSearchOnMapActivity,
                        getString(R.string.permission_gps_location),
                    ) {
                        if (PermissionHelper2.canGrant(this@LocationSearchOnMapActivity, PermissionHelper.PERMISSION_GPS)) {
                            requestMyLocation()
                        }
                    }
                }
            }
        } else {
            if (!GpsHelper2.isGpsEnabled(this@LocationSearchOnMapActivity)) {
                // The retry happens only when the GPS dialog returns RESULT_OK; any other result
                // leaves the camera where it is.
                GpsHelper2.showGpsEnableDialog(this@LocationSearchOnMapActivity) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        requestMyLocation()
                    }
                }
            } else {
                GpsHelper2.getMyLocation(this, object : LocationCallback() {
                    override fun onLocationResult(loc: LocationResult) {
                        // Unlike the first entry, a null lastLocation here does nothing; there is
                        // no fallback to SEOUL.
                        loc.lastLocation?.run {
                            val latLng = LatLng(latitude, longitude)
                            // Builds an eased 500 ms animated move at the default zoom; its
                            // settling fires onCameraIdle, which geocodes the new center.
                            CameraUpdate.scrollAndZoomTo(latLng, DEFAULT_ZOOM_LEVEL)
                                .animate(CameraAnimation.Easing, 500).run {
                                    naverMap?.moveCamera(this)
                                }
                        }
                    }
                })
            }
        }
    }
}
