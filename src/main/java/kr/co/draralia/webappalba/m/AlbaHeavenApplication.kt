package kr.co.draralia.webappalba.m

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.pelnono.android.library.core.utils.DLog
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.ai.agent.AiLifecycleObserver
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.sign.SSOListener
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.AppTracking
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker

/**
 * The application. Injection (in Hilt_AlbaHeavenApplication.onCreate) builds the app-wide
 * singletons: the config (Core setup, device id), the sign-in library, the SSO listener, the
 * trackers and Firebase Analytics.
 */
@HiltAndroidApp
class AlbaHeavenApplication : Hilt_AlbaHeavenApplication() {

    @Inject lateinit var dLog: DLog
    @Inject lateinit var appConfig: Config
    @Inject lateinit var ssoListener: SSOListener
    @Inject lateinit var sign: Sign
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var aiLifecycleObserver: AiLifecycleObserver
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var impressionTracker: ImpressionTracker
    @Inject lateinit var appTracking: AppTracking

    override fun onCreate() {
        super.onCreate()
        // A new process starts here: until MainActivity is reached through the launcher,
        // BaseActivity sends any other screen back to the launcher.
        Config.lifecycleState = Lifecycle.State.CREATED.ordinal
        registerActivityLifecycleCallbacks(aiLifecycleObserver)
        registerActivityLifecycleCallbacks(pageCallbacks)
    }

    /**
     * Keeps Config.resumedActivityHash on the screen in front: BaseActivity shows its loading dialog only
     * there.
     */
    private val pageCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Config.resumedActivityHash = activity.hashCode()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
