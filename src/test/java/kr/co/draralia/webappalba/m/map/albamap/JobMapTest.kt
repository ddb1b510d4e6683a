/*
 * Exercises the job map inside the WebWindowFragmentActivity that hosts it, signed in as alba01.
 * It covers pins and area markers drawn from the server's marker lists, the postings listed behind
 * a tapped pin, and place search. It also covers saved places, the location consent step, the road
 * view, and the scrap-change broadcast. The helpers read markers straight from the marker layer's
 * NaverMap overlays and tell their kinds apart by tag type, while settleUntil waits for the
 * asynchronous loads to land. Most tests also check the server's request log, so both the query
 * sent and its effect on screen are verified.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.overlay.Marker
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapOverLapJobListAdapter
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapJobList
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapMarkerLayer
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.push.ScreenSupport
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader.JobListData
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.server.Json
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The job map (jobs M1, M2, M3/C6, M7) as the router opens it: a window on LocationBasedJobList.asp
 * (menu MAP, centred on Gangnam) against the stand-in server, whose open postings 11000101 and 11000102
 * share one spot in Gangnam.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class JobMapTest {
    /**
     * Made in start before each test; its server's log and data are what the assertions read.
     */
    private lateinit var support: ScreenSupport
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        support = ScreenSupport().signIn("alba01", "1001", "P")
    }

    @After
    fun stop() = support.stop()

    /**
     * Kept in the companion so it needs no test instance; it takes the application from
     * RuntimeEnvironment instead of the app field.
     */
    companion object {
        /** The map as the router opens it. */
        fun openMap(): Activity = Robolectric.buildActivity(WebWindowFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebWindowFragmentActivity::class.java)
                .putExtra("TITLE", "동네알바맵")
                .putExtra("link", "https://m.jobboard.example/job/LocationBasedJobList.asp?Native=All&menucd=MAP&laty=37.4985&lngx=127.0276")
                .putExtra("action", "NEW_WINDOW")).setup().get()
    }

    /**
     * The layer that owns the NaverMap; the !! fails at once if the screen has no such view.
     */
    private fun Activity.markerLayer() = findViewById<MapMarkerLayer>(R.id.locMarkerLayout)!!

    /**
     * Pins are the markers tagged with a Pin; area markers (no tag), the selected marker and the
     * road-view marker carry other tags and are left out. Before the map exists this is an empty
     * list.
     */
    private fun Activity.pins(): List<Marker> =
        markerLayer().getNaverMap()?.getOverlays().orEmpty().filterIsInstance<Marker>().filter { it.tag is ResponseMarkerDataList.Pin }

    /** Measures and lays the view out 1080 px wide, so a list binds the rows that fit. */
    private fun View.layOut(height: Int = 1920) {
        // Robolectric lays nothing out by itself; without this measure and layout a RecyclerView
        // binds no rows and findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    @Test
    fun theMapPinsTheAreasPostingsOnePinASpot() {
        val map = openMap()

        assertTrue("the area's postings are pinned", support.settleUntil { map.pins().isNotEmpty() })
        // The marker list request must carry the link's starting latitude as userlaty.
        assertTrue(support.server.log.any { it.contains("/map/MarkListDataloader_v2.asp") && it.contains("userlaty=37.4985") })
        // single(): the two postings at one spot must give exactly one pin.
        val pin = map.pins().single()
        assertEquals(37.4985, pin.position.latitude, 1e-6)
        assertEquals(127.0276, pin.position.longitude, 1e-6)
        // Both Gangnam postings stand behind the one pin.
        assertEquals(2, (pin.tag as ResponseMarkerDataList.Pin).dupjobcount)
    }

    @Test
    fun tappingAPinListsThePostingsAtIt() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })

        // performClick on a marker runs its click listener as a tap would.
        map.pins().single().performClick()
        // The selected pin is drawn over the map (until the listed posting's road view takes its place).
        assertTrue(map.markerLayer().getNaverMap()!!.getOverlays().filterIsInstance<Marker>()
            .any { it.tag is ResponseMarkerDataList.PinSelMarker })

        // The first RecyclerView inside MapJobList is the one that lists the pin's postings.
        val list = ScreenSupport.viewsOf(map.findViewById<MapJobList>(R.id.mapJobList)!!, RecyclerView::class.java).first()
        // More than one row is needed, since the header alone counts as 1.
        assertTrue("the pin's postings are listed", support.settleUntil { (list.adapter?.itemCount ?: 0) > 1 })
        // The postings are asked for by the pin's latitude.
        assertTrue(support.server.log.any { it.contains("/map/LocJobListDataloader_v2.asp") && it.contains("laty=37.4985") })
        list.layOut()
        // Row 0 is the count header; the postings follow.
        val adids = (1 until list.adapter!!.itemCount).mapNotNull {
            // mapNotNull drops rows that are not bound or lack the id view, so a row that fails to
            // bind shows up as a missing id in the comparison.
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.adidTrack)?.text?.toString()
        }
        // Sorted, so the order the server lists them in does not matter.
        assertEquals(listOf("11000101", "11000102"), adids.sorted())
    }

    @Test
    fun zoomingOutGathersThePostingsIntoAreaMarkers() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })
        val layer = map.markerLayer()

        // The member drags the map out to a wider view.
        layer.setMapTouchState(1)
        // Keeps the current centre and changes only the zoom, to 11.0.
        layer.getNaverMap()!!.moveCamera(CameraUpdate.scrollAndZoomTo(layer.getNaverMap()!!.cameraPosition.target, 11.0))

        // Area markers are the ones with no tag.
        fun areas() = layer.getNaverMap()!!.getOverlays().filterIsInstance<Marker>().filter { it.tag == null }
        // Both must hold: area markers appear and the pins are taken off.
        assertTrue("the postings are gathered by area", support.settleUntil { areas().isNotEmpty() && map.pins().isEmpty() })
        // The request is expected to carry zoom_level=12, although the camera was set to 11.0.
        assertTrue(support.server.log.any { it.contains("/map/MarkListDataloader_v2.asp") && it.contains("zoom_level=12") })
        // Gangnam's two postings are one area marker at their spot.
        val gangnam = areas().single { Math.abs(it.position.latitude - 37.4985) < 1e-4 && Math.abs(it.position.longitude - 127.0276) < 1e-4 }
        // A set icon shows the area marker was given its image.
        assertNotNull(gangnam.icon)
    }

    @Test
    fun aSearchedStationMovesTheMapThere() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })

        // Tapping the search bar opens the search popup, which is a dialog.
        map.findViewById<View>(R.id.mapSearchContainer)!!.performClick()
        val popup = ShadowDialog.getLatestDialog()
        assertNotNull("the search popup opens", popup)
        popup.findViewById<EditText>(R.id.search_editview)!!.setText("홍대")
        // The popup asks the service once typing has paused for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val suggestions = popup.findViewById<RecyclerView>(R.id.auto_list)!!
        assertTrue("places are suggested", support.settleUntil { (suggestions.adapter?.itemCount ?: 0) > 0 })
        // The typed text goes out as the query parameter.
        assertTrue(support.server.log.any { it.contains("/map/SearchListDataLoader.asp") && it.contains("query=홍대") })

        suggestions.layOut()
        // Tapping the first suggestion picks that place.
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The map centres on the postings by Hongik University station.
        assertTrue("the map moves to the station", support.settleUntil {
            val at = map.markerLayer().getNaverMap()!!.cameraPosition.target
            // A 1e-3 degree tolerance accepts a centre near the station instead of one exact
            // point.
            Math.abs(at.latitude - 37.5563) < 1e-3 && Math.abs(at.longitude - 126.9220) < 1e-3
        })
        // Picking a suggestion also closes the popup.
        assertTrue(!popup.isShowing)
    }

    @Test
    fun theMapCentreIsSavedAsAPlaceAndTheMapGoesBackToIt() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })
        // Closes the consent dialog a first visit shows, if any, so the latest dialog found later
        // is the add dialog.
        ShadowDialog.getLatestDialog()?.dismiss()
        // The centre before anything moves; the saved place must bring the camera back here within
        // 1e-6.
        val saved = map.markerLayer().getNaverMap()!!.cameraPosition.target

        // The content area and then its header are tapped to reach the add dialog.
        map.findViewById<View>(R.id.content_layout)!!.performClick()
        map.findViewById<View>(R.id.header_layout)!!.performClick()

        // The centre's road-name address is asked for and offered as the place's name.
        assertTrue("the add dialog opens", support.settleUntil {
            // Checks that the latest dialog has the name field on screen, so a different dialog
            // does not end the wait.
            ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.scrap_edt_dialog)?.isShown == true })
        assertTrue(support.server.log.any { it.contains("CoordToAddr.asp") })
        val dialog = ShadowDialog.getLatestDialog()!!
        // The offered name is the road-name address the server returned for the centre.
        assertEquals("테헤란로 10", dialog.findViewById<EditText>(R.id.scrap_edt_dialog)!!.text.toString())
        dialog.findViewById<EditText>(R.id.scrap_edt_dialog)!!.setText("우리 동네")
        dialog.findViewById<View>(R.id.btnRight)!!.performClick()

        val places = map.findViewById<RecyclerView>(R.id.list)!!
        assertTrue("the place is listed", support.settleUntil { places.adapter?.itemCount == 1 })
        // The place is stored under the typed name, not the offered address.
        assertTrue(AlbaSharedPref.getInstance(app).locScrap.contains("우리 동네"))

        // Elsewhere on the map, the saved place takes the map back.
        map.markerLayer().getNaverMap()!!.moveCamera(CameraUpdate.scrollAndZoomTo(LatLng(37.5563, 126.9220), 14.0))
        support.settle()
        places.layOut()
        // Taps the row's scrap_layout if the row has one, otherwise the row itself.
        places.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.scrap_layout)
            ?.performClick() ?: places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue("the map goes back to the place", support.settleUntil {
            val at = map.markerLayer().getNaverMap()!!.cameraPosition.target
            Math.abs(at.latitude - saved.latitude) < 1e-6 && Math.abs(at.longitude - saved.longitude) < 1e-6
        })
    }

    @Test
    fun theLocationConsentIsOfferedOnceAndRemembered() {
        val first = openMap()
        assertTrue(support.settleUntil { first.pins().isNotEmpty() })
        // The latest dialog once the pins have loaded is taken to be the consent step.
        val offered = ShadowDialog.getLatestDialog()
        assertNotNull("the consent step is offered on the first visit", offered)
        val saved = AlbaSharedPref.getInstance(app).savedLocAgreement
        // The saved agreement is JSON text. It must record that the step was shown and that
        // consent was not given. Passing saved as the message prints it if the check fails.
        assertTrue(saved, saved.contains("\"locAgreeVisible\":true"))
        assertTrue(saved, saved.contains("\"isAgree\":false"))
        offered.dismiss()

        val second = openMap()
        assertTrue(support.settleUntil { second.pins().isNotEmpty() })
        // Identity check: the latest dialog is still the first visit's, so the second map opened
        // no new one.
        assertTrue("not offered again", ShadowDialog.getLatestDialog() === offered)
    }

    @Test
    fun theListedPostingsRoadViewIsPinnedAndItsTapOpensTheRoadView() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })
        map.pins().single().performClick()

        // The list hands its first posting on; its road-view photo is loaded and pinned at its spot.
        fun roadViewPin() = map.markerLayer().getNaverMap()!!.getOverlays().filterIsInstance<Marker>()
            .singleOrNull { it.tag is ResponseMarkerDataList.JobPinMarker }
        // A larger budget than the default, since the photo must be fetched before its marker is
        // made.
        assertTrue("the road view is pinned", support.settleUntil(10000) { roadViewPin() != null })
        assertTrue(support.server.log.any { it.contains("/map/roadview.png") })
        val pin = roadViewPin()!!
        assertEquals(37.4985, pin.position.latitude, 1e-6)
        assertEquals(127.0276, pin.position.longitude, 1e-6)

        // Tapping the road-view pin starts RoadViewActivity directly, not for a result.
        pin.performClick()

        val started = shadowOf(map).nextStartedActivity
        assertEquals(RoadViewActivity::class.java.name, started.component!!.className)
        // 11000101 is the first posting the pin's list hands on.
        assertEquals("11000101", started.getStringExtra("adid"))
        val roadView = Robolectric.buildActivity(RoadViewActivity::class.java, started).setup().get()
        // lastLoadedUrl is the last URL the road view's WebView was told to load.
        val page = shadowOf(roadView.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, page.contains("/job/JobDetailRoadView.asp?adid=11000101&workcomnm="))
    }

    @Test
    fun aSavedAreaTheAddressSearchFindsNothingForStillLoadsTheMap() {
        // Saves one area, Seoul Gangnam-gu, as the member's detail conditions, which the map
        // opened from the main menu takes its area from.
        val manager = DetailSetManager.getInstance(app)
        manager.saveDetailSetData(manager.loadDetailSetData().apply {
            areaList = arrayListOf(CodeContentValues("서울", "11", "강남구", "680", "", ""))
        })
        // The address search answers with an empty documents list, so the area yields no position.
        support.server.route("/v2/local/search/address.json") { StandInServer.Reply(Json.obj("documents" to Json.arr(emptyList()))) }

        // The map as the main menu opens it: its area comes from the saved conditions.
        val map = Robolectric.buildActivity(WebWindowFragmentActivity::class.java,
            Intent(app, WebWindowFragmentActivity::class.java)
                .putExtra("TITLE", "동네알바맵")
                .putExtra("link", "https://m.jobboard.example/job/LocationBasedJobList.asp?Native=All&menucd=MAP&mainmenucd=LOCAL")
                .putExtra("action", "NEW_WINDOW")).setup().get()

        // The query is the saved city and district names joined by a space.
        assertTrue(support.settleUntil { support.server.log.any { it.contains("/v2/local/search/address.json") && it.contains("query=서울 강남구") } })
        // Even with no position found, the map itself must still be created.
        assertTrue("the map is loaded", support.settleUntil { map.markerLayer().getNaverMap() != null })
    }

    @Test
    fun aClosedMapNoLongerListensForScrapChanges() {
        // The process-wide manager still holds what the maps of earlier cases (never closed) registered.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The controller is kept so the window can be taken through pause, stop and destroy.
        val controller = Robolectric.buildActivity(WebWindowFragmentActivity::class.java,
            Intent(app, WebWindowFragmentActivity::class.java)
                .putExtra("TITLE", "동네알바맵")
                .putExtra("link", "https://m.jobboard.example/job/LocationBasedJobList.asp?Native=All&menucd=MAP&laty=37.4985&lngx=127.0276")
                .putExtra("action", "NEW_WINDOW")).setup()
        assertTrue(support.settleUntil { controller.get().pins().isNotEmpty() })

        // Destroying the window must unregister its scrap receiver for the broadcast below to find
        // none.
        controller.pause().stop().destroy()

        // sendBroadcast answers whether any receiver took the scrap change.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")))
    }

    @Test
    fun aScrapChangeFlipsThePostingPickedInTheOverlapListEvenAfterItsRowsAreBoundAgain() {
        // Opened without waiting for pins; it only supplies a context and the map list's adapter.
        val map = openMap()
        // Two postings built directly; the first is never touched, so it keeps the scrap
        // JobListData starts with, expected to be N.
        val postings = arrayListOf<MapListItemBaseData>(JobListData().apply { adid = "11000101" }, JobListData().apply { adid = "11000102" })
        // A standalone list for the overlap adapter, not attached to the window.
        val list = RecyclerView(map).apply { layoutManager = LinearLayoutManager(map) }
        val mapList = ScreenSupport.viewsOf(map.findViewById<MapJobList>(R.id.mapJobList)!!, RecyclerView::class.java).first()
        // The map list's adapter is passed in alongside the postings.
        list.adapter = MapOverLapJobListAdapter(map, postings, mapList.adapter!!)
        // Each row fills the list, so the list shows the row it is scrolled to.
        fun scrollTo(row: Int) {
            list.scrollToPosition(row)
            list.layOut(600)
        }
        scrollTo(1)
        // Opening row 1 makes 11000102 the posting a later scrap change applies to.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.detailClickLayout)!!.performClick()
        // The list is scrolled back, binding the first row, before the posting's page scraps it.
        scrollTo(0)
        // sendBroadcastSync delivers at once on this thread, so the assertion can follow directly.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(
            Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE").putExtra("adid", "11000102").putExtra("scrap_stat", "on"))
        // Only the second posting flips to Y; binding row 0 in between must not move the pick to
        // the first.
        assertEquals(listOf("N", "Y"), postings.map { (it as JobListData).scrap })
    }

    @Test
    fun aScrapChangeFlipsThePostingOpenedFromTheMapsListEvenAfterItsRowsAreBoundAgain() {
        val map = openMap()
        assertTrue(support.settleUntil { map.pins().isNotEmpty() })
        map.pins().single().performClick()
        val list = ScreenSupport.viewsOf(map.findViewById<MapJobList>(R.id.mapJobList)!!, RecyclerView::class.java).first()
        // More than two rows: the header and at least two postings.
        assertTrue(support.settleUntil { (list.adapter?.itemCount ?: 0) > 2 })
        list.layOut()
        @Suppress("UNCHECKED_CAST")
        val rows = MapListAdapter::class.java.getDeclaredField("joblistItems").apply { isAccessible = true }
            .get(list.adapter) as List<MapListItemBaseData>
        // Row 2 is the second posting, after the header and the first.
        val opened = rows[2] as JobListData
        val before = opened.scrap
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.detailClickLayout)!!.performClick()
        // Another row is bound again (as when the list scrolls) before the posting's page scraps it.
        list.adapter!!.notifyItemChanged(1)
        list.layOut()
        // No scrap_stat extra is sent here, so the expected result is the opposite of the value
        // before.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE").putExtra("adid", opened.adid))
        assertEquals(if (before == "Y") "N" else "Y", opened.scrap)
    }
}
