package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The detail tests' start and end: the HTTP engine and the sign-in library on the stand-in server on this machine. */
object DetailTestSupport {
    fun start(app: Application): StandInServer {
        Core.setup(app, "ALBA")
        ApiProvider.initialize(app)
        val server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        return server
    }

    fun stop(server: StandInServer) {
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /** The texts on screen, without the zero-width spaces the header puts between letters. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString().replace("\u200B", ""))
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The detail of the stand-in's 11000101 (하늘카페's weekend posting, company member 2001) in a window, once its title shows. */
    fun openCafeDetail(app: Application): Activity {
        val window = Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup().get()
        waitUntil { "하늘카페 주말 바리스타 모집" in texts(window.window.decorView) }
        return window
    }

    /** Runs the main looper, its clock moving on too so the detail's list is laid out, until [condition] holds or 8 s pass. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }
}
