/*
 * Wires the app's app-wide repositories and services into Hilt, so that each interface injected
 * elsewhere resolves to one concrete implementation. Dagger builds the graph from parameter types,
 * so several providers here feed others. The one MenuStore backs both the menu repository and the
 * menu data source. RecentViewedJobs backs the recent-job repository. The launcher service takes
 * the launcher, push and menu repositories made here. PreferenceDelegate, SignService,
 * SignDataSource, ServerApiDataSource and the tracking types must be bound in another module, or
 * the component fails to compile.
 */
package kr.co.draralia.webappalba.m.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.draralia.webappalba.m.MainRepository
import kr.co.draralia.webappalba.m.MainRepositoryImpl
import kr.co.draralia.webappalba.m.MainUseCase
import kr.co.draralia.webappalba.m.jobs.RecentJobRepository
import kr.co.draralia.webappalba.m.jobs.RecentJobRepositoryImpl
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.launcher.LauncherService
import kr.co.draralia.webappalba.m.launcher.LauncherServiceRepository
import kr.co.draralia.webappalba.m.launcher.LauncherServiceRepositoryImpl
import kr.co.draralia.webappalba.m.menu.MenuDataSource
import kr.co.draralia.webappalba.m.menu.MenuDataSourceImpl
import kr.co.draralia.webappalba.m.menu.MenuRepository
import kr.co.draralia.webappalba.m.menu.MenuRepositoryImpl
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.menu.MenuUseCase
import kr.co.draralia.webappalba.m.menu.MenuUseCaseImpl
import kr.co.draralia.webappalba.m.navigation.AppBarRepository
import kr.co.draralia.webappalba.m.navigation.AppBarRepositoryImpl
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.promotion.PromotionRepository
import kr.co.draralia.webappalba.m.promotion.PromotionRepositoryImpl
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.push.PushServiceDelegate
import kr.co.draralia.webappalba.m.push.PushServiceRepository
import kr.co.draralia.webappalba.m.push.PushServiceRepositoryImpl
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignDataSource
import kr.co.draralia.webappalba.m.sign.SignManager
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker

@Module
@InstallIn(SingletonComponent::class)
object UIModule {

    /**
     * 런처 서비스 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createLauncherServiceRepository(
        @ApplicationContext context: Context,
        preferenceDelegate: PreferenceDelegate,
        serverApiDataSource: ServerApiDataSource
    ): LauncherServiceRepository {
        // Receives the application Context rather than a screen's, which matches this binding's
        // app-wide lifetime.
        return LauncherServiceRepositoryImpl(
            context = context,
            preferenceDelegate = preferenceDelegate,
            serverApiDataSource = serverApiDataSource
        )
    }

    /**
     * 런처 서비스를 제공합니다.
     */
    @Provides
    @Singleton
    fun createLauncherService(
        signManager: SignManager,
        signService: SignService,
        appTrackingUseCase: AppTrackingUseCase,
        launcherServiceRepository: LauncherServiceRepository,
        pushServiceRepository: PushServiceRepository,
        preferenceDelegate: PreferenceDelegate,
        menuRepository: MenuRepository
    ): LauncherService {
        // Of the seven dependencies, three come from this module: the launcher, push and menu
        // repositories. The constructor's parameter names (sign, tracking, launcherRepository)
        // differ from the provider's, so the named arguments keep each value in its right slot.
        return LauncherService(
            sign = signManager,
            signService = signService,
            tracking = appTrackingUseCase,
            launcherRepository = launcherServiceRepository,
            pushServiceRepository = pushServiceRepository,
            preferenceDelegate = preferenceDelegate,
            menuRepository = menuRepository,
        )
    }

