package kr.co.draralia.webappalba.m.manager

import android.os.Bundle
import android.view.View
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
 * longitude, workcomnm and addr.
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

    override fun onMapReady(nMap: NaverMap) {
        try {
            val position = LatLng(latitude.toDouble(), longitude.toDouble())
            val marker = Marker(OverlayImage.fromResource(R.drawable.joblist_icon_pin_on3))
            marker.position = position
            marker.map = nMap
            nMap.moveCamera(CameraUpdate.scrollAndZoomTo(position, 15.0))
        } catch (e: NumberFormatException) {
        }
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

        if (isBindingInitialized()) {
            binding.storeName.text = arguments?.getString("workcomnm") ?: ""
            binding.address.text = arguments?.getString("addr") ?: ""
        }
    }
}
