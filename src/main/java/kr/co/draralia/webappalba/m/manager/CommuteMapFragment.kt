/*
 * Shows a map that centers on a stored position and on the device's last known location, using a
 * child map fragment. onViewCreated finds or adds that child fragment, loadMap then requests the
 * map asynchronously, and onMapReady keeps the map, sets up its UI and starts a location request.
 * requestCurrentLocation checks permission, then whether location is switched on, then asks for
 * the last location. Each blocked step shows a prompt whose result callback calls it again once
 * the user grants or enables. The map, the single marker and the last found position sit in fields
 * that these callbacks share, and callers read the position with getCurrentPosition.
 */
package kr.co.draralia.webappalba.m.manager

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ManagerEmployeeCommuteFragmentLayoutBinding
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * 출퇴근 지도 화면
 * 지도를 표시하고 관리하는 프래그먼트
 */
class CommuteMapFragment : BindingBaseFragment<ManagerEmployeeCommuteFragmentLayoutBinding>(R.layout.manager_employee_commute_fragment_layout),  OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Stays null until a location result arrives while the map is ready; getCurrentPosition reads
     * it.
     */
    private var currentPosition: LatLng? = null    // 현재 위치
    /**
     * Assigned only in onMapReady, so every method that touches it first checks isInitialized.
     */
    private lateinit var nMap: NaverMap            // 네이버 지도 객체
    private lateinit var mapFragment: MapFragment  // 지도 프래그먼트
    private var marker: Marker? = null             // 지도 마커
    /**
     * Starting camera target in onMapReady; moveMarkerTo overwrites it even before the map is
     * ready, so a later onMapReady centers on the last requested marker position instead.
     */
    private var defaultPosition: LatLng = LatLng(37.566535, 126.9779692)  // 기본 위치
    private var moving = false  // 이동 상태

    companion object
    {
        // 프래그먼트 인스턴스 생성
        @JvmStatic
        fun newInstance(info: Bundle): CommuteMapFragment
        {
            val fragment = CommuteMapFragment()
            fragment.arguments = info
            return fragment
        }

        // 권한 요청 결과 처리
        private fun CommuteMapFragment.onPermissionsResult(result: Map<String, Boolean>)
        {
            // Location counts as granted only if every requested permission was granted, matching
            // the check in requestCurrentLocation.
            val granted = result.isNotEmpty() && result.values.all { it } // 권한 부여 여부 확인
            if (granted) {
                requestCurrentLocation() // 현재 위치 요청
            } else {
                val activity = context as Activity
                // When PermissionHelper2 reports no rationale to show, the user is offered a
                // settings dialog; when it reports one, the denial ends the flow here until the
                // next request.
                if (!PermissionHelper2.shouldShowRationale(activity, PermissionHelper.LOCATION_PERMISSIONS)) {
                    PermissionHelper2.showSettingsDialog(requireContext(), getString(R.string.set_permission_settings_location)) {
                        onPermissionSettingsResult(it)
                    }
                }
            }
        }

        // 권한 설정 결과 처리
        private fun CommuteMapFragment.onPermissionSettingsResult(result: ActivityResult)
        {
            // Returning from settings carries no grant data, so the permissions are checked again
            // directly and the result argument goes unused.
            if (PermissionHelper2.hasAllPermissions(requireContext(), PermissionHelper.LOCATION_PERMISSIONS)) {
                requestCurrentLocation()
            }
        }

        // 위치 설정 결과 처리
        private fun CommuteMapFragment.onLocationSettingsResult(result: ActivityResult)
        {
            // Only RESULT_OK retries; a cancelled location prompt leaves currentPosition
            // unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                requestCurrentLocation()
            }
        }
    }

    /**
     * 마커 이동
     * 마커가 없을 때 지정된 위치에 마커를 생성하고 카메라를 이동
     * @param name 마커 이름
     * @param latLng 이동할 위치
     */
    fun moveMarkerTo(name: String, latLng: LatLng) {
        // Stored before the map check so the value is kept even when no marker can be drawn yet.
        defaultPosition = latLng
        if (::nMap.isInitialized) {
            // Any exception while creating the marker or moving the camera is swallowed by
            // runCatching.
            runCatching {
                // An existing marker is never moved, so clearMarker must run first to place it
                // elsewhere; the camera also moves only when a new marker is made.
                if (null == marker) {
                    marker = Marker(OverlayImage.fromResource(R.drawable.pin_map_green)).apply {
                        this.position = defaultPosition
                        this.map = nMap
                    }
                    nMap.moveCamera(CameraUpdate.scrollTo(defaultPosition))
                }
            }
        }
    }

    // 위치 권한 확인
    fun hasLocationPermission(): Boolean {
        return PermissionHelper2.hasAllPermissions(requireContext(), PermissionHelper.LOCATION_PERMISSIONS)
    }

    // 마커 제거
    fun clearMarker(){
        // The overlay is detached from the map before the reference is dropped, otherwise the pin
        // would stay visible with no way to remove it.
        marker?.map = null
        marker = null
    }

    // 현재 위치 반환
    fun getCurrentPosition(): LatLng?
    {
        if (null != currentPosition) {
            return currentPosition
        }

        // With no location yet, the user is told to check their location and callers receive null.
        AppToast.showShortToast(requireContext(), "현재 위치를 확인해 주세요.")
        return null
    }

    // 지도 로드
    fun loadMap(){
        // mapFragment is set in onViewCreated, so this must not be called before the view exists;
        // the map arrives later in onMapReady.
        mapFragment.getMapAsync(this)
    }

    /**
     * 현재 위치 요청
     * 권한 확인 -> GPS 설정 확인 -> 위치 정보 요청 순으로 진행
     */
    fun requestCurrentLocation()
    {
        // 위치 권한 확인
        if (!PermissionHelper2.hasAllPermissions(requireContext(), PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                requireActivity(),
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.LOCATION_PERMISSIONS
            ) {
                // 권한 요청 결과 처리
                onPermissionsResult(it)
            }
            // The permission request is asynchronous, so the GPS and location steps wait until
            // onPermissionsResult re-enters this method.
            return
        }

        // GPS 설정 확인
        if (!GpsHelper.isLocationEnabled(requireContext())) {
            GpsHelper.showLocationSettingsDialog(requireContext(), callBack = ActivityResultCallback {
                onLocationSettingsResult(it)
            })
            // The same early return applies while the location settings prompt is open;
            // onLocationSettingsResult restarts the chain.
            return
        }

        // 현재 위치 요청
        GpsHelper.requestLastLocation(requireContext(), object: LocationCallback(){
            override fun onLocationResult(loc: LocationResult)
            {
                // Results that arrive before the map is ready are dropped, leaving currentPosition
                // null.
                if (::nMap.isInitialized) {
                    loc.lastLocation?.let {
                        val pos = LatLng(it.latitude, it.longitude)

                        // 현재 위치 오버레이 표시 후 카메라 이동
                        nMap.run {
                            this.locationOverlay.run {
                                isVisible = true
                                position = pos
                            }
                            // This is the only place currentPosition is set, always together with
                            // the visible location overlay.
                            currentPosition = pos
                            this.moveCamera(CameraUpdate.scrollTo(pos))
                        }
                    }
                }
            }
        })
    }

    // 지도 준비 완료 시 호출
    override fun onMapReady(map: NaverMap)
    {
        requestCurrentLocation()
        nMap = map

        with(nMap) {
            isLiteModeEnabled = false
            uiSettings.apply {
                isZoomControlEnabled = false
                isRotateGesturesEnabled = false
                isLocationButtonEnabled = false
                isZoomControlEnabled = false
                isTiltGesturesEnabled = false
                isCompassEnabled = false
            }
            mapType = NaverMap.MapType.Basic
            // Zoom level 15 is applied to defaultPosition, which may already hold a position
            // passed to moveMarkerTo.
            moveCamera(CameraUpdate.scrollAndZoomTo(defaultPosition, 15.0))
        }

    }

    // 이동 상태 설정
    fun setMove(isMove: Boolean) {
        moving = isMove
    }

    // 권한 요청 결과 처리
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        if (grantResults.count() > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            requestCurrentLocation()
        }
    }

    // 뷰 생성 시 호출
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setMove(true)

        // After recreation the child fragment manager may already hold the map fragment, so it is
        // reused rather than added a second time.
        mapFragment = (childFragmentManager.findFragmentById(R.id.fragment_container) as MapFragment?) ?: MapFragment.newInstance().also {
            childFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
        }

    }


}
