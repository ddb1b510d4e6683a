package kr.co.draralia.m.sso.net

/**
 * Both calls return the parsed response as the type the caller names; it is not checked here.
 */
interface SignApiDataSource {
    suspend fun <T> fetch(service: String, params: Any?): Result<T>
    suspend fun <T> fetch(service: String, params: Any?, extras: Map<String, Any>): Result<T>
}
