/*
 * Hilt module installed in the singleton component. It binds SearchRepository to
 * SearchRepositoryImpl, built with the application context and the server data source, and builds
 * SearchDelegate from that repository and PreferenceDelegate.
 */
package kr.co.draralia.webappalba.m.search

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate

@Module
@InstallIn(SingletonComponent::class)
class SearchModule {
    /**
     * Neither provider carries a scope annotation, so each injection point gets a fresh instance.
     */
    @Provides
    fun provideSearchRepository(
        @ApplicationContext context: Context,
        serverApiDataSource: ServerApiDataSource
    ): SearchRepository = SearchRepositoryImpl(context, serverApiDataSource)

    @Provides
    fun provideSearchDelegate(
        searchRepository: SearchRepository,
        preferenceDelegate: PreferenceDelegate
    ) = SearchDelegate(searchRepository, preferenceDelegate)
}
