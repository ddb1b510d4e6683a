package kr.co.draralia.webappalba.m.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.StoreLocationFragmentLayoutBinding

/**
 * The store's position on a map, opened by the store registration screen through
 * LabelWindowFragmentActivity (link "/albamgr/storeLocation.asp") with the extras latitude,
 * longitude, workcomnm and addr. Tapping the address opens the address search page; confirming
 * hands the address ("data") and the map's centre ("latitude", "longitude") back to the
 * registration screen, which reads them in onActivityResult. Written from those callers.
 */
class StoreLocationFragment : BindingBaseFragment<StoreLocationFragmentLayoutBinding>(R.layout.store_location_fragment_layout),
        OnMapReadyCallback {
    companion object {
        fun newInstance(info: Bundle): StoreLocationFragment {
            val fragment = StoreLocationFragment()
            fragment.arguments = info
            return fragment
        }
    }

    private val latitude: String by lazy {
        arguments?.getString("latitude") ?: "37.566535"
    }

    private val longitude: String by lazy {
        arguments?.getString("longitude") ?: "126.9779692"
    }

    private var naverMap: NaverMap? = null
    private var address: String = ""

    private val addressSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAddressResult(it)
    }

    override fun onMapReady(nMap: NaverMap) {
        naverMap = nMap
        try {
            val position = LatLng(latitude.toDouble(), longitude.toDouble())
            val marker = Marker(OverlayImage.fromResource(R.drawable.joblist_icon_pin_on3))
            marker.position = position
            marker.map = nMap
            nMap.moveCamera(CameraUpdate.scrollAndZoomTo(position, 15.0))
        } catch (e: NumberFormatException) {
        }
    }

    // The address search page returns the chosen address under "data"; a closed page changes
    // nothing.
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val found = result.data?.getStringExtra("data") ?: return
        address = found
        if (isBindingInitialized()) binding.address.text = found
    }

    // The map's centre is the store's position once the map is shown; before that, the position
    // the screen was opened with.
    private fun confirmLocation() {
        val activity = activity ?: return
        val target = naverMap?.cameraPosition?.target
            ?: LatLng(latitude.toDoubleOrNull() ?: 0.0, longitude.toDoubleOrNull() ?: 0.0)
        activity.setResult(Activity.RESULT_OK, Intent()
            .putExtra("data", address)
            .putExtra("latitude", target.latitude)
            .putExtra("longitude", target.longitude))
        activity.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = childFragmentManager
        var mapFragment = fm.findFragmentById(R.id.map) as MapFragment?
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance()
            fm.beginTransaction().add(R.id.map, mapFragment).commit()
        }
        mapFragment.getMapAsync(this)

        address = arguments?.getString("addr") ?: ""
        if (isBindingInitialized()) {
            binding.storeName.text = arguments?.getString("workcomnm") ?: ""
            binding.address.text = address
            binding.address.setOnClickListener {
                addressSearch.launch(Intent(requireContext(), DaumPostApiActivity::class.java))
            }
        }
        view.findViewById<View>(R.id.store_location_confirm)?.setOnClickListener { confirmLocation() }
    }
}
