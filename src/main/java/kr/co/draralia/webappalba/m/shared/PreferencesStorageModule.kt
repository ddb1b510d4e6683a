/*
 * Hilt module that provides two application-wide preference delegates. One is backed by a
 * DataStore; the other is built straight from the application context. Both share the same
 * application CoroutineScope.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
object PreferencesStorageModule {

    /**
     * The delegate yields one DataStore per process for this name. On first use, the migration
     * moves entries from the SharedPreferences file with the same name into it.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "alba_datastore_pref",
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "alba_datastore_pref"))
        }
    )

    @Singleton
    @Provides
    fun providerPreferenceStorageDelegate(
        applicationScope: CoroutineScope,
        @ApplicationContext appContext: Context
    ): PreferenceStorageDelegate {
        return AppPreferenceStorageDelegate(
            applicationScope, appContext.dataStore
        )
    }

    @Singleton
    @Provides
    fun providerPreferenceDelegate(
        applicationScope: CoroutineScope,
        @ApplicationContext appContext: Context
    ): PreferenceDelegate {
        return AppAlbaPreferenceDelegate(
            applicationScope, appContext
        )
    }
}
