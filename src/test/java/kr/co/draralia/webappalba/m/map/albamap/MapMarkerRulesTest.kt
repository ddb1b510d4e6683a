/*
 * Checks the job map's marker rules directly, without a map. PinMarker.addPin and
 * RegionMarker.addRegion return the position to draw at, or null when nothing is to be drawn. They
 * record what was drawn in a map the caller passes in. Each test builds that map fresh and makes a
 * new marker object for every call, so whatever is remembered between calls lives in the passed
 * map. A last test checks what the view model's marker info keeps when cleared.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.util.SparseArray
import com.naver.maps.map.overlay.Marker
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel
import kr.co.draralia.webappalba.m.map.albamap.marker.PinMarker
import kr.co.draralia.webappalba.m.map.albamap.marker.RegionMarker
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the job map places and keeps its markers by. */
@RunWith(RobolectricTestRunner::class)
class MapMarkerRulesTest {
    /**
     * The context addPin is given.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPostingIsPinnedOnceHoweverOftenTheAreaIsLoaded() {
        val pins = SparseArray<ResponseMarkerDataList.Pin>()
        val first = ResponseMarkerDataList.Pin().apply { adid = 11000101; laty = "37.4985"; lngx = "127.0276" }

        // Returns the new pin's position and stores the pin under its adid.
        val at = PinMarker().addPin(first, pins, app)
        // Same adid at another position: the reload is refused even though it lies elsewhere.
        val again = PinMarker().addPin(ResponseMarkerDataList.Pin().apply { adid = 11000101; laty = "37.5"; lngx = "127.1" }, pins, app)

        assertEquals(37.4985, at!!.latitude, 0.0)
        assertNull("a reloaded posting gets no second pin", again)
        // The stored pin is still the first object, not the reloaded one.
        assertSame(first, pins.get(11000101))
    }

    @Test
    fun anAreaIsRedrawnOnlyWhenItsCountChanges() {
        val kept = HashMap<String, ResponseMarkerDataList.MarkKind>()
        fun area(count: Int) = ResponseMarkerDataList.Region().apply {
            // center_location is longitude first, then latitude.
            center_location = arrayOf("127.0276", "37.4985"); this.count = count; square = "A1"
        }
        val drawn = area(3)
        assertNotNull(RegionMarker().addRegion(drawn, kept))
        // Gives the drawn area a marker, so the test can see whether a later change removes it.
        drawn.marker = Marker()

        assertNull("the same count keeps the drawn marker", RegionMarker().addRegion(area(3), kept))
        val changed = area(5)
        val at = RegionMarker().addRegion(changed, kept)

        // Stored under "lat$lng" (center_location is longitude first).
        assertEquals(37.4985, at!!.latitude, 0.0)
        // In a Kotlin string, $ before a digit stays a plain character; the changed region
        // replaces the drawn one at that key.
        assertSame(changed, kept["37.4985$127.0276"])
        assertNull("the old marker is taken off", drawn.marker)
    }

    @Test
    fun anotherAreaOfTheSameSquareIsNotDrawnTwice() {
        val kept = HashMap<String, ResponseMarkerDataList.MarkKind>()
        RegionMarker().addRegion(ResponseMarkerDataList.Region().apply {
            center_location = arrayOf("127.0276", "37.4985"); count = 3; square = "A1" }, kept)

        // A different centre but the same square, A1, as the kept area.
        val sameSquare = ResponseMarkerDataList.Region().apply { center_location = arrayOf("127.03", "37.5"); count = 1; square = "A1" }
        // An empty longitude gives no position, so nothing is drawn.
        val noPosition = ResponseMarkerDataList.Region().apply { center_location = arrayOf("", "37.5"); count = 1 }

        assertNull(RegionMarker().addRegion(sameSquare, kept))
        assertNull(RegionMarker().addRegion(noPosition, kept))
        // Neither refused call added an entry.
        assertEquals(1, kept.size)
    }

    @Test
    fun clearingTheMarkerInfoKeepsWhetherAPinIsSelected() {
        val info = MapViewModel().markerInfo.value
        info.pinSelected = false
        info.markerType = 1; info.mapkind = "B"; info.laty = "37.5"; info.name = "강남"

        // clear resets markerType to 0, mapkind to A and the text fields to empty, but leaves
        // pinSelected as it was.
        info.clear()

        assertFalse(info.pinSelected)
        assertEquals(0, info.markerType)
        assertEquals("A", info.mapkind)
        assertTrue(info.laty.isEmpty() && info.name.isEmpty())
    }
}
