package kr.co.draralia.webappalba.m.sign

import flowsharing.SharingStartedProvider
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.utils.ChannelUtils

class SignUseCaseImpl(
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val signRepository: SignRepository,
) : SignUseCase {

    /**
     * Conflated, so a SignedInfo not yet read is replaced by the newer one, and sending never
     * suspends.
     */
    private val channel = Channel<SignedInfo>(Channel.CONFLATED)
    val flow: Flow<SignedInfo> = channel.receiveAsFlow()

    /**
     * Seeded with Sign.signedInfo so readers have a value before any fetch result
     * arrives.
     */
    override val signedInfoFlow: StateFlow<SignedInfo> =
        flow.map { it }.stateIn(applicationScope, SharingStartedProvider.get(), Sign.signedInfo)
    override val signedStringFlow: StateFlow<String> =
        flow.map { it.signedString }.stateIn(applicationScope, SharingStartedProvider.get(), Sign.signedInfo.signedString)

    override suspend fun fetchBrandList(): Result<BrandInfoList> {
        return signRepository.fetchBrandList()
    }

    override suspend fun fetchChatListInfo(): Result<ChatInfo> {
        return signRepository.fetchChatListInfo()
    }

    override fun execute() {
        // Runs in applicationScope, so the fetch is not tied to the caller's lifetime.
        applicationScope.launch {
            ChannelUtils.forward(channel, signRepository.fetchSignedInfo())
        }
    }
}
