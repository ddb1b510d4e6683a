package kr.co.draralia.m.sso

import kr.co.draralia.m.sso.request.SignRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H6: SignRecorder reads the user type the sign-in store recorded (the splash screen asks it). */
@RunWith(RobolectricTestRunner::class)
class SignRecorderTest {
    @Before
    fun setUp() = SignServer.initialize()

    @Test
    fun nothingRecordedGivesNoUserType() {
        assertEquals("", SignRecorder(RuntimeEnvironment.getApplication()).userType)
    }
}
