/*
 * Collects EventBus events of type EventBusData and passes each one, in order, to a single handler
 * built for the given activity.
 */
package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.filterIsInstance
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData

internal class PersonHomeActivityEventCollector(private val activity: PersonHomeActivity) {

  internal suspend fun run() {
    val eventHandler = PersonHomeActivityEventHandler(activity)

    // Events of other types are dropped here.
    EventBus.eventFlow.filterIsInstance<EventBusData>().collect { memo ->
      eventHandler.handle(memo)
    }
  }

}
