package kr.co.draralia.m.sso.net

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SignApiDataSourceImpl(private val httpHandler: HttpHandler, private val ioDispatcher: CoroutineDispatcher) : SignApiDataSource {
    // Runs the request on the IO dispatcher, passes its result to func and returns the provider used.
    suspend fun fetchCancelable(service: String, params: Any?, func: (Result<Any?>) -> Unit) = HttpProvider(service, params).also {
        CoroutineScope(ioDispatcher).launch {
            // func also runs on the IO dispatcher; the provider is returned at once, while the
            // request runs, so the caller can cancel it.
            func(httpHandler.execute(it))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> fetch(service: String, params: Any?): Result<T> = withContext(ioDispatcher) {
        httpHandler.execute(HttpProvider(service, params)) as Result<T>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> fetch(service: String, params: Any?, extras: Map<String, Any>): Result<T> = withContext(ioDispatcher) {
        // Extras are set before execute; an empty map sends the same request as the two-argument
        // fetch.
        httpHandler.execute(HttpProvider(service, params).apply { extras.forEach { putExtra(it.key, it.value) } }) as Result<T>
    }
}
