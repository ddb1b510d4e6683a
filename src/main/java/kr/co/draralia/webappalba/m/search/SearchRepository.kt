/*
 * Declares the suspend search calls, each wrapping its response in a Kotlin Result for callers to
 * unpack. SearchDelegate consumes fetchHotSearch through onSuccess and passes the other four
 * results to its callers unchanged.
 */
package kr.co.draralia.webappalba.m.search

import kr.co.draralia.webappalba.m.response.ResponseAiVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord
import kr.co.draralia.webappalba.m.response.ResponsePattenVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponseRecommendSearch

/**
 * 검색 Repository 정의합니다.
 */
interface SearchRepository {

    suspend fun fetchHotSearch(): Result<ResponseHotSearch>

    suspend fun fetchAutoComplete(query: String): Result<ResponseInputWord>

    suspend fun fetchAiVoiceFilter(voice: String): Result<ResponseAiVoiceFilter>

    /**
     * This is the only fetch that takes no input.
     */
    suspend fun fetchPatternVoiceFilter(): Result<ResponsePattenVoiceFilter>

    suspend fun fetchRecommendList(keywords: String): Result<ResponseRecommendSearch>
}
