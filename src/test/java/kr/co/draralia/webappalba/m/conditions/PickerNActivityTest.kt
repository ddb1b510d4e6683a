/*
 * Runs PickerNActivity under Robolectric against a StandInServer. The server's URL is put in a
 * system property before each test and cleared after. Private bindings are reached by reflection,
 * and lists that fill from the server are polled while the main looper's clock is advanced. One
 * test picks and applies an area, and the other checks the location button when only coarse
 * location is granted.
 */
package kr.co.draralia.webappalba.m.picker

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.ServerSetting
import java.time.Duration
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.databinding.PickerNLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PickerVerticalLayoutBinding
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The native condition picker (job K3) as the conditions screen opens it through DetailSetManager:
 * the areas come from the service's code list, a city, a district and its whole area are chosen, and
 * applying stores them in the saved conditions.
 */
@RunWith(RobolectricTestRunner::class)
class PickerNActivityTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Polls for up to 8000 ms of wall-clock time. Each round moves the main looper on 50 ms and
     * sleeps 20 ms so background responses can arrive. It returns the last check so the caller can
     * assert on it.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }

    /** The screen's data binding, which its base class keeps to itself. */
    private fun <T> bindingOf(owner: Any): T {
        // Walks up the class chain because the field may be declared in a superclass. The first
        // field named "binding" wins, and none at all is an error.
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == "binding" }?.let { f ->
                f.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                return f.get(owner) as T
            }
            c = c.superclass
        }
        error("no binding")
    }

    /**
     * Only attached children are searched, so a row that is not laid out is not found. Rows match
     * on the text of R.id.title.
     */
    private fun row(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    @Test
    fun aCityThenADistrictAreChosenAndApplyingStoresTheDistrict() {
        // the manager opens the picker at most once a second of time since boot, which starts near zero here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The manager starts the picker through the application. nextStartedActivity takes that
        // recorded intent, so the activity gets the manager's extras.
        DetailSetManager.getInstance(app).openPicker(app, "LOCAL", null)
        val picker = Robolectric.buildActivity(PickerNActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The list fragment is tagged with the same key the picker was opened with.
        val lists = bindingOf<PickerVerticalLayoutBinding>(picker.supportFragmentManager.findFragmentByTag("LOCAL")!!)

        // Order matters: each level's rows appear only after the level above is clicked, hence the
        // wait before each click.
        for ((list, title) in listOf(lists.firstList to "서울", lists.secondList to "강남구", lists.thirdList to "전체")) {
            assertTrue(title, waitUntil { row(list, title) != null })
            row(list, title)!!.findViewById<View>(R.id.container)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // the board's limit message renders its markup: no tags, the limit in blue
        val limit = bindingOf<PickerNLayoutBinding>(picker).boardLayout.done.text as Spanned
        assertEquals("최대 10개까지 선택할 수 있어요.", limit.toString())
        val blue = limit.getSpans(0, limit.length, ForegroundColorSpan::class.java).single()
        // The colour is ARGB 0xff2e89e5, converted from Long to Int to match foregroundColor.
        assertEquals(0xff2e89e5.toInt(), blue.foregroundColor)
        assertEquals("최대 10개", limit.subSequence(limit.getSpanStart(blue), limit.getSpanEnd(blue)).toString())
        // Clicking the board's done view both stores the choice and finishes the picker.
        bindingOf<PickerNLayoutBinding>(picker).boardLayout.done.performClick()

        assertTrue(picker.isFinishing)
        val stored = DetailSetManager.getInstance(app).loadDetailSetData().areaList
        assertEquals(listOf("서울 강남구 전체"), stored.map { "${it.firstValue} ${it.secondValue} ${it.thirdValue}" })
    }

    @Test
    fun withOnlyApproximateLocationAllowedTheLocationButtonDoesNotAskAgain() {
        // the user allowed approximate location and refused the precise one
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Opened directly with the key extra rather than through DetailSetManager.
        val intent = Intent(app, PickerNActivity::class.java).putExtra("PICKER_KEY", "LOCAL")
        val picker = Robolectric.buildActivity(PickerNActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        bindingOf<PickerVerticalLayoutBinding>(picker.supportFragmentManager.findFragmentByTag("LOCAL")!!).subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Null means the click asked for no permission at all.
        assertNull(shadowOf(picker).lastRequestedPermission)
    }
}
