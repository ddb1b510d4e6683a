package kr.co.draralia.webappalba.m.map.direction.childobj

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.PolylineOverlay

import javax.inject.Inject

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseDirectionMarkerList
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * Draws the chosen route on the route map (its lines, start and end markers and the job pin) and
 * builds the request for the jobs along it. Written from what RouteNMapFragment,
 * RouteJobListFragment and RouteJobActivity call; the drawing follows the older route map.
 */
class RouteMarkerManager @Inject constructor(private val context: Context) {

    var naverMap: NaverMap? = null

    /** The job thumbnail shown over the map while a job pin is up. */
    var thumNailView: ImageView? = null

    /** Markers shown below zoom 11 and from zoom 11 up. */
    val zoomedOutMarkerData = ArrayList<ResponseDirectionMarkerList.DirectionMarkerData>()
    val zoomedInMarkerData = ArrayList<ResponseDirectionMarkerList.DirectionMarkerData>()

    private val markers = ArrayList<Marker>()
    private val routeOverlays = ArrayList<Overlay>()
    private var jobMarker: Marker? = null
    private var jobListData: ResponseMarkJobListDataLoader.JobListData? = null
    private var route: ResponseGoogleRoute.Routes? = null
    private var routeIndex = 0

    /**
     * Keeps the chosen route and marks its start and end. The waypoints of its transit steps go
     * into the job request that buildPageParams makes.
     */
    fun showRoute(route: ResponseGoogleRoute.Routes, index: Int) {
        this.route = route
        routeIndex = index
        zoomedOutMarkerData.clear()
        zoomedInMarkerData.clear()
        val leg = route.legs.firstOrNull() ?: return
        zoomedOutMarkerData.add(markerData("S", leg.start_address, leg.start_location))
        zoomedOutMarkerData.add(markerData("E", leg.end_address, leg.end_location))
        zoomedInMarkerData.addAll(zoomedOutMarkerData)
        // Transit stops show only when zoomed in.
        leg.steps.filter { it.travel_mode == "TRANSIT" }.forEach { step ->
            zoomedInMarkerData.add(markerData("M", step.transit_details.departure_stop.name, step.transit_details.departure_stop.location))
            zoomedInMarkerData.add(markerData("M", step.transit_details.arrival_stop.name, step.transit_details.arrival_stop.location))
        }
        val zoom = naverMap?.cameraPosition?.zoom ?: 0.0
        showMarkers(if (zoom < 11) zoomedOutMarkerData else zoomedInMarkerData)
    }

    private fun markerData(type: String, name: String, location: ResponseGoogleRoute.Northeast) =
        ResponseDirectionMarkerList.DirectionMarkerData().also {
            it.type = type
            it.name = name
            it.laty = location.lat.toString()
            it.lngx = location.lng.toString()
        }

    fun showMarkers(data: List<ResponseDirectionMarkerList.DirectionMarkerData>) {
        val map = naverMap ?: return
        data.forEach { item ->
            val lat = item.laty.toDoubleOrNull() ?: return@forEach
            val lng = item.lngx.toDoubleOrNull() ?: return@forEach
            Marker().apply {
                position = LatLng(lat, lng)
                tag = item
                setMap(map)
                markers.add(this)
            }
        }
    }

    fun clearOverlays() {
        markers.forEach { it.setMap(null) }
        markers.clear()
    }

    fun clearRouteOverlays() {
        routeOverlays.forEach { it.setMap(null) }
        routeOverlays.clear()
    }

    /**
     * One line per walking or transit step; a transit line takes its line colour when it has one.
     */
    fun drawRouteOverlays(route: ResponseGoogleRoute.Routes) {
        val map = naverMap ?: return
        val leg = route.legs.firstOrNull() ?: return
        leg.steps.forEach { step ->
            val points = decodePoly(step.polyline.points)
            if (points.isEmpty()) return@forEach
            // A line needs at least two points.
            if (points.size == 1) points.add(points[0])
            PolylineOverlay().apply {
                setCapType(PolylineOverlay.LineCap.Round)
                setJoinType(PolylineOverlay.LineJoin.Round)
                setCoords(points)
                if (step.travel_mode == "TRANSIT" && !TextUtils.isEmpty(step.transit_details.line.color)) {
                    setColor(Color.parseColor(step.transit_details.line.color))
                    setWidth(DPIUtil.dpToPx(7f).toInt())
                } else {
                    setColor(Color.parseColor(if (step.travel_mode == "WALKING") "#a2aebf" else "#5BA7F9"))
                    setWidth(DPIUtil.dpToPx(if (step.travel_mode == "WALKING") 5f else 9f).toInt())
                }
                zIndex = 3
                setMap(map)
                routeOverlays.add(this)
            }
        }
        LoadingDialogCompat.dismissForActivity(context as? Activity)
    }

