package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.response.ResponseBrandSiteUserCheck
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-in screen's choice between a brand sign-in and a company sign-in (jobs G1, G8): a member
 * of a brand site is asked which way to sign in, and the choice goes to the service with the
 * session it names (the view model keeps it for a retry after identity verification).
 */
@RunWith(RobolectricTestRunner::class)
class SignBizTypeTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    private var screen: ActivityController<SignActivity>? = null

    @After
    fun stop() {
        // the screen closes as the process ends (the event bus outlives a test here)
        screen?.close()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    /** The brand-site check answered that this member also has a brand site. */
    private fun brandMemberAnswer(screen: SignActivity) = Bundle().apply {
        putInt("hashcode", screen.hashCode())
        putString("action", "LOGIN")
        putString("userid", "shop01")
        putString("passwd", "shop5678")
        putString("JSONTYPE", ResponseBrandSiteUserCheck::class.java.name)
        putString("JSONVALUE", "{\"RESULTCD\":1}")
    }

    /** The sign-in requests the screen sends after the member already signed in. */
    private var before = 0
    private fun screenLogins() = server.log.drop(before).filter { it.contains("/login/") }

    private fun chooseIn(text: String): SignActivity {
        // A member already signed in signs in again to a brand site's account (the screen then
        // sends no sign-in attempt to the trackers)
        DrawerTestSupport.signIn(server, "shop02", "2002", "C")
        before = server.log.size
        val screen = Robolectric.buildActivity(SignActivity::class.java).setup().also { this.screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        EventBus.send(EventBusData("kr.co.draralia.webappalba.m.LOGIN_FAIL", brandMemberAnswer(screen)))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val brand = dialog.findViewById<Button>(R.id.divider_view)!!
        val company = dialog.findViewById<Button>(R.id.confirm_button)!!
        assertEquals("브랜드 회원", brand.text.toString())
        assertEquals("기업회원", company.text.toString())

        (if (brand.text == text) brand else company).performClick()
        assertTrue(waitUntil { screenLogins().isNotEmpty() })
        return screen
    }

    @Test
    fun aCompanySignInGoesOutAsTheCompanySession() {
        val screen = chooseIn("기업회원")

        val request = screenLogins().first()
        assertTrue(request, request.contains("userid=shop01"))
        assertEquals("C", ViewModelProvider(screen)[SignViewModel::class.java].bizSession)
    }

    @Test
    fun aBrandSignInGoesOutAsTheBrandSession() {
        val screen = chooseIn("브랜드 회원")

        val request = screenLogins().first()
        assertTrue(request, request.contains("userid=shop01"))
        assertEquals("B", ViewModelProvider(screen)[SignViewModel::class.java].bizSession)
    }
}
