/*
 * Supplies the app-wide objects through Hilt's singleton component: configuration, the log object,
 * trackers, system services, WorkManager and one application-wide CoroutineScope. Because every
 * provider is @Singleton, each provider body runs at most once per component, and that one
 * instance is then reused. Config and Analytics are Kotlin objects initialized with the
 * application context on their first injection. The scope runs on the dispatcher qualified
 * @DefaultDispatcher. The two server-facing trackers share that scope and the ServerApiDataSource,
 * and AppTrackingUseCaseImpl wraps all four trackers behind one use case.
 */
package kr.co.draralia.webappalba.m.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkManager
import com.pelnono.android.library.core.utils.DLog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.AppTracking
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCaseImpl
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker

/**
 * 앱 전역 객체(설정, 로그, 트래커, 시스템 서비스, 애플리케이션 범위 CoroutineScope)를 제공합니다.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDLog(): DLog = DLog

    /**
     * apply runs initialize on the shared Config object and then returns that same object, so
     * injection and setup happen in one step.
     */
    @Provides
    @Singleton
    fun provideConfig(@ApplicationContext context: Context): Config =
        Config.apply { initialize(context) }

    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the scope or its siblings, so a
     * tracker's failed send does not stop later launches. This scope is never cancelled by this
     * module, so it lives as long as the component.
     */
    @Provides
    @Singleton
    fun provideApplicationScope(@DefaultDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    fun provideAnalytics(@ApplicationContext context: Context): Analytics =
        Analytics.apply { initialize(context) }

    @Provides
    @Singleton
    fun provideExternalSolutionTracker(@ApplicationContext context: Context): ExternalSolutionTracker =
        ExternalSolutionTracker.withAppContext(context)

    /**
     * AlbaTracker and ImpressionTracker below get the same scope and data source instances,
     * because both providers are singletons.
     */
    @Provides
    @Singleton
    fun provideAppTracker(
        @ApplicationContext context: Context,
        scope: CoroutineScope,
        source: ServerApiDataSource
    ): AppTracking = AlbaTracker(context, scope, source)

    @Provides
    @Singleton
    fun provideImpressionTracker(
        @ApplicationContext context: Context,
        scope: CoroutineScope,
        source: ServerApiDataSource
    ): ImpressionTracker = ImpressionTracker(context, scope, source)

    /**
     * Dagger builds the four trackers first. AppTrackingUseCaseImpl then receives all four and is
     * the single entry point that callers inject.
     */
    @Provides
    @Singleton
    fun provideAppTrackingUseCase(
        tracking: AppTracking,
        impressionTracker: ImpressionTracker,
        analytics: Analytics,
        externalTracker: ExternalSolutionTracker
    ): AppTrackingUseCase = AppTrackingUseCaseImpl(tracking, impressionTracker, analytics, externalTracker)

    /**
     * The cast is unchecked against null: if the system returned no service, the cast throws here
     * and injection fails.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)
}
