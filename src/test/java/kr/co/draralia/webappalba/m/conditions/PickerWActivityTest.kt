/*
 * Checks PickerWActivity, the picker a web page opens. The intent carries a PICKER_KEY and an
 * "options" JSON with the page url, the onload callback name and params. Pressing done finishes
 * the activity with RESULT_OK and an "options" extra that parses as WebSubPopSaveViewModel,
 * keeping the onload name and putting the chosen list in params. A third test seeds the
 * activity-scoped PickerViewModel between create and start to check the job kind grid's empty
 * view.
 */
package kr.co.draralia.webappalba.m.picker

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import kr.co.draralia.webappalba.m.databinding.PickerGridLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PickerWLayoutBinding
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.webkit.WebSubPopSaveViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickerWActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Same climb up the class chain as in other picker tests, cast straight to this screen's
     * binding.
     */
    private fun bindingOf(activity: Activity): PickerWLayoutBinding {
        var c: Class<*>? = activity.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == "binding" }?.let { f ->
                f.isAccessible = true
                return f.get(activity) as PickerWLayoutBinding
            }
            c = c.superclass
        }
        error("no binding")
    }

    @Test
    fun aWebPageOpensTheAreaPickerAndGetsTheChosenAreasBack() {
        // What WebSubPopManager hands over for OPENAPP_AREA: the page's current list and the script to call back
        val options = """{"url":"https://m.jobboard.example/resume/regist","onload":"setHopeArea",
            "params":{"result":true,"list":[{"AREACD":"01","AREANM":"서울","LOCALCD":"0101","LOCALNM":"강남구"}]}}"""
        val intent = Intent(context, PickerWActivity::class.java)
            .putExtra("PICKER_KEY", "LOCAL")
            .putExtra("options", options)
        val activity = Robolectric.buildActivity(PickerWActivity::class.java, intent).setup().get()

        // Nothing is changed before done, so the page's own list should come back.
        bindingOf(activity).doneText.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // fromJson's result is cast, so a different type fails here with a ClassCastException.
        val answer = shadow.resultIntent.getStringExtra("options")!!.fromJson(WebSubPopSaveViewModel::class.java) as WebSubPopSaveViewModel
        assertEquals("setHopeArea", answer.onload)
        // params is a JSON string checked by substrings, and the message shows it on failure.
        assertTrue(answer.params, answer.params.contains("\"AREACD\":\"01\"") && answer.params.contains("강남구"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aJobKindPickerOpensWithoutPermitCodesAndGivesTheJobKindsBack() {
        // OPENAPP_JOBKIND options as a page sends them, without jkcdPermit, onlyonejkcd or prevJk
        val options = """{"url":"https://m.jobboard.example/resume/regist","onload":"setHopeJobKind",
            "params":{"list":[{"JK1CD":"01","JK1NM":"외식·음료","JK2CD":"0101","JK2NM":"카페"}]}}"""
        val intent = Intent(context, PickerWActivity::class.java)
            .putExtra("PICKER_KEY", "JOBKIND")
            .putExtra("options", options)
        val activity = Robolectric.buildActivity(PickerWActivity::class.java, intent).setup().get()

        // the guide renders its markup: no tags, the limit in blue
        val guide = bindingOf(activity).doneText.text as Spanned
        assertEquals("최대 20개 직종까지 희망할 수 있어요.", guide.toString())
        val blue = guide.getSpans(0, guide.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xff2e89e5.toInt(), blue.foregroundColor)
        assertEquals("최대 20개", guide.subSequence(guide.getSpanStart(blue), guide.getSpanEnd(blue)).toString())

        // Done with the page's list untouched sends back that list.
        bindingOf(activity).doneText.performClick()

        val answer = shadowOf(activity).resultIntent.getStringExtra("options")!!.fromJson(WebSubPopSaveViewModel::class.java) as WebSubPopSaveViewModel
        assertEquals("setHopeJobKind", answer.onload)
        assertTrue(answer.params, answer.params.contains("\"JK2CD\":\"0101\"") && answer.params.contains("카페"))
    }

    @Test
    fun theJobKindGridHidesItsEmptyViewWhileItHasGroups() {
        // No options extra, so the grid has only what the model is given below.
        val intent = Intent(context, PickerWActivity::class.java).putExtra("PICKER_KEY", "JOBKIND")
        // Only create() runs here, so the model can be filled before start and resume bind the
        // grid.
        val controller = Robolectric.buildActivity(PickerWActivity::class.java, intent).create()
        // the activity-scoped model already holds the job groups when the grid binds
        ViewModelProvider(controller.get())[PickerViewModel::class.java].recentList.value = arrayListOf(CodeContentValues("외식·음료", "01"))
        val activity = controller.start().resume().visible().get()

        // Takes the first fragment whose view carries a PickerGridLayoutBinding.
        val grid = activity.supportFragmentManager.fragments.firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<PickerGridLayoutBinding>(it) } }
        // Applies the binding expressions now instead of on the next frame.
        grid.executePendingBindings()
        // INVISIBLE rather than GONE is what the grid's binding uses.
        assertEquals(View.INVISIBLE, grid.emptyView.visibility)
    }
}
