package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.FlowCollector
import kr.co.draralia.webappalba.m.eventbus.EventBusData

class EventBusCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventBusData) {
            collector.emit(value)
        }
    }
}
