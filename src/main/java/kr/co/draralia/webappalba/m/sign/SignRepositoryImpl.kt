/*
 * Implements SignRepository by reading SignedInfo from the data source and routing each fetch
 * through ServerApiDataSource. Each fetch is keyed by an HttpHandlers class name and gets fresh
 * HttpParams.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource

class SignRepositoryImpl (
    private val context: Context,
    private val signDataSource: SignDataSource,
    private val serverApiDataSource: ServerApiDataSource
) : SignRepository {

    override suspend fun getSignedInfo(): SignedInfo {
        // Returns whatever the data source holds at call time; nothing is fetched.
        return signDataSource.signedInfo
    }

    override suspend fun fetchBrandList() : Result<Any> {
        // Only the brand list request sets type to "login" on its params.
        return serverApiDataSource.fetch(HttpHandlers.BrandList::class.java.name, HttpParams.getInstance(context, null).apply { type = "login" })
    }

    override suspend fun fetchChatListInfo() : Result<Any> {
        return serverApiDataSource.fetch(HttpHandlers.ChatListDataLoader::class.java.name, HttpParams.getInstance(context, null))
    }

    override suspend fun fetchForceWebSignIn() : Result<Any> {
        return serverApiDataSource.fetch(HttpHandlers.ForceToSignInWeb::class.java.name, HttpParams.getInstance(context, null))
    }
}
