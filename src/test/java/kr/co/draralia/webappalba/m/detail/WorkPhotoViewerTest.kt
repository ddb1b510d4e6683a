/*
 * Starts WorkPhotoActivity with a list of postings under "data" and a start index under "pos",
 * then reads its pager and page label. The photos come from the posting's comma-separated
 * logoPhoto, one pager page per entry.
 */
package kr.co.draralia.webappalba.m.detail

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.WorkPhotoActivity
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The workplace photo viewer (job L8): one page per photo of the posting, opened at the photo tapped,
 * with a one-based page label that follows the swipes.
 */
@RunWith(RobolectricTestRunner::class)
class WorkPhotoViewerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The data extra is left out when null, which lets a test open the viewer with no posting; pos
     * is always put.
     */
    private fun open(data: ArrayList<ResponseJobDetailInfo>?, pos: Int) =
        Robolectric.buildActivity(WorkPhotoActivity::class.java, Intent(app, WorkPhotoActivity::class.java).apply {
            if (data != null) putExtra("data", data)
            putExtra("pos", pos)
        }).setup().get()

    @Test
    fun opensAtTheTappedPhotoAndLabelsThePages() {
        // Three comma-separated URLs give three pages.
        val posting = ResponseJobDetailInfo().apply { logoPhoto = "//img.example/a.jpg,//img.example/b.jpg,//img.example/c.jpg" }
        val viewer = open(arrayListOf(posting), 1)

        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)!!
        val label = viewer.findViewById<TextView>(R.id.page_view)!!
        assertEquals(3, pager.adapter!!.count)
        // pos 1 opens the second photo; the label counts from one, so it reads "2 / 3".
        assertEquals(1, pager.currentItem)
        assertEquals("2 / 3", label.text.toString())
        assertEquals(viewer.getString(R.string.work_photo), viewer.findViewById<TextView>(R.id.window_title)!!.text.toString())

        // Setting currentItem to 2 updates the label through the pager's page change, giving "3 /
        // 3".
        pager.currentItem = 2
        assertEquals("3 / 3", label.text.toString())
    }

    @Test
    fun withoutThePostingTheViewerCloses() {
        // Without the data extra the viewer finishes during setup.
        assertTrue(open(null, 0).isFinishing)
    }
}
