/*
 * Shows a job's workplace on an embedded Naver map and hands off to an external route app or to a
 * location-based job list. The argument bundle supplies coordinates, workplace name, ad id and
 * address, each read lazily with a fallback. onViewCreated attaches the map fragment, wires the
 * click listeners and picks the route scheme; the map then calls back into onMapReady, which
 * places the marker and moves the camera. launchRouteApp relies on that scheme having been set in
 * onViewCreated, and onStart reports the ad id to the tracker.
 */
package kr.co.draralia.webappalba.m.jobs.detail

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.pelnono.android.library.core.utils.DeviceUtil
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.WorkLocationFragmentLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely

class WorkLocationFragment : BindingBaseFragment<WorkLocationFragmentLayoutBinding>(R.layout.work_location_fragment_layout), OnMapReadyCallback,
        View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    companion object {
        /**
         * The bundle is used as given; the keys read from it are "latitude", "longitude",
         * "workcomnm", "adid" and "addr".
         */
        fun newInstance(info: Bundle): WorkLocationFragment {
            val fragment = WorkLocationFragment()
            fragment.arguments = info
            return fragment
        }
    }

    /**
     * Assigned only at the end of onViewCreated, so reading it in launchRouteApp before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scheme: String
    /**
     * The three prefixes also serve as the match keys in launchRouteApp's when, so they must stay
     * distinct.
     */
    private val naverRoutePrefix = "nmap://route/"
    private val kakaoRoutePrefix = "kakaomap://route?"
    private val kakaoLinkPrefix = "https://map.kakao.com/link/to/"

    /**
     * Kept as a string so it goes into the route URLs unchanged; it is parsed to Double only in
     * onMapReady.
     */
    private val latitude: String by lazy {
        arguments?.getString("latitude") ?: "37.566535"
    }

    private val longitude: String by lazy {
        arguments?.getString("longitude") ?: "126.9779692"
    }

    @JvmName("readLatitude") private fun getLatitude(): String {
        return latitude
    }

    @JvmName("readLongitude") private fun getLongitude(): String {
        return longitude
    }

    private fun launchRouteApp() {
        val url = when (scheme) {
            kakaoLinkPrefix -> scheme + "${Uri.encode(getWorkplaceName())},${getLatitude()},${getLongitude()}"
            naverRoutePrefix -> scheme + "public?&dlat=${getLatitude()}&dlng=${getLongitude()}&dname=${Uri.encode(getWorkplaceName())}"
            kakaoRoutePrefix -> scheme + "&ep=${getLatitude()},${getLongitude()}&by=PUBLICTRANSIT"
            else -> ""
        }

        // Only the else branch yields an empty string, and in that case no intent is started.
        if(url.isNotEmpty()) {
            // Once the fragment is detached, activity is null and nothing is launched.
            activity?.also {
                it.startActivityOrToastSafely(AppUtils.buildViewIntentFromUrl(url))
            }
        }
    }

    /**
     * Defaults to empty, which leaves the info window label blank and the route name empty.
     */
    private val workplaceName: String by lazy {
        arguments?.getString("workcomnm") ?: ""
    }

    private val adId: String by lazy {
        arguments?.getString("adid") ?: ""
    }

    @JvmName("readWorkplaceName") private fun getWorkplaceName(): String {
        return workplaceName
    }

    @JvmName("readAdId") private fun getAdId(): String {
        return adId
    }

    override fun onMapReady(nMap: NaverMap) {
        try {
            val marker = Marker(OverlayImage.fromResource(R.drawable.joblist_icon_pin_on3))
            // If either string is not a number, NumberFormatException is thrown here, before
            // marker.map is set. The catch then skips the marker, the info window, the UI settings
            // and the camera move, and the map keeps its default view.
            marker.position = LatLng(latitude.toDouble(), longitude.toDouble())
            marker.map = nMap

            val infoWindow = InfoWindow()
            infoWindow.setAdapter(object : InfoWindow.ViewAdapter() {
                override fun getView(infoWindow: InfoWindow): View {
                    // The view is inflated with no parent, each time the info window asks the
                    // adapter for it.
                    val view = LayoutInflater.from(activity).inflate(R.layout.map_pointer_info_view_list_item, null)
                    val name = view.findViewById<TextView>(R.id.text)

                    name?.text = getWorkplaceName()
                    return view
                }
            })
            infoWindow.open(marker)

            nMap.isLiteModeEnabled = false
            nMap.uiSettings.isRotateGesturesEnabled = false
            nMap.uiSettings.isLocationButtonEnabled = false
            nMap.uiSettings.isZoomControlEnabled = false
            nMap.uiSettings.isTiltGesturesEnabled = false
            nMap.uiSettings.isCompassEnabled = false

            // Centres on the same point as the marker, at zoom 13.0.
            val cameraUpdate = CameraUpdate.scrollAndZoomTo(LatLng(latitude.toDouble(), longitude.toDouble()), 13.0)
            nMap.moveCamera(cameraUpdate)
        } catch (e: NumberFormatException) {
        }
    }

    override fun onClick(v: View) {
        // A click on titleIcon opens the route app. A click on themeGroupTitle opens the job list
        // for this point, with longitude sent as lngx and latitude as laty. Nothing happens if the
        // host activity is not a BaseActivity.
        if(v == binding.titleIcon) {
            launchRouteApp()
        } else if(v == binding.themeGroupTitle) {
            (activity as? BaseActivity)?.runScript(
                    "동네알바맵",
                    "/job/LocationBasedJobList.asp?Native=All&menucd=MAP&lngx=${getLongitude()}&laty=${getLatitude()}",
                    "NEW_WINDOW_TITLE_BACK"
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED))
            launchRouteApp()
    }

    override fun onStart() {
        super.onStart()

        // Tracking fires only when Config.lifecycleState equals the STARTED ordinal; in every
        // other state onStart reports nothing.
        if(Config.lifecycleState == Lifecycle.State.STARTED.ordinal) {
            AlbaTracker.getInstance().trackObject(this, mapOf(kotlin.Pair("adid", getAdId())))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = childFragmentManager
        // A new MapFragment is created and committed only when this lookup gives null, so a second
        // one is not stacked in R.id.fragment_container.
        var naverMapFragment: MapFragment? = fm.findFragmentById(R.id.fragment_container) as MapFragment?
        if (naverMapFragment == null) {
            naverMapFragment = MapFragment.newInstance()
            fm.beginTransaction()
                    .add(R.id.fragment_container, naverMapFragment)
                    .commit()
        }

        // The callback is registered for a newly created map fragment and for a reused one alike,
        // so onMapReady runs in both cases.
        naverMapFragment.getMapAsync(this)

        // When the binding is not initialized, no click listener is set, so neither the route nor
        // the job-list action can be triggered.
        if (isBindingInitialized()) {
            binding.backButton.text = arguments?.getString("addr") ?: ""
            binding.titleIcon.setOnClickListener(this)
            binding.themeGroupTitle.setOnClickListener(this)

            // The three backgrounds are applied only while a context is available.
            context?.also {
                AppUtils.setPairedCornerBackground(topLeftRightCorner = 20F,
                        bottomLeftRightCorner = 0F,
                        strokeColor = "#ffffff",
                        fillColor = "#00000000",
                        strokeWidth = 0F,
                        view = binding.buttonLayout)

                AppUtils.setPairedCornerBackground(topLeftRightCorner = 6F,
                        bottomLeftRightCorner = 6F,
                        strokeColor = "#fff230",
                        fillColor = "#ffe000",
                        strokeWidth = 1F,
                        view = binding.themeGroupTitle)

                AppUtils.setPairedCornerBackground(topLeftRightCorner = 4F,
                        bottomLeftRightCorner = 4F,
                        strokeColor = "#ffffff",
                        fillColor = "#e8e9eb",
                        strokeWidth = 1F,
                        view = binding.titleText)
            }
        }

        // Route via the installed map app, falling back to the web link
        scheme = when {
            // The first match wins: if both packages are enabled, kakaoRoutePrefix is chosen.
            DeviceUtil.isAppEnabled(requireContext(), "net.daum.android.map") -> kakaoRoutePrefix
            DeviceUtil.isAppEnabled(requireContext(), "com.nhn.android.nmap") -> naverRoutePrefix
            else -> kakaoLinkPrefix
        }
    }
}
