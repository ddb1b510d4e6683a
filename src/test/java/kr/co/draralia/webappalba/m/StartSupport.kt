package kr.co.draralia.webappalba.m

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The program's start as the launcher intent runs it: the stand-in server on this machine, the
 * application, AppLauncher with the MAIN/LAUNCHER intent, then every screen the program itself
 * starts, until [until] is in front.
 */
class StartSupport(val server: StandInServer = StandInServer().start()) {
    val app: Application = RuntimeEnvironment.getApplication()
    val started = ArrayList<Intent>()
    private val controllers = ArrayList<ActivityController<out Activity>>()

    init {
        letGoOfSingletons()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // The device has Google Play services (checked by the launcher before the token step).
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            versionCode = Int.MAX_VALUE
        })
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Firebase as the build's google-services values would set it up (no such file here).
        if (FirebaseApp.getApps(app).isEmpty()) {
            firebasePlatform(app)
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("stand-in").setProjectId("stand-in").setGcmSenderId("1").build())
        }
        // WorkManager as work-runtime's start-up provider sets it up on a device (Robolectric creates no providers).
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The device is online: its network reaches the internet (the launcher checks it before its requests).
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** A member who already went through the first-run permission guide. */
    fun returningUser() = apply { AlbaSharedPref.getInstance(app).setAppProperty(2, true) }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app, AppLauncher::class.java)

    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }.get()

    /** A returning member starts the program from the launcher: its main screen, once its first answers are in. */
    fun reachMain(): MainActivity {
        returningUser().launch(AppLauncher::class.java, launcherIntent())
        return follow(MainActivity::class.java)!!.also { settle() }
    }

    /**
     * Runs the main looper while the HTTP answers come back, and starts each activity the program
     * starts, until one of class [until] is up or [timeoutMs] passes.
     */
    fun <T : Activity> follow(until: Class<T>, timeoutMs: Long = 20_000): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                started.add(Intent(next))
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val activity = launch(cls, next)
                if (until.isInstance(activity)) return until.cast(activity)
                continue
            }
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; whether it held. */
    fun until(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) settle(20)
        return done()
    }

    /** Runs the main looper for a while so posted work and HTTP answers arrive. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * What a device gives the Firebase parts the manifest registers, before the default app starts:
         * a handler of uncaught exceptions for Crashlytics to hand them on to (a JVM has none, and
         * Crashlytics then ends the process) and the Sessions service bound (Robolectric binds none).
         */
        fun firebasePlatform(app: Application) {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    e.printStackTrace()
                }
            }
            val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
            val sessions = Intent(app, service)
            shadowOf(app).setComponentNameAndServiceForBindService(sessions.component,
                Robolectric.buildService(service, sessions).create().get().onBind(sessions))
        }
    }

    /**
     * Each start is a new process: the app's singletons that an earlier test's application filled
     * (and that would still hold that application's preferences) are let go.
     */
    private fun letGoOfSingletons() {
        listOf(
            "shared.AlbaSharedPref", "menu.MenuStore", "common.WebSubPopManager", "common.DetailSetManager",
            "jobs.provider.JobHub", "jobs.provider.JobSettingStore", "jobs.provider.AlbaStoryWebParam",
            "jobs.provider.JsBridgeDetailTermDataChange", "detailterm.DetailTermCommonParams"
        ).forEach {
            runCatching {
                Class.forName("kr.co.draralia.webappalba.m.$it").getDeclaredField("instance")
                    .apply { isAccessible = true }.set(null, null)
            }
        }
    }

    fun stop() {
        // The screens close as the process ends: the event bus outlives a test here, and a screen
        // left subscribed would hold back its events for the next test's screens.
        controllers.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        letGoOfSingletons()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }
}
