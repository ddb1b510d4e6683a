/*
 * Runs the main screen's script bridge while the test server's nativeLogin flag is set to ALL, and
 * checks that the sign-in and sign-out actions both start SignActivity. The flag is set before
 * reachMain, and stop runs after each test.
 */
package kr.co.draralia.webappalba.m.sign

import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.sign.ui.SignActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** LOGIN and LOGOUT through the router, when the server turns on the app's own sign-in screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class SignRouterTest {
    private val run = StartSupport()

    @After
    fun stop() = run.stop()

    @Test
    fun loginAndLogoutActionsOpenTheSignScreen() {
        run.server.data.nativeLogin = "ALL"
        val main = run.reachMain()

        main.runScript("", "/person/MyPage.asp", "LOGIN_NATIVE")
        // nextStartedActivity takes the intent off Robolectric's queue, so the later LOGOUT check
        // sees only the activity started after it.
        val login = shadowOf(run.app).nextStartedActivity!!
        assertEquals(SignActivity::class.java.name, login.component!!.className)
        assertEquals(listOf("/person/MyPage.asp", "LOGIN_NATIVE", ""), login.getStringArrayExtra("CALLBACK_VALUE")!!.toList())

        main.runScript("", "", "LOGOUT")
        assertEquals(SignActivity::class.java.name, shadowOf(run.app).nextStartedActivity!!.component!!.className)
    }
}
