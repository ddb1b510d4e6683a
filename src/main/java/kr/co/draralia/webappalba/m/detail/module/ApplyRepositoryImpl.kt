/*
 * Sends a similar-job apply request. It names the ApplyToSimilarJob handler by class name, fills
 * HttpParams with the ad id and passes both to ServerApiDataSource, returning its Result as is.
 */
package kr.co.draralia.webappalba.m.detail.module

import android.content.Context
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.sign.SignDataSource

class ApplyRepositoryImpl (
    private val context: Context,
    private val signDataSource: SignDataSource,
    private val serverApiDataSource: ServerApiDataSource
    ) : ApplyRepository
    {
    override suspend fun applyToSimilarJob(adid: String?): Result<ResponseApplySimilarJob> {
        // The handler is passed as its class's fully qualified name, so moving or renaming that
        // class changes the string given to fetch.
        val httpHandlerName = HttpHandlers.ApplyToSimilarJob::class.java.name

        val params = HttpParams.getInstance(context, null)
        // A null adid is sent as an empty one.
        params.adid = adid.orEmpty()

        return serverApiDataSource.fetch(httpHandlerName, params)
    }

}
