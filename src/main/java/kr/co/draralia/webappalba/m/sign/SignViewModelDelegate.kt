/*
 * Exposes sign-in state as flows, with signed type and user info as state flows, plus a trigger to
 * emit sign info.
 */
package kr.co.draralia.webappalba.m.sign

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kr.co.draralia.m.sso.request.SignedInfo

interface SignViewModelDelegate {

    val signedInfo: Flow<SignedInfo?>
    val signedType: StateFlow<String?>
    val userInfo: StateFlow<SignedInfo?>

    fun emitSignInfo()
}
