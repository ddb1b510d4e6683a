package kr.co.draralia.webappalba.m.push

import kotlinx.coroutines.flow.SharedFlow

/**
 * 푸시 연동 인터페이스
 */
interface PushService {
    val token: String
    fun observeMessages(): SharedFlow<Message>
    suspend fun saveSetting(key: String, value: String)
    suspend fun setAgreement(agreeYN: String)
    suspend fun fetchUserInfo(): User
    suspend fun logout()
    suspend fun deleteItem(sort: String, idx: String)
}
