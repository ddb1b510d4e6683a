/*
 * Runs each widget under Robolectric and checks it through its public calls: a toast helper, a
 * pager that sizes to its pages, a web view that keeps touches from its parent, a keyword layout,
 * a text view that breaks between characters, and a coupon row's dot indicator. Each test builds
 * its own view against the application context or a freshly set-up activity, drives it directly
 * and asserts on what it shows, so no test depends on another.
 */
package kr.co.draralia.webappalba.m.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kr.co.draralia.webappalba.m.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * A getter rather than a stored value, so the application is looked up each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun appToastShowsTheMessageAndSkipsAnEmptyOne() {
        AppToast.showShortToast(context, "저장되었습니다")
        assertEquals("저장되었습니다", ShadowToast.getTextOfLatestToast())
        // Clears the recorded toasts, so the null check below passes only if the empty message
        // shows nothing.
        ShadowToast.reset()
        AppToast.showShortToast(context, "")
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun wrappedViewPagerTakesTheHeightOfItsTallestPage() {
        // Each page's height is its minimumHeight, and the tallest is the middle one, so the
        // expected 300 cannot come from the first or last page.
        val heights = listOf(120, 300, 80)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = WrappedViewPager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(pager) })
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = heights.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).apply { minimumHeight = heights[position] }.also { container.addView(it) }
        }
        // With page 0 current and a limit of 2, pages 0, 1 and 2 are all instantiated before
        // measuring.
        pager.offscreenPageLimit = 2
        // Exactly 500 wide and at most 1000 tall: 300 fits under the cap, so the result shows the
        // page height, not the limit.
        pager.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        assertEquals(300, pager.measuredHeight)
    }

    @Test
    fun touchWebViewKeepsItsParentFromTakingTheGesture() {
        // Starts as null, so the first assertion also proves the parent was called at all.
        var disallowed: Boolean? = null
        val parent = object : FrameLayout(context) {
            override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { disallowed = disallowIntercept }
        }
        val web = TouchWebView(context).also { parent.addView(it) }
        web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(true, disallowed)
        web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(false, disallowed)
    }

    @Test
    fun keywordsSetAgainOnACollapsedLayoutShowTheSameTwoRows() {
        // Laid out to 300 by 400 before any keywords arrive, so setKeywords works on a sized view.
        val layout = TextIrregularLayout(context, null).apply { layout(0, 0, 300, 400) }
        val keywords = ArrayList((1..30).map { "편의점$it" })
        layout.setKeywords(keywords)
        val shown = layout.childCount
        assertEquals("close", layout.tag)

        // The same 30 keywords again must leave the collapsed layout with as many children as
        // before.
        layout.setKeywords(keywords)
        assertEquals(shown, layout.childCount)
    }

    @Test
    fun characterWrapTextViewLetsEveryCharacterBreak() {
        val view = CharacterWrapTextView(context)
        view.text = "시급1만"
        // Expects a zero-width space between every pair of characters, none at either end.
        assertEquals("시\u200B급\u200B1\u200B만", view.text.toString())
    }

    @Test
    fun aCouponRowsDotIndicatorShowsDotsThatCanBeSeen() {
        val row = LayoutInflater.from(context).inflate(R.layout.biz_home_coupon_item, null)
        val dots = row.findViewById<LineDotSelectLayout>(R.id.dot_layout)!!
        dots.setDot(3)
        // Both specs are the bare UNSPECIFIED constant, so each dot must report a width of its
        // own.
        dots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        assertEquals(3, dots.childCount)
        assertTrue(dots.getChildAt(0).measuredWidth > 0)
    }
}
