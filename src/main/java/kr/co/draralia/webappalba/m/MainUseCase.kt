/*
 * Forwards push-info fetching and push-token registration unchanged to the injected
 * MainRepository; promotion fetching is not exposed here.
 */
package kr.co.draralia.webappalba.m

import javax.inject.Inject

class MainUseCase @Inject constructor(
    private val mainRepository: MainRepository
) {
    suspend fun <T> fetchPushDeviceInfo(): Result<T> {
        return mainRepository.fetchPushInfo()
    }
    suspend fun <T> registerPushToken(): Result<T> {
        return mainRepository.registerPushToken()
    }



}
