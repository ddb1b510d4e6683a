package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventBusFlow(private val eventFlow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        eventFlow.collect(EventBusCollector(collector))
    }
}
