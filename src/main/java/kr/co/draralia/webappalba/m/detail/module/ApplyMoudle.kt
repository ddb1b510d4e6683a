/*
 * Tells Hilt, in the application-wide singleton component, how to build an ApplyRepository: the
 * application context, SignDataSource and ServerApiDataSource are injected and wrapped in an
 * ApplyRepositoryImpl.
 */
package kr.co.draralia.webappalba.m.detail.module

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
class ApplyMoudle {
    /**
     * The method carries no scope annotation, so Hilt calls it again for each injection and each
     * caller gets its own ApplyRepositoryImpl.
     */
    @Provides
    fun provideApplyRepository(
        @ApplicationContext context: Context,
        signDataSource: SignDataSource,
        serverApiDataSource: ServerApiDataSource
    ): ApplyRepository {
        return ApplyRepositoryImpl(
            context,
            signDataSource,
            serverApiDataSource
        )
    }
}
