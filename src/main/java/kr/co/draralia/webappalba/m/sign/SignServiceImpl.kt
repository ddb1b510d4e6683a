/*
 * Tracks sign-in state by collecting Sign.signedTypeFlow in the application scope. Each emission
 * flushes cookies, pushes fresh signed info through a conflated channel exposed as signedInfoFlow,
 * and stores the token. A change event is emitted only when the token differs from the last one;
 * after that HttpParams is cleared and a sign-in or sign-out event plus a reload broadcast go out.
 * Login checks read cookies first and fall back to the cached uid.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.m.sso.utils.SSOUtils
import kr.co.draralia.webappalba.m.di.whileViewSubscribed
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseForceToSignInWeb
import kr.co.draralia.webappalba.m.utils.offerSafely
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast

/**
 * 로그인 정보 관리 서비스 구현체
 *
 * SSO 라이브러리의 Sign 객체를 내부적으로 사용.
 * 브랜드 정보 조회, 웹 강제 로그인 등 포함.
 */
class SignServiceImpl(
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val signRepository: SignRepository
) : SignService {
    /**
     * Conflated, so a newer SignedInfo replaces an unread older one and only the latest reaches
     * signedInfoFlow.
     */
    private val signChannel = Channel<SignedInfo>(Channel.CONFLATED)
    private val tokenState: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * With no replay and a buffer of one, tryEmit does not suspend; a second change sent before
     * collectors take the first is dropped.
     */
    private val changeEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    /**
     * Seeded from Sign.signedInfo, so the value is readable before the first sign change
     * arrives.
     */
    private val signedInfoState = signChannel.
            receiveAsFlow()
        .map { it }
        .stateIn(applicationScope, whileViewSubscribed, Sign.signedInfo)

    private val tokenFlow: StateFlow<String> = tokenState.asStateFlow()

    private val changeEventFlow = changeEvents.asSharedFlow()


    /**
     * Seeded from the stored preference, so a first token equal to it raises no change event.
     */
    private var lastSignedId: String = Sign.preferenceValue


    init {
        applicationScope.launch {
            Sign.signedTypeFlow.collect { token ->
                CookieManager.getInstance().flush()
                signChannel.offerSafely(signRepository.getSignedInfo())
                tokenState.value = token
                // For example, going from "abc" to "" emits "" once; a repeated "" is skipped.
                if (lastSignedId != token) {
                    changeEvents.tryEmit(token)
                    lastSignedId = token
                }
                // Runs on every emission, even when the token did not change.
                onSignChanged()
            }
        }
    }

    private fun onSignChanged() {
        HttpParams.clear()
        // An empty token means signed out, so "" sends SUCCEED_SIGN_OUT and any other value sends
        // SUCCEED_SIGN_IN.
        EventBus.send(
            if (tokenFlow.value.isEmpty()) {
                "kr.co.draralia.webappalba.m.SUCCEED_SIGN_OUT"
            } else {
                "kr.co.draralia.webappalba.m.SUCCEED_SIGN_IN"
            }
        )
        Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(context)
    }

    override val signStateFlow: StateFlow<String>
        get() = tokenFlow

    override suspend fun fetchBrandList(): Result<Any> = signRepository.fetchBrandList()

    override suspend fun fetchChatListInfo(): Result<Any> = signRepository.fetchChatListInfo()

    override fun isSignInRequired(): Boolean {
        return try {
            // A RuntimeException from the cookie check counts as false.
            SSOUtils.hasCookie(CookieManager.getInstance(), "https://m.jobsite.example", "BRANDSITE=")
        } catch (e: RuntimeException) {
            false
        }
    }

    override val signedInfoFlow: StateFlow<SignedInfo>
        get() = signedInfoState

    override val isLoggedIn: Boolean get() {
        return try {
            SSOUtils.hasCookie(CookieManager.getInstance(), "https://m.jobsite.example", "ALBA=")
        } catch (e: RuntimeException) {
            // When cookies cannot be read, a non-empty cached uid counts as logged in.
            signedInfoState.value.uid.isNotEmpty()
        }
    }

    override fun refreshSignInfo() {
        applicationScope.launch {
            // Uses the same channel as the collector, so signedInfoFlow updates without a token
            // change.
            signChannel.offerSafely(signRepository.getSignedInfo())
        }
    }

    override fun clearSignInfo() {
        Sign.createApiRequestLoader("").startSignOut(Bundle().apply {
            putString("appname", "jobsite")
        })
    }

    override fun forceToSignInWeb() {
        // Only a user with a non-empty uid triggers the request.
        if (signedInfoState.value.uid.isNotEmpty()) {
            applicationScope.launch {
                val result = signRepository.fetchForceWebSignIn()
                // Success needs resultCode "1"; any other result is ignored without logging.
                if (result.isSuccess && (result.getOrNull() as? ResponseForceToSignInWeb)?.resultCode == "1") {
                    DLog.d("debug", "웹 강제 로그인 성공")
                }
            }
        }
    }
}
