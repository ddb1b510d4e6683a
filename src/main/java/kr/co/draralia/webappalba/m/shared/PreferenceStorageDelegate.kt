/*
 * Declares storage for a story search history, a brand list and the last SNS sign-in name, each
 * with a suspend writer that takes a string and a Flow of strings for observing it.
 */
package kr.co.draralia.webappalba.m.shared

import kotlinx.coroutines.flow.Flow

interface PreferenceStorageDelegate {
    suspend fun putStorySearchHistory(jsonList: String)

    val albaStorySearchHistory: Flow<String>

    suspend fun putBrandList(jsonList: String)

    val brandList: Flow<String>

    suspend fun lastSnsSignedName(name: String)

    val lastSnsSignedName: Flow<String>
}
