/*
 * Drives UploadFileActivity under Robolectric against a local StandInServer. open and pickPhoto
 * start the window with JSON options and an OPENAPP_FILE or OPENAPP_PHOTO action. Each test then
 * reads the finishing window's result code, the "options" extra it returns and the server's
 * request log. Because the upload finishes outside the test thread, waitUntil keeps idling the
 * main looper while it polls.
 */
package kr.co.draralia.webappalba.m.uploadfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.pelnono.android.library.core.http.ServerSetting
import java.io.File
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.server.StandInServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * File upload for web forms (job S1): the page's options name the upload URL, the extra field and
 * the page's callback; the file (or a photo picked from the gallery) goes to that URL and the
 * service's answer goes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class UploadFileActivityTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Config.initialize(app)
        server = StandInServer().start()
        // Routes the upload's HTTP calls to the local server, whose log the tests inspect.
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun open(url: String): UploadFileActivity {
        // The appparams value is what the server log must show as UploadInfo, and onload must come
        // back unchanged in the result's options.
        val options = JSONObject().put("url", url).put("crop", "N").put("appparams", "resume-7").put("onload", "fileDone")
        val intent = Intent(app, UploadFileActivity::class.java)
            .putExtra("options", options.toString())
            .putExtra("action", "OPENAPP_FILE")
        return Robolectric.buildActivity(UploadFileActivity::class.java, intent).setup().get()
    }

    /** Opens the photo window with these options and picks a small gallery photo in it. */
    private fun pickPhoto(options: JSONObject): UploadFileActivity {
        val window = Robolectric.buildActivity(UploadFileActivity::class.java, Intent(app, UploadFileActivity::class.java)
            .putExtra("options", options.toString()).putExtra("action", "OPENAPP_PHOTO")).setup().get()
        // An 8x8 PNG written to the cache dir serves as the photo the gallery returns.
        val photo = File(window.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // Clicking the description text starts the picker. The sequence skips other
        // started-for-result intents until the ACTION_OPEN_DOCUMENT one, and fails the test if
        // none was started.
        window.findViewById<View>(R.id.description_text)!!.performClick()
        val asked = generateSequence { shadowOf(window).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        // Answers that request with RESULT_OK and the photo's file URI, as the document picker
        // would; this is what starts the upload.
        shadowOf(window).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return window
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        // Idling the main looper on each pass lets work posted by the upload run, so isFinishing
        // can turn true.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Writes the given number of 1-bytes to files/upload/cv.pdf, creating the folder first. A size
     * of 0 gives the empty file that the service refuses.
     */
    private fun fileOf(activity: Activity, bytes: Int): File =
        File(activity.filesDir, "upload/cv.pdf").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(bytes) { 1 })
        }

    @Test
    fun theFileGoesToThePagesUrlAndTheAnswerBackToThePage() {
        val window = open("https://m.jobboard.example/user/resume/FileUpload.asp")
        val file = fileOf(window, 128)

        window.startUpload(file.absolutePath)

        // The window finishes only after the service has answered, so the result and log checks
        // below run on a completed upload.
        assertTrue(waitUntil { window.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(window).resultCode)
        val back = JSONObject(shadowOf(window).resultIntent.getStringExtra("options")!!)
        assertEquals("fileDone", back.getString("onload"))
        val answer = JSONObject(back.getString("params"))
        assertTrue(answer.getBoolean("result"))
        assertEquals("cv.pdf", answer.getString("filename"))
        assertTrue(server.log.any { it.startsWith("POST /user/resume/FileUpload.asp") && it.contains("UploadInfo=resume-7") })
        // The copy made for the upload is removed once the service has answered
        assertFalse(file.exists())
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsUploadedAndTheAnswerGoesBackToThePage() {
        val options = JSONObject().put("url", "https://m.jobboard.example/user/resume/PhotoUpload.asp").put("crop", "N")
            .put("appparams", "photo-7").put("onload", "photoDone")
        val window = pickPhoto(options)

        assertTrue(waitUntil { window.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(window).resultCode)
        val back = JSONObject(shadowOf(window).resultIntent.getStringExtra("options")!!)
        assertEquals("photoDone", back.getString("onload"))
        assertTrue(JSONObject(back.getString("params")).getBoolean("result"))
        assertTrue(server.log.any { it.startsWith("POST /user/resume/PhotoUpload.asp") && it.contains("UploadInfo=photo-7") })
    }

    @Test
    fun aPhotoPickedForAPageThatGivesNoCropOptionIsUploadedToo() {
        // No crop key at all, unlike the previous test, which sent "N".
        val options = JSONObject().put("url", "https://m.jobboard.example/user/resume/PhotoUpload.asp").put("onload", "photoDone")
        val window = pickPhoto(options)

        assertTrue(waitUntil { window.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(window).resultCode)
    }

    @Test
    fun aFileTheServiceRefusesShowsItsMessageAndClosesTheFileWindow() {
        val window = open("https://m.jobboard.example/user/resume/FileUpload.asp")
        // A zero-byte file, which the server answers with the refusal message that is then shown
        // as a toast.
        val empty = fileOf(window, 0)

        window.startUpload(empty.absolutePath)

        assertTrue(waitUntil { window.isFinishing })
        // Only RESULT_OK is ruled out; which other code the window sets is not pinned.
        assertNotEquals(Activity.RESULT_OK, shadowOf(window).resultCode)
        assertEquals("빈 파일입니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun optionsWithoutAnUploadUrlCloseTheWindowAtOnce() {
        // With an empty url the window finishes during setup, before any request is made, so the
        // log stays empty.
        val window = open("")

        assertTrue(window.isFinishing)
        assertTrue(server.log.isEmpty())
    }
}
