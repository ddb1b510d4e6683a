package kr.co.draralia.webappalba.m.ads

import androidx.compose.runtime.MutableState
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.push.ScreenSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reward screen ("watch an ad, earn points", job T2): it checks the event period and the member's
 * reward account with the ad service (a stand-in that has no account connected and no ad), and the
 * attendance button asks a signed-out member to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class RewardScreenTest {
    private lateinit var support: ScreenSupport

    @Before
    fun start() {
        support = ScreenSupport()
    }

    @After
    fun stop() = support.stop()

    // the screen keeps its dialogs' state in Compose state fields
    @Suppress("UNCHECKED_CAST")
    private fun NPayActivity.flag(name: String): Boolean =
        (NPayActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MutableState<Boolean>).value

    private fun NPayActivity.tap(handler: String) {
        NPayActivity::class.java.getDeclaredMethod(handler).apply { isAccessible = true }.invoke(this)
    }

    @Test
    fun theScreenChecksThePeriodAndTheRewardAccountAndAsksASignedOutMemberToSignIn() {
        val screen = Robolectric.buildActivity(NPayActivity::class.java).setup().get()
        assertTrue(support.settleUntil {
            support.server.log.any { it.contains("NPayProcessCheckDataLoader.asp") } && support.server.log.any { it.contains("RewardPromotion.asp") }
        })
        // no reward account is connected: the connect sheet is offered
        assertTrue(support.settleUntil { screen.flag("rewardSettingOpened") })
        assertEquals(support.server.data.today() !in support.server.data.payPointPeriod.first..support.server.data.payPointPeriod.second,
            screen.flag("errorDialogShown"))

        // the attendance button: sign in first
        screen.tap("requestRewardVideo")
        assertTrue(screen.flag("loginDialogShown"))
    }

    @Test
    fun outsideThePointPeriodTheScreenSaysSoAndItsBackButtonCloses() {
        support.server.data.payPointPeriod = "20000101" to "20000102"
        val screen = Robolectric.buildActivity(NPayActivity::class.java).setup().get()
        assertTrue(support.settleUntil { screen.flag("errorDialogShown") })
        screen.tap("exitOnDialogBack")
        assertFalse(screen.flag("errorDialogShown"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSignedInMemberWithoutARewardAccountIsSentToConnectOneAndNoAdIsLoaded() {
        support.signIn("alba01", "1001", "P")
        val screen = Robolectric.buildActivity(NPayActivity::class.java).setup().get()
        assertTrue(support.settleUntil { screen.flag("rewardSettingOpened") })
        screen.tap("requestRewardVideo")
        assertFalse(screen.flag("loginDialogShown"))
        assertFalse("no ad is loaded, so no loading dialog", screen.isShowingLoadingDialog())
    }
}
