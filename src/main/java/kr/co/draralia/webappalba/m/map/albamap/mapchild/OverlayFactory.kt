/*
 * Builds, tracks and removes the Naver map overlays: pin, region, subway, university, job and
 * selected-pin markers, animated sub markers, one polygon and one circle. addOverlay skips
 * duplicates and passes each item to createMarker. createMarker either uses a resource icon (pins)
 * or turns createMarkerView's view into a bitmap with viewToBitmap, then attaches the marker to
 * the NaverMap taken from setMarkerLayer. Each new marker is written back onto its data item and
 * kept in the pins array, the keyed map, the sub-marker list or the job and selected-pin fields,
 * and the clear methods walk those same stores to detach everything. setMarkerLayer must run
 * before drawing, because until then naverMap is null and new overlays are never attached.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View

import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PolygonOverlay

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.albamap.MapMarkerShapeSet
import kr.co.draralia.webappalba.m.map.albamap.marker.JobPinMarkerView
import kr.co.draralia.webappalba.m.map.albamap.marker.PinMarker
import kr.co.draralia.webappalba.m.map.albamap.marker.PinMarkerView
import kr.co.draralia.webappalba.m.map.albamap.marker.PinSelMarkerView
import kr.co.draralia.webappalba.m.map.albamap.marker.RegionMarker
import kr.co.draralia.webappalba.m.map.albamap.marker.RegionMarkerView
import kr.co.draralia.webappalba.m.map.albamap.marker.SubWayMarkerView
import kr.co.draralia.webappalba.m.map.albamap.marker.UnivMarkerView
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.HotPlace
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.JobPinMarker
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.MarkKind
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.Pin
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.PinSelMarker
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.Region
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.SubWay
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList.Univ
import kr.co.draralia.webappalba.m.response.ResponsePolyGonDataList.PolyMultiMetry
import kr.co.draralia.webappalba.m.response.ResponseSubMarkerList.SubMarker

/**
 * All state below lives in the one instance that obtain hands out, so it carries over between
 * callers until a clear method runs.
 */
class OverlayFactory(private val context: Context) {
    private val displayMetrics = DisplayMetrics()
    /**
     * Animated sub markers added by addAnimatedMarker; clearSubMarkers detaches them and empties
     * the list.
     */
    private var markers: MutableList<Marker> = ArrayList()

    private var regionMarker: RegionMarker = RegionMarker()
    private var pinMarker: PinMarker = PinMarker()
    /**
     * Region, subway and university items keyed by their coordinate text joined with "$". A key
     * that is already present makes addOverlay skip the item, and clearMarkers uses this map to
     * detach their markers.
     */
    private val keyedItems: HashMap<String, MarkKind> = HashMap()
    /**
     * Filled by pinMarker.addPin in addOverlay; clearPins detaches each stored item's marker and
     * then empties the array.
     */
    private val pins: SparseArray<Pin> = SparseArray()

    private var naverMap: NaverMap? = null
    /**
     * createMarker clears both of these before setting either, so at most one job or selected-pin
     * marker is tracked at a time.
     */
    private var jobMarker: Marker? = null
    private var selPinMarker: Marker? = null
    private var pin: Pin? = null
    private var markerLayer: MapMarkerLayer? = null
    private var polygon: PolygonOverlay? = null
    private var circle: CircleOverlay? = null
    private var markKind: MarkKind? = null
    /**
     * Set from outside; refreshSelectedIcon redraws its icon from markKind and then resets it to
     * null.
     */
    private var selectedMarker: Marker? = null
    private var enabled: Boolean = false
    private var regionCount: Int = 0

    /**
     * Returns null unless context is an Activity. Otherwise it draws the circle drawable at its
     * intrinsic size into a new ARGB_8888 bitmap. A drawable that reports no positive intrinsic
     * width or height makes createBitmap throw.
     */
    private fun createMarkerBitmap(): Bitmap? {
        val activity = context as? Activity
        val drawable = activity?.let { MapMarkerShapeSet.createCircleMarkerDrawable(it) }
        if (drawable != null) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            bitmap?.let {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
            return bitmap
        }
        return null
    }

