/*
 * Turns each emission of a Unit flow into one call of the stored callback.
 */
package kr.co.draralia.webappalba.m.ai.agent

import kotlinx.coroutines.flow.FlowCollector

private class CallbackCollector(
    private val callback: () -> Unit,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        callback()
    }
}