    /**
     * 메뉴 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createMenuRepository(
        menuStore: MenuStore
    ): MenuRepository {
        // Takes the one MenuStore instance this component holds. provideMenuDataSource receives
        // the same object, so the two share it.
        return MenuRepositoryImpl(menuStore = menuStore)
    }

    /**
     * 메뉴 스토어 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createMenuStore(
        @ApplicationContext context: Context
    ): MenuStore {
        // Built through the store's own getOrCreate factory rather than a constructor. @Singleton
        // caches the result, so Dagger calls this at most once per component.
        return MenuStore.getOrCreate(context = context)
    }

    /**
     * Unlike most providers here, the app bar repository depends only on SignService and gets no
     * Context.
     */
    @Provides
    @Singleton
    fun createAppBarRepository(
        signService: SignService
    ): AppBarRepository = AppBarRepositoryImpl(signService)

    /**
     * 프로모션 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createPromotionRepository(
        @ApplicationContext context: Context,
        preferenceDelegate: PreferenceDelegate,
        signService: SignService,
        serverApiDataSource: ServerApiDataSource
    ): PromotionRepository {
        return PromotionRepositoryImpl(
            context = context,
            preferenceDelegate = preferenceDelegate,
            signService = signService,
            serverApiDataSource = serverApiDataSource
        )
    }

    /**
     * 푸시 서비스 구현체를 제공합니다.
     */
    @Provides
    @Singleton
    fun createPushService(
        @ApplicationContext context: Context,
        pushServiceRepository: PushServiceRepository,
        externalSolutionTracker: ExternalSolutionTracker
    ): PushService {
        // Callers ask for the PushService interface but receive PushServiceDelegate. It is handed
        // the singleton PushServiceRepository from the next provider, so both push bindings work
        // through one repository instance.
        return PushServiceDelegate(
            context = context,
            pushServiceRepository = pushServiceRepository,
            externalSolutionTracker = externalSolutionTracker
        )
    }


    /**
     * 푸시 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createPushServiceRepository(
        @ApplicationContext context: Context,
        signDataSource: SignDataSource,
        preferenceDelegate: PreferenceDelegate,
        serverApiDataSource: ServerApiDataSource
    ): PushServiceRepository {
        // The constructor calls its parameter signedSource while the injected type is
        // SignDataSource; the named argument maps one to the other.
        return PushServiceRepositoryImpl(
            context = context,
            signedSource = signDataSource,
            preferenceDelegate = preferenceDelegate,
            serverApiDataSource = serverApiDataSource
        )
    }

    /**
     * 최근 본 공고 관리 제공
     */
    @Provides
    @Singleton
    fun createRecentViewedJobs(
        preferenceDelegate: PreferenceDelegate
    ): RecentViewedJobs {
        // Built from PreferenceDelegate alone. As a singleton, it is the one instance behind
        // RecentJobRepositoryImpl below and, through that repository, behind the drawer
        // repository.
        return RecentViewedJobs(preferenceDelegate = preferenceDelegate)
    }

    /**
     * 최근 본 공고 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun createRecentJobRepository(
        recentViewedJobs: RecentViewedJobs
    ): RecentJobRepository {
        return RecentJobRepositoryImpl(recentViewedJobs = recentViewedJobs)
    }

    /**
     * 메인 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        @ApplicationContext context: Context,
        preferenceDelegate: PreferenceDelegate,
        signDataSource: SignDataSource,
        serverApiDataSource: ServerApiDataSource
    ): MainRepository = MainRepositoryImpl(context, preferenceDelegate, signDataSource, serverApiDataSource)

    @Provides
    fun provideMainUseCase(mainRepository: MainRepository): MainUseCase = MainUseCase(mainRepository)

    /**
     * Shares the MenuStore singleton with MenuRepositoryImpl, so both menu bindings work on one
     * store object.
     */
    @Provides
    @Singleton
    fun provideMenuDataSource(menuStore: MenuStore): MenuDataSource = MenuDataSourceImpl(menuStore)

    /**
     * Unscoped like provideMainUseCase, so each injection gets a fresh MenuUseCaseImpl over the
     * one singleton MenuRepository.
     */
    @Provides
    fun provideMenuUseCase(storageRepository: MenuRepository): MenuUseCase = MenuUseCaseImpl(storageRepository)
}