    /**
     * Creates a sub marker at lastedSelMarker's position and slides it to latLng over 700 ms, with
     * the SubMarker as its tag. Without a bitmap the marker keeps the default icon.
     */
    private fun addAnimatedMarker(latLng: LatLng, data: SubMarker, lastedSelMarker: Marker) {
        val marker = Marker()
        val createMarkerBitmap = createMarkerBitmap()
        if (createMarkerBitmap != null) {
            marker.setIcon(OverlayImage.fromBitmap(createMarkerBitmap))
        }
        marker.setZIndex(1)
        marker.setPosition(lastedSelMarker.position)
        // It stays hidden until updateAnimatedPosition shows it on the first animation frame.
        marker.isVisible = false
        marker.setAnchor(PointF(0.5f, 0.5f))
        marker.tag = data
        val naverMap = this.naverMap
        if (naverMap != null) {
            marker.setMap(naverMap)
        }
        // Stored here so that clearSubMarkers can detach it, even while it is still moving.
        markers.add(marker)
        // The animation runs in Float, so the final position is rounded: near longitude 127 one
        // Float step is about 7.6e-6 degrees.
        val latValues = PropertyValuesHolder.ofFloat(
            "latVal",
            lastedSelMarker.position.latitude.toFloat(),
            latLng.latitude.toFloat()
        )
        val lngValues = PropertyValuesHolder.ofFloat(
            "lngVal",
            lastedSelMarker.position.longitude.toFloat(),
            latLng.longitude.toFloat()
        )
        val animator = ValueAnimator()
        animator.setValues(latValues, lngValues)
        animator.duration = 700L
        animator.addUpdateListener {
            updateAnimatedPosition(
                marker,
                animator,
                it
            )
        }
        animator.start()
    }

    /**
     * Returns the initial great-circle bearing in degrees, clockwise from north, in the range 0 to
     * 360. The central angle comes from the spherical law of cosines, and the bearing from it
     * comes through acos. Example: from (0, 0) to (0, 1) gives 90; to (0, -1) gives 270.
     */
    private fun calcBearing(
        startlat: Double,
        startlng: Double,
        destlat: Double,
        destlng: Double
    ): Double {
        val lat1 = startlat * (PI / 180)
        val lng1 = startlng * (PI / 180)
        val lat2 = destlat * (PI / 180)
        val lng2 = destlng * (PI / 180)

        val angle = acos(sin(lat1) * sin(lat2) + cos(lat1) * cos(lat2) * cos(lng1 - lng2))
        // acos only yields 0 to 180 degrees, so the sign of sin of the longitude difference picks
        // the half. When it is negative (destination to the west), the angle is mirrored to 360
        // minus it.
        var bearing = acos((sin(lat2) - sin(lat1) * cos(angle)) / (cos(lat1) * sin(angle)))
        if (sin(lng2 - lng1) < 0) {
            bearing = 360 - bearing * (180 / PI)
        } else {
            bearing *= 180 / PI
        }
        return bearing
    }

    /**
     * Removes every pin's marker from the map and clears the item's reference before emptying the
     * array, so no pin keeps a detached marker.
     */
    private fun clearPins() {
        if (pins.size() != 0) {
            for (i in 0 until pins.size()) {
                pins.keyAt(i)
                val valueAt = pins.valueAt(i)
                val overlay = valueAt.marker
                if (overlay != null) {
                    overlay.setMap(null)
                    valueAt.marker = null
                }
            }
            pins.clear()
        }
    }

    /**
     * Normalises coordinate text so that equal values give equal keys: "37.5000" and "37.50" both
     * become "37.5", while "100" stays "100" instead of "1E+2". Text that is not a number throws
     * NumberFormatException.
     */
    private fun formatCoordinate(value: String): String {
        return BigDecimal(value).stripTrailingZeros().toPlainString()
    }

    fun setMarkKind(markKind: MarkKind?) {
        this.markKind = markKind
    }

    /**
     * Must run before any overlay is drawn: createMarker, addAnimatedMarker and animateCamera only
     * reach the map through the naverMap stored here.
     */
    fun setMarkerLayer(markerLayer: MapMarkerLayer) {
        this.markerLayer = markerLayer
        this.naverMap = markerLayer.getNaverMap()
    }

