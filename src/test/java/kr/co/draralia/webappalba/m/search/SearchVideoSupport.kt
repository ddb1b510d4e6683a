package kr.co.draralia.webappalba.m.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The stand-in server on this machine with the app pointed at it, a web window to route from, and
 * the screens the app starts, for the search and video-call tests.
 */
class SearchVideoSupport(val server: StandInServer = StandInServer().start()) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()

    init {
        System.setProperty(ServerSetting.PROPERTY, server.url)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The device is online: its active network reaches the internet and has been validated.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        HttpParams.clear()
    }

    /** [userid] signs in at the server, and the app holds that member's info. */
    fun signIn(userid: String, userno: String, type: String) = apply { DrawerTestSupport.signIn(server, userid, userno, type) }

    fun <T : Activity> controller(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T = controller(cls, intent).get()

    /** A web window showing [page], whose router and page script the tests use. */
    fun window(page: String): NewWindowActivity =
        launch(NewWindowActivity::class.java, Intent(app, NewWindowActivity::class.java).putExtra("URL", page))

    /** Runs the main looper while the answers come back, until [done] holds or [timeoutMs] passes. */
    fun until(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun settle(ms: Long = 600) {
        until(ms) { false }
    }

    /** The next screen the app started, skipping others, or null after [timeoutMs]. */
    fun started(cls: Class<out Activity>, timeoutMs: Long = 5000): Intent? {
        var found: Intent? = null
        until(timeoutMs) {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next
                next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found
    }

    fun stop() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty(ServerSetting.PROPERTY)
        HttpParams.clear()
        server.stop()
    }
}
