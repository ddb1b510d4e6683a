/*
 * Supplies two singleton preference delegates through Dagger, both built with the injected
 * application coroutine scope. The storage delegate is backed by one DataStore. On first access,
 * that DataStore migrates the SharedPreferences file of the same name into itself.
 */
package kr.co.draralia.webappalba.m.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import kr.co.draralia.webappalba.m.shared.AppAlbaPreferenceDelegate
import kr.co.draralia.webappalba.m.shared.AppPreferenceStorageDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceStorageDelegate

@Module
object PreferencesStorageModule {
    /**
     * The preferencesDataStore delegate keeps a single DataStore per process for this name.
     * Opening a second one on the same file would throw.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "alba_datastore_pref",
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "alba_datastore_pref"))
        }
    )

    @Singleton
    @Provides
    fun providePreferenceStorageDelegate(
        applicationScope: CoroutineScope,
        @ApplicationContext appContext: Context
    ): PreferenceStorageDelegate {
        return AppPreferenceStorageDelegate(applicationScope, appContext.dataStore)
    }

    @Singleton
    @Provides
    fun providePreferenceDelegate(
        applicationScope: CoroutineScope,
        @ApplicationContext appContext: Context
    ): PreferenceDelegate {
        // This delegate receives the application context itself rather than the DataStore.
        return AppAlbaPreferenceDelegate(applicationScope = applicationScope, appContext)
    }
}
