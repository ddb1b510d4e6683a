/*
 * Robolectric tests that lay a map fragment out at 400 by 800 pixels and check camera moves
 * against spherical Mercator arithmetic done in the test itself. Each test first calls readyMap,
 * which has to run before any camera call because the map only arrives through the getMapAsync
 * callback. After the fragment is committed, idling the main looper lets that callback run. Each
 * test then moves the camera and compares cameraPosition, the result of J(), or the listener calls
 * with values worked out from the pixel sizes, padding, extent and zoom limits.
 */
package com.naver.maps.map

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.clustering.DefaultClusterOnClickListener
import com.naver.maps.map.clustering.MarkerInfo
import com.naver.maps.map.overlay.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sinh
import kotlin.math.pow

/** The map that the job map and the route search draw on: its camera, visible area and limits. */
@RunWith(RobolectricTestRunner::class)
class NaverMapStandInTest {
    /**
     * The tests pass this exact object as a camera target and later compare cameraPosition.target
     * with it for equality.
     */
    private val seoul = LatLng(37.56000629854323, 126.96999996900558)

    /**
     * Adds a MapFragment to a fresh activity and idles the main looper so the getMapAsync callback
     * can assign map. The view is then laid out at the given size, which every expected span below
     * depends on. The !! throws if the callback has not run by then.
     */
    private fun readyMap(width: Int, height: Int): NaverMap {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapFragment.newInstance()
        var map: NaverMap? = null
        fragment.getMapAsync { map = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().layout(0, 0, width, height)
        return map!!
    }

    @Test
    fun visibleAreaIsTheViewAtTheCameraZoom() {
        val map = readyMap(400, 800)
        // At zoom 14, metersPerPixel is 2π·6378137 / 4194304, about 9.555 m, so the 400-pixel
        // width covers about 3822 m.
        map.moveCamera(CameraUpdate.scrollAndZoomTo(seoul, 14.0))

        // At zoom 14 a pixel is 2 pi R / (256 * 2^14) metres of the projection.
        val metersPerPixel = 2 * PI * 6378137.0 / (256 * 2.0.pow(14))
        val area = map.J()
        // 3822 m / 6378137 ≈ 5.99e-4 rad ≈ 0.0343°, which is expected as e()'s longitude minus
        // j()'s.
        val lngSpan = Math.toDegrees(400 * metersPerPixel / 6378137.0)
        assertEquals(lngSpan, area.e().longitude - area.j().longitude, 1e-9)
        // Mercator y of the target. Adding and subtracting 400 pixels (half of the 800-pixel
        // height) and mapping back through atan(sinh) gives the latitudes expected for e() and
        // j().
        val centerY = 6378137.0 * kotlin.math.ln(kotlin.math.tan(PI / 4 + Math.toRadians(seoul.latitude) / 2))
        val north = Math.toDegrees(atan(sinh((centerY + 400 * metersPerPixel) / 6378137.0)))
        val south = Math.toDegrees(atan(sinh((centerY - 400 * metersPerPixel) / 6378137.0)))
        assertEquals(north, area.e().latitude, 1e-9)
        assertEquals(south, area.j().latitude, 1e-9)
        // A degree of longitude is shorter than one of latitude by cos(latitude) on the projected map.
        assertEquals(2 * lngSpan * cos(Math.toRadians(seoul.latitude)), north - south, 2e-4)
        assertEquals(seoul.latitude, area.c().latitude, 1e-4)
        assertTrue(area.a(seoul))
        assertTrue(area.a(area.g()) && area.a(area.h()))
        // A point 1e-6° east of e()'s longitude, at the target latitude, is expected to make a()
        // return false.
        assertFalse(area.a(LatLng(seoul.latitude, area.e().longitude + 1e-6)))
    }

    @Test
    fun fitBoundsShowsTheRouteInsideThePaddingAndTellsTheListeners() {
        val map = readyMap(400, 800)
        val changes = mutableListOf<Boolean>()
        var idles = 0
        map.addOnCameraChangeListener { _, animated -> changes.add(animated) }
        map.addOnCameraIdleListener { idles++ }
        val route = listOf(LatLng(37.5, 127.0), LatLng(37.55, 127.1), LatLng(37.52, 126.95))
        val builder = LatLngBounds.Builder()
        route.forEach { builder.include(it) }

        // The padding leaves 400 − 150 − 150 = 100 pixels across and 800 − 100 − 150 = 550 pixels
        // down for the route, which spans longitude 126.95 to 127.1 and latitude 37.5 to 37.55.
        map.moveCamera(CameraUpdate.fitBounds(builder.build(), 150, 100, 150, 150).animate(CameraAnimation.Easing, 500))

        // The change listener has already fired once, with animated true, but the idle listener
        // waits until the looper drives the 500 ms easing to its end.
        assertEquals(listOf(true), changes)
        assertEquals(0, idles)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, idles)
        val area = map.J()
        route.forEach { assertTrue(it.toString(), area.a(it)) }
        // The wider side (0.15 degrees of longitude over 100 pixels) sets the zoom.
        val span = Math.toRadians(0.15) * 6378137.0
        // Worked: span ≈ 16698 m, so 2πR·100 / (256·span) ≈ 937.5 and the expected zoom ≈ 9.87.
        // The 550 pixels of height would allow a higher zoom for 0.05° of latitude.
        val zoom = kotlin.math.log2(2 * PI * 6378137.0 * 100 / (256 * span))
        assertEquals(zoom, map.cameraPosition.zoom, 1e-9)
    }

    @Test
    fun cameraStaysWithinTheExtentAndZoomRange() {
        val map = readyMap(400, 800)
        // Worked: 139.76° east lies past the extent's 132.0° edge, so the target is expected at
        // (35.68, 132.0); 35.68 is inside the latitude range and stays unchanged. Zoom 20 is
        // clamped to maxZoom 18.
        map.extent = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))
        map.maxZoom = 18.0
        map.minZoom = 7.0

        map.moveCamera(CameraUpdate.scrollAndZoomTo(LatLng(35.68, 139.76), 20.0))
        assertEquals(LatLng(35.68, 132.0), map.cameraPosition.target)
        assertEquals(18.0, map.cameraPosition.zoom, 0.0)

        // scrollTo changes only the target, so the zoom clamped to 18 above is kept.
        map.moveCamera(CameraUpdate.scrollTo(seoul))
        assertEquals(seoul, map.cameraPosition.target)
        assertEquals(18.0, map.cameraPosition.zoom, 0.0)
    }

    @Test
    fun clickOnAClusterMarkerZoomsInOnItsCluster() {
        val map = readyMap(400, 800)
        val cluster = object : MarkerInfo() {
            override fun getPosition() = seoul
            override fun getZoom() = 12
        }
        val marker = Marker()
        marker.map = map
        marker.setOnClickListener(DefaultClusterOnClickListener(cluster))

        // The cluster's MarkerInfo gives zoom 12, and the default cluster listener is expected to
        // centre on its position one level deeper, at 13.
        assertTrue(marker.performClick())
        assertEquals(seoul, map.cameraPosition.target)
        assertEquals(13.0, map.cameraPosition.zoom, 0.0)
    }
}
