/*
 * Exposes the signed-in info held by Sign as flows. emitSignInfo pushes the current
 * Sign.signedInfo into a conflated channel. signedInfo shares that channel with all collectors.
 * userInfo and signedType derive StateFlows from it, so views see updates only after emitSignInfo
 * runs.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.di.whileViewSubscribed
import kr.co.draralia.webappalba.m.utils.tryOffer

class AppSignViewModelDelegate @Inject constructor(
    val applicationScoped: CoroutineScope,
    @ApplicationContext val context: Context
) : SignViewModelDelegate {

    /**
     * With CONFLATED, rapid emits that no one has received yet collapse to the newest one.
     */
    private val _signedInfo = Channel<SignedInfo>(Channel.CONFLATED)

    /**
     * A channel hands each value to only one receiver. Sharing it eagerly with replay 1 lets every
     * collector, including late ones, get the latest value.
     */
    override val signedInfo: Flow<SignedInfo> = _signedInfo.receiveAsFlow()
        .shareIn(applicationScoped, SharingStarted.Eagerly, replay = 1)

    /**
     * The initial value is read from Sign once, when this delegate is built, and may be stale
     * until the first emit.
     */
    override val userInfo: StateFlow<SignedInfo> = signedInfo.map { it }
        .stateIn(
            scope = applicationScoped,
            started = whileViewSubscribed,
            initialValue = Sign.signedInfo
        )

    override val signedType: StateFlow<String> = signedInfo.map { it.userType }
        .stateIn(
            scope = applicationScoped,
            started = whileViewSubscribed,
            initialValue = Sign.signedInfo.userType
        )

    override fun emitSignInfo() {
        applicationScoped.launch {
            _signedInfo.tryOffer(Sign.signedInfo)
        }
    }

}
