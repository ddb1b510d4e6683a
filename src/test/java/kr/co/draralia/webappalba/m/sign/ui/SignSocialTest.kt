package kr.co.draralia.webappalba.m.sign.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.sign.social.Facebook
import kr.co.draralia.webappalba.m.sign.social.Kakao
import kr.co.draralia.webappalba.m.sign.social.Login
import kr.co.draralia.webappalba.m.sign.social.Naver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** G4: the sign-in screen's social buttons, tapped as a user taps them, run their providers, which end cancelled. */
@RunWith(RobolectricTestRunner::class)
class SignSocialTest {
    @Before
    fun setUp() = SignServer.initialize()

    private fun open(): SignActivity = Robolectric.buildActivity(SignActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tap(screen: SignActivity, id: Int) {
        assertTrue(screen.findViewById<View>(id)!!.performClick())
        idle()
    }

    /** The provider the sign-in screen created for the last social button tapped. */
    private fun provider(screen: SignActivity): Login? {
        val fragment = screen.supportFragmentManager.findFragmentByTag("SignInFragment")!!
        return AbsSNSFragment::class.java.getDeclaredField("login").apply { isAccessible = true }.get(fragment) as Login?
    }

    private fun assertStillSignedOut(screen: SignActivity) {
        SignServer.waitUntil(500) { false }
        idle()
        assertFalse(SignServer.requests.any { it.path!!.startsWith("/login/LoginSnsProc") })
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertFalse(screen.isFinishing)
    }

    /** Kakao and Naver run through their stand-ins, which answer that the member cancelled. */
    @Test
    fun kakaoAndNaverButtonsRunTheirProvidersWhichCancel() {
        val screen = open()
        tap(screen, R.id.btn_kakao)
        assertTrue(provider(screen) is Kakao)
        tap(screen, R.id.btn_naver)
        assertTrue(provider(screen) is Naver)
        assertStillSignedOut(screen)
    }

    /** Facebook runs the SDK's login screen; the SDK's cancel result reaches its callback and signs nobody in. */
    @Test
    fun facebookButtonRunsTheSdkLoginAndACancelSignsNobodyIn() {
        // the SDK starts through its provider, which the app registers; Robolectric creates providers only on request
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val screen = open()
        tap(screen, R.id.btn_facebook)
        assertTrue(provider(screen) is Facebook)

        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        idle()

        // a cancel, not an error: the provider shows no failure toast
        assertEquals(0, ShadowToast.shownToastCount())
        assertNull(AccessToken.getCurrentAccessToken())
        assertStillSignedOut(screen)
    }
}
