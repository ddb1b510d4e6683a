/*
 * Publishes the signed-in user's info: execute fetches it from the repository on the application
 * scope and pushes it into a conflated channel, from which userInfo and signedType derive state
 * flows seeded by Sign.signedInfo. Brand and chat-list fetches go straight to the repository.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.di.whileViewSubscribed
import kr.co.draralia.webappalba.m.utils.offerSafely

class SignUseCaseImpl(
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val signRepository: SignRepository,
) : SignUseCase {

    /**
     * Conflated, so only the newest unread result is kept; several quick execute calls overwrite
     * earlier unread ones.
     */
    private val channel = Channel<SignedInfo>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to one collector only, so parallel collectors split the
     * results.
     */
    override val signedInfo: Flow<SignedInfo> = channel.receiveAsFlow()

    /**
     * Seeded with Sign.signedInfo so readers have a value before any fetch result
     * arrives.
     */
    override val userInfo: StateFlow<SignedInfo> =
        signedInfo.map { it }.stateIn(applicationScope, whileViewSubscribed, Sign.signedInfo)
    /**
     * Changes only when userInfo gets a new SignedInfo, starting from Sign.signedInfo's userType.
     */
    override val signedType: StateFlow<String> =
        userInfo.map { it.userType }.stateIn(applicationScope, whileViewSubscribed, Sign.signedInfo.userType)

    override suspend fun fetchBrandList(): Result<Any> {
        return signRepository.fetchBrandList()
    }

    override suspend fun fetchChatListInfo(): Result<Any> {
        return signRepository.fetchChatListInfo()
    }

    /**
     * Returns at once; the fetched info reaches observers later through the channel, not as a
     * return value.
     */
    override fun execute() {
        applicationScope.launch {
            channel.offerSafely(signRepository.getSignedInfo())
        }
    }
}
