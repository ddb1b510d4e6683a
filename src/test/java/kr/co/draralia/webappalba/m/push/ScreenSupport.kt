package kr.co.draralia.webappalba.m.push

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.Shadows.shadowOf

/**
 * For tests of the push, promotion, reward and manager screens under the app's own application: the
 * stand-in server on this machine with the app pointed at it, a process past the launcher, a member
 * signed in at the server and in the app, and the main looper run while HTTP answers come back.
 */
class ScreenSupport(val server: StandInServer = StandInServer().start()) {
    init {
        freshPreferences()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // past the launcher: BaseActivity screens stay up
        Config.lifecycleState = Lifecycle.State.RESUMED.ordinal
        HttpParams.clear()
    }

    fun signIn(userid: String, userno: String, type: String) = apply {
        server.data.signedIn.add(userid)
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = userid, uno = userno, utype = type))
        HttpParams.clear()
    }

    /** Runs the main looper until [done] or [timeoutMs]; true when [done] held. */
    fun settleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves on too, so posted frames (layout) and delayed messages run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return done()
    }

    fun settle(ms: Long = 800) {
        settleUntil(ms) { false }
    }

    fun stop() {
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    companion object {
        /**
         * AlbaSharedPref keeps one instance for the process; each test has a new application, so the
         * instance kept from an earlier test is dropped and the next use opens this test's store.
         */
        fun freshPreferences() {
            AlbaSharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        fun <T : View> viewsOf(root: View, type: Class<T>): List<T> {
            val found = ArrayList<T>()
            fun walk(v: View) {
                if (type.isInstance(v)) found.add(type.cast(v)!!)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return found
        }
    }
}
