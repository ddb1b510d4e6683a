package kr.co.draralia.webappalba.m.detail

import android.os.Environment
import android.view.View
import android.widget.ImageView
import java.io.File
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detail.DetailTestSupport.texts
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.ServiceData
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Like, scrap and capture from the detail's title bar (jobs J6, L1 and L11): a signed-in member's taps
 * like, then unlike, and scrap, then unscrap, the posting at the service, and capture it to a picture.
 */
@RunWith(RobolectricTestRunner::class)
class DetailLikeAndScrapTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        Config.nativeDetail = true
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    /** alba01's liked or scrapped postings at the service, copied while the server holds its data. */
    private fun kept(of: ServiceData.() -> Map<String, Set<String>>) = synchronized(server.data) { server.data.of()["alba01"]?.toSet() }.orEmpty()

    /** The icon the title bar shows on [v]: it changes once the app has taken in the service's answer. */
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    @Test
    fun theHeartLikesThenUnlikesThePosting() {
        val like = DetailTestSupport.openCafeDetail(app).findViewById<View>(R.id.second_image)!!

        like.performClick()
        waitUntil { icon(like) == R.drawable.ic_detail_red_heart }
        assertEquals(setOf("11000101"), kept { likes })

        like.performClick()
        waitUntil { icon(like) == R.drawable.ic_detail_empty_heart }
        assertTrue(kept { likes }.isEmpty())
    }

    @Test
    fun theStarScrapsThenUnscrapsThePosting() {
        val scrap = DetailTestSupport.openCafeDetail(app).findViewById<View>(R.id.fourth_image)!!

        scrap.performClick()
        waitUntil { icon(scrap) == R.drawable.ic_detail_bookmark_on }
        assertEquals(setOf("11000101"), kept { scraps })

        scrap.performClick()
        waitUntil { icon(scrap) == R.drawable.ic_detail_bookmark_off }
        assertTrue(kept { scraps }.isEmpty())
    }

    @Test
    fun theCameraCapturesTheLoadedPostingToAPicture() {
        val window = DetailTestSupport.openCafeDetail(app)
        // a device's shared storage has its Pictures folder; the app makes its own folder in it
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures/JobApp").also { it.parentFile!!.mkdirs() }

        window.findViewById<View>(R.id.first_image)!!.performClick()

        assertEquals(1, pictures.listFiles()?.size)
        waitUntil { app.getString(R.string.detail_capture_on_the_job) in texts(window.window.decorView) }
        assertTrue(app.getString(R.string.detail_capture_on_the_job) in texts(window.window.decorView))
    }
}
