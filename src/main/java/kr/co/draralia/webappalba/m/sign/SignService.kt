/*
 * Exposes sign state as StateFlows, plus operations to clear, refresh or force web sign-in.
 * SignManager delegates its SignService members to an instance of it.
 */
package kr.co.draralia.webappalba.m.sign

import kotlinx.coroutines.flow.StateFlow
import kr.co.draralia.m.sso.request.SignedInfo

interface SignService {
    val signStateFlow: StateFlow<String>
    val signedInfoFlow: StateFlow<SignedInfo>
    fun clearSignInfo()
    fun refreshSignInfo()
    fun forceToSignInWeb()
    fun isSignInRequired(): Boolean
    val isLoggedIn: Boolean
    suspend fun fetchBrandList(): Result<Any>
    suspend fun fetchChatListInfo(): Result<Any>
}
