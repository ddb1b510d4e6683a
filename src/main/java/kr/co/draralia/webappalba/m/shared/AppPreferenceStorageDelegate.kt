/*
 * Reads and writes three string entries in a Preferences DataStore. The two StateFlows each share
 * one upstream collection in the application scope under whileViewSubscribed, and they report an
 * empty string until the store is read or when the key is absent. brandList is a plain Flow, so
 * each collector reads the store itself. Each write is a suspending edit, and after it completes
 * the matching flow emits the new string to its active collectors.
 */
package kr.co.draralia.webappalba.m.shared

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kr.co.draralia.webappalba.m.di.whileViewSubscribed

/**
 * PreferencesDataStore 구현부
 * @param applicationScoped  Application-level [CoroutineScope]
 * */
class AppPreferenceStorageDelegate @Inject constructor(
	val applicationScoped: CoroutineScope,
	private val dataStore: DataStore<Preferences>
) : PreferenceStorageDelegate {
	
	companion object {
		const val PREFS_NAME = "alba_datastore_pref"
	}
	
	// Preference DataStore Keys
	object PreferencesKeys {
		/**
		 * These key names are the stored identifiers, so renaming one leaves any value saved under
		 * the old name unread.
		 */
		val PREF_LAST_SNS_SIGNED_NAME = stringPreferencesKey("pref_last_sns_signed_name")
		val PREF_ALBA_STORY_SEARCH_HISTORY = stringPreferencesKey("pref_alba_story_search_history")
		val PREF_BRAND_LIST = stringPreferencesKey("pref_brand_list")
	}
	
	override val lastSnsSignedName: StateFlow<String> = dataStore.data.map { preferences ->
		preferences[PreferencesKeys.PREF_LAST_SNS_SIGNED_NAME] ?: ""
	}.stateIn(applicationScoped, whileViewSubscribed, "")
	
	override val albaStorySearchHistory: StateFlow<String> = dataStore.data.map { preferences ->
		preferences[PreferencesKeys.PREF_ALBA_STORY_SEARCH_HISTORY] ?: ""
	}.stateIn(applicationScoped, whileViewSubscribed, "")
	
	/**
	 * Only IOException is replaced with empty preferences, which the map turns into ""; any other
	 * error is rethrown to the collector.
	 */
	override val brandList: Flow<String> = dataStore.data.catch {
			e -> if (e is IOException) emit(emptyPreferences()) else throw e
	}.map { preferences -> preferences[PreferencesKeys.PREF_BRAND_LIST] ?: "" }
	
	/**
	 * Passing an empty string stores it as is, and readers cannot tell it apart from an absent
	 * key.
	 */
	override suspend fun lastSnsSignedName(name: String) {
		dataStore.edit { preferences -> preferences[PreferencesKeys.PREF_LAST_SNS_SIGNED_NAME] = name }
	}
	
	/**
	 * jsonList is stored as an opaque string and is not parsed or checked here; putBrandList does
	 * the same for its key.
	 */
	override suspend fun putStorySearchHistory(jsonList: String) {
		dataStore.edit { preferences -> preferences[PreferencesKeys.PREF_ALBA_STORY_SEARCH_HISTORY] = jsonList }
	}
	
	override suspend fun putBrandList(jsonList: String) {
		dataStore.edit { preferences -> preferences[PreferencesKeys.PREF_BRAND_LIST] = jsonList }
	}
}
