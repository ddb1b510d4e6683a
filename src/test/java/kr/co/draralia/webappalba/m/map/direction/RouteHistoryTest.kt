/*
 * Checks RouteUtil's recent routes and recent places, stored in a plain Activity's preferences.
 * Routes are capped at five and places at ten, newest first, and a repeat moves to the front
 * instead of being added twice. Routes are told apart by both origin and destination, and one with
 * the current location at either end is not saved. AlbaSharedPref is reset by reflection before
 * each test, so a test reads only what it wrote.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.app.Activity
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.RouteUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The recent ways and recent places the route screens keep (RouteUtil): how many, in which order,
 * and which are left out.
 */
@RunWith(RobolectricTestRunner::class)
class RouteHistoryTest {
    /**
     * Only a context for RouteUtil.
     */
    private lateinit var activity: Activity

    @Before
    fun start() {
        // The preferences helper keeps one instance; each test starts on its own application's store.
        AlbaSharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // get() without setup runs no lifecycle; the activity just supplies a context.
        activity = Robolectric.buildActivity(Activity::class.java).get()
    }

    /**
     * The name defaults to one built from the id, so each place differs by placeId.
     */
    private fun place(id: String, name: String = "장소$id") = PlaceData().apply { placeId = id; this.name = name }

    @Test
    fun recentWaysKeepTheFiveNewestAndAWayTakenAgainMovesToTheFront() {
        (1..6).forEach { RouteUtil.saveRoute(activity, place("o$it"), place("d$it")) }
        // Six saved, five kept: d1, the oldest, is dropped.
        assertEquals(listOf("d6", "d5", "d4", "d3", "d2"), RouteUtil.getPreDirectionList(activity).map { it.destination?.placeId })

        // Saving o3 to d3 again moves it to the front instead of adding a copy.
        RouteUtil.saveRoute(activity, place("o3"), place("d3"))
        assertEquals(listOf("d3", "d6", "d5", "d4", "d2"), RouteUtil.getPreDirectionList(activity).map { it.destination?.placeId })

        // The same end from another start is another way.
        RouteUtil.saveRoute(activity, place("o9"), place("d3"))
        // o9 to d3 goes in front and o3 to d3 stays second; the list was full, so the oldest, o2,
        // drops out.
        assertEquals(listOf("o9", "o3", "o6", "o5", "o4"), RouteUtil.getPreDirectionList(activity).map { it.origin?.placeId })

        // Index 1 is the o3 route.
        RouteUtil.removeRouteData(activity, RouteUtil.getPreDirectionList(activity)[1])
        assertEquals(listOf("o9", "o6", "o5", "o4"), RouteUtil.getPreDirectionList(activity).map { it.origin?.placeId })
    }

    @Test
    fun aWayFromOrToTheCurrentLocationIsNotKept() {
        // A place with an empty id named 현위치 stands for the current location; neither route is
        // stored.
        RouteUtil.saveRoute(activity, place("", "현위치"), place("d1"))
        RouteUtil.saveRoute(activity, place("o1"), place("", "현위치"))
        assertTrue(RouteUtil.getPreDirectionList(activity).isEmpty())
    }

    @Test
    fun recentPlacesKeepTheTenNewestWithoutRepeats() {
        (1..12).forEach { RouteUtil.savePlaceData(place("p$it"), activity) }
        // Saving p5 again moves it to the front.
        RouteUtil.savePlaceData(place("p5"), activity)

        val kept = RouteUtil.getSavePlaceAuto(activity).map { it.placeId }
        // Twelve saved, ten kept: p1 and p2 drop, and the repeated p5 comes first.
        assertEquals(listOf("p5", "p12", "p11", "p10", "p9", "p8", "p7", "p6", "p4", "p3"), kept)

        // A new object with the same placeId removes p12, so removal matches by id.
        RouteUtil.removePlaceData(place("p12"), activity)
        assertEquals(9, RouteUtil.getSavePlaceAuto(activity).size)
        // Clearing empties the recent places.
        RouteUtil.clearMyPlaceInfo(activity)
        assertTrue(RouteUtil.getSavePlaceAuto(activity).isEmpty())
    }
}
