/*
 * Supplies the shared AlbaSharedPref through PreferenceDelegate. A conflated channel feeds a state
 * flow that runs in the application scope and starts from a fresh AlbaSharedPref built from the
 * application context. preference reads that flow's value once, at construction, and
 * getPreferences returns that stored object instead of re-reading the flow.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

import kr.co.draralia.webappalba.m.di.whileViewSubscribed

class AppAlbaPreferenceDelegate @Inject constructor(
    val applicationScoped: CoroutineScope,
    @ApplicationContext val context: Context
) : PreferenceDelegate {

    /**
     * CONFLATED keeps only the newest undelivered value and drops older ones.
     */
    private val _instance = Channel<AlbaSharedPref>(Channel.CONFLATED)
    private val instance = _instance.receiveAsFlow()
    val preferenceFlow: StateFlow<AlbaSharedPref> =
        instance.map { it }.stateIn(applicationScoped, whileViewSubscribed, AlbaSharedPref(context))

    // 생성 시점의 값을 한 번만 읽어 보관한다
    val preference: AlbaSharedPref = preferenceFlow.value

    override fun getPreferences(): AlbaSharedPref = preference
}
