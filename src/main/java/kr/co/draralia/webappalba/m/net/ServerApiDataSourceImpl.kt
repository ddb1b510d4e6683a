package kr.co.draralia.webappalba.m.net

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All requests go through httpHandler. The suspending variants run the blocking execute call on
 * ioDispatcher, so callers stay off their own thread.
 */
class ServerApiDataSourceImpl @Inject constructor(
    private val httpHandler: HttpHandler,
    private val ioDispatcher: CoroutineDispatcher
) : ServerApiDataSource {

    private fun newCall(
        service: String,
        params: Any,
        receiver: Any?,
        extras: Map<String, Any>
    ) {
        // start does not wait for the response; the result goes to the receiver, which is set
        // after the extras are copied.
        val provider =
            HttpProvider(service, params).apply {
                extras.forEach { (k, v) ->
                    putExtra(k, v)
                }
                setReceiver(receiver)
            }

        httpHandler.start(provider)
    }

    override suspend fun <T> fetch(service: String, params: Any): Result<T> {
        // execute's own Result is handed on; an exception thrown by execute reaches the caller
        // instead of becoming Result.failure.
        return withContext(ioDispatcher) {
            val provider = HttpProvider(service, params)
            httpHandler.execute(provider).typed()
        }
    }

    override suspend fun <T> fetch(
        service: String,
        params: Any,
        extras: Map<String, Any>
    ): Result<T> {
        return withContext(ioDispatcher) {
            val provider =
                HttpProvider(service, params).apply {
                    extras.forEach { (k, v) ->
                        putExtra(k, v)
                    }
                }

            httpHandler.execute(provider).typed()
        }
    }

    override suspend fun <T> fetchCancelable(
        service: String,
        params: Any,
        func: (Result<T>) -> Unit
    ): HttpProvider {
        val provider = HttpProvider(service, params)
        // func runs on ioDispatcher. The provider is returned at once, while the request runs, so
        // the caller can cancel it.
        CoroutineScope(ioDispatcher).launch {
            func.invoke(httpHandler.execute(provider).typed())
        }

        return provider
    }

    // The engine parses into the class its HttpHandlers entry names; the caller names that type as T.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<Any?>.typed(): Result<T> = this as Result<T>

    override fun send(
        service: String,
        params: Any,
        receiver: Any?,
        extras: Map<String, Any>
    ) {
        newCall(service, params, receiver, extras)
    }
}