    /**
     * Chooses the nearer of the first hot place and the first university in the response and
     * publishes it as a PoiData. The bearing from currentLatLng is stored in its distance field.
     * Nothing happens while the POI message is visible, and visibleFlag becomes false when there
     * is no candidate.
     */
    fun showNearestPoi(
        response: ResponseMarkerDataList,
        mapViewModel: MapViewModel,
        currentLatLng: LatLng
    ) {
        if (mapViewModel.poiMessageVisible.value) {
            return
        }
        val hotplace = response.hotplace
        // Only the first entry of each list is looked at, and a distance of 0 counts as no
        // candidate.
        val hotPlace = if (hotplace != null && !hotplace.isEmpty() && hotplace[0].distance != 0) {
            hotplace[0]
        } else {
            null
        }
        val univList = response.univ
        val nearestUniv =
            if (univList != null && !univList.isEmpty() && univList[0].distance != 0) univList[0] else null
        var kind: MarkKind? = hotPlace
        val hotPlaceDistance = hotPlace?.distance ?: Int.MAX_VALUE
        val univDistance = nearestUniv?.distance ?: Int.MAX_VALUE
        // A missing candidate counts as Int.MAX_VALUE, and a tie keeps the hot place: hot 300
        // against univ 120 picks the university, and 120 against 120 keeps the hot place.
        if (hotPlaceDistance > univDistance) {
            kind = nearestUniv
        }
        if (kind == null) {
            mapViewModel.visibleFlag.setValue(false)
            return
        }
        val latitude: String
        val longitude: String
        val name: String
        val iconResId: Int
        if (kind.isHotPlace()) {
            val place = kind as? HotPlace
            if (place != null) {
                latitude = place.laty
                longitude = place.lngx
                name = place.name
                iconResId = R.drawable.ic_poi_hot
            } else {
                iconResId = 0
                latitude = ""
                longitude = ""
                name = ""
            }
        } else {
            val univItem = kind as? Univ
            if (univItem != null) {
                latitude = univItem.laty
                longitude = univItem.lngx
                name = univItem.name
                iconResId = R.drawable.ic_poi_univ
            } else {
                iconResId = 0
                latitude = ""
                longitude = ""
                name = ""
            }
        }
        if (latitude.length == 0 && longitude.length == 0) {
            return
        }
        val targetLatitude = latitude.toDouble()
        val targetLongitude = longitude.toDouble()
        if (targetLatitude == 0.0) {
            val sign = if (targetLongitude < 0.0) -1 else if (targetLongitude == 0.0) 0 else 1
        }

        // visibleFlag is set to true before poiData receives the new object.
        mapViewModel.visibleFlag.setValue(true)
        val poiData = mapViewModel.poiData
        val poi = MapViewModel.PoiData()// 데이터객체
        poi.setType(iconResId)
        poi.setTitle(name)
        // The address and description texts follow the icon: the hot-place icon picks the
        // hot-place pair, and any other value, 0 included, picks the university pair.
        poi.setAddress(if (iconResId == R.drawable.ic_poi_hot) "핫플레이스 알바" else "대학교 알바")
        poi.setDescription(if (iconResId == R.drawable.ic_poi_hot) "hot" else "univ")
        poi.setLng(targetLongitude)
        poi.setLat(targetLatitude)
        // The bearing from the map centre to the POI: the job-kind row's "mapRotate" binding turns
        // its arrow icon by this value.
        poi.setDistance(
            calcBearing(
                currentLatLng.latitude,
                currentLatLng.longitude,
                targetLatitude,
                targetLongitude
            )
        )
        poiData.setValue(poi)
    }

    fun setPin(pin: Pin?) {
        this.pin = pin
    }

    fun setRegionCount(regionCount: Int) {
        this.regionCount = regionCount
    }

