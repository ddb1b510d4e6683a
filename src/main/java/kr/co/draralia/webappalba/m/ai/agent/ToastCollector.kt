/*
 * Shows every string the flow emits as a short toast built on the stored context, one toast per
 * emission.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

private class ToastCollector(
    private val context: Context,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
