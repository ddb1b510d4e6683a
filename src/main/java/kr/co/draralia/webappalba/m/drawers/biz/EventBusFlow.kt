package kr.co.draralia.webappalba.m.drawers.biz

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kr.co.draralia.webappalba.m.eventbus.EventBusData

// Passes on only the EventBusData items of the upstream flow.
class EventBusFlow(private val flow: Flow<Any?>) : Flow<EventBusData> {

    override suspend fun collect(collector: FlowCollector<EventBusData>) {
        // Null and other item types are dropped silently, so upstream may emit anything.
        flow.collect { data ->
            if (data is EventBusData) {
                collector.emit(data)
            }
        }
    }
}
