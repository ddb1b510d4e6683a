package kr.co.draralia.webappalba.m.shared

import kotlinx.coroutines.flow.Flow

/**
 * Built over the DataStore in PreferenceModule. The observe flows emit the stored JSON strings.
 */
interface PreferenceStorage {
    fun observeRecentList(): Flow<String>
    fun observeSearchHistory(): Flow<String>
    fun observeJobList(): Flow<String>
    suspend fun saveAll(jsonList: String)
    suspend fun loadByName(name: String)
    suspend fun saveJsonList(jsonList: String)
    suspend fun readList(key: String): Flow<String>
    suspend fun saveList(key: String, jsonList: String)
}
