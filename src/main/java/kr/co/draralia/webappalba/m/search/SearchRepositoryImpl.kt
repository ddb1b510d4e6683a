/*
 * Wraps five search-related server calls. Each method names its request by the fully-qualified
 * class name of an HttpHandlers type, fills in request parameters and returns whatever Result
 * ServerApiDataSource.fetch produces for that pair. Four methods build a fresh HttpParams from the
 * context and an empty Bundle. fetchRecommendList instead writes onto the shared HttpCodeParams
 * object.
 */
package kr.co.draralia.webappalba.m.search

import android.content.Context
import android.os.Bundle
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseAiVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord
import kr.co.draralia.webappalba.m.response.ResponsePattenVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponseRecommendSearch

/**
 * 검색 Repository 구현체
 */
class SearchRepositoryImpl(
    private val context: Context,
    private val serverApiDataSource: ServerApiDataSource
) : SearchRepository {

    override suspend fun fetchRecommendList(keywords: String): Result<ResponseRecommendSearch> {
        val handler = HttpHandlers.RecommendSearchList::class.java.name
        // HttpCodeParams is passed as itself rather than as a new instance, so the keyword is
        // written onto that shared object and is still set there after the call returns.
        HttpCodeParams.historykeyword = keywords
        return serverApiDataSource.fetch(handler, HttpCodeParams)
    }

    override suspend fun fetchAiVoiceFilter(voice: String): Result<ResponseAiVoiceFilter> {
        val handler = HttpHandlers.AiVoiceFilter::class.java.name
        // The spoken text goes into schtext on the new params instance inside apply, before fetch
        // sends it.
        val params = HttpParams.getInstance(context, Bundle()).apply {
            schtext = voice
        }
        return serverApiDataSource.fetch(handler, params)
    }

    override suspend fun fetchHotSearch(): Result<ResponseHotSearch> {
        val handler = HttpHandlers.HotSearchListDataLoader::class.java.name
        // No extra fields are set, so only what getInstance fills from the context and the empty
        // Bundle is sent.
        val params = HttpParams.getInstance(context, Bundle())
        return serverApiDataSource.fetch(handler, params)
    }

    override suspend fun fetchPatternVoiceFilter(): Result<ResponsePattenVoiceFilter> {
        val handler = HttpHandlers.PattenVoiceFilterList::class.java.name
        val params = HttpParams.getInstance(context, Bundle())
        return serverApiDataSource.fetch(handler, params)
    }

    override suspend fun fetchAutoComplete(query: String): Result<ResponseInputWord> {
        val handler = HttpHandlers.SearchAutoComplete::class.java.name
        val params = HttpParams.getInstance(context, Bundle()).apply {
            // The `this.` is required because the parameter named query shadows the property, and
            // the bare name would refer to the read-only parameter.
            this.query = query
        }
        return serverApiDataSource.fetch(handler, params)
    }
}
