package kr.co.draralia.webappalba.m.drawers

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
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
 * The member home's event banner carousel (job N2). A class of its own, so that the member home is the
 * first Compose screen of its process (see RewardBannerTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class MemberHomeBannerTest {
    private lateinit var support: ScreenSupport

    @Before
    fun start() {
        support = ScreenSupport().signIn("alba01", "1001", "P")
    }

    @After
    fun stop() = support.stop()

    @Test
    fun theMemberHomeShowsABannerPerJobGroupWithOpenPostingsAndItsTapOpensThatGroupsList() {
        DrawerTestSupport.Stored(RuntimeEnvironment.getApplication(), support.server)
            .fromServer("/alba/app_2.0/aside/RightDrawerJson_v13.asp", "ResponseRightDrawerList")
        val home = Robolectric.buildActivity(PersonHomeActivity::class.java).setup().get()

        // the reward banner, then the carousel's page, both 72dp high
        val banners = { ComposeScreen.nodes(home.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.height == 72 } }
        assertTrue(support.settleUntil { banners().size == 2 })
        support.settle()
        // the service's event banners kept for today, once each however often the home fetches them:
        // 외식·음료, 매장관리·판매, 운전·배달 (the bakery posting is closed)
        val list = "/job/JobList.asp?sch_jobkindmulti="
        assertEquals(listOf(list + "1000", list + "2000", list + "4000"), home.viewModelOf.bannerEventItems.map { it.URL })
        banners().last().config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NewWindowActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("URL")!!.endsWith(list + "1000"))
    }
}
