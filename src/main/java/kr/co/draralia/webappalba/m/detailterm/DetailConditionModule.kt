/*
 * Tells Hilt, in the app-wide singleton component, how to build the detail-condition repository
 * from the application context and the sign-in and server API data sources.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.sign.SignDataSource

@Module
@InstallIn(SingletonComponent::class)
class DetailConditionModule {
    @Provides
    fun provideDetailConditionRepository(
        @ApplicationContext context: Context,
        signDataSource: SignDataSource,
        serverApiDataSource: ServerApiDataSource
    ): DetailConditionRepository {
        // Without a scope annotation on this provider, Dagger builds a new instance for each
        // injection.
        return DetailConditionRepositoryImpl(
            context = context,
            signDataSource = signDataSource,
            serverApiDataSource = serverApiDataSource,
        )
    }
}
