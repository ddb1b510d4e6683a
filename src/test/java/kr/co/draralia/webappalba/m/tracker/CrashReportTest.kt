package kr.co.draralia.webappalba.m.tracker

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignInLayoutBinding
import kr.co.draralia.webappalba.m.sign.ui.SignActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Crash reports as the app's manifest and settings start them: the default Firebase app from the
 * manifest's FirebaseInitProvider and the settings strings, Crashlytics from the manifest's registrars.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @Before
    fun setUp() {
        // the process start creates the manifest's providers (Robolectric only registers them)
        SignServer.serveApp()
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /** The custom keys that Crashlytics would send with a crash report. */
    private fun crashKeys(): Map<String, String> {
        val core = FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }
            .get(FirebaseCrashlytics.getInstance())
        val controller = core.javaClass.getDeclaredField("controller").apply { isAccessible = true }.get(core)
        val metadata = controller.javaClass.getDeclaredField("userMetadata").apply { isAccessible = true }.get(controller)
        return (metadata as UserMetadata).customKeys
    }

    /**
     * A member signs in on the sign-in screen: the sign listener's cancel callback, which runs after the
     * member's info comes back, stores the member's id as the crash reports' "no" key (it threw, in the
     * main thread's coroutine, while the app had no default Firebase app and no Crashlytics registrar).
     */
    @Test
    fun signingInStoresTheMembersIdForCrashReports() {
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val thrown = ArrayList<Throwable>()
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            val screen = Robolectric.buildActivity(SignActivity::class.java).setup().get()
            val form = DataBindingUtil.getBinding<SignInLayoutBinding>(
                screen.supportFragmentManager.findFragmentByTag("SignInFragment")!!.requireView())!!
            form.idEditText.setText("tester")
            form.passwordEditText.setText("pw-1234")
            form.root.findViewById<View>(R.id.btn_login)!!.performClick()

            assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
            assertTrue(SignServer.waitUntil { thrown.isNotEmpty() || crashKeys()["no"] == "tester" })
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }
}
