package kr.co.draralia.m.sso.net

/**
 * Both calls return Result<Any>, so callers cast the success value themselves.
 */
interface SignApiDataSource {
    suspend fun fetch(service: String, params: Any): Result<Any>
    suspend fun fetch(service: String, params: Any, extras: Map<String, Any>): Result<Any>
}
