/*
 * Wires the sign-in layer into the app-wide Hilt singleton component, so each binding below is
 * created at most once and shared. SSOListener and Sign are Kotlin objects: their providers call
 * initialize on them and then return the object itself, so the first injection of either is what
 * sets it up. The rest are plain constructions that form a chain: SignDataSource and
 * ServerApiDataSource feed SignRepository, which feeds both SignService and SignUseCase.
 * SignService in turn feeds SignManager and SSOListener, so Hilt resolves the repository and
 * service before those two.
 */
package kr.co.draralia.webappalba.m.sign.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kr.co.draralia.webappalba.m.di.ApplicationScope
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SSOListener
import kr.co.draralia.webappalba.m.sign.SignDataSource
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
import kr.co.draralia.webappalba.m.sign.SignManager
import kr.co.draralia.webappalba.m.sign.SignRepository
import kr.co.draralia.webappalba.m.sign.SignRepositoryImpl
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.sign.SignServiceImpl
import kr.co.draralia.webappalba.m.sign.SignUseCase
import kr.co.draralia.webappalba.m.sign.SignUseCaseImpl
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase

@Module
@InstallIn(SingletonComponent::class)
object SignModule {
    @Singleton
    @Provides
    fun provideSSOListener(signService: SignService,
                           appTrackingUseCase: AppTrackingUseCase,
                           preferenceDelegate: PreferenceDelegate,
                           pushService: PushService): SSOListener {
        // Initialization runs here, as a side effect of injection; because the provider is
        // @Singleton, Hilt calls it, and therefore initialize, once per component.
        SSOListener.initialize(signService, appTrackingUseCase, preferenceDelegate, pushService)
        return SSOListener
    }

    @Singleton
    @Provides
    fun provideSign(@ApplicationScope applicationScope: CoroutineScope,
                    @ApplicationContext appContext: Context): Sign {
        // Sign gets the application context, a map of five named settings (three domain entries
        // plus cook_name and service_name) and the application-wide coroutine scope, so its work
        // is not tied to any screen's lifetime.
        Sign.initialize(appContext, hashMapOf(
            "domain_sign" to "https://sign.jobboard.example",
            "domain_app" to "https://app.jobboard.example",
            "domain_m" to "https://m.jobboard.example",
            "cook_name" to "JOBBOARD",
            "service_name" to "JOBBOARD",
        ), applicationScope)
        return Sign
    }

    @Singleton
    @Provides
    fun provideSignDataSource(@ApplicationContext appContext: Context): SignDataSource {
        return SignDataSourceImpl(appContext)
    }

    @Singleton
    @Provides
    fun provideSignManager(@ApplicationContext appContext: Context, signService: SignService): SignManager {
        return SignManager(appContext, signService)
    }

    /**
     * The repository combines the local SignDataSource with the server API source; both are
     * singletons, so every consumer sees the same stores.
     */
    @Singleton
    @Provides
    fun provideSignRepository(@ApplicationContext appContext: Context,
                              signDataSource: SignDataSource,
                              serverApiDataSource: ServerApiDataSource): SignRepository {
        return SignRepositoryImpl(appContext, signDataSource, serverApiDataSource)
    }

    @Singleton
    @Provides
    fun provideSignService(@ApplicationScope applicationScope: CoroutineScope,
                           @ApplicationContext appContext: Context,
                           signRepository: SignRepository,
    ): SignService {
        // Receives the same singleton SignRepository instance that SignUseCaseImpl gets, so state
        // held by the repository is shared between the service and the use case.
        return SignServiceImpl(applicationScope, appContext, signRepository)
    }

    @Singleton
    @Provides
    fun provideSignUseCase(@ApplicationScope applicationScope: CoroutineScope,
                           @ApplicationContext appContext: Context,
                           signRepository: SignRepository): SignUseCase {
        return SignUseCaseImpl(applicationScope, appContext, signRepository)
    }
}
