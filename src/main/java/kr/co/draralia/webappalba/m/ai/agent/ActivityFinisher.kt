/*
 * Finishes the hosting activity each time the collected Unit flow emits.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.content.Context
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.FlowCollector

private class ActivityFinisher(
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Any context that is not a ComponentActivity casts to null, so the emission does nothing.
        val activity = context as? ComponentActivity
        activity?.finish()
    }
}
