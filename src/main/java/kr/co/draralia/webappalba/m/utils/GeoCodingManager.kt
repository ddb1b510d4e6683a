package kr.co.draralia.webappalba.m.utils

import android.content.Context

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.naver.maps.geometry.LatLng

import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCoordToAddress
import kr.co.draralia.webappalba.m.response.ResponseKakaoReverseGeoLocation

/**
 * Turns map coordinates into addresses (the service's CoordToAddr) and an address into
 * coordinates (the local search API). Written from its callers: the job map, the saved places and
 * the route screens.
 */
class GeoCodingManager(private val context: Context) {

    interface ResultGeoLocationListener {
        fun onSuccess(placeData: PlaceData)
        fun fail()
    }

    interface ResultRGeoLocationListener {
        fun onSuccess(response: ResponseKakaoReverseGeoLocation?)
        fun fail()
    }

    /**
     * Asks for the address of a point. The answer goes to the receiver's success/fail methods and
     * carries the extra "key" = "lat$lng", so a receiver can tell which request it answers.
     */
    fun requestCoordToAddress(lat: Double, lng: Double, receiver: Any) {
        HttpParams.clear()
        val params = HttpParams.getInstance(context, null)
        params.lat = lat.toString()
        params.lng = lng.toString()
        HttpProvider(HttpHandlers.CoordToAddress::class.java.name, params).also {
            it.putExtraData("key", "$lat$$lng")
            it.setCallbackTarget(receiver)
            HttpHandler.getInstance().start(it)
        }
    }

    /**
     * The address of a point as a PlaceData: the road address when there is one, else the lot
     * number address.
     */
    fun requestAddressFromLatLng(latLng: LatLng, listener: ResultGeoLocationListener) {
        requestCoordToAddress(latLng.latitude, latLng.longitude, object {
            @Suppress("unused")
            fun success(response: Response) {
                val result = response as? ResponseCoordToAddress
                if (result == null || !result.RESULT) {
                    listener.fail()
                    return
                }
                listener.onSuccess(PlaceData().apply {
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                    address = result.FULLROAD.ifEmpty { result.FULLJIBUN }
                    roadAddress = result.FULLROAD
                    name = address
                    countryCode = "kr"
                })
            }

            @Suppress("unused")
            fun fail(response: Response) {
                listener.fail()
            }
        })
    }

    /** The coordinates of an address (or place words) from the local search API. */
    fun requestReverseGeocode(query: String, listener: ResultRGeoLocationListener) {
        HttpProvider(HttpHandlers.KakaoGeoLocation::class.java.name, null).also {
            it.putFormParam("query", query)
            it.setCallbackTarget(object {
                @Suppress("unused")
                fun success(response: Response) {
                    listener.onSuccess(response as? ResponseKakaoReverseGeoLocation)
                }

                @Suppress("unused")
                fun fail(response: Response) {
                    listener.fail()
                }
            })
            HttpHandler.getInstance().start(it)
        }
    }
}
