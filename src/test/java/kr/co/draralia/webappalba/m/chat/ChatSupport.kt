package kr.co.draralia.webappalba.m.chat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnono.android.library.core.http.ServerSetting
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executor
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The stand-in server on this machine with the app pointed at it, members signed in there and in
 * the app, and the screens the app starts, for the chat and AI-agent tests.
 */
class ChatSupport(val server: StandInServer = StandInServer().start()) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()

    init {
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // The member allowed notifications, so no screen stops to ask.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The agent's idle reminder goes through WorkManager, which the app gets from the platform's
        // start-up; here a fresh one for each test, running its work in place.
        val inPlace = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(inPlace).setTaskExecutor(inPlace).build()
        WorkManagerImpl.setDelegate(Class.forName("androidx.work.impl.WorkManagerImplExtKt")
            .getMethod("createTestWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java)
            .invoke(null, app, config, WorkManagerTaskExecutor(inPlace)) as WorkManagerImpl)
        HttpParams.clear()
    }

    /** [userid] signs in at the server, and the app holds that member's info. */
    fun signIn(userid: String, password: String, userno: String, type: String) = apply {
        post("/login/LoginMobileProc.asp", "userid" to userid, "passwd" to password)
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = userid, uno = userno, utype = type))
        HttpParams.clear()
    }

    /** A request straight to the server, as another member's app makes it. */
    fun post(path: String, vararg fields: Pair<String, String>): JsonObject =
        (URL(server.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { out ->
                out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
            }
            JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
        }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }.get()

    /** A screen to route from: the chat bridge without a url closes itself, but its router works. */
    fun host(): ChatBridgeActivity = launch(ChatBridgeActivity::class.java, Intent())

    /** Starts each activity the app starts until one of class [until] is up. */
    fun <T : Activity> follow(until: Class<T>, timeoutMs: Long = 10_000): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val activity = launch(cls, next)
                if (until.isInstance(activity)) return until.cast(activity)
                continue
            }
            Thread.sleep(20)
        }
        return null
    }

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

    fun stop() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty(ServerSetting.PROPERTY)
        HttpParams.clear()
        server.stop()
    }
}
