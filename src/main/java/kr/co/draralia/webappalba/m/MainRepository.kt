/*
 * Declares suspend calls for promotion, push info and push-token registration, each returning a
 * caller-typed Result.
 */
package kr.co.draralia.webappalba.m

interface MainRepository {
    suspend fun <T> fetchPromotion(): Result<T>
    suspend fun <T> fetchPushInfo(): Result<T>
    suspend fun <T> registerPushToken(): Result<T>
}