    // Logic to draw polygon on map based on data
    fun drawPolygon(polyData: PolyMultiMetry) {
        // clearPolygons also detaches the circle, so drawing a polygon removes any circle as well.
        clearPolygons()
        val coords: MutableList<LatLng> = ArrayList()
        val coordinates = polyData.coordinates
        if (coordinates != null) {
            for (i in coordinates.indices) {
                // coords is reset for each top-level entry, so the overlay below holds only the
                // last entry's points, with all of its rings joined in order.
                if (coords.isNotEmpty()) {
                    coords.clear()
                }
                for (j in coordinates[i].indices) {
                    for (k in coordinates[i][j].indices) {
                        val ds = coordinates[i][j][k]
                        // Each position is read as [longitude, latitude], so index 1 becomes the
                        // latitude.
                        coords.add(LatLng(ds[1], ds[0]))
                    }
                }
            }
        }
        // With fewer than three points nothing is drawn, and because clearPolygons already ran, no
        // polygon stays on the map.
        if (coords.size >= 3) {
            val polygon = PolygonOverlay()
            polygon.coords = coords
            polygon.setColor(0x193396FE)
            polygon.setOutlineColor(-0xcc6902)
            polygon.setOutlineWidth(3)
            // If setMarkerLayer has not run, naverMap is null and the polygon is stored but not
            // shown.
            polygon.setMap(naverMap)
            this.polygon = polygon
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun clearAll() {
        // Detaches pins, keyed items, sub markers, the job and selected-pin markers, the polygon
        // and, through clearPolygons, the circle.
        clearMarkers()
        clearSubMarkers()
        clearJobMarker()
        clearSelPinMarker()
        clearPolygons()
    }

    fun clearJobMarker() {
        val overlay = jobMarker
        if (overlay != null) {
            overlay.setMap(null)
            jobMarker = null
        }
    }

    fun clearSelPinMarker() {
        if (selPinMarker != null) {
            val overlay = selPinMarker
            if (overlay != null) {
                overlay.setMap(null)
            }
            selPinMarker = null
        }
    }

    /**
     * Removes only the circle; clearPolygons removes the circle together with the polygon.
     */
    fun clearCircle() {
        circle?.setMap(null)
        circle = null
    }

    fun clearPolygons() {
        val overlay = polygon
        if (overlay != null) {
            overlay.setMap(null)
            polygon = null
        }
        val circleOverlay = circle
        if (circleOverlay != null) {
            circleOverlay.setMap(null)
            circle = null
        }
    }

    /**
     * Creates a marker for one item unless its kind's duplicate check rejects it. A pin or region
     * is skipped when its helper returns no position, and a subway or university when the key is
     * already in keyedItems. The click listener is the marker layer, which therefore has to be an
     * Overlay.OnClickListener.
     */
    fun addOverlay(markerItem: MarkKind, zoomLevel: Int) {
        var overlay: Overlay? = null
        if (markerItem.isPin()) {
            val pin = markerItem as? Pin
            if (pin != null) {
                val latLng: LatLng? = pinMarker.addPin(pin, pins, context)
                if (latLng != null) {
                    overlay = createMarker(latLng, pin, zoomLevel)
                }
            }
        } else if (markerItem.isRegion()) {
            val region = markerItem as? Region
            if (region != null) {
                // addRegion receives keyedItems, so region keys share one map with the subway and
                // university keys.
                val latLng = regionMarker.addRegion(region, keyedItems)
                if (latLng != null) {
                    overlay = createMarker(latLng, region, zoomLevel)
                }
            }
        } else if (markerItem.isSubWay()) {
            val subWay = markerItem as? SubWay
            if (subWay != null && subWay.laty.length != 0 && subWay.lngx.length != 0) {
                // A literal "$" joins the raw texts, for example "37.5$127.0"; for subways "37.50"
                // and "37.5" therefore give different keys.
                val key = "${subWay.laty}$${subWay.lngx}"
                subWay.key = key
                if (!keyedItems.containsKey(key)) {
                    keyedItems.put(key, subWay)
                    overlay = createMarker(
                        LatLng(
                            subWay.laty.toDouble(),
                            subWay.lngx.toDouble()
                        ), subWay, zoomLevel
                    )
                }
            }
        } else if (markerItem.isUniv()) {
            val univ = markerItem as? Univ
            if (univ != null && univ.laty.length != 0 && univ.lngx.length != 0) {
                // Unlike the subway key, both parts are normalised first, so "37.5000$127.00" and
                // "37.5$127" are treated as the same university.
                val lat = formatCoordinate(univ.laty)
                val latLng = formatCoordinate(univ.lngx)
                val key = "$lat$$latLng"
                univ.key = key
                if (!keyedItems.containsKey(key)) {
                    keyedItems.put(key, univ)
                    overlay = createMarker(
                        LatLng(
                            univ.laty.toDouble(),
                            univ.lngx.toDouble()
                        ), univ, zoomLevel
                    )
                }
            }
        } else if (markerItem.isJob()) {
            // Job and selected-pin items have no duplicate check; each call goes to createMarker,
            // which replaces the previous job or selected-pin marker.
            val jobPinMarker = markerItem as? JobPinMarker
            if (jobPinMarker != null) {
                overlay = createMarker(
                    LatLng(
                        jobPinMarker.lat,
                        jobPinMarker.lng
                    ), jobPinMarker, zoomLevel
                )
            }
        } else if (markerItem.isSelPin()) {
            val selMarker = markerItem as? PinSelMarker
            if (selMarker != null) {
                overlay = createMarker(LatLng(selMarker.lat, selMarker.lng), selMarker, zoomLevel)
            }
        }
        val layer = markerLayer
        // No listener is set when createMarker returns null or when the marker layer has not been
        // set.
        if (layer != null && overlay != null) {
            overlay.setOnClickListener(layer)
        }
    }

    companion object {
        /**
         * Holds the single shared factory; it stays null until the first obtain call.
         */
        private var instance: OverlayFactory? = null

        /**
         * The first call's application context is kept for the life of the process, so no
         * activity is held. Later calls return the same instance and ignore ctx.
         */
        fun obtain(ctx: Context): OverlayFactory {
            var obj = instance
            if (obj == null) {
                obj = OverlayFactory(ctx.applicationContext)
                instance = obj
            }
            return obj
        }

        /**
         * Applies the current latitude and longitude from the animator to the marker on each
         * frame; the first frame also makes the marker visible.
         */
        private fun updateAnimatedPosition(
            marker: Marker,
            animator: ValueAnimator,
            valueAnimator: ValueAnimator
        ) {
            if (!marker.isVisible) {
                marker.isVisible = true
            }
            // The cast to Float holds because addAnimatedMarker builds both values with
            // PropertyValuesHolder.ofFloat under these names.
            val animatedLat = animator.getAnimatedValue("latVal") as Float

            val animatedLng = animator.getAnimatedValue("lngVal") as Float

            marker.position = LatLng(animatedLat.toDouble(), animatedLng.toDouble())
        }
    }

    fun getSelectedMarker(): Marker? {
        return selectedMarker
    }

    fun getItemMap(): HashMap<String, MarkKind> {
        return keyedItems
    }

    /**
     * Builds the marker's view for each kind except pins, which take a resource icon in
     * createMarker. It returns null when context is not an Activity or when the cast for the
     * reported kind fails. isClick is passed only to the region, subway and university views.
     */
    fun createMarkerView(
        markerItem: MarkKind,
        isClick: Boolean,
        zoomLevel: Int
    ): View? {
        val activity = context as? Activity
        if (activity != null) {
            if (markerItem.isPin()) {
                val pin = markerItem as? Pin
                if (pin != null) {
                    return PinMarkerView(activity, pin, zoomLevel).createView(pin.jkcode)
                }
            } else if (markerItem.isSelPin()) {
                val selMarker = markerItem as? PinSelMarker
                if (selMarker != null) {
                    return PinSelMarkerView(activity, selMarker, zoomLevel).createView()
                }
            } else if (markerItem.isRegion()) {
                val region = markerItem as? Region
                if (region != null) {
                    // Regions also receive the count stored by setRegionCount.
                    return RegionMarkerView(activity, region, zoomLevel, getRegionCount()).createView(isClick)
                }
            } else if (markerItem.isSubWay()) {
                val subWay = markerItem as? SubWay
                if (subWay != null) {
                    return SubWayMarkerView(activity, subWay, zoomLevel).createView(isClick)
                }
            } else if (markerItem.isUniv()) {
                val univ = markerItem as? Univ
                if (univ != null) {
                    return UnivMarkerView(activity, univ, zoomLevel).createMarkerView(isClick)
                }
            } else if (markerItem.isJob()) {
                val jobPinMarker = markerItem as? JobPinMarker
                if (jobPinMarker != null) {
                    return JobPinMarkerView(activity, jobPinMarker).createView()
                }
            }
        }
        return null
    }

    fun getPins(): SparseArray<Pin> {
        return pins
    }

    fun getRegionCount(): Int {
        return regionCount
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Restores the selected marker's icon by redrawing markKind's view with isClick false, puts
     * the marker back to z-index 0 and clears the selection. Nothing changes when markKind is null
     * or no view can be built.
     */
    fun refreshSelectedIcon(zoomLevel: Int) {
        val kind = markKind
        if (kind != null) {
            val createMarkerView = createMarkerView(kind, false, zoomLevel)
            if (createMarkerView != null) {
                val marker = selectedMarker
                if (marker != null) {
                    marker.setIcon(OverlayImage.fromBitmap(viewToBitmap(createMarkerView)))
                }
                val lastedSelMarker = selectedMarker
                if (lastedSelMarker != null) {
                    lastedSelMarker.setZIndex(0)
                }
                selectedMarker = null
            }
        }
    }

    /**
     * Creates and attaches one marker and links it back to its item. Z-indexes order the stack:
     * job and selected pin 30, pins and regions 5, subways 3, universities 2, animated sub markers
     * 1.
     */
    fun createMarker(
        latLng: LatLng,
        markerItem: MarkKind,
        zoomLevel: Int
    ): Marker? {
        var result: Marker? = null
        var pinMarker: Pin? = null
        var pinSelMarker: PinSelMarker? = null
        var region: Region? = null
        var subWay: SubWay? = null
        var univ: Univ? = null
        var jobMarker: JobPinMarker? = null
        if (markerItem.isPin()) {
            pinMarker = markerItem as? Pin
            val dot = Marker()
            if (pinMarker != null) {
                // The icon is chosen from a fixed set of jkcode values, and any other code gets
                // the default pin icon.
                dot.setIcon(
                    OverlayImage.fromResource(
                        when (pinMarker.jkcode) {
                            "20000000" -> R.drawable.ic_pin_20000000
                            "21000000" -> R.drawable.ic_pin_21000000
                            "22000000" -> R.drawable.ic_pin_22000000
                            "23000000" -> R.drawable.ic_pin_23000000
                            "11000000" -> R.drawable.ic_pin_11000000
                            "12000000" -> R.drawable.ic_pin_12000000
                            "13000000" -> R.drawable.ic_pin_13000000
                            "14000000" -> R.drawable.ic_pin_14000000
                            "15000000" -> R.drawable.ic_pin_15000000
                            "16000000" -> R.drawable.ic_pin_16000000
                            "17000000" -> R.drawable.ic_pin_17000000
                            "18000000" -> R.drawable.ic_pin_18000000
                            "19000000" -> R.drawable.ic_pin_19000000
                            else -> R.drawable.ic_pin_default
                        }
                    )
                )
                dot.setPosition(latLng)
                val naverMap = naverMap
                if (naverMap != null) {
                    dot.setMap(naverMap)
                }
            }
            result = dot
            if (pinMarker != null) {
                pinMarker.marker = dot
                pinMarker.marker?.setZIndex(5)
                pinMarker.marker?.setTag(pinMarker)
            }
        } else {
            // A null view means that no marker is created and the method returns null.
            val view = createMarkerView(markerItem, false, zoomLevel)
            if (view != null) {
                val dot = Marker()
                dot.setIcon(OverlayImage.fromBitmap(viewToBitmap(view)))
                dot.setPosition(latLng)
                val naverMap = naverMap
                if (naverMap != null) {
                    dot.setMap(naverMap)
                }
                result = dot
                if (markerItem.isSelPin()) {
                    // Both are cleared first so that a new selected pin replaces any current job
                    // or selected-pin marker.
                    clearJobMarker()
                    clearSelPinMarker()
                    pinSelMarker = markerItem as? PinSelMarker
                    if (pinSelMarker != null) {
                        pinSelMarker.marker = dot
                        pinSelMarker.marker?.setZIndex(30)
                        pinSelMarker.marker?.setTag(pinSelMarker)
                        // The point 47 % across and 93 % down the bitmap is placed on latLng.
                        pinSelMarker.marker?.setAnchor(PointF(0.47f, 0.93f))
                        selPinMarker = pinSelMarker.marker
                    }
                } else if (markerItem.isRegion()) {
                    region = markerItem as? Region
                    if (region != null) {
                        region.marker = dot
                        region.marker?.setZIndex(5)
                        region.marker?.setAnchor(PointF(0.5f, 0.5f))
                    }
                } else if (markerItem.isSubWay()) {
                    subWay = markerItem as? SubWay
                    if (subWay != null) {
                        subWay.marker = dot
                        subWay.marker?.setZIndex(3)
                        // At zoom 15 and above the anchor moves to the left part of the icon;
                        // below that the icon is centred on the point.
                        subWay.marker?.setAnchor(
                            if (zoomLevel >= 15) PointF(
                                0.2f,
                                0.5f
                            ) else PointF(0.5f, 0.5f)
                        )
                    }
                } else if (markerItem.isUniv()) {
                    univ = markerItem as? Univ
                    if (univ != null) {
                        univ.marker = dot
                        univ.marker?.setZIndex(2)
                        univ.marker?.setAnchor(
                            if (zoomLevel >= 15) PointF(
                                0.1f,
                                0.5f
                            ) else PointF(0.5f, 0.5f)
                        )
                    }
                } else {
                    // This branch takes every remaining kind; it clears the job and selected-pin
                    // markers even when the cast below fails.
                    clearJobMarker()
                    clearSelPinMarker()
                    jobMarker = markerItem as? JobPinMarker
                    if (jobMarker != null) {
                        jobMarker.marker = dot
                        jobMarker.marker?.setZIndex(30)
                        jobMarker.marker?.setTag(jobMarker)
                        jobMarker.marker?.setAnchor(
                            PointF(
                                0.47f,
                                if (jobMarker.thumNailBitmap != null) 0.967f else 0.93f
                            )
                        )
                        this.jobMarker = jobMarker.marker
                    }
                }
            }
        }
        return result
    }

    /**
     * Detaches pin markers, then the markers of the region, subway and university items in
     * keyedItems, and finally empties the map.
     */
    fun clearMarkers() {
        clearPins()
        if (!keyedItems.isEmpty()) {
            val iterator = keyedItems.entries.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next().value
                when {
                    value.isRegion() -> {
                        val region = value as Region
                        if (region.marker != null) {
                            region.marker?.setMap(null)
                            region.marker = null
                        }
                    }

                    value.isSubWay() -> {
                        val subWay = value as SubWay
                        if (subWay.marker != null) {
                            subWay.marker?.setMap(null)
                            subWay.marker = null
                        }
                    }

                    value.isUniv() -> {
                        val univ = value as Univ
                        if (univ.marker != null) {
                            univ.marker?.setMap(null)
                            univ.marker = null
                        }
                    }
                }
            }
            // Emptying the map also resets the duplicate check, so adding the same items again
            // draws them anew.
            keyedItems.clear()
        }
    }

    /**
     * Lays the view out at its measured size and draws it into a new ARGB_8888 bitmap that is the
     * same size. A view measuring zero in either direction makes createBitmap throw.
     */
    fun viewToBitmap(view: View): Bitmap {
        // displayMetrics is not filled anywhere in this class, so both specs are 0, which Android
        // reads as UNSPECIFIED; the view therefore takes its own preferred size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val createBitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = android.graphics.Canvas()
        canvas.setBitmap(createBitmap)
        view.draw(canvas)
        return createBitmap
    }

    /**
     * Moves the camera to latLng at the given zoom with easing over duration milliseconds; nothing
     * happens before setMarkerLayer.
     */
    fun animateCamera(latLng: LatLng, zoom: Int, duration: Long) {
        val cameraUpdate = CameraUpdate.scrollAndZoomTo(latLng, zoom.toDouble())
        cameraUpdate.animate(CameraAnimation.Easing, duration)
        val naverMap = naverMap
        if (naverMap != null) {
            naverMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * Detaches every animated sub marker and empties the list; an animator still running keeps
     * moving its detached marker until it ends.
     */
    fun clearSubMarkers() {
        for (marker in markers) {
            marker.setMap(null)
        }
        if (!markers.isEmpty()) {
            markers.clear()
        }
    }

    fun setCircle(circleOverlay: CircleOverlay?) {
        this.circle = circleOverlay
    }

    /**
     * Replaces the current sub markers with one animated marker for each distinct position, each
     * sliding out from lastedSelMarker.
     */
    fun showSubMarkers(markerList: List<SubMarker>, lastedSelMarker: Marker) {
        clearSubMarkers()
        val map: HashMap<String, SubMarker> = HashMap()
        for (marker in markerList) {
            // Entries with the same coordinate text collapse: a later one overwrites an earlier
            // one.
            map.put("${marker.laty}$${marker.lngx}", marker)
        }
        // The iteration order of a HashMap is not the list order, so markers are created in no
        // fixed order; coordinate text that is not a number throws here.
        for (s in map.keys) {
            val marker = map.get(s)
            if (marker != null) {
                addAnimatedMarker(
                    LatLng(
                        marker.laty.toDouble(),
                        marker.lngx.toDouble()
                    ), marker, lastedSelMarker
                )
            }
        }
    }

    fun setSelectedMarker(selectedMarker: Marker?) {
        this.selectedMarker = selectedMarker
    }
}