    fun fitRouteBounds(route: ResponseGoogleRoute.Routes) {
        val map = naverMap ?: return
        val builder = LatLngBounds.Builder()
        var any = false
        route.legs.firstOrNull()?.steps?.forEach { step ->
            decodePoly(step.polyline.points).forEach { builder.include(it); any = true }
        }
        if (!any) return
        val padding = DPIUtil.dpToPx(128f).toInt()
        map.moveCamera(CameraUpdate.fitBounds(builder.build(), 150, padding, 150, 150).animate(CameraAnimation.Easing, 500))
    }

    /** Puts a pin at the chosen job and keeps it for refreshJobPin. */
    fun showJobPin(jobListData: ResponseMarkJobListDataLoader.JobListData) {
        this.jobListData = jobListData
        jobMarker?.setMap(null)
        jobMarker = null
        val map = naverMap ?: return
        val lat = jobListData.laty.toDoubleOrNull() ?: return
        val lng = jobListData.lngx.toDoubleOrNull() ?: return
        jobMarker = Marker().apply {
            position = LatLng(lat, lng)
            tag = jobListData
            setMap(map)
        }
        thumNailView?.visibility = View.VISIBLE
    }

    fun refreshJobPin() {
        jobListData?.let { showJobPin(it) }
    }

    /** Drops the job pin and its thumbnail; the route and its markers stay. */
    fun resetMarkers() {
        jobMarker?.setMap(null)
        jobMarker = null
        jobListData = null
        thumNailView?.visibility = View.GONE
        LoadingDialogCompat.dismissForActivity(context as? Activity)
    }

    /** Back while the job list shows: the list goes back to the strip over the map. */
    fun handleBack() {
        resetMarkers()
        val activity = context as? FragmentActivity ?: return
        (activity.supportFragmentManager.findFragmentById(R.id.list_fragment) as? RouteJobListFragment)?.animateToHorizontal()
    }

    /**
     * The request for one page of the jobs along the chosen route: its waypoints, the page and,
     * when known, the user's position.
     */
    fun buildPageParams(page: Int): HttpMapAndSettingParams {
        HttpParams.clear()
        val params = HttpMapAndSettingParams.getInstance(context)
        val wayPoints = ArrayList<Map<String, String>>()
        route?.legs?.firstOrNull()?.let { leg ->
            wayPoints.add(mapOf("type" to "S", "lat" to leg.start_location.lat.toString(), "lng" to leg.start_location.lng.toString()))
            leg.steps.filter { it.travel_mode == "TRANSIT" }.forEach { step ->
                val stop = step.transit_details.departure_stop.location
                wayPoints.add(mapOf("type" to step.transit_details.line.vehicle.type, "lat" to stop.lat.toString(), "lng" to stop.lng.toString()))
            }
            wayPoints.add(mapOf("type" to "E", "lat" to leg.end_location.lat.toString(), "lng" to leg.end_location.lng.toString()))
        }
        DataUtil.setPublicFieldValue(params, "waypoint", DataUtil.toJson(wayPoints))
        DataUtil.setPublicFieldValue(params, "type", "A")
        DataUtil.setPublicFieldValue(params, "zoom_level", "14")
        DataUtil.setPublicFieldValue(params, "page", page.toString())
        DataUtil.setPublicFieldValue(params, "pagesize", "20")
        GpsHelper.getLatLng()?.let {
            DataUtil.setPublicFieldValue(params, "userlngx", it.longitude.toString())
            DataUtil.setPublicFieldValue(params, "userlaty", it.latitude.toString())
        }
        DataUtil.setPublicFieldValue(params, "cid", Config.cidParam)
        return params
    }

    /** Decodes a polyline string of the directions answer (five decimal places). */
    private fun decodePoly(encoded: String): MutableList<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        try {
            while (index < encoded.length) {
                var b: Int
                var shift = 0
                var result = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 31) shl shift)
                    shift += 5
                } while (b >= 32)
                lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                shift = 0
                result = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 31) shl shift)
                    shift += 5
                } while (b >= 32)
                lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                poly.add(LatLng(lat / 100000.0, lng / 100000.0))
            }
        } catch (_: StringIndexOutOfBoundsException) {
            // A cut-off string keeps the points decoded so far.
        }
        return poly
    }
}
