/*
 * Provides the drawer data layer: a singleton DrawerRepository and a singleton FavoriteRepository
 * built on top of it. Dagger has to create the drawer repository first. That repository needs the
 * RecentJobRepository bound in UIModule, which resolves because both modules install into
 * SingletonComponent.
 */
package kr.co.draralia.webappalba.m.drawers

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.draralia.webappalba.m.drawers.left.FavoriteRepository
import kr.co.draralia.webappalba.m.drawers.left.FavoriteRepositoryImpl
import kr.co.draralia.webappalba.m.jobs.RecentJobRepository
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignDataSource

/**
 * Declared as a class rather than an object, so Dagger creates a module instance through its
 * no-argument constructor before calling these providers.
 */
@Module
@InstallIn(SingletonComponent::class)
class DrawerModule {

    /**
     * DrawerRepository 구현체를 제공합니다.
     */
    @Provides
    @Singleton
    fun provideDrawerRepository(
        @ApplicationContext context: Context,
        signDataSource: SignDataSource,
        preferenceDelegate: PreferenceDelegate,
        serverApiDataSource: ServerApiDataSource,
        recentJobRepository: RecentJobRepository
    ): DrawerRepository {
        // Gets the same RecentJobRepository singleton that the rest of the app is given.
        return DrawerRepositoryImpl(
            context = context,
            signDataSource = signDataSource,
            preferenceDelegate = preferenceDelegate,
            serverApiDataSource = serverApiDataSource,
            recentJobRepository = recentJobRepository
        )
    }

    /**
     * 즐겨찾기 레포지토리 구현을 제공합니다.
     */
    @Provides
    @Singleton
    fun provideFavoriteStore(
        @ApplicationContext context: Context,
        drawerRepository: DrawerRepository,
        preferenceDelegate: PreferenceDelegate,
        serverApiDataSource: ServerApiDataSource
    ): FavoriteRepository {
        // Receives the singleton DrawerRepository, so the favorites and the drawer lists are
        // served over one shared instance.
        return FavoriteRepositoryImpl(
            context = context,
            drawerRepository = drawerRepository,
            preferenceDelegate = preferenceDelegate,
            serverApiDataSource = serverApiDataSource
        )
    }
}
