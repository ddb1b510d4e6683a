package kr.co.draralia.webappalba.m.shared

import kotlinx.coroutines.flow.Flow

/**
 * Built over the DataStore in PreferenceModule. The observe flows emit the stored JSON strings.
 */
interface PreferenceStorage {
    fun observeSearchInputBanList(): Flow<String>
    fun observeSnsSignedName(): Flow<String>
    fun observeBrandList(): Flow<String>
    suspend fun saveSearchInputBanList(jsonList: String)
    suspend fun saveSnsSignedName(name: String)
    suspend fun saveBrandList(jsonList: String)
    suspend fun readList(key: String): Flow<String>
    suspend fun saveList(key: String, jsonList: String)
}
