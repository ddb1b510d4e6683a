/*
 * Drives DetailConditionActivity and its DetailTermViewModel against the local server, whose job
 * list loader route is replaced to record the area parameter and always answer with a count of 7.
 * One test stores a condition set first and checks that the screen restores it and shows the live
 * count. Another recreates the screen and checks that the match-set prompt shows only once. A
 * third calls the keyword handler directly and checks the keyword written into the set. The server
 * property is set in start() and cleared in stop(), so each test's requests reach this test's own
 * server.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.detailterm.child.KeywordFilterScreen
import kr.co.draralia.webappalba.m.detailterm.child.KeywordTextChangeHandler
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailConditionActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /**
     * Collects each Sch_workareamulti value the screen sends, one per count request.
     */
    private val seenAreas = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // Record what the conditions screen asks the job list loader for, and answer with a count
        server.route("/alba/app_2.0/job/jobListDataLoader.asp") { r ->
            seenAreas += r["Sch_workareamulti"]
            // Both result_cnt and count are 7, so the count test's wait ends at 7 whichever field
            // the screen reads.
            StandInServer.Reply(JsonObject().apply { addProperty("result_cnt", 7); addProperty("count", 7) })
        }
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun theConditionsScreenShowsTheStoredSetAndTheLiveCount() {
        // Saved before the screen is built, so the screen reads this area when it starts.
        DetailSetManager.getInstance(context).saveDetailSetData(DetailSetData().apply {
            areaList = arrayListOf(CodeContentValues("서울", "01", "강남구", "0101", "", ""))
        })
        // What a job list's app://job_select_detail link starts
        val intent = Intent(context, DetailConditionActivity::class.java)
            .putExtra("menuItem", ResponseJobMenuList.MenuItem(MENUCD = "LOCAL"))
            .putExtra("pageUrl", "/job/list.asp")
        val activity = Robolectric.buildActivity(DetailConditionActivity::class.java, intent).setup().get()
        // The provider is given the activity as owner, so it returns the model in the activity's
        // store.
        val model = ViewModelProvider(activity)[DetailTermViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        // Polls up to 5 seconds for the count to arrive, since the request goes out after setup.
        while (model.jobListCount.intValue != 7 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals("LOCAL", model.searchType)
        assertEquals(listOf("강남구"), model.selectedRegionList.map { it.secondValue })
        // The saved area is sent in this one encoded form. distinct() is used because the screen
        // may ask for the count more than once with the same value.
        assertEquals(listOf("01||강남구||||,"), seenAreas.distinct())
        assertEquals(7, model.jobListCount.intValue)
    }

    @Test
    fun theMatchSetPromptShowsOnceAndNotAgainWhenTheScreenIsRebuilt() {
        val intent = Intent(context, DetailConditionActivity::class.java)
            .putExtra("menuItem", ResponseJobMenuList.MenuItem(MENUCD = "LOCAL"))
        // The controller is kept so the same screen can be recreated later.
        val controller = Robolectric.buildActivity(DetailConditionActivity::class.java, intent).setup()
        val model = ViewModelProvider(controller.get())[DetailTermViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        // Counts dialogs shown before the flag is set, so only the prompt it causes is measured.
        val before = ShadowDialog.getShownDialogs().size
        // What a successful match setting reports
        model.customSetLoaded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // The model survives recreation with customSetLoaded still true, so a rebuilt screen that
        // showed the prompt again would push the count to two.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theKeywordHandlerWritesTheTypedKeywordToTheSet() {
        val intent = Intent(context, DetailConditionActivity::class.java)
            .putExtra("menuItem", ResponseJobMenuList.MenuItem(MENUCD = "LOCAL"))
        val model = ViewModelProvider(Robolectric.buildActivity(DetailConditionActivity::class.java, intent).setup().get())[DetailTermViewModel::class.java]
        val data = DetailSetData()
        // The handler is called like a function with comma-separated input, as typed text would
        // reach it.
        KeywordTextChangeHandler(model, KeywordFilterScreen(), data)("초보,배달")
        shadowOf(Looper.getMainLooper()).idle()

        // The commas in "초보,배달" come out as spaces in the stored includeKeyword.
        assertEquals("초보 배달", data.includeKeyword)
    }
}
