/*
 * Supplies PreferenceDelegate with an AlbaSharedPref built directly over the given context. It is
 * a separate object from the one getInstance returns, though both use the same file.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kr.co.draralia.webappalba.m.di.whileViewSubscribed

internal class PreferenceDelegateImpl(
    private val applicationScoped : CoroutineScope,
    private val context: Context
) : PreferenceDelegate {

    /**
     * Conflated, so the flow would keep only the latest item sent.
     */
    private val channel = Channel<Any?>(Channel.CONFLATED)
    private val flow: Flow<Any?> = channel.consumeAsFlow()
    val stateFlow: StateFlow<AlbaSharedPref> = flow
        .map { it as AlbaSharedPref }
        .stateIn(applicationScoped, whileViewSubscribed, AlbaSharedPref(context))
    /**
     * Read once at construction, so getPreferences keeps returning the initial value whatever
     * stateFlow emits later.
     */
    private val preferences = stateFlow.value

    override fun getPreferences(): AlbaSharedPref = preferences
}
