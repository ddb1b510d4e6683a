/*
 * Lets the user pick a place by panning a map under a fixed centre pin, then returns that place to
 * the calling activity. When the map is ready it is configured, registered as this activity's
 * camera-idle listener, and moved to the device's current position. From then on, each time the
 * camera stops, the target point is reverse-geocoded into a PlaceData, and the address is shown in
 * the bottom card. The bottom button returns the last geocoded place as the "place" extra with
 * RESULT_OK, but only when its country code is "kr". The title and button labels live in
 * RouteJobViewModel state, so changing them recomposes the UI.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap

import kr.co.draralia.webappalba.m.ComposeBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.map.albamap.mapchild.NaverMapFragment
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.ui.theme.suitFontFamily
import kr.co.draralia.webappalba.m.utils.GeoCodingManager
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Implements OnCameraIdleListener so the map itself can call onCameraIdle once it is registered in
 * MapUI's map callback.
 */
class LocationSelOnMapActivity : ComposeBaseActivity(), NaverMap.OnCameraIdleListener {
    /**
     * Null until getMapAsync delivers the map; every later map call goes through ?. so it does
     * nothing before that.
     */
    private var naverMap: NaverMap? = null
    /**
     * Holds the latest successful reverse-geocode result, or null before the first success and
     * after any failure; the bottom button returns only this value.
     */
    private var selectedPlace: PlaceData? = null
    /**
     * Its query state feeds the address text and its title state feeds the button label in
     * BottomUI.
     */
    private val viewModel: RouteJobViewModel by viewModels()
    /**
     * Created in onCreate, before Content composes and before any geocode request can be made.
     */
    private lateinit var geocodingManager: GeoCodingManager
    private var locationReceived = false // 첫번째 위치를 수신했는지 여부

    companion object {
        /**
         * Camera target used when the first location result carries no lastLocation.
         */
        private val defaultLatLng = LatLng(37.56000629854323, 126.96999996900558)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set here because reverseGeocode calls it directly and would throw on an
        // uninitialised lateinit.
        geocodingManager = GeoCodingManager(this@LocationSelOnMapActivity)
        // The "hint" extra chooses the label of the confirm button; with no extra, title keeps
        // whatever value the view model starts with.
        val hint = intent.getStringExtra("hint")
        if(hint != null) {
            // Unknown non-null hints fall to the "설정" label.
            viewModel.title.value = when(hint) {
                "origin_address" ->  getString(R.string.text_route_org)
                "destination_address" -> getString(R.string.text_route_dest)
                // These two branches compare against generated place ids, so the caller must pass
                // exactly the value these PlaceData helpers return.
                PlaceData.makeAlarmPlaceId() -> getString(R.string.text_alarm_mode)
                PlaceData.makeCommutePlaceId() -> getString(R.string.text_commute_mode)
                else -> "설정"
            }
        }

    }

