/*
 * Suspending access to the signed-in info and to server fetches for the brand list, chat list info
 * and forced web sign-in.
 */
package kr.co.draralia.webappalba.m.sign

import kr.co.draralia.m.sso.request.SignedInfo

interface SignRepository {
    suspend fun getSignedInfo(): SignedInfo
    suspend fun fetchBrandList(): Result<Any>
    suspend fun fetchChatListInfo(): Result<Any>
    suspend fun fetchForceWebSignIn(): Result<Any>
}
