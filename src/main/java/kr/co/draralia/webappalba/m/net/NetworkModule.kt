/*
 * Hilt bindings in the app-wide singleton component: the shared HttpHandler, the
 * ServerApiDataSourceImpl built over it with the IO dispatcher, and a NetworkConnectivityObserver.
 * Each is @Singleton, so every injection of a type shares one instance.
 */
package kr.co.draralia.webappalba.m.net

import android.content.Context
import com.pelnono.android.library.core.http.HttpHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kr.co.draralia.webappalba.m.di.IoDispatcher

/**
 * HTTP 엔진과 그 위의 서버 API 창구, 네트워크 연결 관찰자를 제공합니다.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideApiService(): HttpHandler = HttpHandler.instance

    @Provides
    @Singleton
    fun provideServerApiDataSource(
        httpHandler: HttpHandler,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): ServerApiDataSource = ServerApiDataSourceImpl(httpHandler, ioDispatcher)

    /**
     * The application context suits an object that lives as long as the singleton component.
     */
    @Provides
    @Singleton
    fun provideConnectivityObserver(@ApplicationContext context: Context): ConnectivityObserver =
        NetworkConnectivityObserver(context)
}
