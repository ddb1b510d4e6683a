package kr.co.draralia.webappalba.m.drawers

import android.widget.TextView
import kr.co.draralia.webappalba.m.AlbaHeavenApplication
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity
import kr.co.draralia.webappalba.m.push.ScreenSupport
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The member home's latest notifications (job N2). A class of its own, so that the member home is the
 * first Compose screen of its process (see RewardBannerTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlbaHeavenApplication::class)
class MemberHomeNotificationsTest {
    private lateinit var support: ScreenSupport

    @Before
    fun start() {
        support = ScreenSupport().signIn("alba01", "1001", "P")
    }

    @After
    fun stop() = support.stop()

    @Test
    fun theMemberHomeListsTheMembersNotificationsAgainAfterTheScreenIsRecreated() {
        DrawerTestSupport.Stored(RuntimeEnvironment.getApplication(), support.server)
            .fromServer("/alba/app_2.0/aside/RightDrawerJson_v13.asp", "ResponseRightDrawerList")
        support.server.data.notify("alba01", "EVENT", "출석 이벤트", "오늘도 출석하고 포인트 받기", "")
        val home = Robolectric.buildActivity(PersonHomeActivity::class.java).setup()
        val contents = { ScreenSupport.viewsOf(home.get().window.decorView, TextView::class.java)
            .filter { it.id == R.id.content_text }.map { it.text.toString().replace("\u200B", "") } }
        assertTrue(support.settleUntil { contents() == listOf("출석 이벤트") })

        // turning the phone rebuilds the screen and its views
        home.recreate()
        assertTrue(support.settleUntil { contents() == listOf("출석 이벤트") })
    }
}
