/*
 * Runs RouteJobActivity, RouteSearchActivity and LocationSelOnMapActivity under Robolectric
 * against a StandInServer, and the assertions read that server's request log. Before each test,
 * start resets the preference singleton, sets up Core, ApiProvider and Sign, and points
 * ServerSetting.PROPERTY at the server's url, so requests from the screens reach that server and
 * show up in server.log. After each test, stop clears the fixed location, the params and the
 * property, then stops the server. Answers that arrive later are awaited with waitFor, which pumps
 * the main looper until a condition holds. Route tests fix the device location with GpsHelper
 * before the screen is built, so the origin in the logged query is known in advance.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import com.naver.maps.geometry.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.RouteUtil
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Route search on the job map (jobs M4, M5): the route screen as the map's place search opens it,
 * with a destination, asks the service for the ways from here and then for the postings along the
 * chosen way; the place search screen suggests places for typed words and hands the chosen one back.
 */
@RunWith(RobolectricTestRunner::class)
class RouteJobsTest {
    /**
     * A new server is started in start and stopped in stop, so no request log carries over between
     * tests; it is lateinit because it can only be built inside start.
     */
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The preferences helper keeps one instance; each test starts on its own application's store.
        AlbaSharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Core and ApiProvider are set up before the server starts, and Sign.initialize receives a
        // map built by SignServer.signMap from the server's url.
        Core.setup(app, "ALBA")
        ApiProvider.initialize(app)
        server = StandInServer().start()
        // The system property is cleared again in stop, so a later test never picks up the url of
        // a server that has already stopped.
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        // HttpParams is cleared both here and in stop, so request values set in one test do not
        // leak into the next.
        HttpParams.clear()
    }

    @After
    fun stop() {
        // The location fixed by routeTo is set back to null, so the next test starts without a
        // current location.
        GpsHelper.setLatLng(null)
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Polls done for up to 10 seconds. Each round idles the main looper, so posted callbacks and
     * state updates run, then sleeps 10 ms so network threads can progress. It checks done one
     * last time inside assertTrue, so a timeout fails the test with the message what. A condition
     * that becomes true after three rounds returns after roughly 30 ms.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /**
     * The place goes into the "SEARCH_PLACE_KEY" extra, and setup runs create, start and resume,
     * so the route request starts during setup. The location has to be fixed first, because the
     * logged origin (origin=37.4979,127.0276) is taken from it.
     */
    private fun routeTo(place: PlaceData): RouteJobActivity {
        // The member stands at Gangnam station.
        GpsHelper.setLatLng(LatLng(37.4979, 127.0276))
        val intent = Intent(app, RouteJobActivity::class.java).putExtra("SEARCH_PLACE_KEY", place)
        return Robolectric.buildActivity(RouteJobActivity::class.java, intent).setup().get()
    }

    @Test
    fun theJobsAlongTheWayFromHereToAStationAreListed() {
        // Because this place has a placeId, it is sent as destination=place_id:st_S0239, which the
        // log check below looks for.
        val activity = routeTo(PlaceData().apply { name = "홍대입구역"; placeId = "st_S0239" })

        waitFor("the postings along the way are listed") {
            (activity.jobListFragment.getRecyclerView().adapter?.itemCount ?: 0) > 1
        }
        assertTrue(server.log.any { it.contains("/map/DirectionDataLoader.asp") && it.contains("origin=37.4979,127.0276") &&
            it.contains("destination=place_id:st_S0239") })
        // routeState keeps the parsed answer: two ways, and in the first way's first leg, step 1
        // is the transit step that departs from 강남역.
        val ways = activity.viewModel.routeState.value.routes
        assertEquals("by subway, and on foot", 2, ways.size)
        assertEquals("TRANSIT", ways[0].legs[0].steps[1].travel_mode)
        assertEquals("강남역", ways[0].legs[0].steps[1].transit_details.departure_stop.name)
        // The postings are asked for along the first way, and the one beside Gangnam station is among them.
        assertTrue(server.log.any { it.contains("/map/DirectionLocationJobListDataloader.asp") && it.contains("waypoint=") })
        // The postings list is shown rather than hidden once the postings have been loaded.
        assertEquals(View.VISIBLE, activity.jobListFragment.getRecyclerView().visibility)
        // The nearest one is picked first and pinned on the map.
        assertEquals("11000101", activity.viewModel.jobList.value.adid)
        // A way that starts at the current location is not kept among the recent ways.
        assertTrue(RouteUtil.getPreDirectionList(activity).isEmpty())
    }

    @Test
    fun swappingTheEndsAsksForTheWayBack() {
        val activity = routeTo(PlaceData().apply { name = "홍대입구역"; placeId = "st_S0239" })
        // The swap is pressed only after the first way has arrived, so it acts on a screen that
        // already holds both ends.
        waitFor("the first way arrives") { activity.viewModel.routeState.value.routes.isNotEmpty() }

        activity.findViewById<View>(R.id.swapButton)!!.performClick()

        waitFor("the way back is asked for") {
            server.log.any { it.contains("/map/DirectionDataLoader.asp") && it.contains("origin=place_id:st_S0239") &&
                it.contains("destination=37.4979,127.0276") }
        }
        // After the swap the ends trade places: the searched place becomes the start, and the
        // current location, named 현위치, becomes the end.
        assertEquals("홍대입구역", activity.viewModel.startPlace.value.name)
        assertEquals("현위치", activity.viewModel.endPlace.value.name)
    }

    @Test
    fun aPlaceTheServiceCannotFindEndsWithTheNoRouteMessage() {
        // This place has no placeId, only a name and an address, and the server has no way for it.
        val activity = routeTo(PlaceData().apply { name = "없는곳"; address = "없는곳" })

        // The as? cast and the == true comparison keep the wait false while no dialog, or a dialog
        // of another type, is showing.
        waitFor("the no-route message shows") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(activity.getString(R.string.text_not_support_shipment), message.text.toString())
        // When no way is found, the postings along a way are never requested.
        assertTrue(server.log.none { it.contains("/map/DirectionLocationJobListDataloader.asp") })
    }

    @Test
    fun aTypedWordSuggestsPlacesAndTheChosenOneGoesBack() {
        // The hint destination_address tells the search screen which end it is choosing. Typing
        // into search_input starts an autocomplete request carrying input=홍대.
        val intent = Intent(app, RouteSearchActivity::class.java).putExtra("hint", "destination_address")
        val controller = Robolectric.buildActivity(RouteSearchActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<TextView>(R.id.search_input)!!.text = "홍대"
        val list = activity.findViewById<View>(R.id.route_auto_complete_fragment)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the suggestions are listed") { (list.adapter?.itemCount ?: 0) > 1 }
        assertTrue(server.log.any { it.contains("/map/AutoCompleteDataLoader.asp") && it.contains("input=홍대") })

        // Row 0 is the empty top row; row 1 is the first suggestion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("홍대입구역", row.findViewById<TextView>(R.id.end_text)!!.text.toString())
        // Clicking the row finishes the screen with RESULT_OK and the PlaceData under
        // "PLACE_INFO", and stores the place at the head of the recent searches that
        // RouteUtil.getSavePlaceAuto reads.
        row.findViewById<View>(R.id.title_container)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("PLACE_INFO") as PlaceData
        assertEquals("홍대입구역", chosen.name)
        assertEquals("st_S0239", chosen.placeId)
        // The chosen place heads the recent searches.
        assertEquals("st_S0239", RouteUtil.getSavePlaceAuto(activity).first().placeId)
    }

    @Test
    fun theMapPickerNamesThePlaceUnderItsPin() {
        val intent = Intent(app, LocationSelOnMapActivity::class.java).putExtra("hint", "destination_address")
        val activity = Robolectric.buildActivity(LocationSelOnMapActivity::class.java, intent).setup().get()
        // ViewModelProvider with the activity as owner returns the same RouteJobViewModel the
        // screen uses, so its title and query reflect the screen's state.
        val model = ViewModelProvider(activity)[RouteJobViewModel::class.java]
        assertEquals(activity.getString(R.string.text_route_dest), model.title.value)

        // query stays empty until the CoordToAddr answer names the point under the pin.
        waitFor("the point under the pin is named") { model.query.value.isNotEmpty() }
        assertTrue(server.log.any { it.contains("/rsc/code/CoordToAddr.asp") })
        assertTrue(model.query.value.startsWith("서울"))
    }

    @Test
    fun aPlacePickedOnTheMapGoesBackAsTheSearchedPlace() {
        val intent = Intent(app, RouteSearchActivity::class.java).putExtra("hint", "origin_address")
        val activity = Robolectric.buildActivity(RouteSearchActivity::class.java, intent).setup().get()

        // endLabel opens LocationSelOnMapActivity for a result and passes the hint on unchanged,
        // origin_address here.
        activity.findViewById<View>(R.id.endLabel)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationSelOnMapActivity::class.java.name, picker.intent.component!!.className)
        assertEquals("origin_address", picker.intent.getStringExtra("hint"))

        val picked = PlaceData().apply { name = "서울 강남구 테헤란로 10"; address = name; latitude = 37.4985; longitude = 127.0276 }
        // The picker's result carries the place under "place". The search screen returns it as
        // "PLACE_INFO" with its name and latitude unchanged, and a delta of 0.0 demands exact
        // equality.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("place", picked))

        assertTrue(activity.isFinishing)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("PLACE_INFO") as PlaceData
        assertEquals("서울 강남구 테헤란로 10", chosen.name)
        assertEquals(37.4985, chosen.latitude, 0.0)
    }

    @Test
    fun theMapPickerStillNamesThePlaceUnderItsPinAfterTheScreenTurns() {
        val intent = Intent(app, LocationSelOnMapActivity::class.java).putExtra("hint", "destination_address")
        val controller = Robolectric.buildActivity(LocationSelOnMapActivity::class.java, intent).setup()
        // named counts the CoordToAddr calls logged so far. Recording the count before recreate
        // lets the later wait see a call that only the rebuilt screen could have made.
        fun named() = server.log.count { it.contains("/rsc/code/CoordToAddr.asp") }
        waitFor("the point under the pin is named") { named() > 0 }
        val before = named()

        // recreate destroys the activity and builds it again, as a configuration change does.
        controller.recreate()

        waitFor("the turned screen's map names its point again") { named() > before }
    }

    @Test
    fun theCurrentLocationIsChosenWithApproximateLocationAlone() {
        // The location agreement is stored as JSON with both flags true. Only
        // ACCESS_COARSE_LOCATION is granted, and the LocationManager shadow reports location as
        // enabled; with just these, choosing the current location must still finish the screen.
        AlbaSharedPref.getInstance(app).savedLocAgreement = "{\"locAgreeVisible\":true,\"isAgree\":true}"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val intent = Intent(app, RouteSearchActivity::class.java).putExtra("hint", "origin_address")
        val activity = Robolectric.buildActivity(RouteSearchActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.currentLocationLabel)!!.performClick()

        waitFor("the current location goes back") { activity.isFinishing }
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("PLACE_INFO") as PlaceData
        assertEquals("현위치", chosen.name)
    }

    @Test
    fun removingTheSavedHomeLeavesTheWayItWasChosenFor() {
        // A saved home is built with the saved type and the address event type. It is stored as a
        // JSON list together with a second my-place entry that has nothing but its category.
        val home = PlaceData().apply {
            name = "홍대입구역"; placeId = "st_S0239"; category = PlaceData.homeType(); roadName = "집"
            eventType = PlaceData.addressType(); type = PlaceData.TYPE_SAVED
        }
        AlbaSharedPref.getInstance(app).setSaveMyPlace(Gson().toJson(listOf(home, PlaceData().apply { category = PlaceData.myPlaceType() })))
        GpsHelper.setLatLng(LatLng(37.4979, 127.0276))
        // RouteJobActivity is started without a searched place, so it lists the saved places in
        // recent_route_list, and row 0 is the home.
        val activity = Robolectric.buildActivity(RouteJobActivity::class.java, Intent(app, RouteJobActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recent_route_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        // Clicking the row makes the home the destination. Deleting the same row afterwards must
        // leave endPlace as it was.
        row.findViewById<View>(R.id.item_layout)!!.performClick()
        assertEquals("홍대입구역", activity.viewModel.endPlace.value.name)
        row.findViewById<View>(R.id.delete_button)!!.performClick()

        assertEquals("the chosen destination stays", "홍대입구역", activity.viewModel.endPlace.value.name)
    }
}
