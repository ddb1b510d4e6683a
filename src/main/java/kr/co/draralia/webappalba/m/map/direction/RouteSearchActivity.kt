/*
 * A place-search screen that returns a chosen place to its caller as a "PLACE_INFO" extra with
 * RESULT_OK. The "hint" extra sets the input hint, and for origin or destination it also shows a
 * coloured route row. Each text change feeds a keyword and a page size into the view model. The
 * current-location path is a chain: location agreement, then permission, then location settings,
 * then a last-location request. After each prompt succeeds, the chain re-enters requestLocation.
 * Picking on the map opens another activity, and its "place" result is forwarded under the same
 * key.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng

import java.util.UUID

import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.databinding.ActivityRouteSearchBinding
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.registerActivityResult

class RouteSearchActivity: BindingBaseActivity<ActivityRouteSearchBinding>(R.layout.activity_route_search),
    View.OnClickListener, LocationAgree.AgreeValueListener {

    private val viewModel: RouteSearchViewModel by viewModels()
    /**
     * Starts at 0,0 and is overwritten only when a last location arrives, just before the result
     * is returned.
     */
    private var currentLatLng: LatLng = LatLng(0.0, 0.0)
    private var hintType: String = ""
    /**
     * Set to a random UUID before the first edit and kept for later edits, because it is only
     * filled while empty.
     */
    private var searchSessionId = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)

        hintType = intent.getStringExtra("hint") ?: ""

        AlbaTracker.getInstance().trackUrl("/job/albamap/placesearch")

        // An unknown or missing hint type falls back to the generic search hint. The home and
        // my-place cases match values returned by PlaceData helpers.
        binding.searchInput.hint = when (hintType) {
            "origin_address" -> getString(R.string.route_origin_hint)
            "destination_address" -> getString(R.string.route_destination_hint)
            PlaceData.homeType() -> "집 주소 입력"
            PlaceData.myPlaceType() -> "자주 가는 장소 입력"
            else -> getString(R.string.search_place_hint)
        }

        binding.routeList.visibility =
            if (hintType == "origin_address" || hintType == "destination_address") View.VISIBLE else View.GONE

        // Colours, icon and label all switch on origin versus anything else. Since this block runs
        // only for origin or destination, "anything else" means destination.
        if (binding.routeList.visibility == View.VISIBLE) {
            val darkColor = if (hintType == "origin_address") "#3396fe" else "#fff230"
            val lightColor = if (hintType == "origin_address") "#006fff" else "#ffe000"

            AppUtils.setFourCornerBackground(6f, 0f, 6f, 0f, darkColor, lightColor, 1f, binding.routeList)
            binding.startIcon.setBackgroundResource(if (hintType == "origin_address") R.drawable.home else R.drawable.favorite)
            binding.startLabel.text = if (hintType == "origin_address") "출발" else "도착"
            binding.startLabel.setTextColor(Color.parseColor(if (hintType == "origin_address") "#ffffff" else "#4d5360"))
        }

        binding.clearIcon.setOnClickListener(this)
        binding.timeLabel.setOnClickListener(this)
        binding.endLabel.setOnClickListener(this)
        binding.endIcon.setOnClickListener(this)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (TextUtils.isEmpty(searchSessionId)) {
                    searchSessionId = UUID.randomUUID().toString()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val keyword = it.toString()
                    // An empty keyword sets page size 8 and a non-empty one sets 0. For example,
                    // clearing the input sets 8 and an empty keyword.
                    viewModel.pageSize.setValue((if (keyword.isEmpty()) 8 else 0))
                    viewModel.keyword.setValue(keyword)
                }
            }
        })
    }

    /**
     * Reads the saved agreement JSON. A null parse result falls back to a default model. If the
     * model is not agreed, the popup is shown and the flow continues in onAgreed rather than here.
     */
    private fun checkLocationAgreement() {
        val jsonString = AlbaSharedPref.getInstance(this).savedLocAgreement
        val agreeValueModel = jsonString.fromJson(LocAgreeMentDataModel::class.java) ?: LocAgreeMentDataModel()
        if (!agreeValueModel.isAgree) {
            LocationAgree(this).also {
                it.showAgreeConfirmPopUp()
                it.setAgreeValueListener(this)
            }
            return
        }
        requestLocation()
    }

    /**
     * When a check fails, this method starts that check's prompt and returns. The prompt's
     * callback calls this method again, so the fetch runs only once at least one location
     * permission is held and location is enabled.
     */
    private fun requestLocation() {
        if (!PermissionHelper2.hasAnyPermission(this, PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.LOCATION_PERMISSIONS,
                { result ->
                    onPermissionResult(result)
                }
            )
            return
        }
        if (!GpsHelper.isLocationEnabled(this)) {
            GpsHelper.showLocationSettingsDialog(this, null) { result ->
                onGpsResult(result)
            }
            return
        }
        // A result is sent only when lastLocation is non-null. A null location leaves the screen
        // open with no result set.
        GpsHelper.requestLastLocation(this, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { location ->
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    val intent = Intent().apply {
                        PlaceData().apply {
                            putExtra("PLACE_INFO", this.apply {
                                latitude = currentLatLng.latitude
                                longitude = currentLatLng.longitude
                                // The address is the coordinates as text. For example, 37.5 and
                                // 127.0 give "37.5,127.0". Name and description are set to the
                                // same label.
                                address = "${currentLatLng.latitude},${currentLatLng.longitude}"
                                val value = ""
                                placeId = value
                                name = "현위치"
                                description = "현위치"
                                isFavorite = false
                            })
                        }
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    private fun onPermissionResult(map: Map<String, Boolean>) {
        when {
            // Any single granted permission counts as a grant and retries, and one grant is enough
            // to go further.
            map.containsValue(true) -> requestLocation()
            else -> {
                // The settings dialog is shown only when every permission was denied and no
                // rationale would be shown. If a rationale could still be shown, nothing happens
                // here.
                if (!PermissionHelper2.shouldShowRationale(this, PermissionHelper.LOCATION_PERMISSIONS)) {
                    PermissionHelper2.showSettingsDialog(
                        this,
                        getString(R.string.location_permission_required),
                        { result ->
                            onPermissionRationaleResult(result)
                        }
                    )
                }
            }
        }
    }

    /**
     * After the settings screen returns, this check needs all location permissions. That is
     * stricter than the any-permission check in requestLocation.
     */
    private fun onPermissionRationaleResult(result: ActivityResult) {
        if (PermissionHelper2.hasAllPermissions(this, PermissionHelper.LOCATION_PERMISSIONS)) {
            requestLocation()
        }
    }

    /**
     * Any result other than OK from the location-settings dialog ends the chain with no result.
     */
    private fun onGpsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            requestLocation()
        }
    }

    /**
     * On API 33 and above, the typed getter is used, and older versions use the untyped getter
     * with a cast. A non-null place is sent back under PLACE_INFO and the screen closes. Any other
     * result code leaves the screen open.
     */
    private fun onPlaceSelected(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data ?: return
            val place: PlaceData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("place", PlaceData::class.java)
            } else {
                intent.getSerializableExtra("place") as PlaceData
            }

            if (place != null) {
                val resultIntent = Intent().apply {
                    putExtra("PLACE_INFO", place)
                }

                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun onAgreed() {
        requestLocation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clearIcon -> {
                binding.searchInput.setText("")
            }
            R.id.cancelLabel -> {
                finish()
            }
            R.id.currentLocationLabel -> {
                checkLocationAgreement()
            }
            // If registerActivityResult returns null, the map screen is not launched. The hint
            // type is passed on, so the map screen gets the same origin, destination or place
            // context.
            R.id.endLabel -> {
                registerActivityResult { result ->
                    onPlaceSelected(result)
                }?.let {
                    val intent = Intent(this, LocationSelOnMapActivity::class.java).apply {
                        putExtra("hint", hintType)
                    }
                    it.launch(intent)
                }
            }
        }
    }
}
