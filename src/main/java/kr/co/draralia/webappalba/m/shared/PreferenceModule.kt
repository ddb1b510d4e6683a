/*
 * Hilt bindings for app-wide preference access: one PreferenceDelegate over SharedPreferences and
 * one PreferenceStorage over a Preferences DataStore. Each receives the application CoroutineScope
 * and the application Context from the graph.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object PreferenceModule {
    /**
     * One store per process under this name. On first access, data from the SharedPreferences file
     * of the same name is copied in, not data from "kr.co.draralia.m".
     */
    private val Context.dataStore : DataStore<Preferences> by preferencesDataStore(
        name = "alba_datastore_pref",
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "alba_datastore_pref"))
        }
    )

    /**
     * Singleton scope means every injection point shares one delegate and so one AlbaSharedPref.
     */
    @Singleton
    @Provides
    fun providePreferenceDelegate(
        applicationScope : CoroutineScope,
        @ApplicationContext appContext : Context
    ) : PreferenceDelegate =
        PreferenceDelegateImpl(
            applicationScope, appContext
        )

    /**
     * The dataStore extension keeps one DataStore per process for its name, since two instances
     * over the same file are not allowed. The storage receives that store rather than the context.
     */
    @Singleton
    @Provides
    fun providePreferenceStorage(
        applicationScope : CoroutineScope,
        @ApplicationContext appContext : Context
    ) : PreferenceStorage =
        PreferenceStorageImpl(
            applicationScope,
            appContext.dataStore
        )
}
