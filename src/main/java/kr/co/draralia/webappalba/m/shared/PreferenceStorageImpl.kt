/*
 * Keeps string values in a Preferences DataStore and exposes them as flows. Three fixed keys in
 * PreferencesKeys hold the SNS signed name, the brand list and the search input ban list, while
 * saveList and readList use keys built from PREF_KEY plus a caller key. The fixed-key flows read
 * through safeRead, and every write goes through safeEdit, which logs failures and does not
 * rethrow them.
 */
package kr.co.draralia.webappalba.m.shared

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.pelnono.android.library.core.utils.DLog

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import kr.co.draralia.webappalba.m.di.whileViewSubscribed

class PreferenceStorageImpl(
    private val applicationScoped: CoroutineScope,
    private val dataStore: DataStore<Preferences>
) : PreferenceStorage {

    companion object {
        private const val PREF_KEY = "pref_alba_story_search_history_"
    }

    object PreferencesKeys {
        val snsSignedNameKey = stringPreferencesKey("pref_last_sns_signed_name")
        val brandListKey = stringPreferencesKey("pref_brand_list")
        val searchInputBanListKey = stringPreferencesKey("pref_search_input_ban_list")
    }

    /**
     * Shared StateFlow in applicationScoped, started with whileViewSubscribed; it holds "" until
     * the first read arrives.
     */
    private val snsSignedNameFlow: StateFlow<String> =
        safeRead(::readSnsSignedName, "")
            .stateIn(applicationScoped, whileViewSubscribed, "")

    /**
     * This flow is cold, so each collector starts its own collection of dataStore.data.
     */
    private val brandListFlow: Flow<String> =
        safeRead(::readBrandList, "")

    private val searchInputBanListFlow: Flow<String> =
        safeRead(::readSearchInputBanList, "")

    /**
     * Caches one StateFlow per unprefixed caller key; readList guards every access with
     * synchronized(listFlows).
     */
    private val listFlows = mutableMapOf<String, StateFlow<String>>()

    private fun readBrandList(prefs: Preferences): String = prefs[PreferencesKeys.brandListKey] ?: ""
    private fun readSnsSignedName(prefs: Preferences): String = prefs[PreferencesKeys.snsSignedNameKey] ?: ""
    private fun readSearchInputBanList(prefs: Preferences): String = prefs[PreferencesKeys.searchInputBanListKey] ?: ""


    /**
     * Failures become a fallback value for every fixed-key flow: missing keys and errors both end
     * up as default or "".
     */
    private fun <T> safeRead(
        read: (Preferences) -> T,
        default: T
    ): Flow<T> {
        return dataStore.data
            .catch {
                // On IOException it emits empty preferences once, so read returns "", and the flow
                // then completes. Any other exception still reaches the collector.
                if (it is IOException) emit(emptyPreferences()) else throw it
            }
            .map {
                try {
                    read(it)
                } catch (e: Exception) {
                    // An exception from read yields default for that emission instead of ending
                    // the flow.
                    default
                }
            }
    }

    private suspend fun safeEdit(block: suspend (MutablePreferences) -> Unit) {
        // A failed edit is only logged, so callers of the save methods cannot tell that a write
        // did not happen.
        runCatching {
            dataStore.edit { prefs ->
                block(prefs)
            }
        }.onFailure { DLog.e("debug","Data Store Edit Error !!") }
    }

    override suspend fun saveList(key: String, jsonList: String) {
        // Writes under the same prefixed key that readList builds, so readList(key) emits this
        // jsonList.
        safeEdit { preferences ->
            preferences[stringPreferencesKey(PREF_KEY + key)] = jsonList
        }
    }

    override suspend fun readList(key: String): Flow<String> {
        // The key gets the shared prefix: key "job" is stored as
        // "pref_alba_story_search_history_job". Each key shares one StateFlow in
        // applicationScoped that starts at "".
        return synchronized(listFlows) {
            listFlows.getOrPut(key) {
                dataStore.data.map { preferences ->
                    preferences[stringPreferencesKey(PREF_KEY + key)] ?: ""
                }.stateIn(applicationScoped, whileViewSubscribed, "")
            }
        }
    }

    override suspend fun saveBrandList(jsonList: String) {
        safeEdit { preferences ->
            preferences[PreferencesKeys.brandListKey] = jsonList
        }
    }

    override fun observeSnsSignedName(): StateFlow<String> {
        // Emits the value that saveSnsSignedName writes under pref_last_sns_signed_name.
        return snsSignedNameFlow
    }

    override suspend fun saveSnsSignedName(name: String) {
        safeEdit { preferences -> preferences[PreferencesKeys.snsSignedNameKey] = name }
    }

    /* search_input_ban_list 저장 */
    override suspend fun saveSearchInputBanList(jsonList: String) {
        // observeSearchInputBanList reads this value back.
        safeEdit { preferences -> preferences[PreferencesKeys.searchInputBanListKey] = jsonList }
    }


    /**
     * Returns the same cold brandListFlow on every call; saveBrandList writes the value it emits.
     */
    override fun observeBrandList(): Flow<String> {
        return brandListFlow
    }

    override fun observeSearchInputBanList(): Flow<String> {
        return searchInputBanListFlow
    }

}
