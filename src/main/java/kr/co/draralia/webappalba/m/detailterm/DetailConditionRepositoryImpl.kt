/*
 * Sends detail-condition requests through ServerApiDataSource.fetch, naming each request by a
 * handler class name from HttpHandlers, or by a name the caller passes in for the job list. Two
 * calls add the signed-in user's type to the params before fetching. When no one is signed in, the
 * params go out unchanged.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.content.Context
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.sign.SignDataSource

class DetailConditionRepositoryImpl(
    private val context: Context,
    private val signDataSource: SignDataSource,
    private val serverApiDataSource: ServerApiDataSource,
) : DetailConditionRepository {
    override suspend fun getResumeSettings(): Result<Any> {
        return serverApiDataSource.fetch(
            HttpHandlers.ResumeSearchDataLoader::class.java.name,
            HttpParams.getInstance(context, null)
        )
    }

    override suspend fun matchAlbaSetProc(params: HttpMapAndSettingParams): Result<Any> {
        val className = HttpHandlers.DetailSetToCustomSettingProc::class.java.name
        // Signed-in users send their user type with the request.
        if (signDataSource.signedInfo.isLoggedIn) {
            params.usertype = signDataSource.signedInfo.userType
        }
        return serverApiDataSource.fetch(className, params)
    }

    override suspend fun getJobListDataLoader(
        service: String,
        params: HttpMapAndSettingParams
    ): Result<Any> {
        // Unlike the other calls, which take the name from an HttpHandlers class, this passes
        // service straight through as the handler name.
        return serverApiDataSource.fetch(service, params)
    }

    override suspend fun getMatchAlbaCount(): Result<Any> {
        val className = HttpHandlers.CustomSettingCountData::class.java.name
        val model = HttpParams.getInstance(context, null).also {
            // Signed-in users send their user type with the request.
            if (signDataSource.signedInfo.isLoggedIn) {
                it.usertype = signDataSource.signedInfo.userType
            }
        }
        return serverApiDataSource.fetch(className, model)
    }
}
