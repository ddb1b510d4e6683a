/*
 * Process-wide event bus: send and sendDelayed emit on a shared flow from the coroutine scope that
 * setScope installs. subscribe collects only events of the requested type. Strings are wrapped as
 * EventBusData with no bundle, and other types are dropped.
 */
package kr.co.draralia.webappalba.m.eventbus

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

object EventBus {
    private lateinit var scope: CoroutineScope

    /**
     * With no replay or buffer, emit waits until every current collector takes the event, and an
     * event sent with no collectors is lost.
     */
    private val _events = MutableSharedFlow<Any>()
    val eventFlow = _events.asSharedFlow()

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun send(event: Any) {
        // Calling this before setScope throws, because scope is lateinit.
        scope.launch {
            when(event) {
                is EventBusData -> {
                    _events.emit(event)
                }

                is String -> {
                    val data = EventBusData(
                        action = event,
                        pack = null
                    )

                    _events.emit(data)
                }

                else -> {}
            }
        }
    }

    fun sendDelayed(event: Any, delay: Long) {
        scope.launch {
            // The delay is in milliseconds, and the event then goes through send's type handling.
            delay(delay)
            send(event)
        }
    }

    // Delivers only events of type T to the handler while the collecting coroutine is active
    suspend inline fun <reified T> subscribe(crossinline onEvent: (T) -> Unit) {
        eventFlow.filterIsInstance<T>().collectLatest { event ->
            coroutineContext.ensureActive()
            onEvent(event)
        }
    }

}
