/*
 * Writes each page index emitted by a flow into the model's smart pick page state.
 */
package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.FlowCollector

class PageIndexCollector(private val model: PersonHomeViewModel) : FlowCollector<Int> {

    override suspend fun emit(pageIndex: Int) {

        model.smartPickPageState.intValue = pageIndex

    }
}