    /**
     * 타이틀 UI
     */
    @Composable
    fun TitleUI(onClick: () -> Unit) {
        // The full-size Box with no alignment leaves the card at the top-start corner, so the
        // header overlays the top of the map.
        Box(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 10.dp
                ),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 20.dp,
                    bottomEnd = 20.dp
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .defaultMinSize(minHeight = 82.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 44dp square with start padding is the back-arrow tap target; it runs
                        // onClick without a ripple.
                        Box(
                            modifier = with(CommonComponent) {
                                Modifier
                                    .size(44.dp)
                                    .padding(start = 5.dp)
                                    .noRippleClickable {
                                        onClick.invoke()
                                    }
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(painter = painterResource(id = R.drawable.bottom_back), contentDescription = "back")
                        }

                        Text(
                            text = "지도에서 선택",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = CommonComponent.dpToSp(18.dp),
                                fontFamily = suitFontFamily
                            )
                        )
                    }

                    Divider(thickness = 1.dp, color = Color(0xFFE1E7F0))

                    // Guide row aligned to the end, telling the user to move the map rather than
                    // the pin.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(38.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.location_guide_icon),
                            contentDescription = "guideIcon"
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "지도를 움직여 아이콘을 원하는 위치로 옮기세요",
                            style = TextStyle(
                                color = Color(0xFF4D5360),
                                fontSize = CommonComponent.dpToSp(13.dp),
                                fontFamily = suitFontFamily
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 바텀 UI
     */
    @Composable
    fun BottomUI(onClick: () -> Unit) {
        // The card is aligned to BottomCenter and has a fixed height of 115dp, which the
        // current-location button's 127dp bottom padding clears by 12dp.
        Box(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 10.dp
                ),
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(115.dp)
                        .background(Color.White)
                ) {
                    // Reading query.value here makes the text recompose after each geocode; after
                    // a failure the value is "", so the line shows nothing.
                    Text(
                        text = viewModel.query.value,
                        modifier = Modifier.padding(start = 15.dp, top = 12.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = CommonComponent.dpToSp(15.dp),
                            letterSpacing = (-0.03).em
                        )
                    )
                    // The padding is applied before the border, so the yellow button is drawn
                    // inside the 54dp row with a 15dp inset on each side.
                    Box(
                        modifier = with(CommonComponent) {
                            Modifier
                                .fillMaxWidth()
                                .height(54.dp)
                                .padding(start = 15.dp, top = 11.dp, end = 15.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFFFFE000),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(shape = RoundedCornerShape(6.dp))
                                .background(color = Color(0xFFFFF230))
                                .noRippleClickable { onClick.invoke() }
                        }
                    ) {
                        // Shows the mode label chosen in onCreate from the "hint" extra.
                        Text(
                            text = viewModel.title.value,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = CommonComponent.dpToSp(17.dp),
                                letterSpacing = (-0.03).em
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 지도 UI
     */
    @Composable
    fun MapUI() {
        // remember keeps the flag across recompositions. A recreated activity starts with it false,
        // so the new container gets its own map fragment.
        var isMapLoaded by remember{ mutableStateOf(false) }

        // AndroidView hosts a fragment container, because the map is supplied as a fragment and
        // not as a composable.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> // Creates a FragmentContainerView
                val fragmentContainerView = FragmentContainerView(context)
                fragmentContainerView.id = View.generateViewId()
                fragmentContainerView
            },
            update = { fragmentContainerView ->
                if (!isMapLoaded) {
                    // The flag is set before the transaction so that later update calls, which run
                    // again on recomposition, do not replace the fragment a second time.
                    isMapLoaded = true

                    // commit is asynchronous, so the map callback below runs only after the
                    // fragment is attached and the map is ready.
                    supportFragmentManager.beginTransaction()
                        .replace(fragmentContainerView.id, NaverMapFragment().apply { getMapAsync {
                            it.apply {
                                // Hides the built-in zoom, location, compass and scale controls,
                                // because this screen draws its own current-location button.
                                isLiteModeEnabled = false
                                uiSettings.isZoomControlEnabled = false
                                uiSettings.isLocationButtonEnabled = false
                                uiSettings.isCompassEnabled = false
                                uiSettings.isScaleBarEnabled = false
                                uiSettings.isLogoClickEnabled = false

                                // The zoom range is 7 to 18; the 14.0 used for every programmatic
                                // move lies inside it.
                                maxZoom = 18.0
                                minZoom = 7.0
                                // Limits how far the camera can pan to this rectangle, given as
                                // south-west and north-east corners.
                                extent = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))

                                // Registering here means onCameraIdle can fire for any camera
                                // stop, but it ignores stops until locationReceived is true.
                                addOnCameraIdleListener(this@LocationSelOnMapActivity)
                            }

                            // The map reference is stored before the location request, so the
                            // naverMap?.let in the callback below finds it set.
                            naverMap = it

                            // The first fix goes straight to GpsHelper without the permission or
                            // GPS checks that requestLocation performs.
                            GpsHelper.requestCurrentLocation(this@LocationSelOnMapActivity, object: LocationCallback() {
                                override fun onLocationResult(loc: LocationResult) {
                                    // If the result has no lastLocation, the camera still moves,
                                    // but to defaultLatLng, so the screen always gets a starting
                                    // point.
                                    val lastLatLng = loc.lastLocation?.let {
                                        LatLng(it.latitude, it.longitude)
                                    } ?: defaultLatLng

                                    // The camera jumps without animation to zoom 14; the user's
                                    // current-location button uses an animated move instead.
                                    naverMap?.moveCamera(CameraUpdate.scrollAndZoomTo(lastLatLng, 14.0))
                                    // The start point is geocoded directly, and only then is
                                    // locationReceived set, which turns on geocoding in
                                    // onCameraIdle.
                                    naverMap?.let {
                                        reverseGeocode(lastLatLng)
                                        locationReceived = true
                                    }
                                }
                            })
                        }})
                        .commit()
                }
            }
        )
    }

    /**
     * 레이아웃 UI
     */
    @Composable
    fun BindingUI() {
        // Children are stacked in order, so the map is drawn first and the header, bottom card and
        // pin overlay are drawn above it.
        Box {
            // MAP
            MapUI()

            // White Layout
            TitleUI {
                // Back closes the screen without calling setResult, so the caller gets the default
                // cancelled result.
                finish()
            }

            // Bottom Layout
            BottomUI {
                // A null selectedPlace, meaning no geocode success yet or the last one failed,
                // goes to the run branch and shows the same Korea-only toast.
                selectedPlace?.also {
                    selectedPlace?.let {
                        // The country-code check ignores case, so "KR" and "kr" are both accepted.
                        if(it.countryCode.lowercase() == "kr") {
                            // Marks the returned place as chosen on the map before it is passed
                            // back.
                            it.sourceType = "지도탐색"

                            // PlaceData is put into the Intent as an extra under "place", which
                            // the caller reads from its activity result.
                            setResult(Activity.RESULT_OK, Intent()
                                .putExtra("place", it))
                            finish()

                        } else {
                            // Any place outside "kr" stays selected and the screen stays open, so
                            // the user can pan again.
                            AppToast.show(this@LocationSelOnMapActivity, resources.getString(R.string.message_korea_area_only))
                        }
                    } // end of selectedPlace?.let
                } ?: run {
                    AppToast.show(this@LocationSelOnMapActivity, resources.getString(R.string.message_korea_area_only))
                }
            }

            // 핀, 현위치 버튼
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The pin is only an overlay; the point that is geocoded is the camera target, the
                // exact centre of the map, and the bottom padding raises the drawn image relative
                // to it.
                Image(
                    painter = painterResource(id = R.drawable.pin_img),
                    contentDescription = "pin",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 36.dp)
                )

                // 오른쪽 하단의 현위치
                Image(
                    painter = painterResource(id = R.drawable.current_location_img),
                    contentDescription = "current",
                    modifier = with(CommonComponent) {
                        // The bottom padding of 127dp places the button above the 115dp bottom
                        // card.
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 127.dp)
                            .noRippleClickable {
                                // Tapping runs the full permission, GPS and location chain in
                                // requestLocation.
                                requestLocation()
                            }
                    }
                )
            }
        }
    }

    @Composable
    override fun Content() {
        // Content is the composable entry point that ComposeBaseActivity renders, and it wraps the
        // whole screen in the app theme.
        AppTheme {
            BindingUI()
        } // end of Theme
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // onCameraIdle
    ////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCameraIdle() {
        // Camera stops before the first location result are ignored, so the initial camera setup
        // does not start its own geocode.
        if(locationReceived) {
            naverMap?.apply {
                // The target is the map centre, which is where the pin overlay is drawn.
                val target = cameraPosition.target // 카메라가 멈춘 위치를 가져옵니다.
                reverseGeocode(target)
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Reverse GeoCode
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun reverseGeocode(latLng: LatLng) {
        // Both callbacks write selectedPlace and query, so whichever response arrives last decides
        // what is shown and what the button returns.
        geocodingManager.requestAddressFromLatLng(latLng, object: GeoCodingManager.ResultGeoLocationListener {
            override fun onSuccess(placeData: PlaceData) {
                selectedPlace = placeData
                // The name field is overwritten with the address, so the returned place is named
                // by its address.
                selectedPlace?.name = placeData.address

                // Updating this state recomposes the address line in BottomUI.
                viewModel.query.value = placeData.address
            }

            // On failure the label and selectedPlace are cleared, so the button cannot return a
            // place other than the one under the pin.
            override fun fail() {
                selectedPlace = null
                viewModel.query.value = ""
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // GPS
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun requestLocation() {
        // Holding any one of the location permissions is enough to skip the request.
        if (!PermissionHelper2.hasAnyPermission(this, PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.LOCATION_PERMISSIONS
            ) { result ->
                // 허용된 권한만 추립니다.
                result.filter {
                    // Only the granted entries of the permission result are kept.
                    it.value
                }.let {
                    // Despite its name, this becomes true when at least one permission was
                    // granted, not all of them.
                    var allGranted = false

                    if(it.isNotEmpty()) {
                        allGranted = true
                    }

                    // With a grant, the method calls itself again, which passes the permission
                    // check and moves on to the GPS check.
                    if(allGranted) {
                        requestLocation()

                    } else if (!PermissionHelper2.shouldShowRationale(this@LocationSelOnMapActivity,
                            PermissionHelper.LOCATION_PERMISSIONS
                        )) {
                        // The settings dialog appears only when no rationale should be shown, i.e.
                        // the system will no longer prompt; if a rationale is still due, nothing
                        // more happens.
                        val message = getString(R.string.permission_location)

                        PermissionHelper2.showSettingsDialog(this@LocationSelOnMapActivity, message) {
                            // On return from settings this needs every location permission, which
                            // is stricter than the first check, before it tries again.
                            if(PermissionHelper2.hasAllPermissions(
                                    this@LocationSelOnMapActivity, PermissionHelper.LOCATION_PERMISSIONS)) {
                                requestLocation()
                            }
                        }
                    }
                }
            }
        } else if (!GpsHelper.isLocationEnabled(this)) {
            // With permission but location services off, a settings dialog opens, and only a
            // RESULT_OK from it triggers another attempt.
            GpsHelper.showLocationSettingsDialog(this, null) { result ->
                if(result.resultCode == Activity.RESULT_OK) {
                    requestLocation()
                }
            }
        } else {
            // Every check has passed here, so the current fix is requested.
            GpsHelper.requestCurrentLocation(this, object : LocationCallback() {
                override fun onLocationResult(loc: LocationResult) {
                    // A result without lastLocation leaves the camera where it is.
                    loc.lastLocation?.also {
                        // The 500 ms eased move ends in a camera stop, and since locationReceived
                        // is by then true, onCameraIdle geocodes the new centre.
                        naverMap?.moveCamera(CameraUpdate.scrollAndZoomTo(
                            LatLng(it.latitude, it.longitude),
                            14.0).animate(
                                CameraAnimation.Easing,
                                500
                            )
                        )
                    }
                } // end of onLocationResult
            })

        }

    } // end of requestLocation

} // end of LocationSelOnMapActivity
