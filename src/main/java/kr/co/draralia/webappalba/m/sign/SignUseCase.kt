package kr.co.draralia.webappalba.m.sign

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import kr.co.draralia.m.sso.request.SignedInfo

interface SignUseCase {
    /**
     * Type codes it emits match Sign's signedType, where "C" and "B" are business.
     */
    fun getSignedType(): StateFlow<String>

    fun getUserInfo(): StateFlow<SignedInfo>

    fun getSignedInfo(): Flow<SignedInfo>

    fun execute()

    suspend fun <T> fetchBrandList(): Result<T>
}
