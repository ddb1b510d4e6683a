package kr.co.draralia.webappalba.m.shared

import kotlinx.coroutines.flow.Flow

/**
 * Built over the DataStore in PreferenceModule. The observe flows emit untyped values.
 */
interface PreferenceStorage {
    val observeRecentList: Flow<Any?>
    val observeSearchHistory: Flow<Any?>
    val observeJobList: Flow<Any?>
    suspend fun saveAll(jsonList: String?)
    suspend fun loadByName(name: String?)
    suspend fun saveJsonList(jsonList: String?)
    suspend fun readList(key: String?)
    suspend fun saveList(key: String?, jsonList: String?)
}
