package kr.co.draralia.webappalba.m.net

import com.pelnono.android.library.core.provider.HttpProvider

/**
 * 서버 API 호출 창구. service 는 HttpHandlers 항목의 클래스 이름, params 는 요청 파라미터 객체.
 */
interface ServerApiDataSource {

    suspend fun <T> fetch(service: String, params: Any): Result<T>

    suspend fun <T> fetch(service: String, params: Any, extras: Map<String, Any>): Result<T>

    suspend fun <T> fetchCancelable(service: String, params: Any, func: (Result<T>) -> Unit): HttpProvider

    fun send(service: String, params: Any, receiver: Any?, extras: Map<String, Any>)
}
