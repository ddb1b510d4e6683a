package kr.co.draralia.webappalba.m.ads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.drawers.ComposeScreen
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity
import kr.co.draralia.webappalba.m.push.ScreenSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The way into the reward screen (job T2): the member home's reward banner. A class of its own, so that the
 * member home is the first Compose screen of its process (after another screen's test in the same sandbox the
 * banner's late state was never recomposed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class RewardBannerTest {
    private lateinit var support: ScreenSupport

    @Before
    fun start() {
        support = ScreenSupport()
    }

    @After
    fun stop() = support.stop()

    /** The member home's reward banner runs the service's link through the router, which opens this screen for its page. */
    @Test
    fun theMemberHomesRewardBannerOpensTheScreen() {
        // the member home's menu, as the launcher stores it from the service
        DrawerTestSupport.Stored(RuntimeEnvironment.getApplication(), support.server)
            .fromServer("/alba/app_2.0/aside/RightDrawerJson_v13.asp", "ResponseRightDrawerList")
        val home = Robolectric.buildActivity(PersonHomeActivity::class.java).setup().get()
        // the top banner, 72dp high
        val banner = {
            ComposeScreen.nodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.height == 72 }
        }
        assertTrue(support.settleUntil { banner() != null })
        banner()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NPayActivity::class.java.name, opened.component!!.className)
        assertEquals("/reward/adpopcorn", opened.getStringExtra("url"))
        val screen = Robolectric.buildActivity(NPayActivity::class.java, opened).setup().get()
        assertTrue(support.settleUntil { "출석체크" in ComposeScreen.texts(screen.window.decorView) })
    }
}
