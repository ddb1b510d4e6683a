package kr.co.draralia.webappalba.m

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The launcher's push-token step on a slow network (its own class: the token's stand-in is set up for the whole sandbox). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, TokenThatNeverComes::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.messaging"])
class LauncherTokenTest {
    private val run = StartSupport()

    @After
    fun stop() = run.stop()

    @Test
    fun aPushTokenThatNeverComesHoldsTheStartForFiveSecondsOnly() {
        run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        // the device's clock runs on while the launcher waits
        assertTrue(run.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); shadowOf(run.app).peekNextStartedActivity() != null })
        assertNotNull(run.follow(MainActivity::class.java))
    }
}

/** A push token the messaging service never hands back (a slow network). */
@Implements(FirebaseMessaging::class)
class TokenThatNeverComes {
    @Implementation
    fun getToken(): Task<String> = TaskCompletionSource<String>().task
}
