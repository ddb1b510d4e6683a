package kr.co.draralia.webappalba.m

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: `mvn -B -q -o -pl app test -Dtest=Start` (after one `mvn -B test`).
 * Starts the stand-in server, the application and AppLauncher with the launcher intent, follows it
 * through its checks to MainActivity with its home tab, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class Start {
    @Test
    fun start() {
        val run = StartSupport().returningUser()
        try {
            println("server      ${run.server.url}")
            println("application ${run.app.javaClass.name}")
            run.launch(AppLauncher::class.java, run.launcherIntent())
            val main = run.follow(MainActivity::class.java)
            run.started.forEach { println("started     ${it.component?.shortClassName} ${it.extras?.keySet()?.joinToString() ?: ""}") }
            if (main == null) {
                println("MainActivity was not reached")
                return
            }
            run.settle()
            println("screen      ${main.javaClass.simpleName}")
            describe(main.window.decorView, "  ")
        } finally {
            run.stop()
        }
    }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val what = when (view) {
            is WebView -> "page ${shadowOf(view).lastLoadedUrl ?: view.url ?: ""}"
            is TextView -> "\"${view.text}\""
            else -> ""
        }
        if (what.isNotEmpty()) println("$indent${view.javaClass.simpleName} $what")
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
    }
}
