/*
 * Exposes sign-in state as flows, an execute trigger, and two suspend fetches that report success
 * or failure through Result.
 */
package kr.co.draralia.webappalba.m.sign

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import kr.co.draralia.m.sso.request.SignedInfo

interface SignUseCase {
    val signedType: StateFlow<String>

    val userInfo: StateFlow<SignedInfo>

    val signedInfo: Flow<SignedInfo>

    fun execute()

    suspend fun fetchBrandList(): Result<Any>

    suspend fun fetchChatListInfo(): Result<Any>
}
